package com.renvolia.framework.base.download

import android.net.Uri

import java.io.Serializable

/**
 * Content that can be downloaded: where to fetch it and its image from, what to call it, and the
 * local uris it gets once downloaded.
 */
interface AIMDownloadableContentType {
    val downloadTitle: String
    val downloadDescription: String?
    val downloadFileUrl: String
    val downloadImageUrl: String
    var downloadFileUri: Uri?
    var downloadImageUri: Uri?
    val contentSpecificExtras: HashMap<String, Serializable>?
}
