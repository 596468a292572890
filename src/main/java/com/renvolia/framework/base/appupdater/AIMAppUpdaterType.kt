package com.renvolia.framework.base.appupdater

import android.app.Activity
import android.content.Context

/**
 * Checks whether a newer build of the app is available, e.g. for testers.
 */
interface AIMAppUpdaterType {

    /**
     * @param buildType the running build's type, e.g. "debug", or null when unknown
     * @param activity the activity to show an update prompt in, or null for none
     * @param onComplete called when the check has finished
     */
    fun beginCheckingForUpdates(context: Context, buildType: String?, activity: Activity?, onComplete: () -> Unit)
}
