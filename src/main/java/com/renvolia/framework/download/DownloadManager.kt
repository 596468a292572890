package com.renvolia.framework.download

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.widget.Toast
import androidx.lifecycle.Observer
import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadEventListener
import com.renvolia.framework.base.download.AIMDownloadManager
import com.renvolia.framework.base.download.AIMDownloadManagerConfig
import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.base.download.AIMDownloadableContentType
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.util.permission.AIMPermissionCallback
import com.renvolia.framework.base.util.permission.AIMPermissionRequest
import com.renvolia.framework.download.R
import com.renvolia.framework.download.metadata.MetadataAddRequest
import com.renvolia.framework.download.metadata.MetadataHelper
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.i
import com.renvolia.framework.utils.logging.w
import com.renvolia.framework.utils.permission.PermissionManager
import com.renvolia.framework.utils.storage.isExternalStorageWritable
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DownloadManager : AIMDownloadManager<DownloadManagerConfig>(), ServiceConnection, AIMPermissionCallback, AIMDownloadEventListener {

    // used for resolving string resources
    private lateinit var context: WeakReference<Context>

    // current activity/request
    private var currentActivity: WeakReference<Activity?>? = null
    private var currentRequest: AIMDownloadRequest? = null

    // config
    private var config: DownloadManagerConfig = DownloadManagerConfig.defaultConfig

    // download event listeners
    private val listeners = CopyOnWriteArrayList<AIMDownloadEventListener>()

    // metadata helper
    private val metadataHelper = MetadataHelper()

    // download helper
    private val downloadHelper = DownloadHelper(downloadManager = this, metadataHelper = metadataHelper)

    // service
    private var downloadService: DownloadService? = null
    private var serviceStartTime = System.currentTimeMillis()
    private var serviceBound = false
    private var serviceInForeground = false

    // init
    fun init(context: Context) {
        i("init")
        this.context = WeakReference(context)
    }

    // setup config
    override fun setConfig(config: DownloadManagerConfig) {
        this.config = config

        // initialize metadata helper
        getContext()?.also {
            // The metadata helper is only initialised when the context is still available, which
            // is why init has to precede setConfig.
            metadataHelper.init(it, this.config, downloadHelper)
        }

        // pass to download helper
        downloadHelper.setConfig(config)
    }
    override fun getConfig() = config


    // listeners
    override fun addDownloadListener(listener: AIMDownloadEventListener) {
        // Each listener is kept at most once, so a repeated add does not duplicate events.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeDownloadListener(listener: AIMDownloadEventListener) {
        listeners.remove(listener)
    }


    /**
     * Method called when the download service is bound
     * @param downloadService the service that has bound
     */
    fun onServiceBound(downloadService: DownloadService) {
        this.downloadService =  downloadService
        // The bind time is reset on every bind and handed to the download helper with the service.
        this.serviceStartTime = System.currentTimeMillis()

        // ask download helper if there is anything pending
        downloadHelper.onServiceBound(downloadService, this.serviceStartTime)

        // push service into foreground if should do so
        if (shouldShowNotification()) {
            pushServiceToForeground()
        }

        // set the service as bound
        serviceBound = true
    }

    // service connection

    /**
     * Method called when the service is disconnected
     * @param name the component name of the disconnected service
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        d("onServiceDisconnected")
        // mark the service as disconnected
        serviceBound = false
    }

    /**
     * Method called when the service is connected
     * @param name the component name of the connected service
     * @param service the binder from the connected service
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // This marks the binding only. downloadService stays null until onServiceBound, so
        // pushServiceToForeground can be a no-op while bound.
        d("onServiceConnected")
        // mark the service as connected
        serviceBound = true
    }

    // states of the app
    override fun appEnteredForeground() {
        // Entering the foreground always removes the notification, even when
        // showNotificationInForeground is set.
        removeServiceFromForeground()
    }

    override fun appEnteredBackground() {
        // push service to foreground if should do so
        if (serviceBound) {
            // In the background shouldShowNotification() is already true, so only the binding is
            // checked.
            pushServiceToForeground()
        }
    }

    // service foreground notification state

    /**
     * Method that removes the notification from foreground
     */
    private fun removeServiceFromForeground() {
        d("removeServiceFromForeground")

        // stopForeground(true) also removes the notification.
        downloadService?.also { serviceContext ->
            serviceContext.stopForeground(true)
        }

        serviceInForeground = false
    }

    /**
     * Method that pushes the download service into the foreground
     */
    private fun pushServiceToForeground() {
        d("pushServiceToForeground")

        // With no service yet, nothing is pushed and serviceInForeground stays unchanged.
        val serviceContext = downloadService ?: return

        // push the service into foreground
        downloadHelper.pushServiceToForeground(serviceContext, config)

        serviceInForeground = true
    }

    // download

    /**
     * Start the download for the current request, if there is one
     */
    override fun startDownload() {
        // With no current request this does nothing. The activity may already have been collected
        // and then passes as null.
        startDownload(
            request = currentRequest ?: return,
            activity = currentActivity?.get()
        )
    }

    /**
     * Start a download via the download service, and requests permission if required.
     * @param request The download request
     * @param activity The activity to attach the permission request to
     */
    override fun startDownload(request: AIMDownloadRequest, activity: Activity?) {
        i("startDownload ${request.content}")

        // already requested
        if (isRequested(request.content)) return

        // abort if external storage not mounted
        if (!isExternalStorageWritable()) {
            getContext()?.also { contextRef ->
                Toast.makeText(contextRef, R.string.cannot_complete_operation_storage_not_mounted, Toast.LENGTH_SHORT).show()
                // The failure event is only sent while the context is still reachable, since both
                // the toast and the event need it.
                fireDownloadEvent(
                    AIMDownloadEvent(
                        source = contextRef,
                        request = request,
                        event = AIMDownloadEvent.DownloadEventType.COMPLETE_FAILED,
                        data = null))
            }
            return
        }

        // add this manager to lifecycle callback
        config.lifecycleManager?.addActivityLifeCycleCallback(this)

        // set the current request and activity
        setCurrentRequest(request)
        // The request and activity are stored before the service check, so a request made while
        // unbound is still current when the bound service asks for pending work.
        setCurrentActivity(activity)

        // if the service is bound then process the download with permission check
        // otherwise start and bind the service.
        // when the service is bound it will process any pending download and forward any new
        // downloads
        if (serviceBound) {
            if(config.storageType == AIMDownloadManagerConfig.StorageType.PRIVATE) {
                downloadUsingProvider(request)
            } else {
                // With no activity the download starts without asking for WRITE_EXTERNAL_STORAGE.
                // Otherwise it starts from onPermissionRequestComplete once permission is granted.
                activity?.let { act ->
                    config.lifecycleManager?.also { browserLifecycleManager ->
                        PermissionManager.requestPermission(
                            activity = act,
                            permissionRequest = AIMPermissionRequest(
                                appLifecycleManager = browserLifecycleManager,
                                permissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                permissionsRational = request.permissionRationalText,
                                callback = this
                            ))
                    }
                } ?: downloadUsingProvider(request)
            }
        } else {
            startService("${DownloadService::class.java.name}.action.START_DOWNLOAD")
        }
    }

    /**
     * Method that cancels the download for a specified id
     * @param requestId the id assigned to the download
     */
    override fun cancel(requestId: Int) {
        d("cancel $requestId")
        downloadHelper.cancel(requestId)
    }
    override fun cancel(request: AIMDownloadRequest) {
        d("cancel ${request.content}")
        downloadHelper.cancel(request)
    }

    /**
     * cancel all downloads
     */
    override fun cancelAll() {
        d("cancel all")

        downloadHelper.cancelAll()
    }

    override fun isRequested(content: AIMDownloadableContentType): Boolean {
        return downloadHelper.isRequested(content)
    }

    override fun deleteDownload(request: AIMDownloadRequest) {
        val context = getContext() ?: return
        downloadHelper.deleteDownload(context,request)
    }

    /**
     * Method that actually starts the download depending on if got permission
     * @param request the download request
     */
    private fun downloadUsingProvider(request: AIMDownloadRequest) {
        // If the context has been collected, the request is dropped silently.
        val context = getContext() ?: return
        downloadHelper.download(context,request)
    }

    /**
     * Method called when permission request completes
     * @param granted flag indicating if permissions granted
     */
    override fun onPermissionRequestComplete(granted: Boolean) {
        i("onPermissionRequestComplete granted : $granted")
        // On denial the request stays current and no download starts.
        if (granted) {
            currentRequest?.also { request ->
                // start the download now that permissions are granted
                downloadUsingProvider(request)
            }
        }
    }

    // download service

    /**
     * Method that starts the download service
     */
    private fun startService(action: String) {
        d("startService")

        // abort if context null
        val context = getContext() ?: return

        // On O and later, startForegroundService obliges the service to call startForeground soon
        // after. That only holds when shouldShowNotification() is true, because onServiceBound
        // then pushes the service to the foreground.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && shouldShowNotification()) {
            context.startForegroundService(Intent(context, DownloadService::class.java))
        } else {
            context.startService(Intent(context, DownloadService::class.java))
        }

        // The action goes on a separate bind intent. BIND_AUTO_CREATE creates the service if the
        // start call has not yet done so, and the service later reports back through
        // onServiceBound.
        Intent(context, DownloadService::class.java).also { intent ->
            intent.action = action
            context.bindService(intent, this, Context.BIND_AUTO_CREATE)
        }

    }

    /**
     * Method that stops the download service
     */
    private fun stopService() {
        d("stopService")

        // reset current request
        currentRequest = null

        // clear down download handler
        downloadHelper.clearDown()

        // remove the notification
        removeServiceFromForeground()
        serviceInForeground = false

        // unbind download service
        if (serviceBound) {
            // unbindService on a connection that is not bound throws IllegalArgumentException,
            // hence the flag check.
            getContext()?.unbindService(this)
            serviceBound = false
        } else {
            d("Service not bound")
        }

        // stop the service
        downloadService?.stopSelf()
        downloadService = null

        // clear down download provider if has one
        config.downloadProvider?.clearDown()
    }

    /**
     * clearDown the manager
     */
    override fun clearDown() {
        stopService()
    }

    // metadata

    /**
     * Method that updates the metadata for the supplied content
     * @param contentList the list of content to add to the user metadata
     */
    override fun addToMetadata(contentList: List<AIMDownloadableContentType>) {
        val context = getContext() ?: return
        // Each item is updated separately, wrapped in a new request that carries only the content,
        // with the application context.
        contentList.forEach {
            metadataHelper.updateMetadata(
                request = MetadataAddRequest(
                    context = context.applicationContext,
                    downloadManagerConfig = config,
                    downloadRequest = AIMDownloadRequest(
                        content = it)))
        }
    }

    // download listener

    /**
     * Method called when the download provider receives a download event
     * @param evt the download event
     */
    override fun downloadEventReceived(evt: AIMDownloadEvent) {
        // notify the listeners of the event
        fireDownloadEvent(evt)
    }

    // download progress

    /**
     * Method that returns the progress of a download for a specified request
     * @param content the content that has been downloaded
     * @return the progress of the download for the request, or null if it doesn't exist
     */
    override fun getProgress(content: AIMDownloadableContentType): Float? {
        return downloadHelper.getProgress(content)
    }

    override fun isContentDownloaded(content: AIMDownloadableContentType): Boolean {
        return metadataHelper.contentExists(content)
    }

    override fun getRequestForContent(content: AIMDownloadableContentType): AIMDownloadRequest? {
        return downloadHelper.getRequestForContent(content)
    }

    override fun applyContentUriAndThumbnail(content: AIMDownloadableContentType) {
        metadataHelper.applyContentUriAndThumbnail(content)
    }

    // download event

    /**
     * Method that notifies all the listeners of a download event
     * @param evt the download event
     */
    private fun fireDownloadEvent(evt: AIMDownloadEvent) {
        i("fireDownloadEvent $evt")

        listeners.forEach {
            // Each listener gets the event in its own coroutine on the main thread, so this
            // returns before any listener runs and events can be fired from any thread.
            CoroutineScope(Dispatchers.Main).launch {
                it.downloadEventReceived(evt)
            }
        }
    }

    // utils

    /**
     * Method that determines if a download notification should be shown
     * @return flag indicating if notification should be shown
     */
    private fun shouldShowNotification() = ((config.lifecycleManager?.isAppInBackground() == true)
            || config.showNotificationInForeground)

    // current state

    /**
     * Method that sets the current activity
     * @param activity the activity to set as the current one
     */
    private fun setCurrentActivity(activity: Activity?) {
        // Held weakly so the activity can still be collected. A null activity is wrapped too, and
        // get() then yields null.
        currentActivity = WeakReference(activity)
    }

    /**
     * Method that sets the current request
     * @param request the request to set as the current one
     */
    private fun setCurrentRequest(request: AIMDownloadRequest) {
        // Passing an equal request again keeps its existing id instead of assigning a new one.
        if (request == currentRequest) return
        currentRequest = request
        downloadHelper.assignIdForRequest(request)
    }

    // metadata

    override fun observeMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>?>) {
        metadataHelper.observeMetadata(observer)
    }
    override fun stopObservingMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>?>) {
        metadataHelper.stopObservingMetadata(observer)
    }

    override fun getMetadata(): Map<String, AIMDownloadMetaDataType>? = metadataHelper.getMetadata()
    override fun getMetadataFor(content: AIMDownloadableContentType): AIMDownloadMetaDataType? = metadataHelper.getMetadataFor(content)

    override fun getMetadataIdFor(content: AIMDownloadableContentType): String? = metadataHelper.generateMetadataId(content)

    override fun metadataIdsMatch(serviceOne: AIMServiceType?, serviceTwo: AIMServiceType?): Boolean {
        // Null or non-downloadable services never match, even when both are null.
        if (serviceOne == null || serviceTwo == null) return false
        if (serviceOne !is AIMDownloadableContentType || serviceTwo !is AIMDownloadableContentType) return false

        val idOne = getMetadataIdFor(content = serviceOne)
        val idTwo = getMetadataIdFor(content = serviceTwo)

        // Two null ids compare equal here.
        return idOne == idTwo
    }

    override fun getTotalDiskSpaceUsedInBytes(): Long {
        var totalSpaceUsed = 0L

        // Sizes are summed over all metadata entries, and missing or unreadable files add 0. For
        // example, files of 1,000 and 2,500 bytes give 3,500.
        metadataHelper.getMetadata()?.entries?.forEach {
            totalSpaceUsed += getFileSize(it.value.uriForContent)
        }

        return totalSpaceUsed
    }

    override fun getDiskSpaceUsedInBytes(content: AIMDownloadableContentType): Long {
        // Content with no metadata counts as 0 bytes even if a file exists. The size is read from
        // the content's own download URI, not from the metadata.
        return if (metadataHelper.getMetadataFor(content = content) == null) 0L
        else getFileSize(content.downloadFileUri?.toString())
    }

    private fun getFileSize(contentUri: String?): Long {
        if (contentUri == null) {
            d("Could not determine download size, file uri is null")
            return 0L
        }

        try {

            val path = Uri.parse(contentUri).path
            if (path != null) {
                d("Attempting to determine size of  download at $path")
                val file = File(path)
                return if (file.exists()) {
                    val size = file.length()
                    d("Length of file at $path is $size bytes")
                    size
                } else {
                    d("Could not determine download size, file does not exist")
                    0L
                }
            } else {
                d("Could not determine download size, file does not exist")
                return 0L
            }
        } catch (e: SecurityException) {
            w(
                e,
                "Problem obtaining file size for $this"
            )
            return 0L
        }
    }

    // utils

    // fetch the context
    private fun getContext(): Context? = context.get()
}
