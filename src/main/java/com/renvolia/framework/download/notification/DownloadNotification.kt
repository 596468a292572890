/*
 * Shows download progress in the status bar. postNotification posts one notification per request,
 * with a progress bar and a cancel action. getNotificationSummary builds a grouped summary, which
 * is either posted directly or used to put a Service in the foreground. Per-request notifications
 * use the request id plus 111, and the summary always uses 111. All methods share one
 * NotificationManager. Per-request posts and cancels are queued on the main thread, while summary
 * calls run on the caller's thread.
 */
package com.renvolia.framework.download.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue

import androidx.core.app.NotificationCompat

import com.renvolia.framework.base.download.AIMDownloadNotificationDetail
import com.renvolia.framework.base.download.AIMDownloadNotificationType
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.download.DownloadService
import com.renvolia.framework.download.R
import com.renvolia.framework.utils.image.getBitmapFromRes
import com.renvolia.framework.utils.image.scale
import com.renvolia.framework.utils.logging.d

class DownloadNotification(
    private val config: DownloadNotificationConfig
) : AIMDownloadNotificationType {

    /**
     * Per-request notify calls go through this handler so they run on the main thread, whichever
     * thread calls postNotification.
     */
    private val uiThreadHandler = Handler(Looper.getMainLooper())
    private val notificationManager =
        config.context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager

    init {
        // Removes any summary notification with id 111 that is already showing when this instance
        // is created.
        notificationManager.cancel(111)
    }

    override fun postNotification(detail: AIMDownloadNotificationDetail) {
        // The app name serves as channel id, name and description. On API 26 and later the channel
        // is created again on every post, with sound off and no badge.
        val notificationChannelId = config.context.getString(R.string.app_name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationChannelId,
                notificationChannelId,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = notificationChannelId
            channel.setSound(null, null)
            channel.setShowBadge(false)
            notificationManager.createNotificationChannel(channel)
        }
        // Converts 72dp to pixels for the current density. For example, at density 2.0 this gives
        // 144 px, used for both width and height.
        val largeIconSize =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 72f,
                config.context.resources.displayMetrics
            ).toInt()
        // When the detail has no large image, falls back to a bitmap built from
        // android.R.color.white via getBitmapFromRes. Either bitmap is scaled to the same square
        // size.
        val largeIcon: Bitmap? =
            detail.largeImage?.scale(largeIconSize, largeIconSize)
                ?: android.R.color.white.getBitmapFromRes(config.context)
                    ?.scale(largeIconSize, largeIconSize)
        // The notification is ongoing and alerts only once. Its progress bar has a maximum of 100,
        // so detail.progress is read on a 0..100 scale. It is grouped under download_manager
        // together with the summary.
        val notificationBuilder =
            NotificationCompat.Builder(config.context, notificationChannelId)
                .setTicker(detail.tickerText ?: "")
                .setContentTitle(detail.messageTitle ?: "")
                .setLocalOnly(true)
                .setWhen(detail.startTimeMs)
                .setShowWhen(false)
                .setGroup("download_manager")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, detail.progress, false)
                .setContentText(detail.messageText ?: "")
                .setSmallIcon(R.drawable.download_notification_small_icon)
                .addAction(
                    getCancelAction(
                        config.context,
                        detail.id
                    )
                )
        // A recycled bitmap can no longer be drawn, so it is skipped and the notification shows no
        // large icon.
        largeIcon?.also {
            if (!it.isRecycled) {
                notificationBuilder.setLargeIcon(it)
            }
        }
        // For example, request 5 posts as notification 116. cancel applies the same offset, so the
        // two must stay in step.
        val notificationId = detail.id + 111
        uiThreadHandler.post {
            d("notify $notificationId")
            notificationManager.notify(
                notificationId,
                notificationBuilder.build()
            )
        }
    }

    /**
     * getNotificationSummary uses this wrapper. It is also public, so callers can register their
     * own channel on the same manager.
     */
    fun createNotificationChannel(notificationChannel: NotificationChannel) {
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Unlike postNotification, this posts the summary on the calling thread.
     * getNotificationSummary as written always returns a builder.
     */
    override fun updateNotificationSummary(
        context: Context,
        requestsInProgress: List<AIMDownloadRequest>,
        notificationWhenMS: Long
    ) {
        val builder = getNotificationSummary(context, requestsInProgress, notificationWhenMS)
        builder?.also {
            notificationManager.notify(111, it.build())
        }
    }

    /**
     * Starts the service in the foreground under the same id 111 that updateNotificationSummary
     * uses, so later summary updates replace the foreground notification.
     */
    override fun pushServiceToForeground(
        service: Service,
        requestsInProgress: List<AIMDownloadRequest>,
        notificationWhenMS: Long
    ): Boolean {
        val builder = getNotificationSummary(service, requestsInProgress, notificationWhenMS)
        builder?.also {
            service.startForeground(111, it.build())
            return true
        }
        return false
    }

    /**
     * The summary text is the request count followed by a localized string; for example, three
     * requests give "3 " plus that string. On N and later the summary uses InboxStyle and the
     * download_manager group, so it bundles the per-request notifications. Below N it shows title
     * and text directly and sets no group.
     */
    private fun getNotificationSummary(
        context: Context,
        requestsInProgress: List<AIMDownloadRequest>,
        whenMS: Long
    ): NotificationCompat.Builder? {
        val notificationChannelId = context.getString(R.string.app_name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationChannelId,
                notificationChannelId,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = notificationChannelId
            // Importance is raised to high here, so this channel's settings differ from the one
            // postNotification creates under the same id.
            channel.importance = NotificationManager.IMPORTANCE_HIGH
            channel.setSound(null, null)
            createNotificationChannel(channel)
        }
        val text = "${requestsInProgress.size} ${
            context.getString(R.string.download_notification_text_files_downloading)
        }"
        val notification = NotificationCompat.InboxStyle()
        notification.setSummaryText(text)
        val notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            NotificationCompat.Builder(context, notificationChannelId)
                .setSmallIcon(R.drawable.download_notification_small_icon)
                .setWhen(whenMS)
                .setStyle(notification)
                .setGroup("download_manager")
                .setGroupSummary(true)
        else NotificationCompat.Builder(context, notificationChannelId)
            .setSmallIcon(R.drawable.download_notification_small_icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(text)
            .setWhen(whenMS)
            .setGroupSummary(true)
        return notificationBuilder
    }

    /**
     * The action string embeds the request id. Every cancel PendingIntent shares request code 123
     * and FLAG_UPDATE_CURRENT, so the differing action is what keeps one request's intent from
     * replacing another's. DownloadService receives the id in the request_id extra.
     */
    private fun getCancelAction(context: Service, id: Int): NotificationCompat.Action {
        val cancelIntent = Intent(
            "${DownloadService::class.java.name}.action.CANCEL_DOWNLOAD.$id",
            null,
            context,
            DownloadService::class.java
        ).putExtra("request_id", id)
        // FLAG_IMMUTABLE is added from API 31 (S), where a mutability flag is required.
        val cancelPendingIntent = PendingIntent.getService(
            context, 123,
            cancelIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )
        return NotificationCompat.Action.Builder(
            R.drawable.ic_cancel_black_24dp,
            context.getString(
                R.string.cancel
            ),
            cancelPendingIntent
        ).build()
    }

    /**
     * Uses the same +111 offset as postNotification and posts to the main looper, so the cancel is
     * queued after any notify already posted there.
     */
    override fun cancel(id: Int) {
        val notificationId = id + 111
        d("cancel $notificationId")
        Handler(config.context.mainLooper).post {
            notificationManager.cancel(notificationId)
        }
    }

    /**
     * Only logs; it releases nothing and leaves posted notifications in place.
     */
    override fun clearDown() {
        d("clearDown")
    }
}
