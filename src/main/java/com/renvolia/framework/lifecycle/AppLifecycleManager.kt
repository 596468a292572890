/*
 * A singleton receives activity lifecycle callbacks and ON_START/ON_STOP events, records the
 * current activity and a single lifecycle state, and passes each event on to the registered app
 * callbacks. Foreground, background and exit detection are delegated to AppLifecycleHelper, which
 * is fed started, stopped, created, destroyed and back-press events. Each created
 * AppCompatActivity gets a FragmentLifecycleManager, seeded with the fragment callbacks known at
 * that moment and dropped when that activity is destroyed.
 */
package com.renvolia.framework.lifecycle

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.renvolia.framework.base.core.AppCloseBehaviour
import com.renvolia.framework.base.core.lifecycle.AIMActivityLifecycleState
import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager
import com.renvolia.framework.base.core.lifecycle.AIMLifecycleCallbacks
import com.renvolia.framework.base.ui.AIMActivityType
import com.renvolia.framework.utils.logging.getLogFriendlyName
import com.renvolia.framework.utils.logging.i

import java.lang.ref.WeakReference

/**
 * Main manager class responsible for providing application wide callbacks. Controls
 * Fragment callbacks and provides the [currentActivity].
 */
@SuppressLint("StaticFieldLeak")
object AppLifecycleManager: AIMAppLifecycleManager, Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Reads the Context stored by LifeCycle.init; it is null once that Context is collected, and
     * reading it before init throws because LifeCycle.context is lateinit.
     */
    override val context: Context?
        get() = LifeCycle.context.get()

    override val currentActivity: Activity?
        get() = currentActivityWR?.get()

    /**
     * Updated only when the created or resumed activity is an AIMActivityType, so while a plain
     * activity is on top this still names the last AIM activity.
     */
    override val currentAIMActivity: Activity?
        get() = currentAIMActivityWR?.get()

    /**
     * One value shared by all activities that holds the last event seen from any of them, so A
     * pausing and then B resuming leaves ON_RESUME.
     */
    override var currentActivityLifecycleState: AIMActivityLifecycleState = AIMActivityLifecycleState.UNKNOWN
        private set

    /**
     * Null when there is no current activity or it has no manager entry, which is the case for any
     * activity that is not an AppCompatActivity.
     */
    override val currentFragment: Fragment?
        get() = currentActivity?.let { activity ->
            fragmentLifecycleManagers[activity]?.getCurrentFragment()
        }

    /**
     * Weak so the long-lived singleton does not keep activities alive; nothing here resets them on
     * destroy, they only empty when the activity is garbage collected.
     */
    private var currentActivityWR: WeakReference<Activity>? = null
    private var currentAIMActivityWR: WeakReference<Activity>? = null

    private var helper = AppLifecycleHelper()

    private val appCallbacks: MutableList<AIMLifecycleCallbacks> = mutableListOf()
    private val fragmentCallbacks: MutableList<AIMLifecycleCallbacks> = mutableListOf()

    /**
     * Holds one manager per AppCompatActivity, from its onActivityCreated until its
     * onActivityDestroyed removes the entry.
     */
    private val fragmentLifecycleManagers = hashMapOf<Activity, FragmentLifecycleManager>()
    private var appCloseBehaviour: AppCloseBehaviour? = null

    override fun addActivityLifeCycleCallback(callback: AIMLifecycleCallbacks) {
        // Duplicate registrations are ignored, matched by equals through contains, so each
        // callback is notified once per event.
        if (appCallbacks.contains(callback)) return
        appCallbacks.add(callback)
    }

    override fun removeActivityLifeCycleCallback(callback: AIMLifecycleCallbacks) {
        appCallbacks.remove(callback)
    }

    override fun addFragmentLifeCycleCallback(callback: AIMLifecycleCallbacks) {
        if (fragmentCallbacks.contains(callback)) return
        fragmentCallbacks.add(callback)
        // The callback reaches the current activity's manager at once; other live activities keep
        // the callbacks they were created with, while activities created later get it from
        // fragmentCallbacks.
        currentActivity
            ?.let { activity ->
                fragmentLifecycleManagers[activity]?.let {
                    it.addFragmentLifeCycleCallback(callback)
                }
            }
    }

    override fun removeFragmentLifeCycleCallback(callback: AIMLifecycleCallbacks) {
        fragmentCallbacks.remove(callback)
        // Removal likewise reaches only the current activity's manager, so managers of other live
        // activities keep notifying this callback.
        currentActivity
            ?.let { activity ->
                fragmentLifecycleManagers[activity]?.let {
                    it.removeFragmentLifeCycleCallback(callback)
                }
            }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        i(this,"onMoveToForeground()")
        // The helper is updated before callbacks run, so a callback that asks isAppInForeground
        // sees the new value.
        helper.setForeground(true)
        appCallbacks.forEach { it.appEnteredForeground() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        i(this,"onMoveToBackground()")
        helper.setForeground(false)
        appCallbacks.forEach { it.appEnteredBackground() }
    }

    override fun onActivityPaused(activity: Activity) {
        i(this,"onActivityPaused : ${activity.getLogFriendlyName()}")
        currentActivityLifecycleState = AIMActivityLifecycleState.ON_PAUSE
        appCallbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        i(this,"onActivityResumed : ${activity.getLogFriendlyName()}")
        currentActivityLifecycleState = AIMActivityLifecycleState.ON_RESUME
        // Resuming re-points currentActivity, so returning to an earlier activity after another
        // one finishes makes it current again.
        currentActivityWR = WeakReference(activity)
        if (activity is AIMActivityType) currentAIMActivityWR = WeakReference(activity)
        appCallbacks.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityStarted(activity: Activity) {
        i(this, "onActivityStarted : ${activity.getLogFriendlyName()}")
        currentActivityLifecycleState = AIMActivityLifecycleState.ON_START
        helper.activityStarted()
        appCallbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        i(this, "onActivityDestroyed : ${activity.getLogFriendlyName()}")
        currentActivityLifecycleState = AIMActivityLifecycleState.ON_DESTROY
        helper.activityDestroyed()
        appCallbacks.forEach { it.onActivityDestroyed(activity) }
        // Exit checks run after the helper has counted this destruction; a back-press exit is
        // checked before the handleExitFromTaskRemove path, and without an AppCloseBehaviour
        // nothing happens.
        if(helper.appDidExitFromBackPress()) appCloseBehaviour?.handleExitFromBackPress(activity)
        else if(helper.appDidExit()) appCloseBehaviour?.handleExitFromTaskRemove()

        // The activity's fragment manager is cleared down and forgotten here, while the
        // WeakReferences to the activity are left to expire.
        fragmentLifecycleManagers[activity]?.clearDown()
        fragmentLifecycleManagers.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        i(this, "onActivitySaveInstanceState : ${activity.getLogFriendlyName()}")
        appCallbacks.forEach { it.onActivitySaveInstanceState(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        i(this,"onActivityStopped : ${activity.getLogFriendlyName()}")
        currentActivityLifecycleState = AIMActivityLifecycleState.ON_STOP
        helper.activityStopped()
        appCallbacks.forEach { it.onActivityStopped(activity) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        i(this,"onActivityCreated : ${activity.getLogFriendlyName()}")
        currentActivityLifecycleState = AIMActivityLifecycleState.ON_CREATE
        // Only register a Fragment lifecycle listener for AppCompatActivity instances.
        if(activity is AppCompatActivity) {
            // Push in any callbacks that have been added in the interim.
            val fragListener = FragmentLifecycleManager(fragmentCallbacks.toMutableList())
            fragmentLifecycleManagers[activity] = fragListener
            // Passing true also reports events of nested child fragments to the listener.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragListener, true)
        }
        helper.activityCreated()
        // The activity becomes current at creation, before it resumes, so currentActivity already
        // points to it during its own onActivityCreated callbacks.
        currentActivityWR = WeakReference(activity)
        if (activity is AIMActivityType) currentAIMActivityWR = WeakReference(activity)
        appCallbacks.forEach { it.onActivityCreated(activity) }
    }

    override fun onBackPressed() {
        i(this, "onBackPressed")
        // Only the helper hears about back presses; appCallbacks are not notified.
        helper.onBackPressed()
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        i(this, "onActivityResult :- activity: ${activity.getLogFriendlyName()} requestCode: $requestCode resultCode: $resultCode data: $data")
        appCallbacks.forEach { it.onActivityResult(activity, requestCode, resultCode, data) }
    }

    override fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        i(this, "onRequestPermissionsResult:- activity: ${activity.getLogFriendlyName()} requestCode: $requestCode permissions: ${permissions.joinToString(",")} grantResults: ${grantResults.joinToString(",")}")
        appCallbacks.forEach { it.onRequestPermissionsResult(activity, requestCode, permissions, grantResults) }
    }

    override fun isAppInBackground(): Boolean {
        return helper.isAppInBackground()
    }

    override fun isAppInForeground(): Boolean {
        return helper.isAppInForeground()
    }

    override fun setAppCloseBehaviour(appCloseBehaviour: AppCloseBehaviour) {
        this.appCloseBehaviour = appCloseBehaviour
    }

    /**
     * Leaves the current-activity references, lifecycle state and helper unchanged, and drops the
     * fragment managers without calling their clearDown or unregistering them.
     */
    override fun clearDown() {
        appCloseBehaviour = null
        appCallbacks.clear()
        fragmentCallbacks.clear()
        fragmentLifecycleManagers.clear()
    }
}
