package com.renvolia.framework.debug.view.fragment.debugdialog.debughome

/**
 * Implemented by the fragment hosting the debug home page, which shows the tester login page.
 */
interface DebugHomeFragmentCallback {

    fun showLoginPage()
}
