package com.renvolia.framework.base.download

/**
 * Added to a download manager or provider to hear its [AIMDownloadEvent]s.
 */
interface AIMDownloadEventListener {
    fun downloadEventReceived(evt: AIMDownloadEvent)
}
