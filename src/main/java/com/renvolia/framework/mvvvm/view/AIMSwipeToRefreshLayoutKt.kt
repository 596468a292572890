/*
 * Binding adapters for AIMSwipeToRefreshLayout's refreshing indicator and its refresh listener.
 */
package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter

@BindingAdapter("refreshing", requireAll = false)
fun com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout.setRefreshingState(refreshing: Boolean?) {
    // A null binding value hides the refresh indicator.
    setRefreshing(refreshing ?: false)
}

@BindingAdapter("onRefreshListener", requireAll = false)
fun com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout.setOnRefreshListener(listener: SwipeToRefreshListener?) {
    setSwipeToRefreshListener(listener)
}
