package com.renvolia.framework.mvvvm.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of the framework's view models. [onCleared] is public so a view model that owns another
 * (e.g. a play bar's playable item) can clear it along with itself.
 */
abstract class AIMLifecycleViewModel : ViewModel() {

    /**
     * Called when the view this view model serves goes away while the view model stays.
     */
    open fun onViewCleared() {
    }

    public override fun onCleared() {
        super.onCleared()
    }
}
