package com.renvolia.framework.debug.view.fragment.debugdialog.dialoglogin

/**
 * Implemented by the fragment hosting the tester login page, told when the passcode was right.
 */
interface DebugLoginFragmentCallback {

    fun loginSuccess()
}
