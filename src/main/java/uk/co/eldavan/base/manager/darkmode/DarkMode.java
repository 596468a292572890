/*
 * Holds a process-wide dark mode flag and broadcasts each change to registered listeners. Callers
 * get the single instance from getInstance and register with startListeningForDarkModeChanges.
 * Each setDarkModeOn or setDarkModeOff call updates the flag, then notifies the listeners in
 * registration order.
 */
package uk.co.eldavan.base.manager.darkmode;

import java.util.concurrent.CopyOnWriteArrayList;

public class DarkMode {

    //Interfaces

    public interface DarkModeListener{
        void onDarkModeChange(boolean isDarkMode);
    }

    //Static Data

    private static DarkMode instance;

    //Data

    boolean darkModeOn = false;

    //Listeners

    private CopyOnWriteArrayList<DarkModeListener> listeners = new CopyOnWriteArrayList<>();

    public static DarkMode getInstance(){
        if(instance == null){
            instance = new DarkMode();
        }
        return instance;
    }

    /** Start listening for dark mode change messages.*/
    public void startListeningForDarkModeChanges(DarkModeListener listener) {
        // Duplicate registrations are ignored, so a listener hears each change once.
        if (listeners.contains(listener))
            return;
        listeners.add(listener);
    }

    /** Stop listening for dark mode change messages.*/
    public void stopListeningForDarkModeChanges(DarkModeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners are notified even when the flag was already on.
     */
    public void setDarkModeOn(){
        darkModeOn = true;
        updateListeners(true);
    }

    public void setDarkModeOff(){
        darkModeOn = false;
        updateListeners(false);
    }

    public boolean isDarkModeOn(){
        return darkModeOn;
    }

    /**
     * Iterates a copy-on-write snapshot, so a listener may unregister itself during the callback
     * without disturbing this loop.
     */
    private void updateListeners(boolean isDarkMode){
        for(DarkModeListener listener : listeners){
            if(listener != null){
                listener.onDarkModeChange(isDarkMode);
            }
        }
    }

    /** Clear up listeners */
    public void clearDown() {
        listeners.clear();
    }

}
