/*
 * Contract for the component that performs downloads. It starts a request, cancels one or clears
 * down, and reports through listeners.
 */
package com.renvolia.framework.base.download

import android.net.Uri

interface AIMDownloadProviderType {

    /**
     * Only destination defaults to null; the URL transformer must always be passed, though it may
     * be null.
     */
    fun startDownload(
            request: AIMDownloadRequest,
            destination: Uri? = null,
            downloadURLTransformer: AIMDownloadManagerDownloadURLTransformer?)

    fun cancelDownload(request: AIMDownloadRequest)
    fun clearDown()

    fun addDownloadListener(listener: AIMDownloadEventListener)
    fun removeDownloadListener(listener: AIMDownloadEventListener)

}
