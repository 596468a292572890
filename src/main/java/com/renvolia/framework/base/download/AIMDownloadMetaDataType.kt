package com.renvolia.framework.base.download

import java.io.Serializable

/**
 * What is kept about a downloaded item once its download completes. It is written to disk with
 * the other metadata, so it is Serializable.
 */
interface AIMDownloadMetaDataType : Serializable {
    val id: String
    val title: String?
    val description: String?
    val thumbnailUri: String?
    val extras: HashMap<String, Serializable>?
    val uriForContent: String?
    val downloadFileUrl: String
}
