package com.renvolia.framework.debug.viewmodel.fragment.debugdialog

import com.renvolia.framework.mvvvm.viewmodel.AIMViewModel

/**
 * View model of the debug dialog, which holds the pages in its toolbar and content frame.
 */
class DebugDialogFragmentVM : AIMViewModel<DebugDialogFragmentVM.ViewInterface>() {

    interface ViewInterface : AIMViewModel.ViewInterface<DebugDialogFragmentVM>

    /**
     * Binds this view model to the view set with setView.
     */
    fun init() {
        view?.bindData(this@DebugDialogFragmentVM)
    }
}
