/*
 * Base view model that binds a view and mirrors the global dark-mode state into a bindable flag,
 * updating it through the listener callback. Subclasses attach with setView and must detach with
 * clearDown.
 */
package uk.co.eldavan.base.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.manager.darkmode.DarkMode;

public abstract class ViewModel<T extends ViewModel.ViewInterface> extends BaseObservable implements DarkMode.DarkModeListener {

    @Bindable
    public boolean darkModeEnabled;

    protected T view;

    public interface ViewInterface<Z extends ViewModel> {

    }

    public T getView() {
        return view;
    }

    public void setView(T viewInterface) {
        view = viewInterface;
        // Reads the current state without notifying bindings, then subscribes for later changes.
        darkModeEnabled = DarkMode.getInstance().isDarkModeOn();
        DarkMode.getInstance().startListeningForDarkModeChanges(this);
    }

    protected abstract void doClearDown();

    /**
     * Stop listening only after setView(null), because setView registers this listener again;
     * reversing the order would leave it subscribed.
     */
    public final void clearDown() {
        doClearDown();
        setView(null);
        DarkMode.getInstance().stopListeningForDarkModeChanges(this);
    }

    public void setDarkModeOn() {
        darkModeEnabled = true;
        notifyPropertyChanged(BR.darkModeEnabled);
    }

    public void setDarkModeOff() {
        darkModeEnabled = false;
        notifyPropertyChanged(BR.darkModeEnabled);
    }

    @Override
    public void onDarkModeChange(boolean isDarkModeOn) {
        if(isDarkModeOn) {
            setDarkModeOn();
        } else {
            setDarkModeOff();
        }
    }
}
