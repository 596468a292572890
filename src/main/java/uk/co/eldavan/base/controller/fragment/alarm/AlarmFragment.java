/*
 * Base for the alarm editing screens. Each subclass supplies the alarm it edits and how it
 * recolours its views. When the view is created it applies the current dark mode setting and
 * registers for later changes. It stops listening in onDestroy. On attach it takes the hosting
 * context as the listener that is told when alarm details change.
 */
package uk.co.eldavan.base.controller.fragment.alarm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import uk.co.eldavan.base.manager.darkmode.DarkMode;
import uk.co.eldavan.base.model.RadioplayerAlarms.AlarmItem;

public abstract class AlarmFragment extends Fragment implements DarkMode.DarkModeListener {

    /******************************
     * CLASS FUNCTIONS
     ******************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Subclasses call this after inflating and looking up their own views, so the setDarkMode
        // call below can colour those views. The view built here is passed back to them but not
        // used.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        setDarkMode(DarkMode.getInstance().isDarkModeOn());
        // The current mode is applied before registering, so the screen is correct even if no
        // change event ever arrives.
        DarkMode.getInstance().startListeningForDarkModeChanges(this);
        return v;
    }

    public abstract AlarmItem getAlarm();

    protected abstract void setDarkMode(boolean isDarkMode);

    /******************************
     * DARK MODE LISTENER
     ******************************/

    @Override
    public void onDarkModeChange(boolean isDarkModeOn) {
        setDarkMode(isDarkModeOn);
    }

    /******************************
     * FRAGMENT INTERACTION LISTENER
     ******************************/

    public interface AlarmFragmentListener {
        void onAlarmDetailChange(AlarmItem selectedAlarm);
    }

    /**
     * Package-private so subclasses in this package can report edits through it. It is set once in
     * onAttach.
     */
    AlarmFragmentListener alarmFragmentListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host context must implement AlarmFragmentListener, otherwise attaching fails
            // with a ClassCastException that names the context.
            alarmFragmentListener = (AlarmFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement AlarmFragmentListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreateView.
        DarkMode.getInstance().stopListeningForDarkModeChanges(this);
    }

}
