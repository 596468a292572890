/*
 * Describes one download: the content to fetch, plus optional notification text, permission
 * rationale text and header builder. It also holds mutable progress and, once set, the Uri of the
 * downloaded content.
 */
package com.renvolia.framework.base.download

import android.net.Uri
import com.renvolia.framework.base.feed.AIMFeedProviderHeaderBuilder
import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText

class AIMDownloadRequest(val notificationMessageText: String? = null,
                         val permissionRationalText: AIMPermissionsRationalText = AIMPermissionsRationalText("", "", ""),
                         val content: AIMDownloadableContentType,
                         val headerBuilder: AIMFeedProviderHeaderBuilder? = null) {
    /**
     * Starts at 0 and can be changed by anyone holding the request.
     */
    var progress: Float = 0f
    /**
     * Stays null until setUriForDownloadedContent runs; after that it can be replaced but never
     * cleared.
     */
    private var uriForDownloadedContent: Uri? = null

    // Only a non-null URI may be set, while reading may still return null
    fun setUriForDownloadedContent(uriForContent: Uri) {
        uriForDownloadedContent = uriForContent
    }

    fun getUriForDownloadedContent(): Uri? = uriForDownloadedContent
}
