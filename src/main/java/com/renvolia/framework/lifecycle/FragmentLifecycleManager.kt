/*
 * Relays each FragmentManager lifecycle event to every callback in the list, passing only the
 * fragment and dropping the manager, context, view and bundle. The list is the object given to the
 * constructor, so adds, removes and clearDown change it for its owner too. The current fragment is
 * set on each resume and dropped when that fragment is destroyed or on clearDown; it is held
 * weakly, so a fragment freed elsewhere reads as null.
 */
package com.renvolia.framework.lifecycle

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.renvolia.framework.base.core.lifecycle.AIMLifecycleCallbacks

import java.lang.ref.WeakReference

/**
 * Registered with one activity's fragment manager: passes each fragment lifecycle event on to the
 * callbacks, and keeps the fragment resumed last as the current one.
 */
class FragmentLifecycleManager(private val callbacks: MutableList<AIMLifecycleCallbacks>) :
    FragmentManager.FragmentLifecycleCallbacks() {

    private var currentFragment: WeakReference<Fragment>? = null

    fun getCurrentFragment(): Fragment? = currentFragment?.get()

    fun addFragmentLifeCycleCallback(callback: AIMLifecycleCallbacks) {
        // The contains check keeps a callback from being added twice and so getting each event
        // twice.
        if (callbacks.contains(callback)) return
        callbacks.add(callback)
    }

    fun removeFragmentLifeCycleCallback(callback: AIMLifecycleCallbacks) {
        // Removing a callback that is not in the list leaves it unchanged.
        callbacks.remove(callback)
    }

    /**
     * After this no event reaches any callback until one is added again, and getCurrentFragment
     * answers null until the next resume.
     */
    fun clearDown() {
        callbacks.clear()
        currentFragment = null
    }

    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        callbacks.forEach { it.onFragmentPreAttached(f) }
    }

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        callbacks.forEach { it.onFragmentAttached(f) }
    }

    override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        callbacks.forEach { it.onFragmentPreCreated(f) }
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        callbacks.forEach { it.onFragmentCreated(f) }
    }

    /**
     * onFragmentActivityCreated is deprecated in FragmentManager; the suppression lets it keep
     * being relayed without a warning.
     */
    @Suppress("DEPRECATION")
    override fun onFragmentActivityCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        callbacks.forEach { it.onFragmentActivityCreated(f) }
    }

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        callbacks.forEach { it.onFragmentViewCreated(f) }
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        callbacks.forEach { it.onFragmentStarted(f) }
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        // Set before the callbacks run, so a callback that calls getCurrentFragment sees the
        // fragment just resumed.
        currentFragment = WeakReference(f)
        callbacks.forEach { it.onFragmentResumed(f) }
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        callbacks.forEach { it.onFragmentPaused(f) }
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        callbacks.forEach { it.onFragmentStopped(f) }
    }

    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        callbacks.forEach { it.onFragmentSaveInstanceState(f) }
    }

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        callbacks.forEach { it.onFragmentViewDestroyed(f) }
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        // Cleared only when the destroyed fragment is still the current one, and before the
        // callbacks run so they no longer see it as current; destroying another fragment leaves
        // it.
        if (currentFragment?.get() == f) currentFragment = null
        callbacks.forEach { it.onFragmentDestroyed(f) }
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        callbacks.forEach { it.onFragmentDetached(f) }
    }
}
