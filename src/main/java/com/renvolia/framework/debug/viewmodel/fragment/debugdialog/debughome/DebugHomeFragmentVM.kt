package com.renvolia.framework.debug.viewmodel.fragment.debugdialog.debughome

import androidx.lifecycle.MutableLiveData

import com.renvolia.framework.debug.Debug
import com.renvolia.framework.mvvvm.viewmodel.AIMViewModel

/**
 * View model of the debug home page: sends bug reports through [Debug] and opens the tester login,
 * which is offered only until the user has logged in.
 */
internal class DebugHomeFragmentVM : AIMViewModel<DebugHomeFragmentVM.ViewInterface>() {

    interface ViewInterface : AIMViewModel.ViewInterface<DebugHomeFragmentVM> {

        fun showLoginPage()
    }

    val showLoginButton = MutableLiveData<Boolean>()

    private var debug: Debug? = null

    /**
     * Reads the tester state each time the page is shown, so the login row goes once logged in.
     */
    fun init(debug: Debug) {
        this.debug = debug
        showLoginButton.value = !debug.isAimTester()
        view?.bindData(this@DebugHomeFragmentVM)
    }

    fun sendBugReport() {
        debug?.sendLog()
    }

    fun sendBugReportWithScreenshot() {
        debug?.sendLogWithScreenshot()
    }

    fun login() {
        view?.showLoginPage()
    }
}
