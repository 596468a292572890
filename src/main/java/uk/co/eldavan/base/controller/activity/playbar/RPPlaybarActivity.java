package uk.co.eldavan.base.controller.activity.playbar;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.ryanharter.android.tooltips.ToolTip;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.activity.RPActivity;
import uk.co.eldavan.base.controller.activity.alarm.AlarmActivity;
import uk.co.eldavan.base.controller.activity.easymode.RPEasyModeActivity;
import uk.co.eldavan.base.controller.activity.sleeptimer.RPSleepTimerActivity;
import uk.co.eldavan.base.model.tooltip.RPToolTip;
import uk.co.eldavan.base.view.RPToolTipLayout;
import uk.co.eldavan.base.view.RPToolTipView;
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;

/**
 * Base of the activities that hold the playbar (the player panel that slides up over the page).
 * The layout binds the panel to the view model; this class opens the pages the player leads to,
 * shows the player's tooltips above it, and lets the back button close an open player before it
 * leaves the page.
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

    /**
     * Opens the sleep timer.
     */
    public void loadSleepTimerPage() {
        startActivity(new Intent(this, RPSleepTimerActivity.class));
    }

    /**
     * Opens easy mode, whose buttons play the favourite stations.
     */
    public void loadEasyModePage() {
        startActivity(new Intent(this, RPEasyModeActivity.class));
    }

    /**
     * Shows a tooltip of the player above the player, in the activity's tooltip layer. A layout
     * without either shows none.
     */
    public void showToolTip(final RPToolTip toolTip) {
        final View anchor = findViewById(R.id.expanded_playbar_layout);
        final RPToolTipLayout container = findViewById(R.id.tooltipContainerActivityLevel);
        if (toolTip == null || anchor == null || container == null) {
            return;
        }
        final RPToolTipView toolTipView = new RPToolTipView(this);
        toolTipView.setTitle(toolTip.title);
        toolTipView.setSubTitle(toolTip.subTitle);
        toolTipView.setButtonTitle(toolTip.buttonText);
        // Posted so the player has been laid out before the tooltip is placed against it.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                ToolTip playbarToolTip = new ToolTip.Builder(RPPlaybarActivity.this)
                        .anchor(anchor)
                        .gravity(Gravity.TOP)
                        .color(ContextCompat.getColor(RPPlaybarActivity.this, R.color.rp_color))
                        .pointerSize(35)
                        .contentView(toolTipView).build();
                container.addTooltip(playbarToolTip, toolTip, true);
            }
        });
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
