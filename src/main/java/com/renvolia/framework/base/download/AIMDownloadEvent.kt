/*
 * Describes one download event: the object that raised it, the request it concerns, its event
 * type, and optional metadata and a Bundle of extra data.
 */
package com.renvolia.framework.base.download

import android.os.Bundle

class AIMDownloadEvent(val source: Any,
                       val request: AIMDownloadRequest,
                       val event: DownloadEventType,
                       val metadata: AIMDownloadMetaDataType? = null,
                       val data: Bundle? = null) {

    /**
     * Each type carries a private integer state equal to its position in declaration order, from 0
     * for UNKNOWN up to 8.
     */
    enum class DownloadEventType(private val state: Int) {
        UNKNOWN(0),
        PENDING(1),
        IN_PROGRESS(2),
        PAUSED(3),
        COMPLETE_SUCCESS(4),
        COMPLETE_FAILED(5),
        CANCELED(6),
        META_DATA_UPDATED(7),
        ALL_REQUESTS_PROCESSED(8)
    }

    override fun toString(): String {
        // Names the content only by its download title instead of printing the whole request.
        return "AIMDownloadEvent(content=${request.content.downloadTitle}, event=$event, data=$data)"
    }

    companion object {
        const val KEY_URI_FOR_CONTENT = "uri_for_content"
        const val KEY_PROGRESS = "progress"
    }
}
