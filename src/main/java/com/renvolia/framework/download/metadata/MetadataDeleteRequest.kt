/*
 * A metadata request that passes context, config and download request up to MetadataRequest and
 * also carries a required string id.
 */
package com.renvolia.framework.download.metadata

import android.content.Context

import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.download.DownloadManagerConfig

class MetadataDeleteRequest(
    override val context: Context,
    override val downloadManagerConfig: DownloadManagerConfig,
    override val downloadRequest: AIMDownloadRequest,
    val id: String
) : MetadataRequest(
    context = context,
    downloadManagerConfig = downloadManagerConfig,
    downloadRequest = downloadRequest
)
