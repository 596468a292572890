/*
 * Shares a text, optionally with an image, through a bottom sheet listing the installed apps that
 * accept a plain-text send. share either goes straight to the private Activity.share or first
 * loads imageUrl through the image request factory. The loaded bitmap is written to a file and
 * turned into a FileProvider content URI. Activity.share finds the matching activities, keeps one
 * entry per package and shows them in a RecyclerView. Tapping a row sends an ACTION_SEND to that
 * package and reports to the callback. The image callbacks and the item click check isDestroyed
 * first, since they can run after the activity has finished.
 */
package com.renvolia.framework.utils.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renvolia.framework.base.image.AIMImageRequestFactory
import com.renvolia.framework.base.image.AIMImageTarget
import com.renvolia.framework.utils.R
import com.renvolia.framework.utils.extensions.safeStringCompare
import com.renvolia.framework.utils.image.getFile
import com.renvolia.framework.utils.image.loadImage
import com.renvolia.framework.utils.logging.w

/**
 * text goes into every send intent; a non-null imageUrl switches share to the asynchronous image
 * path.
 */
class ShareTask(val text: String, val imageUrl: String? = null, private val imageErrorRes: Int? = null) {

    /**
     * callback gets true once the chosen app's activity is started and false when it cannot be
     * found; it is invoked only from an item click, so closing the sheet without choosing never
     * calls it.
     */
    fun share(context: Activity, imageRequestFactory: AIMImageRequestFactory, callback: ((Boolean) -> Unit)? = null) {
        if (imageUrl == null)
            context.share(text, null, callback)
        else {
            // When imageErrorRes is null, -1 is passed to setErrorImageRes.
            imageUrl.loadImage(imageRequestFactory).setErrorImageRes(imageErrorRes ?: -1)
                .load(context, object : AIMImageTarget {
                    override fun onException(e: Exception): Boolean {
                        return if (context.isDestroyed) true
                        else {
                            // A failed image load still opens the sheet, falling back to a
                            // text-only share.
                            context.share(text, null, callback)
                            true
                        }
                    }

                    override fun onResourceReady(drawable: Drawable): Boolean {
                        // The load can complete after the activity is gone, so no sheet is shown
                        // on a destroyed activity.
                        if (context.isDestroyed) return true
                        var uri: Uri? = null
                        try {
                            (drawable as BitmapDrawable).bitmap.getFile(context)?.let {
                                // The authority is the package name plus ".provider" and must
                                // match the app's declared FileProvider, otherwise getUriForFile
                                // throws and the catch shares without an image.
                                uri = FileProvider.getUriForFile(
                                    context,
                                    context.applicationContext.packageName + ".provider",
                                    it
                                )
                            }
                            context.share(text, uri, callback)
                        } catch (ex: Exception) {
                            w(ex)
                            context.share(text, uri, callback)
                        }
                        return true
                    }
                })
        }
    }

    private fun Activity.share(text: String, imageUri: Uri?, callback: ((Boolean) -> Unit)?) {
        // This intent only sets the MIME type used to find candidates; it is never started.
        val intent = Intent(Intent.ACTION_SEND).apply { type = "text/plain" }
        val resInfo = applicationContext.packageManager.queryIntentActivityOptions(
            this.componentName, null, intent, PackageManager.MATCH_DEFAULT_ONLY
        )
        val installedApps = applicationContext.packageManager.getInstalledApplications(0)

        // Only installed apps that can handle a plain-text share are offered
        val ret = mutableMapOf<String, ApplicationInfo>()
        // Keying by package name collapses several share activities of one app into a single row.
        // For example, two matching activities in one package give one entry. mutableMapOf keeps
        // the order of first insertion.
        resInfo.forEach { resolveInfo ->
            installedApps.forEach { info ->
                if (resolveInfo.activityInfo.packageName?.safeStringCompare(info.packageName) == true) {
                    ret[info.packageName] = info
                }
            }
        }

        val shareList = ArrayList(ret.values)

        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_sheet_share_dialog, null).apply {
            this.findViewById<TextView>(R.id.title)?.text = getString(R.string.share_with)
            this.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
                this.setHasFixedSize(true)
                this.layoutManager = LinearLayoutManager(this@share)
                this.adapter = ShareIntentListAdapter(
                    shareList,
                    object : ShareIntentListAdapter.ItemListener {
                        // Acts only for a live activity and a non-null item; the sheet is
                        // dismissed after either outcome.
                        override fun onItemClick(item: ApplicationInfo?) {
                            if (!isDestroyed && item != null) {
                                try {
                                    // Packages whose name contains "twitter" get an image/png send
                                    // carrying the image URI, when there is one, as EXTRA_STREAM
                                    // along with the text; every other package gets the text only
                                    // and never the image.
                                    if (item.packageName.contains("twitter")) {
                                        Intent(Intent.ACTION_SEND).apply {
                                            this.setPackage(item.packageName)
                                            this.type = "image/png"
                                            imageUri?.let { putExtra(Intent.EXTRA_STREAM, it) }
                                            putExtra(Intent.EXTRA_TEXT, text)
                                        }.also {
                                            startActivity(it)
                                            // True means the target activity was started, not that
                                            // anything was posted.
                                            callback?.invoke(true)
                                        }
                                    } else {
                                        Intent(Intent.ACTION_SEND).apply {
                                            this.setPackage(item.packageName)
                                            this.type = "text/plain"
                                            putExtra(Intent.EXTRA_TEXT, text)
                                        }.also {
                                            startActivity(it)
                                            callback?.invoke(true)
                                        }
                                    }
                                } catch (e: ActivityNotFoundException) {
                                    // Only ActivityNotFoundException is caught here, and it is
                                    // reported as false.
                                    w(e)
                                    callback?.invoke(false)
                                }
                                dialog.dismiss()
                            }
                        }
                    }
                )
            }
        }
        // The content view, whose listener dismisses this dialog, must be set before show.
        dialog.apply {
            setContentView(view)
            show()
        }
    }

}
