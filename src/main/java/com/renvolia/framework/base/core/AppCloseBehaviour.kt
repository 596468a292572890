package com.renvolia.framework.base.core

import android.app.Activity

/**
 * What the app does when its last activity goes, either from a back press or from the task being
 * removed.
 */
interface AppCloseBehaviour {
    fun handleExitFromBackPress(activity: Activity)
    fun handleExitFromTaskRemove()
}
