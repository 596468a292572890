/*
 * Tracks download requests, starts them through the configured download provider, and turns the
 * provider's events back into progress, notification and metadata updates. A request enters
 * through download(), which either starts it or queues it as a PendingDownloadRequest when
 * execution is not parallel and another request is running. Provider events arrive at
 * downloadEventReceived(), are handled locally, and are then passed on to downloadManager.
 * removeRequest() is the single clean-up path: it clears every map and list for a request and
 * starts the next queued one. setConfig() and then onServiceBound() must both have run before any
 * download can start.
 */
package com.renvolia.framework.download

import android.content.Context
import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadEventListener
import com.renvolia.framework.base.download.AIMDownloadManagerConfig
import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.base.download.AIMDownloadableContentType
import com.renvolia.framework.base.image.AIMImageTarget
import com.renvolia.framework.download.metadata.MetadataAddRequest
import com.renvolia.framework.download.metadata.MetadataHelper
import com.renvolia.framework.download.notification.DownloadNotificationHelper
import com.renvolia.framework.utils.executable.AIMExecutable
import com.renvolia.framework.utils.image.loadImage
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.w

import java.io.File
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds all request bookkeeping for the download service and listens to provider events as an
 * AIMDownloadEventListener.
 */
internal class DownloadHelper(

    private val downloadManager: DownloadManager,
    internal val metadataHelper: MetadataHelper

) : AIMDownloadEventListener {

    /**
     * Requests waiting for a sequential slot; each keeps the config captured when it was queued.
     */
    private val requestQueue: ConcurrentLinkedQueue<PendingDownloadRequest> = ConcurrentLinkedQueue()
    /**
     * Requests handed to the provider and not yet removed; in sequential mode this holds at most
     * one entry started by download().
     */
    private val requestsInProgress: MutableList<AIMDownloadRequest> = Collections.synchronizedList(mutableListOf())
    /**
     * Maps a request to its notification id from assignIdForRequest(); idRequestMap is the reverse
     * lookup, and removeRequest() clears both together.
     */
    private val requestIdMap: HashMap<AIMDownloadRequest, Int> = hashMapOf()
    private val idRequestMap: HashMap<Int, AIMDownloadRequest> = hashMapOf()
    /**
     * Filled for queued and started requests alike, so isRequested() is true as soon as download()
     * accepts a request.
     */
    private val contentRequestMap: HashMap<AIMDownloadableContentType, AIMDownloadRequest> = hashMapOf()
    private var downloadManagerConfig: DownloadManagerConfig? = null
    /**
     * Held weakly so this helper does not keep the bound service alive; currentContext returns
     * null before binding or once the service is collected.
     */
    private var context: WeakReference<Context>? = null
    private var notificationHelper: DownloadNotificationHelper? = null
    private val idRandom = Random(123)

    private val currentContext: Context?
        get() {
            return this.context?.get()
        }

    /**
     * The notification helper is created here, and download() does nothing until it exists.
     * Notification init runs only if setConfig() was called before binding.
     */
    fun onServiceBound(downloadService: DownloadService, serviceStartTime: Long) {
        this.context = WeakReference(downloadService)
        this.notificationHelper = DownloadNotificationHelper(serviceStartTime)
        this.downloadManagerConfig?.also { config -> notificationHelper?.init(downloadService, config) }
    }

    fun setConfig(config: DownloadManagerConfig) {
        this.downloadManagerConfig = config
    }

    /**
     * Returns silently when no config has been set. Example: in sequential mode with one request
     * running, a second request is queued, and its content is still recorded in contentRequestMap.
     */
    fun download(context: Context, request: AIMDownloadRequest) {
        val config: DownloadManagerConfig = downloadManagerConfig ?: return
        if (config.execution == AIMDownloadManagerConfig.ExecutionMethodType.PARALLEL) {
            download(context, request, config)
        } else {
            if (requestsInProgress.size == 0) {
                download(context, request, config)
            } else {
                requestQueue.add(PendingDownloadRequest(request, config))
            }
        }
        this.contentRequestMap[request.content] = request
    }

    /**
     * Only started requests are searched, so a queued request reports 0 even though it is tracked.
     */
    fun getProgress(content: AIMDownloadableContentType): Float {
        for (request in requestsInProgress) {
            if (request.content == content) {
                return request.progress
            }
        }
        return 0f
    }

    /**
     * The whole body depends on notificationHelper. Without a bound service the request is never
     * added to requestsInProgress and never reaches the provider. This helper registers itself as
     * listener before each start so that provider events come back to downloadEventReceived().
     */
    private fun download(context: Context, request: AIMDownloadRequest, config: DownloadManagerConfig) {
        notificationHelper?.also { helper ->
            d(helper, "request in progress ${request}")
            requestsInProgress.add(request)
            helper.updateSummaryNotification(config, requestsInProgress)
            config.downloadProvider?.addDownloadListener(this)
            config.downloadProvider?.startDownload(request, generateDestination(context, config, request), config.downloadURLTransformer)
        }
    }

    /**
     * Queued requests are cancelled locally through cancel(). Started ones are passed to the
     * provider's cancelDownload().
     */
    fun cancelAll() {
        for (request in requestsInProgress) {
            cancel(request)
        }
        for (request in requestQueue) {
            cancel(request.request)
        }
    }

    /**
     * Ids with no entry in idRequestMap are ignored.
     */
    fun cancel(requestId: Int) {
        idRequestMap[requestId]?.also { request -> cancel(request) }
    }

    /**
     * A queued request never reached the provider, so a CANCELED event is built here, run through
     * local clean-up and forwarded as if the provider had sent it. A started request is left to
     * the provider's cancelDownload().
     */
    fun cancel(request: AIMDownloadRequest) {
        if (isRequestInQueue(request, requestQueue)) {
            val event = AIMDownloadEvent(this, request, AIMDownloadEvent.DownloadEventType.CANCELED)
            handleDownloadComplete(event, false)
            notifyForDownloadEvent(event)
        } else {
            downloadManagerConfig?.downloadProvider?.cancelDownload(request)
        }
    }

    /**
     * Example: with PRIVATE storage and downloadTitle "ep1.mp3", the target is the app's external
     * Podcasts files directory plus "/ep1.mp3". Any other storage type uses the public Downloads
     * directory.
     */
    private fun generateDestination(context: Context, config: DownloadManagerConfig, request: AIMDownloadRequest): Uri {
        val uri: Uri = if (config.storageType == AIMDownloadManagerConfig.StorageType.PRIVATE) {
            Uri.fromFile(context.getExternalFilesDir(Environment.DIRECTORY_PODCASTS)).buildUpon()
                .appendPath(request.content.downloadTitle).build()
        } else {
            Uri.fromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)).buildUpon()
                .appendPath(request.content.downloadTitle).build()
        }
        return uri
    }

    /**
     * Every event is forwarded to downloadManager after local handling, including types with no
     * local branch. Only failure and cancel lead straight to removal; success keeps the request
     * tracked.
     */
    override fun downloadEventReceived(evt: AIMDownloadEvent) {
        when (evt.event) {
            AIMDownloadEvent.DownloadEventType.COMPLETE_FAILED,
            AIMDownloadEvent.DownloadEventType.COMPLETE_SUCCESS,
            AIMDownloadEvent.DownloadEventType.CANCELED -> {
                handleDownloadComplete(evt, evt.event == AIMDownloadEvent.DownloadEventType.COMPLETE_SUCCESS)
            }
            AIMDownloadEvent.DownloadEventType.IN_PROGRESS -> {
                handleDownloadProgressUpdate(evt)
            }
            AIMDownloadEvent.DownloadEventType.META_DATA_UPDATED -> {
                handleMetadataUpdated(evt)
            }
            else -> {
            }
        }
        notifyForDownloadEvent(evt)
    }

    private fun notifyForDownloadEvent(evt: AIMDownloadEvent) {
        downloadManager.downloadEventReceived(evt)
    }

    /**
     * Progress is reset, but removal only happens once metadataHelper reports the content as
     * stored. If the stored metadata points to a file that no longer exists, the whole download is
     * deleted through downloadManager.
     */
    private fun handleMetadataUpdated(evt: AIMDownloadEvent) {
        d(this, "handleMetadataUpdated $evt")
        evt.request.progress = 0f
        if (metadataHelper.contentExists(evt.request.content)) {
            removeRequest(evt.request)
            val metadata: AIMDownloadMetaDataType? = metadataHelper.getMetadataFor(evt.request.content)
            if (metadata != null && !fileExistsFor(metadata)) {
                d(this, "Corresponding downloaded file could not be found for $metadata, deleting download")
                downloadManager.deleteDownload(evt.request)
            }
        }
    }

    /**
     * The progress value is read from the event data under the "progress" key. A notification is
     * updated only for requests that were given an id and while a config is set.
     */
    private fun handleDownloadProgressUpdate(evt: AIMDownloadEvent) {

        // Update progress value
        evt.data?.also { data ->
            val progress: Float = data.getFloat("progress")
            evt.request.progress = progress
        }

        // Progress notification
        val requestId: Int? = getIDForRequest(evt.request)
        val config: DownloadManagerConfig? = downloadManagerConfig
        if (requestId != null && config != null) {
            notificationHelper?.also { helper ->
                helper.updateNotificationForRequest(config, evt.request, requestId)
            }
        }
    }

    private fun getIDForRequest(request: AIMDownloadRequest): Int? {
        return this.requestIdMap.get(request)
    }

    /**
     * On success the request stays in requestsInProgress with progress 100, and the metadata is
     * updated when a context is still available. Removal then waits for a metadata event.
     */
    private fun handleDownloadComplete(evt: AIMDownloadEvent, success: Boolean) {
        d(this, "handleDownloadComplete $evt success : $success")
        if (success) {
            currentContext?.also { context -> updateMetadata(context, evt) }
            evt.request.progress = 100f
        } else {
            removeRequest(evt.request)
        }
    }

    /**
     * The order matters here. isFinalRequest is measured before anything is removed. The
     * notification is cancelled while requestIdMap still holds the id. The next queued download
     * starts only after this request has left requestsInProgress.
     */
    private fun removeRequest(request: AIMDownloadRequest) {
        d(this, "removeRequest $request")
        val isFinalRequest = isFinalRequest()

        // Clean down that request
        request.progress = 0f
        cancelNotificationForRequest(request, requestIdMap)
        requestIdMap[request]?.also { notificationId ->
            idRequestMap.remove(notificationId)
        }
        requestIdMap.remove(request)
        contentRequestMap.remove(request.content)
        requestsInProgress.remove(request)
        removeFromPendingRequestQueue(request)
        startNextQueuedDownload(requestsInProgress, requestQueue)

        d(this, "remaining request queue size ${requestQueue.size}")
        d(this, "num remaining requests in progress ${requestsInProgress.size}")
        d(this, "requests in progress $requestsInProgress")

        if (haveAllDownloadsBeenProcessed()) {

            // All requests have been completed
            d(this, "All downloads processed, clear down")
            // Example: one request running and none queued gives a count of 1 before removal, so
            // ALL_REQUESTS_PROCESSED is sent. With two parallel requests the first removal counts
            // 2, so nothing is sent then.
            if (isFinalRequest) {
                notifyForDownloadEvent(AIMDownloadEvent(this, request, AIMDownloadEvent.DownloadEventType.ALL_REQUESTS_PROCESSED))
            }
            downloadManager.clearDown()
        } else {

            // Not finished, update summary for any other requests in progress
            d(this, "Update notification summary for completed download")
            downloadManagerConfig?.also { config ->
                notificationHelper?.also { it.updateSummaryNotification(config, requestsInProgress) }
            }
        }
    }

    private fun cancelNotificationForRequest(request: AIMDownloadRequest, requestIdMap: HashMap<AIMDownloadRequest, Int>) {
        requestIdMap[request]?.also { notificationHelper?.cancel(it) }
    }

    private fun haveAllDownloadsBeenProcessed(): Boolean {
        return !hasRequestsInProgress() && !hasRequestsQueued()
    }

    /**
     * Counts queued plus started requests; it is meant to be called before the current request is
     * removed.
     */
    private fun isFinalRequest(): Boolean {
        return requestQueue.size + requestsInProgress.size == 1
    }

    private fun hasRequestsQueued(): Boolean {
        return requestQueue.size > 0
    }

    private fun hasRequestsInProgress(): Boolean {
        return requestsInProgress.size > 0
    }

    /**
     * Starts at most one queued request, and only when nothing is running. If there is no live
     * context, exec() starts nothing and the polled request is dropped from the queue.
     */
    private fun startNextQueuedDownload(requestsInProgress: List<AIMDownloadRequest>, requestQueue: ConcurrentLinkedQueue<PendingDownloadRequest>) {
        if (requestsInProgress.size == 0 && requestQueue.size > 0) {
            val pendingDownload: PendingDownloadRequest? = requestQueue.poll()
            pendingDownload?.exec()
        }
    }

    private fun removeFromPendingRequestQueue(request: AIMDownloadRequest) {
        val pendingDownloadRequest: PendingDownloadRequest? = getPendingDownloadRequestFor(request, requestQueue)
        if (pendingDownloadRequest != null) {
            requestQueue.remove(pendingDownloadRequest)
        }
    }

    private fun isRequestInQueue(request: AIMDownloadRequest, pendingRequests: ConcurrentLinkedQueue<PendingDownloadRequest>): Boolean {
        return getPendingDownloadRequestFor(request, pendingRequests) != null
    }

    /**
     * Linear scan that matches on request equality; returns the first match or null.
     */
    private fun getPendingDownloadRequestFor(request: AIMDownloadRequest, pendingRequests: ConcurrentLinkedQueue<PendingDownloadRequest>): PendingDownloadRequest? {
        for (pendingDownloadRequest in pendingRequests) {
            if (request == pendingDownloadRequest?.request) {
                return pendingDownloadRequest
            }
        }
        return null
    }

    /**
     * The stored file location comes from the event data under "uri_for_content"; with no such
     * value nothing is updated. For non-PRIVATE storage the file path is converted to a MediaStore
     * content URI, which is null when no media row matches.
     */
    private fun updateMetadata(context: Context, evt: AIMDownloadEvent) {
        val uriString: String? = evt.data?.getString("uri_for_content")
        if (uriString != null) {
            downloadManagerConfig?.also { config ->
                val uri: Uri?
                if (config.storageType == AIMDownloadManagerConfig.StorageType.PRIVATE) {
                    uri = Uri.parse(uriString)
                } else {
                    uri = getContentUri(context, Uri.parse(uriString))
                }

                // Track updated downloaded uri for content
                val content: AIMDownloadableContentType = evt.request.content
                content.downloadFileUri = uri

                // Update metadata for content
                metadataHelper.updateMetadata(MetadataAddRequest(context.applicationContext, config, evt.request))

                // Load image for metadata to update
                updateMetadataWithImage(context, config, evt)

            }
        }
    }

    /**
     * Runs on the main dispatcher. Nothing is loaded when the config has no imageRequestFactory. A
     * load failure is only logged, so the metadata written earlier, without artwork, remains.
     */
    private fun updateMetadataWithImage(context: Context, config: DownloadManagerConfig, evt: AIMDownloadEvent) {
        CoroutineScope(Dispatchers.Main).launch() {
            val downloadImageUrl = evt.request.content.downloadImageUrl
            config.imageRequestFactory?.also { imageRequestFactory ->
                downloadImageUrl.loadImage(imageRequestFactory).load(context, object : AIMImageTarget {
                    override fun onException(e: java.lang.Exception): Boolean {
                        w(this, e, "Problem loading image for download metadata $downloadImageUrl")
                        return true
                    }

                    override fun onResourceReady(drawable: Drawable): Boolean {
                        d(this, "Download metadata image resource ready")
                        val artwork: BitmapDrawable = drawable as BitmapDrawable
                        metadataHelper.updateMetadata(MetadataAddRequest(context.applicationContext, config, evt.request, artwork))
                        return true
                    }
                })
            }
        }
    }

    /**
     * Looks in the external audio media table for a row whose DATA column equals the file path.
     * Example: a row with _ID 42 gives EXTERNAL_CONTENT_URI with "/42" appended. Without a match,
     * or without a cursor, the result is null.
     */
    private fun getContentUri(context: Context, uri: Uri): Uri? {
        var contentUri: Uri? = null
        val filePath: String? = uri.getPath()
        val cursor: Cursor? = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID), MediaStore.MediaColumns.DATA + "=? ", arrayOf(filePath), null)
        if (cursor != null && cursor.moveToFirst()) {
            val id: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            contentUri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Integer.toString(id))
        }
        cursor?.close()
        return contentUri
    }

    /**
     * Returns false when no service has been bound, or after clearDown(), because there is then no
     * notification helper.
     */
    fun pushServiceToForeground(service: DownloadService, config: DownloadManagerConfig): Boolean {
        return notificationHelper?.pushServiceToForeground(service, config, requestsInProgress) ?: false
    }

    /**
     * nextInt(Integer.MAX_VALUE) returns 0 to MAX_VALUE−1, so ids range from 1 to
     * Integer.MAX_VALUE. On a clash with an existing id the method calls itself again until it
     * draws an unused one.
     */
    fun assignIdForRequest(request: AIMDownloadRequest) {
        val id: Int = idRandom.nextInt(Integer.MAX_VALUE) + 1
        if (requestIdMap.containsValue(id)) {
            assignIdForRequest(request)
        } else {
            requestIdMap[request] = id
            idRequestMap[id] = request
        }
    }

    /**
     * Defers a start until a sequential slot frees up. It uses the config captured at queue time
     * and needs the service context to still be alive when exec() runs.
     */
    inner class PendingDownloadRequest(val request: AIMDownloadRequest, private val config: DownloadManagerConfig) : AIMExecutable {
        override fun exec() {
            currentContext?.also { context -> download(context, request, config) }
        }
    }

    fun getRequestForContent(content: AIMDownloadableContentType): AIMDownloadRequest? {
        return this.contentRequestMap.get(content)
    }

    fun isRequested(content: AIMDownloadableContentType): Boolean {
        return getRequestForContent(content) != null
    }

    /**
     * Removes the file named by the stored content URI and then the metadata. The metadata is
     * deleted even when the file deletion failed, as long as a config is set. Without stored
     * metadata nothing happens.
     */
    fun deleteDownload(context: Context, request: AIMDownloadRequest) {
        val metadata: AIMDownloadMetaDataType? = metadataHelper.getMetadataFor(request.content)
        if (metadata != null) {
            var deleted = false
            metadata.uriForContent?.also { deleted = delete(Uri.parse(it)) }
            if (!deleted) {
                w(this, "Problem deleting download")
            } else {
                d(this, "Download deleted")
            }
            downloadManagerConfig?.also { config -> metadataHelper.deleteMetadata(context, request, config) }
        }
    }

    /**
     * Only the URI's path part is used as a local file path; returns false when there is no path
     * or no file there.
     */
    private fun delete(uri: Uri): Boolean {
        val path: String? = uri.path
        d(this, "Attempting to delete download at $path")
        if (path != null) {
            val file = File(path)
            if (file.exists()) {
                return file.delete()
            } else {
                d(this, "Could not delete download, file does not exist")
            }
        } else {
            d(this, "Could not delete download, file does not exist")
        }
        return false
    }

    /**
     * Returns false when the metadata has no URI, when the URI has no path, or when no file exists
     * at that path.
     */
    private fun fileExistsFor(metadata: AIMDownloadMetaDataType): Boolean {
        metadata.uriForContent?.also { contentUri ->
            val filePath = Uri.parse(contentUri).path
            filePath?.also {
                return File(filePath).exists()
            }
        }
        return false
    }

    /**
     * Empties the queue and the in-progress list and drops the notification helper. After this,
     * download() starts nothing until onServiceBound() creates a new helper.
     */
    fun clearDown() {
        this.requestQueue.clear()
        this.requestsInProgress.clear()
        notificationHelper?.clearDown()
        notificationHelper = null
    }

}
