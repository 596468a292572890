/*
 * Text view that draws its text turned a quarter turn counter-clockwise, so it reads from bottom
 * to top. onMeasure measures the text as horizontal and then swaps the two sides, and onDraw
 * rotates the canvas to match.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class AIMVerticalTextView : AppCompatTextView {

    private val _bounds: Rect
    private var _width: Int = 0
    private var _height: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    init {
        _bounds = Rect()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The sides are swapped, e.g. a measure of 200 wide by 40 tall becomes 40 wide by 200
        // tall.
        _height = measuredWidth
        _width = measuredHeight
        setMeasuredDimension(_width, _height)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.translate(_width.toFloat(), _height.toFloat())
        canvas.rotate(-90f)
        paint.color = textColors.defaultColor

        val showText = text()
        paint.getTextBounds(showText, 0, showText.length, _bounds)

        // With a 40 px wide view and 20 px tall text bounds, the baseline sits at -10, which
        // centres the text across the width.
        canvas.drawText(
            showText,
            compoundPaddingLeft.toFloat(),
            (_bounds.height() - _width).toFloat() / 2,
            paint
        )

        canvas.restore()
    }

    private fun text(): String {
        return text.toString()
    }
}
