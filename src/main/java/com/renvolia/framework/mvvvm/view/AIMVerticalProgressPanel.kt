package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter

/**
 * Panel drawn from the bottom up to [progress] percent of its height, e.g. at 25 only the bottom
 * quarter of its background and children shows.
 */
open class AIMVerticalProgressPanel : FrameLayout {

    /**
     * Percentage in 0..100; [setProgress] sets it and redraws the panel.
     */
    @JvmField
    var progress: Float = 0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.clipRect(0f, height * (1 - progress / 100f), width.toFloat(), height.toFloat())
        super.draw(canvas)
        canvas.restore()
    }
}

@BindingAdapter(value = ["progress"])
public fun AIMVerticalProgressPanel.setPanelProgress(newValue: Float?) {
    // Null is treated as 0. setProgress runs only when the value actually changes.
    val checkedValue = newValue ?: 0f

    if (progress != checkedValue) {
        setProgress(checkedValue)
        progress = checkedValue
    }

}
