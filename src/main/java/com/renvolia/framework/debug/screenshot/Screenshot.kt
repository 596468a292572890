/*
 * Draws a view hierarchy into an ARGB_8888 bitmap, writes it as a JPEG into the app's cache
 * directory and returns a content URI for it from a FileProvider. takeScreenshotOfRootView
 * captures the whole window by starting from the root view. storeScreenshot takes any bitmap.
 * Write failures and an uncovered provider path are logged or swallowed and give null instead of
 * throwing.
 */
package com.renvolia.framework.debug.screenshot

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import com.renvolia.framework.utils.logging.e
import com.renvolia.framework.utils.logging.w
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object Screenshot {

    private fun takeScreenshot(view: View): Bitmap {
        // The view must already be laid out, because createBitmap rejects a zero width or height,
        // as a view has before its first layout pass.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A fill is painted first because JPEG has no alpha: the view's background if it has one,
        // otherwise plain white, so transparent areas don't come out black.
        view.background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    fun takeScreenshotOfRootView(v: View): Bitmap {
        return takeScreenshot(v.rootView)
    }

    fun storeScreenshot(
        context: Context,
        bitmap: Bitmap,
        filename: String
    ): Uri? {
        // A file with the same name in the cache is truncated and overwritten.
        val path = "${context.cacheDir}${File.separator}$filename"
        val file = File(path)
        var out: OutputStream? = null

        try {
            out = FileOutputStream(file)
            // Quality 90 of 0–100. A false result is treated like an I/O error, and the finally
            // block still closes the stream.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                e("There was a problem compressing the screenshot")
                return null
            }
            out.flush()
        } catch (ex: FileNotFoundException) {
            e(ex, "There was a problem storing the screenshot")
            return null
        } catch (ex: IOException) {
            e(ex, "There was a problem storing the screenshot")
            return null
        } finally {
            // Runs on every path, including the early returns. A failed close is only warned about
            // and does not change the result.
            out?.let {
                try {
                    it.close()
                } catch (ex: Exception) {
                    w(ex, "Could not close output stream for screenshot")
                }
            }
        }

        // A URI is returned when the write above succeeded and the provider covers the cache path;
        // otherwise null.
        var uri: Uri? = null
        try {
            // The authority must match a provider declared for this package with the
            // ".debug.InitProvider" suffix, and the cache file must lie inside its configured
            // paths.
            uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.debug.InitProvider",
                File(context.cacheDir, filename)
            )
        } catch (e: IllegalArgumentException) {
            // The file is not covered by the provider's configured paths
        }
        return uri
    }

}
