/*
 * Wraps one on-air item for binding and mirrors the global dark mode flag. It starts listening to
 * DarkMode when built, and cleanUp is the only place it stops.
 */
package uk.co.eldavan.base.viewmodel.view;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.manager.darkmode.DarkMode;
import uk.co.eldavan.base.model.OnAirItem;

/**
 * One entry of a station's on-air list: a track with its artist and cover, or a programme.
 */
public class RPNowPlayingTrackVM extends BaseObservable implements DarkMode.DarkModeListener {

    @Bindable
    public OnAirItem onAirItem;
    @Bindable
    public boolean darkModeEnabled;

    public RPNowPlayingTrackVM(OnAirItem onAirItem) {
        this.onAirItem = onAirItem;
        darkModeEnabled = DarkMode.getInstance().isDarkModeOn();
        DarkMode.getInstance().startListeningForDarkModeChanges(this);
    }

    @Override
    public void onDarkModeChange(boolean isDarkModeOn) {
        // The new state is stored, then pushed to the bindings.
        darkModeEnabled = isDarkModeOn;
        notifyPropertyChanged(BR.darkModeEnabled);
    }

    public void cleanUp() {
        DarkMode.getInstance().stopListeningForDarkModeChanges(this);
    }
}
