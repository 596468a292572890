/*
 * A metadata request that passes context, config and download request up to MetadataRequest and
 * also carries an optional BitmapDrawable for the content, null when not given.
 */
package com.renvolia.framework.download.metadata

import android.content.Context
import android.graphics.drawable.BitmapDrawable

import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.download.DownloadManagerConfig

class MetadataAddRequest(
    override val context: Context,
    override val downloadManagerConfig: DownloadManagerConfig,
    override val downloadRequest: AIMDownloadRequest,
    val drawableForContent: BitmapDrawable? = null
) : MetadataRequest(
    context = context,
    downloadManagerConfig = downloadManagerConfig,
    downloadRequest = downloadRequest
)
