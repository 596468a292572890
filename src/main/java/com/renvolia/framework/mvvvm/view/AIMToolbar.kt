/*
 * Binding adapters that configure an AIMToolbar from layout attributes: the navigation icon, its
 * tint, its visibility and its click listener, plus the title colour and the four title margins.
 * The navigation adapter has two overloads. The first converts a colour string with toColor and
 * forwards it to the Int version, which does all the work. Each call replaces the click listener
 * and hands the NavigationClickListener a Disposer, so disposing of the listener detaches it from
 * the toolbar. Every title adapter ignores a null value and leaves the current setting as it is.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter

import com.renvolia.framework.mvvvm.R
import com.renvolia.framework.utils.dispose.Disposer
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.framework.utils.image.color

import kotlin.math.roundToInt

/**
 * Toolbar whose navigation icon, title colour and title margins can be bound.
 */
open class AIMToolbar : Toolbar {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}

/**
 * Told when the toolbar's navigation icon is clicked. The toolbar hands over a [Disposer] that
 * clears its click listener when the listener is disposed of.
 */
interface NavigationClickListener {

    fun onNavigationClick()

    /**
     * Called on every navigation binding with a Disposer that clears the toolbar's click listener;
     * the listener keeps it so it can detach itself later.
     */
    fun acquire(disposer: Disposer)
}

@BindingAdapter(
    value = ["navigationIcon", "navigationIconColor", "showNavigationIcon",
    "navigationClickListener"], requireAll = false
)
fun AIMToolbar.setToolbarNavigation(
    drawable: Drawable?,
    colorStr: String?,
    show: Boolean?,
    navigationClickListener: NavigationClickListener?
) = setToolbarNavigation(drawable, colorStr?.toColor(), show, navigationClickListener)


@BindingAdapter(
    value = ["navigationIcon", "navigationIconColor", "showNavigationIcon",
    "navigationClickListener"], requireAll = false
)
fun AIMToolbar.setToolbarNavigation(
    drawable: Drawable?,
    color: Int?,
    show: Boolean?,
    navigationClickListener: NavigationClickListener?
) {
    // This is set on every call, even with a null listener, in which case a click does nothing.
    setNavigationOnClickListener { navigationClickListener?.onNavigationClick() }

    // A null show counts as shown; only an explicit false removes the icon.
    if (show != false) {

        if (drawable == null) {

            val outValue = TypedValue()
            // Without a drawable, the theme's homeAsUpIndicator resource is used as the icon.
            context.theme.resolveAttribute(R.attr.homeAsUpIndicator, outValue, true)

            setNavigationIcon(outValue.resourceId)

        } else {

            setNavigationIcon(drawable)

        }

        // When color is null the icon keeps its own colour.
        color?.let { navigationIcon?.color(it) }

    } else {

        setNavigationIcon(null)

    }

    // The disposer clears the click listener when the listener is disposed.
    navigationClickListener?.acquire(object : Disposer {

        override fun dispose() {
            setNavigationOnClickListener(null)

        }

    })
}


@BindingAdapter(value = ["titleTextColor"], requireAll = false)
fun AIMToolbar.setAIMToolbarTitleTextColor(color: Int?) {
    color?.let {
        setTitleTextColor(it)
    }
}

@BindingAdapter(value = ["titleTextColor"], requireAll = false)
fun AIMToolbar.setAIMToolbarTitleTextColor(color: String?) {
    color?.let {
        setTitleTextColor(it.toColor())
    }
}

@BindingAdapter(value = ["titleMarginStart"], requireAll = false)
fun AIMToolbar.setAIMToolbarTitleMarginStart(marginStart: Float?) {
    marginStart?.let {
        // Float margins are rounded to whole pixels, e.g. 12.5 becomes 13 and 12.4 becomes 12.
        setTitleMarginStart(it.roundToInt())
    }
}

@BindingAdapter(value = ["titleMarginEnd"], requireAll = false)
fun AIMToolbar.setAIMToolbarTitleMarginEnd(marginEnd: Float?) {
    marginEnd?.let {
        setTitleMarginEnd(it.roundToInt())
    }
}

@BindingAdapter(value = ["titleMarginTop"], requireAll = false)
fun AIMToolbar.setAIMToolbarTitleMarginTop(marginTop: Float?) {
    marginTop?.let {
        setTitleMarginTop(it.roundToInt())
    }
}

@BindingAdapter(value = ["titleMarginBottom"], requireAll = false)
fun AIMToolbar.setAIMToolbarTitleMarginBottom(marginBottom: Float?) {
    marginBottom?.let {
        setTitleMarginBottom(it.roundToInt())
    }
}
