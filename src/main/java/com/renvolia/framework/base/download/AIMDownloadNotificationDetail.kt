/*
 * Carries the mutable contents of a download notification: id, start time, an optional large image
 * as a URL or Bitmap, ticker, title, message text, and integer progress.
 */
package com.renvolia.framework.base.download

import android.graphics.Bitmap

class AIMDownloadNotificationDetail(val id: Int = DEFAULT_NOTIFICATION_ID,
                                    val startTimeMs: Long,
                                    var largeImageUrl: String? = null,
                                    var largeImage: Bitmap? = null,
                                    var tickerText: String? = null,
                                    var messageTitle: String? = null,
                                    var messageText: String? = null,
                                    var progress: Int = 0) {

    /**
     * Leaves out id, start time and progress.
     */
    override fun toString(): String {
        return "AIMDownloadNotificationDetail(largeImageUrl=$largeImageUrl, largeImage=$largeImage, tickerText=$tickerText, messageTitle=$messageTitle, messageText=$messageText)"
    }

    companion object {
        /**
         * Used whenever no id is passed, so all details built without one share this id.
         */
        const val DEFAULT_NOTIFICATION_ID = 111
        const val GROUP_NAME = "download_manager"
    }
}
