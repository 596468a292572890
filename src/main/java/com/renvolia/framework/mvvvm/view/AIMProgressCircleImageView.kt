/*
 * A circular image that fills from the bottom up as progress rises. The unfilled upper part is
 * painted with the inherited bitmap paint, and the filled lower part gets a fill color overlaid
 * with a final image. Callers set the starting image with setInitialImage, the finished image with
 * setFinalImage and a percentage through progress. Each change invalidates the view, and onDraw
 * slices the circle at the matching height. Both images are placed centered and unscaled on
 * bitmaps the size of the view.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.renvolia.framework.utils.image.toBitmap

class AIMProgressCircleImageView : AIMCircleImageView {

    /**
     * Sets the color of the filled segment that is drawn under the final image.
     */
    fun setProgressFillColor(color: Int) {
        mProgressFillColor.color = color
        invalidate()
    }

    /**
     * rectF and mRect are refilled from the clip bounds on every draw, so onDraw allocates no
     * rectangles.
     */
    private val rectF = RectF()
    private val mProgressFillColor = Paint()
    /**
     * Holds the flipped final image as its shader. It has no shader until setFinalImage runs.
     */
    private val mFinishedBitmap = Paint()
    private val mRect = Rect()

    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * If the drawable cannot be converted to a bitmap, nothing happens. Otherwise the centered
     * copy becomes the view's own image through setImageBitmap.
     */
    fun setInitialImage(initialImage: Drawable, initialImageBackgroundColor: Int? = null) {
        initialImage.toBitmap()?.also {
            setImageBitmap(
                    resizeBitmap(
                            it,
                            initialImageBackgroundColor ?: Color.WHITE,
                            initialImageBackgroundColor != null
                    )
            )
        }
    }

    fun setFinalImage(finalImage: Drawable, finalImageBackgroundColor: Int? = null) {
        finalImage.toBitmap()?.also { bitmap ->
            val finalAIMImageBitmap: Bitmap = resizeBitmap(
                    bitmap,
                    finalImageBackgroundColor ?: Color.WHITE,
                    finalImageBackgroundColor != null
            )
            // The image is rotated 180 degrees because onDraw paints it on a canvas that is itself
            // rotated 180 degrees, which turns it upright again. CLAMP repeats edge pixels outside
            // the bitmap.
            val shader = BitmapShader(finalAIMImageBitmap.flipBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            mFinishedBitmap.isAntiAlias = true
            mFinishedBitmap.shader = shader
            invalidate()
        }
    }

    /**
     * The source keeps its size: it is drawn centered on a transparent bitmap the size of the view
     * and is cropped if larger. With addBackground, the result is laid over a solid
     * backgroundColor. A recycled source yields a blank bitmap of view size. createBitmap rejects
     * a zero size, so this needs a laid-out view.
     */
    private fun resizeBitmap(bitmap: Bitmap, backgroundColor: Int, addBackground: Boolean): Bitmap {
        val height: Int = bitmap.height
        val width: Int = bitmap.width
        val canvasBitmap = Bitmap.createBitmap(
                getWidth(),
                getHeight(),
                Bitmap.Config.ARGB_8888
        )

        if (bitmap.isRecycled) {
            return canvasBitmap
        }
        val canvasCenterX = getWidth() / 2
        val canvasCenterY = getHeight() / 2

        val resizedBitmap = Bitmap.createBitmap(
                getWidth(),
                getHeight(),
                bitmap.config!!
        )
        val canvas = Canvas(resizedBitmap)
        canvas.drawColor(Color.TRANSPARENT)
        canvas.drawBitmap(
                bitmap,
            (canvasCenterX - width / 2).toFloat(),
            (canvasCenterY - height / 2).toFloat(),
                null
        )

        if (addBackground) {
            Canvas(canvasBitmap).drawColor(backgroundColor)

            val combined = Bitmap.createBitmap(resizedBitmap.width, resizedBitmap.height, resizedBitmap.config!!)
            val finalCanvas = Canvas(combined)
            finalCanvas.drawBitmap(canvasBitmap, Matrix(), null)
            finalCanvas.drawBitmap(resizedBitmap, 0f, 0f, null)

            return combined
        }

        return resizedBitmap
    }

    override fun onDraw(canvas: Canvas) {
        // Until the inherited bitmap is set, nothing is drawn, not even the fill circle or the
        // border.
        if (mBitmap == null) {
            return
        }

        if (mFillColor != Color.TRANSPARENT) {
            canvas.drawCircle(
                    (width / 2.0).toFloat(),
                    (height / 2.0).toFloat(),
                    mDrawableRadius,
                    mFillPaint
            )
        }

        canvas.getClipBounds(mRect)
        rectF.set(mRect)

        canvas.save()
        // Expects progress from 0 to 100, so 50 gives 0.5.
        val progressClampValue = (progress / 100f).let {
            if (it == 1.0f) 1.0f else it
        }
        val height = height * progressClampValue
        val r = width / 2f
        // Half the angle of the arc cut off by the progress fill level
        val a = Math.acos(((r - height) / r).toDouble())
        // r comes from the width and the fill height from the height, so the slice matches only in
        // a square view. For a 200x200 view at 50%: height 100, r 100, acos(0) gives 90 degrees.
        // At 0% the angle is 0, and at 100% it is 180.
        val arcValues = ((a * 180) / Math.PI).toFloat()
        // Paints the unfilled top segment: it starts at 90 plus the half angle and sweeps the
        // rest, for example 180 to 360 at 50%. With useCenter false, a filled paint closes the arc
        // on its chord.
        canvas.drawArc(rectF, 90 + arcValues, (360 - (2 * arcValues)), false, mBitmapPaint)
        canvas.restore()
        canvas.save()
        canvas.rotate(180f, (width / 2).toFloat(), (getHeight() / 2).toFloat())
        // The fill color goes first, so the final image drawn next sits on top of it.
        canvas.drawArc(rectF, 270 - arcValues, (2 * arcValues), false, mProgressFillColor)
        canvas.restore()
        canvas.save()
        canvas.rotate(180f, (width / 2).toFloat(), (getHeight() / 2).toFloat())
        // The segment at the top of the rotated canvas becomes the bottom segment of the fill
        // height on screen, inside the circle.
        canvas.drawArc(rectF, 270 - arcValues, (2 * arcValues), false, mFinishedBitmap)
        canvas.restore()

        if (mBorderWidth != 0) {
            canvas.drawCircle(
                    (width / 2.0).toFloat(),
                    (getHeight() / 2.0).toFloat(),
                    mBorderRadius,
                    mBorderPaint
            )
        }
    }

    /**
     * Returns a filtered copy rotated by 180 degrees and leaves the source untouched.
     */
    private fun Bitmap.flipBitmap(): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(180f)
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }

}
