package com.renvolia.framework.download.metadata

import android.content.Context

import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.download.DownloadManagerConfig

/**
 * A change to the download metadata, queued for the [MetadataHelper] to make: an add
 * ([MetadataAddRequest]) or a delete ([MetadataDeleteRequest]) for the content of a download
 * request.
 */
sealed class MetadataRequest(
    open val context: Context,
    open val downloadManagerConfig: DownloadManagerConfig,
    open val downloadRequest: AIMDownloadRequest
)
