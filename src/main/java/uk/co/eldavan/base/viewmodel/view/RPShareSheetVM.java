/*
 * Holds the share sheet's title and a dark-mode flag for data binding. The flag starts from the
 * current DarkMode state and follows later changes because the constructor registers this object
 * as a listener. clearDown ends that registration when the sheet goes away.
 */
package uk.co.eldavan.base.viewmodel.view;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.manager.darkmode.DarkMode;

/**
 * The share sheet that lists the apps to share with, under its title.
 */
public class RPShareSheetVM extends BaseObservable implements DarkMode.DarkModeListener {

    @Bindable
    public String shareTitle;
    @Bindable
    public boolean darkModeEnabled;

    public RPShareSheetVM(String shareTitle) {
        this.shareTitle = shareTitle;
        darkModeEnabled = DarkMode.getInstance().isDarkModeOn();
        DarkMode.getInstance().startListeningForDarkModeChanges(this);
    }

    @Override
    public void onDarkModeChange(boolean isDarkModeOn) {
        darkModeEnabled = isDarkModeOn;
        // The field is assigned directly, so bound views only redraw on this notification.
        notifyPropertyChanged(BR.darkModeEnabled);
    }

    public void clearDown() {
        DarkMode.getInstance().stopListeningForDarkModeChanges(this);
    }
}
