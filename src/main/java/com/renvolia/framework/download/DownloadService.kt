/*
 * Android service that exposes the DownloadManager object as its binder and turns start and cancel
 * intent actions into calls on it. Binding registers the service with DownloadManager and stores
 * the reference that action handling uses.
 */
package com.renvolia.framework.download

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.renvolia.framework.utils.logging.d

class DownloadService : Service() {
    private var downloadManager: DownloadManager? = null

    override fun onBind(intent: Intent?): IBinder? {
        d("onServiceBound()")
        DownloadManager.onServiceBound(this)
        // The reference is set only here, so actions sent before any bind reach null-safe calls
        // and do nothing.
        downloadManager = DownloadManager
        handleAnyDownloadActions(intent)
        return DownloadManager as IBinder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        d("onStartCommand()")
        super.onStartCommand(intent, flags, startId)
        handleAnyDownloadActions(intent)
        // The system will not recreate this service after killing it unless new intents are
        // pending.
        return START_NOT_STICKY
    }

    private fun handleAnyDownloadActions(intent: Intent?) {
        if (intent == null) {
            return
        }

        val action = intent.action
        d("action: $action")
        if (action == null) {
            return
        }

        // Action names are the service's full class name plus a suffix, so starting must match
        // exactly.
        if (action == "${DownloadService::class.java.name}$ACTION_START_DOWNLOAD") {
            downloadManager?.startDownload()
            return
        }

        // Cancel matches by prefix, so text after the suffix is accepted.
        if (action.startsWith("${DownloadService::class.java.name}$ACTION_CANCEL_DOWNLOAD")) {
            // Bundle.getInt yields 0 for a missing key, so only a missing extras bundle skips the
            // cancel.
            val requestId = intent.extras?.getInt(EXTRA_REQUEST_ID)
            if (requestId != null) {
                downloadManager?.cancel(requestId)
            }
            return
        }
    }

    companion object {
        const val EXTRA_REQUEST_ID = "request_id"

        const val ACTION_START_DOWNLOAD = ".action.START_DOWNLOAD"
        const val ACTION_CANCEL_DOWNLOAD = ".action.CANCEL_DOWNLOAD"
    }
}
