/*
 * Listener for activity, fragment and app foreground or background events; every method has an
 * empty default body, so implementers override only the events they need. Instances are registered
 * through the add callback methods on AIMAppLifecycleManager.
 */
package com.renvolia.framework.base.core.lifecycle

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

interface AIMLifecycleCallbacks {
    fun onActivityCreated(activity: Activity) {}
    fun onActivityStarted(activity: Activity) {}
    fun onActivityStopped(activity: Activity) {}
    fun onActivityResumed(activity: Activity) {}
    fun onActivityPaused(activity: Activity) {}
    fun onActivitySaveInstanceState(activity: Activity) {}
    fun onActivityDestroyed(activity: Activity) {}
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {}
    /**
     * The permissions parameter is Array<out String>, so the Array<String> taken by
     * AIMAppLifecycleManager.onRequestPermissionsResult can be passed straight through.
     */
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}
    /**
     * These two report app-level transitions, not the state of any one activity.
     */
    fun appEnteredBackground() {}
    fun appEnteredForeground() {}

    /**
     * Fragment events form a separate group from the activity events above, and each receives only
     * the Fragment.
     */
    fun onFragmentPreAttached(fragment: Fragment) {}
    fun onFragmentAttached(fragment: Fragment) {}
    fun onFragmentPreCreated(fragment: Fragment) {}
    fun onFragmentCreated(fragment: Fragment) {}
    fun onFragmentActivityCreated(fragment: Fragment) {}
    fun onFragmentViewCreated(fragment: Fragment) {}
    fun onFragmentStarted(fragment: Fragment) {}
    fun onFragmentResumed(fragment: Fragment) {}
    fun onFragmentPaused(fragment: Fragment) {}
    fun onFragmentStopped(fragment: Fragment) {}
    fun onFragmentSaveInstanceState(fragment: Fragment) {}
    fun onFragmentViewDestroyed(fragment: Fragment) {}
    fun onFragmentDestroyed(fragment: Fragment) {}
    fun onFragmentDetached(fragment: Fragment) {}
}
