package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.renvolia.framework.utils.image.toBitmap
import kotlin.math.max
import kotlin.math.min

/**
 * Image view that shows its image cropped to the largest centred circle, scaled to fill it, with an
 * optional fill colour behind and border ring around. Subclasses draw with the same paints and
 * radii.
 */
open class AIMCircleImageView : AppCompatImageView {

    protected var mBitmap: Bitmap? = null
    protected var mFillColor: Int = Color.TRANSPARENT
    protected val mFillPaint = Paint()
    protected var mDrawableRadius: Float = 0f
    protected val mBitmapPaint = Paint()
    protected var mBorderWidth: Int = 0
    protected var mBorderRadius: Float = 0f
    protected val mBorderPaint = Paint()

    init {
        mBitmap = drawable?.toBitmap()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Bitmaps and resources arrive here too, so every new image is set up for drawing.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        mBitmap = drawable?.toBitmap()
        setup()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setup()
    }

    /**
     * Scales the bitmap so it covers the view, centred, e.g. a 100x50 bitmap in a 200x200 view is
     * drawn at 400x200 shifted 100 left.
     */
    private fun setup() {
        val bitmap = mBitmap ?: return
        if (width == 0 || height == 0) return
        val scale = max(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate((width - bitmap.width * scale) / 2f, (height - bitmap.height * scale) / 2f)
        mBitmapPaint.isAntiAlias = true
        mBitmapPaint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(matrix)
        }
        mFillPaint.isAntiAlias = true
        mFillPaint.style = Paint.Style.FILL
        mFillPaint.color = mFillColor
        mBorderPaint.isAntiAlias = true
        mBorderPaint.style = Paint.Style.STROKE
        mBorderPaint.strokeWidth = mBorderWidth.toFloat()
        // The ring is drawn centred on its radius, so it sits just inside the view's edge.
        mBorderRadius = (min(width, height) - mBorderWidth) / 2f
        mDrawableRadius = min(width, height) / 2f - mBorderWidth
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (mBitmap == null) return
        val cx = width / 2f
        val cy = height / 2f
        if (mFillColor != Color.TRANSPARENT) canvas.drawCircle(cx, cy, mDrawableRadius, mFillPaint)
        canvas.drawCircle(cx, cy, mDrawableRadius, mBitmapPaint)
        if (mBorderWidth != 0) canvas.drawCircle(cx, cy, mBorderRadius, mBorderPaint)
    }
}
