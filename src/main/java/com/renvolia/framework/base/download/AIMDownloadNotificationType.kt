package com.renvolia.framework.base.download

import android.app.Service
import android.content.Context

/**
 * Shows the notifications of a download manager: one per download and a summary of all in
 * progress.
 */
interface AIMDownloadNotificationType {

    /**
     * Post (or update) the notification for one download
     */
    fun postNotification(detail: AIMDownloadNotificationDetail)

    /**
     * Post (or update) the summary of the downloads in progress
     */
    fun updateNotificationSummary(context: Context, requestsInProgress: List<AIMDownloadRequest>, notificationWhenMS: Long)

    /**
     * Put the service in the foreground with the summary notification
     *
     * @return True if the service was put in the foreground
     */
    fun pushServiceToForeground(service: Service, requestsInProgress: List<AIMDownloadRequest>, notificationWhenMS: Long): Boolean

    /**
     * Cancel the notification of a download
     */
    fun cancel(id: Int)

    /**
     * Clean up any resources held
     */
    fun clearDown()
}
