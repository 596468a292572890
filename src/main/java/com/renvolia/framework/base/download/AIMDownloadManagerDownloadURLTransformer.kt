/*
 * Rewrites a request's download URL, returning the URL to use instead.
 */
package com.renvolia.framework.base.download

interface AIMDownloadManagerDownloadURLTransformer {
    fun transformDownloadURL(inputDownloadURL: String, request: AIMDownloadRequest): String
}
