/*
 * TabLayout subclass that chooses between fixed and scrollable tab mode depending on whether its
 * content fits inside its parent. Both attribute constructors read the autoAdjustTabMode styleable
 * flag and, when it is true, call autoAdjustTabModeForContainer, which callers may also invoke
 * directly. That method switches to scrollable mode at once and decides the final mode after a
 * layout pass, once measured widths exist.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.renvolia.framework.mvvvm.R

/**
 * AIM Tab Layout
 */
class AIMTabLayout : TabLayout {

    /**
     * Construct AIM Tab Layout
     *
     * @param context
     */
    constructor(context: Context) : super(context)

    /**
     * Construct AIM Tab Layout
     *
     * @param context
     * @param attrs
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // init reads the TypedArray synchronously, so it can be recycled right after.
        context.obtainStyledAttributes(attrs, R.styleable.AIMTabLayout, 0, 0).also {
            init(it)
            it.recycle()
        }
    }

    /**
     * Construct AIM Tab Layout
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        context.obtainStyledAttributes(attrs, R.styleable.AIMTabLayout, defStyle, 0).also {
            init(it)
            it.recycle()
        }
    }

    /**
     * Initialise the attributes
     *
     * @param a styled attributes
     */
    private fun init(a: TypedArray) {
        if (a.getBoolean(R.styleable.AIMTabLayout_autoAdjustTabMode, false))
            autoAdjustTabModeForContainer()
    }

    /**
     * Auto adjust tab mode for container
     */
    fun autoAdjustTabModeForContainer() {
        tabMode = MODE_SCROLLABLE
        // Measured widths are still zero during construction; posting defers the check until after
        // the view has been measured.
        post {
            if (parent is ViewGroup) {
                (parent as ViewGroup).also { parent ->
                    var childrenWidth = 0
                    // The children extension here is applied to this layout itself, so this sums
                    // the widths of the tab layout's own direct children, not its parent's.
                    for (child in children) childrenWidth += child.measuredWidth
                    // E.g. parent 1080 px, children total 900 px: fixed mode, fill gravity and
                    // match-parent width; with 1200 px it stays scrollable.
                    if (parent.measuredWidth >= childrenWidth) {
                        layoutParams.apply {
                            // The existing params are changed in place and then set again so the
                            // width change causes a new layout.
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }.also { setLayoutParams(it) }
                        tabMode = MODE_FIXED
                        tabGravity = GRAVITY_FILL
                    } else tabMode = MODE_SCROLLABLE
                }
            }
        }
    }
}
