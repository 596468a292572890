package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/**
 * The framework's app bar layout, the base of its app bars with their own scroll behaviour.
 */
open class AIMAppBarLayout : AppBarLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
