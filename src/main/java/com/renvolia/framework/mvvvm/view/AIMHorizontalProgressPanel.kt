package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Panel drawn from the left up to [progress] percent of its width, e.g. at 25 only the left
 * quarter of its background and children shows.
 */
open class AIMHorizontalProgressPanel : FrameLayout {

    /**
     * Percentage in 0..100; setting it redraws the panel.
     */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.clipRect(0f, 0f, width * progress / 100f, height.toFloat())
        super.draw(canvas)
        canvas.restore()
    }
}
