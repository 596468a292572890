/*
 * Helpers that turn bitmaps into other bitmaps or files: scaling one onto a new canvas, decoding a
 * resource, and writing a bitmap to a PNG file in app storage. Each top-level function has an
 * extension-method wrapper that passes the receiver through. Each helper reports failure by
 * returning null rather than throwing.
 */
package com.renvolia.framework.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 *
 * Bitmap Extension Methods
 * ------------------------------------------
 *
 */

fun Bitmap.scale(width: Int, height: Int) = scaleImage(this, width, height)
fun scaleImage(originalImage: Bitmap?,
               width: Int,
               height: Int): Bitmap? {
    try {
        val background = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        val originalWidth = originalImage!!.width.toFloat()
        val originalHeight = originalImage.height.toFloat()
        val canvas = Canvas(background)
        // Scale fits the width only, then the image is centred vertically; e.g. 100x50 into
        // 200x200 gives scale 2, drawn height 100 and yTranslation (200-100)/2 = 50.
        val scale = width / originalWidth
        val xTranslation = 0.0f
        val yTranslation = (height - originalHeight * scale) / 2.0f
        val transformation = Matrix()
        transformation.postTranslate(xTranslation, yTranslation)
        // preScale is applied before the translation, so pixels are scaled first and then shifted
        // down.
        transformation.preScale(scale, scale)
        val paint = Paint()
        paint.isFilterBitmap = true
        canvas.drawBitmap(originalImage, transformation, paint)
        return background
    } catch (e: Exception) {
        return null
    }
}

/**
 *
 * Bitmap Extension Methods - f(Int)
 * ------------------------------------------
 *
 */

fun Int.getBitmapFromRes(context: Context) = bitmapFromRes(this, context)
fun bitmapFromRes(resId: Int, context: Context): Bitmap? {
    val options = BitmapFactory.Options()
    // RGB_565 has no alpha channel and uses half the memory of ARGB_8888; sample size 1 decodes at
    // full resolution.
    options.inPreferredConfig = Bitmap.Config.RGB_565
    options.inSampleSize = 1
    var bitmap: Bitmap? = null
    try {
        bitmap = BitmapFactory.decodeResource(context.resources, resId, options)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return bitmap
}

/**
 *
 * Bitmap Extension Methods - f(Bitmap)
 * ------------------------------------------
 *
 */

fun Bitmap.getFile(context: Context) = getFileForBitmap(this, context)
fun getFileForBitmap(bitmap: Bitmap, context: Context): File? {
    var f: File? = null
    try {
        // The timestamp in the name keeps each call from overwriting an earlier file; PNG is
        // lossless, so the quality value 90 is ignored.
        f = File(context.filesDir, "temp_image_${System.currentTimeMillis()}.png")
        if (f.parentFile != null) {
            f.parentFile.mkdirs()
        }
        val fos = FileOutputStream(f)
        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)) f = null
        fos.close()
    } catch (e: IOException) {
        e.printStackTrace()
        f = null
    }

    return f
}
