package com.renvolia.framework.mvvvm.view

/**
 * Told when the user pulls an [AIMSwipeToRefreshLayout] to refresh.
 */
interface SwipeToRefreshListener {

    fun onRefresh()
}
