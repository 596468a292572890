package uk.co.eldavan.base.controller.activity.playbar;

import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.controller.activity.RPActivity;
import uk.co.eldavan.base.controller.activity.alarm.AlarmActivity;
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;

/**
 * Base of the activities that hold the playbar (the player panel that slides up over the page).
 * The layout binds the panel to the view model; this class opens the pages the player leads to
 * and lets the back button close an open player before it leaves the page.
 */
public abstract class RPPlaybarActivity<T extends RPPlaybarActivityVM, B extends ViewDataBinding>
        extends RPActivity<T, B> {

    /**
     * Set once the activity is destroyed, for work posted to run later.
     */
    protected boolean destroyed;

    /**
     * Opens the alarm page.
     */
    public void loadAlarmPage() {
        startActivity(new Intent(this, AlarmActivity.class));
    }

    @Override
    protected boolean handleBackPress() {
        if (vm != null && vm.playbarExpanded) {
            vm.toggleExpandCollapse();
            return true;
        }
        return super.handleBackPress();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
