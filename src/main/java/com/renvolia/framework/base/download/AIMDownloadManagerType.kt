/*
 * Defines the download manager's operations. They start, cancel and delete requests, query each
 * content's download state, progress and disk use, and register event listeners. Metadata is a map
 * from string ids to metadata entries. It can be read directly, observed through an AndroidX
 * Observer, or extended from a list of content.
 */
package com.renvolia.framework.base.download

import android.app.Activity
import androidx.lifecycle.Observer
import com.renvolia.framework.base.player.AIMServiceType

interface AIMDownloadManagerType {
    /**
     * The activity is nullable, so a request can be started without one.
     */
    fun startDownload(request: AIMDownloadRequest, activity: Activity?)
    /**
     * Overload taking neither request nor activity; what it starts is up to the implementation.
     */
    fun startDownload()
    fun cancel(request: AIMDownloadRequest)
    /**
     * Cancels by integer id rather than by request object.
     */
    fun cancel(requestId: Int)
    fun cancelAll()
    fun deleteDownload(request: AIMDownloadRequest)
    fun applyContentUriAndThumbnail(content: AIMDownloadableContentType)
    fun clearDown()
    fun isContentDownloaded(content: AIMDownloadableContentType): Boolean
    fun isRequested(content: AIMDownloadableContentType): Boolean
    fun getRequestForContent(content: AIMDownloadableContentType): AIMDownloadRequest?
    fun getProgress(content: AIMDownloadableContentType): Float?

    fun addDownloadListener(listener: AIMDownloadEventListener)
    fun removeDownloadListener(listener: AIMDownloadEventListener)
    fun getTotalDiskSpaceUsedInBytes(): Long
    fun getDiskSpaceUsedInBytes(content: AIMDownloadableContentType): Long

    /**
     * Observers are given the whole metadata map, which may be null, not single entries.
     */
    fun observeMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>?>)
    fun stopObservingMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>?>)

    fun getMetadata(): Map<String, AIMDownloadMetaDataType>?
    fun addToMetadata(contentList: List<AIMDownloadableContentType>)
    fun getMetadataFor(content: AIMDownloadableContentType): AIMDownloadMetaDataType?
    fun getMetadataIdFor(content: AIMDownloadableContentType): String?
    fun metadataIdsMatch(serviceOne: AIMServiceType?, serviceTwo: AIMServiceType?): Boolean
}
