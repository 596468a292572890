/*
 * Builds and posts download notifications through a DownloadNotification that init creates, and
 * only when the app is in the background or the config allows notifications in the foreground.
 * Each request becomes a notification detail built from its content and any bitmap already cached
 * for its id. If no bitmap is cached but the detail has an image URL, the notification is posted
 * without the image at once, and an image load re-posts it when the bitmap arrives. cancel drops
 * the cached bitmap and bumps a per-id cancel counter, so a load that finishes late for a
 * cancelled id is ignored. init must come first: context and downloadNotification start null, and
 * every posting path quietly does nothing while they are null.
 */
package com.renvolia.framework.download.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.renvolia.framework.base.download.AIMDownloadNotificationDetail
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.base.image.AIMImageRequestFactory
import com.renvolia.framework.base.image.AIMImageTarget
import com.renvolia.framework.download.DownloadManagerConfig
import com.renvolia.framework.download.DownloadService
import com.renvolia.framework.utils.image.loadImage
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.w

/**
 * notificationWhenMS is the start time of every per-request notification, and it is also passed to
 * summary and foreground updates.
 */
internal class DownloadNotificationHelper(private val notificationWhenMS: Long) {

    /**
     * Bitmaps loaded per notification id. Later updates for the same id reuse the bitmap here
     * instead of loading it again, until cancel removes it.
     */
    val notificationImageMap: HashMap<Int, Bitmap?> = hashMapOf()

    /**
     * Counts cancels per notification id, so an image load that finishes after its notification
     * was cancelled does not post it again.
     */
    private val cancelCountMap: HashMap<Int, Int> = hashMapOf()

    /**
     * These three stay null until init, and downloadNotification is null again after clearDown.
     */
    private var context: Context? = null
    private var config: DownloadManagerConfig? = null
    private var downloadNotification: DownloadNotification? = null

    fun init(service: DownloadService, config: DownloadManagerConfig): DownloadNotification {
        context = service
        this.config = config
        downloadNotification = DownloadNotification(DownloadNotificationConfig(service))
        return downloadNotification!!
    }

    /**
     * Missing request fields fall back to empty text and zero progress, and the large image comes
     * from the cache for this id.
     */
    private fun getNewNotificationDetail(
        downloadRequest: AIMDownloadRequest?,
        id: Int,
        notificationStartMs: Long
    ) =
        AIMDownloadNotificationDetail(
            id = id,
            startTimeMs = notificationStartMs,
            largeImageUrl = downloadRequest?.content?.downloadImageUrl,
            largeImage = notificationImageMap[id],
            tickerText = downloadRequest?.content?.downloadTitle ?: "",
            messageText = downloadRequest?.notificationMessageText ?: "",
            messageTitle = downloadRequest?.content?.downloadTitle ?: "",
            progress = downloadRequest?.progress?.toInt() ?: 0
        )

    internal fun postNotification(
        context: Context,
        detail: AIMDownloadNotificationDetail,
        imageRequestFactory: AIMImageRequestFactory?
    ) {
        // With a cached bitmap the notification is posted as is, and no load starts.
        if (detail.largeImage != null) downloadNotification?.postNotification(detail)
        else {
            detail.largeImageUrl?.let {
                updateNotificationWithImageUrl(
                    context,
                    detail,
                    it,
                    imageRequestFactory
                )
            }
            // This post always happens without the image; the load started above re-posts once its
            // bitmap is ready.
            downloadNotification?.postNotification(detail)
        }
    }

    /**
     * Loads the image at [imageUrl], caches it as the large image for this notification
     * and re-posts the notification with it.
     */
    private fun updateNotificationWithImageUrl(
        context: Context,
        detail: AIMDownloadNotificationDetail,
        imageUrl: String,
        imageRequestFactory: AIMImageRequestFactory?
    ) {
        d("updateNotificationWithImageUrl")
        // Snapshot of this id's cancel count before the load, or null if it was never cancelled;
        // the callback compares against it.
        val cancelCount = cancelCountMap[detail.id]
        imageRequestFactory?.let {
            imageUrl.loadImage(it)
                .load(context, object : AIMImageTarget {
                    override fun onException(e: Exception): Boolean {
                        w(e, "Problem loading image for notification ${detail.largeImageUrl}")
                        return true
                    }

                    override fun onResourceReady(drawable: Drawable): Boolean {
                        d("Notification image resource ready")
                        // Any cancel of this id during the load raises the count, for example from
                        // null to 1 or from 1 to 2, so a bitmap that arrives late is dropped.
                        if (cancelCountMap[detail.id] != cancelCount) return true
                        // The loader must deliver a BitmapDrawable here; any other drawable type
                        // throws ClassCastException.
                        val bmp = (drawable as BitmapDrawable).bitmap
                        detail.largeImage = bmp
                        // Caching the bitmap before re-posting makes the nested postNotification
                        // take the direct branch, so no second load starts.
                        notificationImageMap[detail.id] = detail.largeImage

                        // re-post notification
                        postNotification(context, detail, imageRequestFactory)

                        return true
                    }
                })
        }
    }

    fun cancel(id: Int) {
        notificationImageMap.remove(id)
        // Raising the count marks every load still pending for this id as stale; an absent count
        // becomes 1.
        cancelCountMap[id] = (cancelCountMap[id] ?: 0) + 1
        downloadNotification?.cancel(id)
    }

    fun clearDown() {
        // After this, every update and post call does nothing until init runs again.
        downloadNotification?.clearDown()
        downloadNotification = null
    }

    fun updateSummaryNotification(
        config: DownloadManagerConfig,
        requestsInProgress: List<AIMDownloadRequest>
    ) {
        if (shouldShowNotification(config)) {
            context?.let {
                downloadNotification?.updateNotificationSummary(
                    it,
                    requestsInProgress,
                    notificationWhenMS
                )
            }
        }
    }

    fun updateNotificationForRequest(
        config: DownloadManagerConfig,
        currentRequest: AIMDownloadRequest?,
        id: Int
    ) {
        d("updateNotificationForRequest")
        if (shouldShowNotification(config)) {
            postNotification(
                currentRequest,
                config.imageRequestFactory,
                id,
                notificationWhenMS
            )
        }
    }

    /**
     * Builds a fresh detail for the id and posts it, but only once init has set the context.
     */
    private fun postNotification(
        downloadRequest: AIMDownloadRequest?,
        imageRequestFactory: AIMImageRequestFactory?,
        id: Int,
        notificationStartMs: Long
    ) {
        context?.let {
            postNotification(
                it,
                getNewNotificationDetail(downloadRequest, id, notificationStartMs),
                imageRequestFactory
            )
        }
    }

    /**
     * A null lifecycleManager counts as foreground, so the result then depends only on
     * showNotificationInForeground.
     */
    private fun shouldShowNotification(config: DownloadManagerConfig) =
        (config.lifecycleManager?.isAppInBackground() == true) || config.showNotificationInForeground


    fun pushServiceToForeground(
        service: DownloadService,
        config: DownloadManagerConfig,
        requestsInProgress: List<AIMDownloadRequest>
    ) = if (shouldShowNotification(config))
        /**
         * Returns false when notifications are not shown or downloadNotification is null;
         * otherwise it returns DownloadNotification's own result.
         */
        downloadNotification?.pushServiceToForeground(
            service,
            requestsInProgress,
            notificationWhenMS
        ) ?: false
    else false
}
