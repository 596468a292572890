/*
 * Wraps Android's system DownloadManager behind the AIMDownloadProvider contract. startDownload
 * enqueues a system request, then on the main thread records it in requestMap and sends it into a
 * lazily created channel; creating that channel also starts a monitor that, for each received
 * request, polls checkDownloadStatus every 500 ms until the status leaves pending, running or
 * paused. Each poll turns the system status into an AIMDownloadEvent, delivered to listeners on
 * the main thread. init must run first, because every DownloadManager call is skipped while the
 * shared manager is null. clearDown closes the channel, which stops the polling, and removes
 * unfinished system downloads.
 */
package com.renvolia.framework.download.android

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log

import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadEventListener
import com.renvolia.framework.base.download.AIMDownloadManagerDownloadURLTransformer
import com.renvolia.framework.base.download.AIMDownloadProvider
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.utils.extensions.ioJob
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.i
import com.renvolia.framework.utils.logging.w

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

@Suppress("unused")
class DownloadProviderAndroid(config: DownloadProviderAndroidConfig) :
    AIMDownloadProvider<DownloadProviderAndroidConfig>() {
    /**
     * Null until the first enqueue and again after clearDown; when it is null, the next start
     * creates a fresh channel and monitor.
     */
    private var downloadRequestChannel: Channel<AndroidDownloadRequest>? = null
    override var config: DownloadProviderAndroidConfig = config
    /**
     * Kept free of duplicates by addDownloadListener.
     */
    private val listeners: MutableList<AIMDownloadEventListener> = ArrayList()
    /**
     * Lets cancelDownload find the DownloadManager id for a caller's request; entries are added
     * and removed from coroutines on the main dispatcher.
     */
    private val requestMap = HashMap<AIMDownloadRequest, AndroidDownloadRequest>()

    companion object {
        // Shared by every instance and null until init is called.
        private var dm: android.app.DownloadManager? = null

        // Must run before startDownload; otherwise enqueue is skipped and no event at all is
        // raised for the request.
        fun init(context: Context) {
            dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager?
        }
    }

    override fun addDownloadListener(listener: AIMDownloadEventListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removeDownloadListener(listener: AIMDownloadEventListener) {
        listeners.remove(listener)
    }

    override fun startDownload(
        request: AIMDownloadRequest,
        destination: Uri?,
        downloadURLTransformer: AIMDownloadManagerDownloadURLTransformer?
    ) {
        // Only IllegalArgumentException is caught, for example when DownloadManager.Request
        // rejects a URL that is not http or https; it is reported to listeners as COMPLETE_FAILED.
        try {
            // Get the content URL
            val url = Uri.parse(
                downloadURLTransformer?.transformDownloadURL(
                    request.content.downloadFileUrl, request
                ) ?: request.content.downloadFileUrl
            )
            i("Begin download of $url")

            // Build download request
            val downloadRequest = android.app.DownloadManager.Request(url)
            // Each header produced by the request's headerBuilder is added to the system request;
            // with no builder, none are sent.
            request.headerBuilder?.build()?.forEach {
                downloadRequest.addRequestHeader(it.key, it.value)
            }
            downloadRequest.setTitle(request.content.downloadTitle)
            // With no explicit destination, the file goes to the public Downloads directory, named
            // after downloadTitle.
            if (destination != null) downloadRequest.setDestinationUri(destination) else downloadRequest.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                request.content.downloadTitle
            )

            // Update the mime type
            downloadRequest.setMimeType("application/vnd.android.package-archive")
            // The system notification is shown only when config.showNotification is true.
            downloadRequest.setNotificationVisibility(
                if (config.showNotification) android.app.DownloadManager.Request.VISIBILITY_VISIBLE else android.app.DownloadManager.Request.VISIBILITY_HIDDEN
            )

            // Enqueue
            dm?.enqueue(downloadRequest)?.also { enqueueId ->

                // Create the android request
                val androidRequest = AndroidDownloadRequest(request, enqueueId)
                // Channel() has no buffer, so send suspends until the monitor receives the
                // request.
                CoroutineScope(Dispatchers.Main).launch {
                    // If the channel exists but is already closed, the request is neither recorded
                    // nor monitored.
                    downloadRequestChannel?.also { channel ->
                        if (!channel.isClosedForSend) {
                            requestMap[request] = androidRequest
                            channel.send(androidRequest)
                        }
                    } ?: run {
                        // The block after the elvis runs only when no channel exists yet.
                        downloadRequestChannel = Channel()
                        // The monitor is started before the first send so that a receiver exists
                        // for the unbuffered channel.
                        startDownloadMonitor()
                        requestMap[request] = androidRequest
                        downloadRequestChannel?.send(androidRequest)
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            w(Log.getStackTraceString(e))
            notifyDownloadEvent(
                AIMDownloadEvent(
                    this,
                    request,
                    AIMDownloadEvent.DownloadEventType.COMPLETE_FAILED,
                    null,
                    null
                )
            )
        }
    }

    /**
     * Looks up one row by enqueue id, emits the event that matches its status and returns the raw
     * status. It returns null when there is no manager or no row, such as after removal, and the
     * monitor treats null as a reason to stop polling.
     */
    fun checkDownloadStatus(request: AndroidDownloadRequest): Int? {
        val query = android.app.DownloadManager.Query()
        query.setFilterById(request.enqueue)
        (dm?.query(query))?.also { c ->
            if (c.moveToFirst()) {
                val status = c.getInt(c.getColumnIndex(android.app.DownloadManager.COLUMN_STATUS))
                // -1 stands for an unknown size.
                var totalSize: Long = -1L
                var downloadedBytes = 0L
                d("Download status : $status")
                when (status) {
                    android.app.DownloadManager.STATUS_PENDING -> {
                        notifyDownloadEvent(
                            AIMDownloadEvent(
                                this,
                                request.aimDownloadRequest,
                                AIMDownloadEvent.DownloadEventType.PENDING,
                                null
                            )
                        )
                    }
                    android.app.DownloadManager.STATUS_PAUSED -> {
                        notifyDownloadEvent(
                            AIMDownloadEvent(
                                this,
                                request.aimDownloadRequest,
                                AIMDownloadEvent.DownloadEventType.PAUSED,
                                null
                            )
                        )
                    }
                    android.app.DownloadManager.STATUS_RUNNING -> {
                        totalSize =
                            c.getLong(c.getColumnIndex(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                                .toLong()
                        downloadedBytes =
                            c.getLong(c.getColumnIndex(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                .toLong()
                        // For example, 2,500,000 of 10,000,000 bytes gives 25.0. If the row
                        // reports a total size of -1, progress is 0.
                        val progress =
                            if (totalSize != -1L) downloadedBytes * 100F / totalSize else 0F
                        notifyDownloadEvent(
                            AIMDownloadEvent(
                                this,
                                request.aimDownloadRequest,
                                AIMDownloadEvent.DownloadEventType.IN_PROGRESS,
                                null,
                                Bundle().apply { putFloat("progress", progress) }
                            )
                        )
                    }
                    android.app.DownloadManager.STATUS_FAILED -> {
                        notifyDownloadEvent(
                            AIMDownloadEvent(
                                this,
                                request.aimDownloadRequest,
                                AIMDownloadEvent.DownloadEventType.COMPLETE_FAILED,
                                null,
                                null
                            )
                        )
                    }
                    android.app.DownloadManager.STATUS_SUCCESSFUL -> {
                        // The local URI string is handed to listeners under "uri_for_content".
                        val filename = c.getString(c.getColumnIndex(android.app.DownloadManager.COLUMN_LOCAL_URI))
                        notifyDownloadEvent(
                            AIMDownloadEvent(
                                this,
                                request.aimDownloadRequest,
                                AIMDownloadEvent.DownloadEventType.COMPLETE_SUCCESS,
                                null,
                                Bundle().apply { putString("uri_for_content", filename) }
                            )
                        )
                    }
                }
                // The cursor is closed on both the found and the not-found path.
                c.close()
                return status
            }
            c.close()
        }
        return null
    }

    /**
     * Does nothing for requests that are not in requestMap. The CANCELED event uses the
     * AndroidDownloadRequest, not the provider, as its source.
     */
    override fun cancelDownload(request: AIMDownloadRequest) {
        requestMap[request]?.also { androidRequest ->
            removeDownload(androidRequest.enqueue)
            notifyDownloadEvent(
                AIMDownloadEvent(
                    androidRequest,
                    request,
                    AIMDownloadEvent.DownloadEventType.CANCELED
                )
            )
        }
    }

    private fun removeDownload(id: Long) {
        dm?.remove(id)
    }

    /**
     * A single collector drains the channel. Each request gets its own ioJob, so several downloads
     * are polled at the same time while the loop goes back to waiting for the next request.
     */
    private fun startDownloadMonitor() {
        CoroutineScope(Dispatchers.Default).launch {
            downloadRequestChannel?.also { channel ->
                for (request in channel) {
                    // Poll the download until it is no longer pending, running or paused
                    ioJob {
                        var loop = true
                        // The first status check waits 500 ms after the request is received.
                        delay(500L)
                        do {
                            // Once clearDown closes the channel, every polling loop ends on its
                            // next pass.
                            if (channel.isClosedForReceive) {
                                loop = false
                            } else {
                                val result = checkDownloadStatus(request)
                                // Any other result, including null, ends the loop. For example,
                                // STATUS_SUCCESSFUL emits COMPLETE_SUCCESS once and then polling
                                // stops.
                                if (result == android.app.DownloadManager.STATUS_PENDING
                                    || result == android.app.DownloadManager.STATUS_RUNNING
                                    || result == android.app.DownloadManager.STATUS_PAUSED
                                ) delay(500L) else loop =
                                    false
                            }
                        } while (loop)
                        CoroutineScope(Dispatchers.Main).launch {
                            // The identity check keeps a newer mapping for the same caller request
                            // in place if a later startDownload replaced this one.
                            if (requestMap[request.aimDownloadRequest] === request) {
                                requestMap.remove(request.aimDownloadRequest)
                            }
                        }
                    }
                    // Ends the receive loop after the channel has been closed.
                    if (channel.isClosedForReceive) break
                }
            }
        }
    }

    private fun notifyDownloadEvent(evt: AIMDownloadEvent) {
        CoroutineScope(Dispatchers.Main).launch {
            // Listeners are iterated over a copy, so one may remove itself during delivery.
            listeners.toList().forEach { listener ->
                listener.downloadEventReceived(evt)
            }
        }
    }

    override fun clearDown() {
        // Closing before nulling lets running monitors see the closed channel and stop.
        downloadRequestChannel?.close()
        downloadRequestChannel = null
        dm?.also { cancelRunningDownloads(it) }
    }

    private fun cancelRunningDownloads(downloadManager: android.app.DownloadManager) {
        // The status constants are bit flags, so OR-ing them matches any one of the three states.
        val cursor = downloadManager.query(
            android.app.DownloadManager.Query()
                .setFilterByStatus(android.app.DownloadManager.STATUS_PAUSED or android.app.DownloadManager.STATUS_PENDING or android.app.DownloadManager.STATUS_RUNNING)
        )
        if (cursor.moveToFirst()) {
            do {
                removeDownload(cursor.getLong(cursor.getColumnIndex(android.app.DownloadManager.COLUMN_ID)))
            } while (cursor.moveToNext())
        }
        cursor?.close()
    }

    /**
     * Pairs the caller's request with the id returned by DownloadManager.enqueue.
     */
    class AndroidDownloadRequest(val aimDownloadRequest: AIMDownloadRequest, val enqueue: Long)
}
