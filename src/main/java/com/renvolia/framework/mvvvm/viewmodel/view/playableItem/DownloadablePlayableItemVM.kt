/*
 * Adds download state to a playable item: it tracks progress and the downloaded and requested
 * flags for one piece of content, and lets the user toggle its download. init must run before any
 * other call. It fills in the LiveData from the download manager, builds the download request,
 * registers for download events and, only when the content is also a service, runs the playable
 * init. Download events refresh progress and the requested state, and metadata updates refresh the
 * downloaded flag. Starting a download is handed to the view from setView, while deleting and
 * cancelling go straight to the manager.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.playableItem

import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadEventListener
import com.renvolia.framework.base.download.AIMDownloadManagerType
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.base.download.AIMDownloadableContentType
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText

/**
 * This viewModel can be used to make an item that is both playable and downloadable e.g. on-demand
 */
open class DownloadablePlayableItemVM(
) : PlayableItemVM(), AIMDownloadEventListener {

    /**
     * Reading this before init throws UninitializedPropertyAccessException, and delete and
     * downloadOrDelete both read it.
     */
    private lateinit var downloadRequest: AIMDownloadRequest
    /**
     * While this is null, the start branch of downloadOrDelete does nothing.
     */
    private var view: ViewInterface? = null

    val downloadProgress = MutableLiveData<Float>()
    val downloaded = MutableLiveData<Boolean>()
    val requested = MutableLiveData<Boolean>() // If this download has been requested

    private var downloadableContent: AIMDownloadableContentType? = null

    private var downloadManager: AIMDownloadManagerType? = null

    fun init(
        downloadNotificationTextPrefix: String = "",
        downloadPermissionRationalText: AIMPermissionsRationalText = AIMPermissionsRationalText(
            "",
            "",
            ""
        ),
        service: AIMDownloadableContentType,
        playlist: List<AIMServiceType>? = null,
        player: AIMPlayerType,
        downloadManager: AIMDownloadManagerType
    ) {
        this.downloadManager = downloadManager

        // Initialised the download progress and stats
        downloaded.value = downloadManager.isContentDownloaded(service)
        downloadProgress.value = downloadManager.getProgress(service)
        requested.value = downloadManager.isRequested(service)
        // The title is the prefix, a space, then downloadTitle, so "Saving" and "Ep 1" give
        // "Saving Ep 1".
        downloadRequest = AIMDownloadRequest(
            "$downloadNotificationTextPrefix ${service.downloadTitle}",
            downloadPermissionRationalText,
            service
        )
        downloadableContent = service

        // Add the listeners
        downloadManager.addDownloadListener(this)
        // Content that is not also a service is download-only, and the playable init is skipped
        // for it.
        if (service is AIMServiceType) {
            super.init(service, playlist, player)
        }
    }

    fun setView(view: ViewInterface) {
        this.view = view
    }

    /**
     * Lets the hosting view start the download itself. The request it receives carries the
     * notification title and the permission rationale text.
     */
    interface ViewInterface {
        fun startDownload(request: AIMDownloadRequest)
    }

    override fun downloadEventReceived(evt: AIMDownloadEvent) {
        downloadableContent?.let { downloadableContent ->

            // Update the download progress
            if (evt.request.content == getService()) {
                // Progress is matched against the playable service, while the requested state is
                // read again from the manager for the stored content.
                downloadProgress.value = evt.request.progress
                this.requested.value = downloadManager?.isRequested(downloadableContent)
            }

            // A metadata update changes the downloaded flag only when the manager's metadata id
            // for this content equals the event's id.
            if (evt.event == AIMDownloadEvent.DownloadEventType.META_DATA_UPDATED) {

                // Check if the metadata applies to this item
                if (downloadManager?.getMetadataIdFor(downloadableContent) == evt.metadata
                        ?.id
                ) {

                    // Check its downloaded state
                    this.downloaded.value =
                        downloadManager?.isContentDownloaded(downloadableContent)

                }
            }
        }
    }

    /**
     * Checks in this order: downloaded content is deleted, a pending request is cancelled if the
     * manager can find it, and otherwise the view is asked to start the download.
     */
    fun downloadOrDelete() {
        downloadManager?.let { downloadManager ->

            // If the download is already available, delete the download
            downloadableContent?.let { downloadableContent ->

                val contentDownloaded =
                    downloadManager.isContentDownloaded(downloadableContent)
                if (contentDownloaded) {
                    downloadManager.deleteDownload(downloadRequest)
                } else {

                    // If already requested, cancel
                    if (downloadManager.isRequested(downloadableContent)) {
                        downloadManager.getRequestForContent(downloadableContent)?.let {

                            // Cancel the download
                            downloadManager.cancel(it)
                        }
                    } else {

                        // The requested flag is read from the manager right after the view call,
                        // and later download events keep it current.
                        view?.startDownload(downloadRequest)

                        // Update the requested state
                        this.downloadableContent?.let { downloadableContent ->
                            requested.value = downloadManager.isRequested(downloadableContent)
                        }
                    }
                }
            }
        }
    }

    fun delete() {
        downloadManager?.let { downloadManager ->
            downloadManager.deleteDownload(downloadRequest)
        }
    }

    /**
     * An item also counts as current when the manager says its metadata id matches the player's
     * current service. Without a manager, that check counts as no match.
     */
    override fun isCurrentService(service: AIMServiceType?): Boolean {
        return super.isCurrentService(service)
                || downloadManager?.metadataIdsMatch(
            service, getPlayer()?.currentService
        ) ?: false
    }

    override fun onCleared() {
        super.onCleared()
        // Stops download events from reaching this view model once it is cleared.
        downloadManager?.removeDownloadListener(this)
    }

}
