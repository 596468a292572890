/*
 * SwipeRefreshLayout subclass that installs its refresh callback once during construction and
 * forwards each pull-to-refresh to a SwipeToRefreshListener that can be set or replaced at any
 * time.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class AIMSwipeToRefreshLayout : SwipeRefreshLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    private var swipeToRefreshListener: SwipeToRefreshListener? = null

    private fun init() {
        // The lambda reads the field when a refresh happens, so a listener set later still
        // receives it; with none set, the refresh is ignored.
        setOnRefreshListener { swipeToRefreshListener?.onRefresh() }
    }

    fun setSwipeToRefreshListener(listener: SwipeToRefreshListener?) {
        this.swipeToRefreshListener = listener
    }
}
