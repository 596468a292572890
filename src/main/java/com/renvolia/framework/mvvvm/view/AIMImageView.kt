/*
 * Data binding adapters for AIMImageView: they apply a colour given as an Int or a String to the
 * current drawable, start or stop a frame animation, and set an image resource through
 * android:src. The String colour adapter converts its text and passes it to the Int one. Each
 * adapter returns without change when its bound value is null.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.framework.utils.image.color

/**
 * Image view whose icon colour, animation and image can be bound.
 */
open class AIMImageView : AppCompatImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}

@BindingAdapter(value = ["imageColor"], requireAll = true)
fun AIMImageView.setImageIconColor(@ColorInt color: Int?) {
    if (color == null) return
    drawable.color(color)
}

@BindingAdapter(value = ["imageColor"], requireAll = true)
fun AIMImageView.setImageIconColor(@ColorInt color: String?) {
    color?.let {
        setImageIconColor(it.toColor())
    }
}

/**
 * Acts only when the current drawable is an AnimationDrawable, so the image must be set before
 * animate is bound. An unbound oneShot defaults to true, which plays the frames once.
 */
@BindingAdapter(value = ["animate", "oneShot"], requireAll = false)
fun AIMImageView.setAnimate(animate: Boolean?, oneShot: Boolean?) {
    if (animate == null) return
    val anim = drawable as? AnimationDrawable ?: return
    anim.isOneShot = oneShot ?: true
    if (animate) anim.start()
    else anim.stop()
}

@BindingAdapter("android:src")
fun AIMImageView.setImageRes(@DrawableRes resource: Int?) {
    resource?.let {
        setImageResource(it)
    }
}
