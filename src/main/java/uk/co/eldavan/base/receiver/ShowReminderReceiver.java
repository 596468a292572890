package uk.co.eldavan.base.receiver;

import android.content.Context;
import android.content.Intent;

import com.renvolia.framework.utils.BaseReminderReceiver;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.notification.RPNotificationManager;

/**
 * Shows a programme reminder as it fires, on the reminders channel; a tap opens the app at its
 * intro screen.
 */
public class ShowReminderReceiver extends BaseReminderReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        RPMainApplication app = RPMainApplication.getInstance();
        if (app != null) introClass = app.getIntroActivityClass();
        channelId = RPNotificationManager.CHANNEL_REMINDERS;
        smallIcon = R.drawable.launcher;
        super.onReceive(context, intent);
    }
}
