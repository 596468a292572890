package uk.co.eldavan.base.viewmodel.activity.sleeptimer;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.analytics.RPAnalyticsManager;
import uk.co.eldavan.base.viewmodel.activity.RPActivityVM;

/**
 * The sleep timer: playback stops after the time picked, or the timer is switched off.
 */
public class RPSleepTimerActivityVM extends RPActivityVM<RPSleepTimerActivityVM.ViewInterface> {

    public interface ViewInterface extends RPActivityVM.ViewInterface<RPSleepTimerActivityVM> {
    }

    @Override
    public void init(RPMainApplication rpApp) {
        super.init(rpApp);
        bindData();
    }

    /**
     * @param minutes the time picked, or -1 to switch the timer off
     */
    public void onSleepTimeSelected(int minutes) {
        if (rpApp == null) {
            return;
        }
        if (minutes < 0) {
            rpApp.cancelSleepTimer();
            RPAnalyticsManager.getInstance(rpApp).cancelSleepTimer(rpApp.getCurrentService());
        } else {
            rpApp.setSleepTimer(minutes * 60);
            RPAnalyticsManager.getInstance(rpApp).setSleepTimer(minutes, rpApp.getCurrentService());
        }
    }
}
