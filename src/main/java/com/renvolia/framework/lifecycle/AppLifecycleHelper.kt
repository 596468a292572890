package com.renvolia.framework.lifecycle

/**
 * Keeps the app state that [AppLifecycleManager] reports: whether the app is in the foreground,
 * how many activities are alive, and whether the last activity went because of a back press.
 */
internal class AppLifecycleHelper {

    private var foreground = false
    private var activitiesAlive = 0
    private var backPressed = false

    fun setForeground(foreground: Boolean) {
        this.foreground = foreground
    }

    fun activityCreated() {
        activitiesAlive++
    }

    /**
     * A back press that only goes back to an earlier activity starts that activity, so the press
     * no longer counts as leaving the app.
     */
    fun activityStarted() {
        backPressed = false
    }

    /**
     * Nothing to keep: the foreground state comes from [setForeground].
     */
    fun activityStopped() {}

    fun activityDestroyed() {
        if (activitiesAlive > 0) activitiesAlive--
    }

    fun onBackPressed() {
        backPressed = true
    }

    /**
     * @return true once the last activity has gone after a back press
     */
    fun appDidExitFromBackPress(): Boolean = activitiesAlive == 0 && backPressed

    /**
     * @return true once the last activity has gone while the app is in the background, e.g. when
     * its task is removed. A configuration change keeps the app in the foreground, so it does not
     * count.
     */
    fun appDidExit(): Boolean = activitiesAlive == 0 && !foreground

    fun isAppInForeground(): Boolean = foreground

    fun isAppInBackground(): Boolean = !foreground
}
