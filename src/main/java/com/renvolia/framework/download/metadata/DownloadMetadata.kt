/*
 * Holds metadata for one download as read-only values behind AIMDownloadMetaDataType. The file URL
 * is taken in the constructor as downloadedFileUrl and exposed as downloadFileUrl.
 */
package com.renvolia.framework.download.metadata

import com.renvolia.framework.base.download.AIMDownloadMetaDataType

import java.io.Serializable

class DownloadMetadata(
    override val id: String,
    override val title: String? = "",
    override val description: String? = "",
    override val thumbnailUri: String? = null,
    override val extras: HashMap<String, Serializable>? = null,
    override val uriForContent: String?,
    private val downloadedFileUrl: String
) : AIMDownloadMetaDataType {
    override val downloadFileUrl: String get() = downloadedFileUrl

    /**
     * The id and the download file URL are left out of this text.
     */
    override fun toString(): String {
        return "DownloadMetadata(title=$title, description=$description, " +
                "thumbnailUri=$thumbnailUri, extras=$extras, " +
                "uriForContent=$uriForContent)"
    }
}
