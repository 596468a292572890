/*
 * Contract for a component that tracks the current activity, AIM activity, fragment and activity
 * lifecycle state, reports whether the app is in the foreground or background, and keeps
 * AIMLifecycleCallbacks registered separately for activity and fragment events. Activity results,
 * permission results and back presses are passed in through its methods.
 */
package com.renvolia.framework.base.core.lifecycle

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.renvolia.framework.base.core.AppCloseBehaviour

interface AIMAppLifecycleManager {
    /**
     * The context is nullable, so callers must handle the case where none is available.
     */
    val context: Context?
    fun clearDown()

    fun setAppCloseBehaviour(callback: AppCloseBehaviour)

    val currentActivity: Activity?
    val currentAIMActivity: Activity?
    val currentFragment: Fragment?

    val currentActivityLifecycleState: AIMActivityLifecycleState

    fun isAppInForeground(): Boolean
    fun isAppInBackground(): Boolean
    /**
     * Activity and fragment callbacks are added and removed through separate methods, even though
     * both use the same AIMLifecycleCallbacks type.
     */
    fun addActivityLifeCycleCallback(callback: AIMLifecycleCallbacks)
    fun addFragmentLifeCycleCallback(callback: AIMLifecycleCallbacks)
    fun removeActivityLifeCycleCallback(callback: AIMLifecycleCallbacks)
    fun removeFragmentLifeCycleCallback(callback: AIMLifecycleCallbacks)

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    fun onBackPressed()
}
