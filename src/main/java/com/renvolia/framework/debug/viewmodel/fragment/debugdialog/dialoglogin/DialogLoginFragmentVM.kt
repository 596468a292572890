/*
 * Holds the passcode typed on the login page and checks it against PASSCODE, reporting the result
 * to its view. Checks run automatically when an observer sees a value of exactly PASSCODE_LENGTH
 * characters, and on demand through submit. init must follow setView so the observer is registered
 * and bindData reaches the view.
 */
package com.renvolia.framework.debug.viewmodel.fragment.debugdialog.dialoglogin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renvolia.framework.mvvvm.viewmodel.AIMViewModel

internal class DialogLoginFragmentVM : AIMViewModel<DialogLoginFragmentVM.ViewInterface>() {

    interface ViewInterface : AIMViewModel.ViewInterface<DialogLoginFragmentVM> {

        fun loginSuccess()

        fun loginFailed()
    }

    companion object {
        const val PASSCODE: String = "1928"
        const val PASSCODE_LENGTH = 4
    }

    val passcode = MutableLiveData<String>()

    /**
     * Null or wrong-length input fails before the string comparison.
     */
    private fun validatePasscode(password: String?): Boolean =
        (password != null && password.length == PASSCODE_LENGTH && password == PASSCODE)

    // Validates automatically once a full-length passcode has been entered
    private val onPasswordChangeObserver: Observer<in String> = Observer { s ->
        if (s.length == PASSCODE_LENGTH) {
            // Other lengths are ignored: after three characters nothing is reported, and the
            // fourth triggers success or failure.
            if (validatePasscode(s)) {
                view?.loginSuccess()
            } else {
                view?.loginFailed()
            }
        }
    }

    fun init() {
        passcode.observeForever(onPasswordChangeObserver)
        view?.bindData(this@DialogLoginFragmentVM)
    }

    fun submit() {
        // Unlike the observer, submit reports failure for any length, including a null value.
        if (validatePasscode(passcode.value)) {
            view?.loginSuccess()
        } else {
            view?.loginFailed()
        }
    }
}
