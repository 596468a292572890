// Stand-in for the Huawei Mobile Services common API, which no registry serves: a failure the
// user could resolve in an HMS dialog. Without HMS Core there is no dialog to start.
package com.huawei.hms.common;

import android.app.Activity;
import android.content.IntentSender;

/**
 * A failed HMS call that a dialog shown to the user could resolve.
 */
public class ResolvableApiException extends Exception {

    /**
     * Starts the dialog that resolves this failure; its result goes to the activity's
     * onActivityResult with requestCode. HMS Core is not installed, so the dialog can't be started.
     *
     * @throws IntentSender.SendIntentException always, as there is no HMS Core to resolve it
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("HMS Core is not available");
    }
}
