package uk.co.eldavan.base.receiver;

import android.content.Context;
import android.content.Intent;

import com.renvolia.framework.utils.BaseReminderReceiver;

import uk.co.eldavan.base.controller.RPMainApplication;

/**
 * Shows a programme reminder as it fires; a tap opens the app at its intro screen.
 */
public class ShowReminderReceiver extends BaseReminderReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        RPMainApplication app = RPMainApplication.getInstance();
        if (app != null) introClass = app.getIntroActivityClass();
        super.onReceive(context, intent);
    }
}
