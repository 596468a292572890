/*
 * Base view model that holds a view reference set through setView and drops it in onCleared, so
 * the view is not held after clearing.
 */
package com.renvolia.framework.mvvvm.viewmodel

import androidx.lifecycle.ViewModel

abstract class AIMViewModel<Z : AIMViewModel.ViewInterface<*>> : AIMLifecycleViewModel() {

    var view: Z? = null
        private set

    fun setView(view: Z?) {
        this.view = view
    }

    interface ViewInterface<V : ViewModel> {
        fun bindData(vm: V)
    }

    override fun onViewCleared() {
        super.onViewCleared()
    }

    override fun onCleared() {
        super.onCleared()
        view = null
    }

}
