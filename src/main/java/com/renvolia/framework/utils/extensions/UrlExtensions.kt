/*
 * Checks whether a URL's path ends with a given suffix, e.g. "/a/b.png" with ".png" gives true.
 */
package com.renvolia.framework.utils.extensions

import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL

fun URL.hasExtension(ext: String) = urlHasExtension(this, ext)

fun urlHasExtension(url: URL, extension: String): Boolean {
    try {
        // Parts the URI constructor rejects are printed and give false. The check uses the URI's
        // decoded path.
        val uri = URI(url.protocol, url.userInfo, url.host, url.port, url.path, url.query, url.ref)
        val urlPath = uri.path
        if (!urlPath.isNullOrEmpty() && urlPath.endsWith(extension)) return true
    } catch (e: URISyntaxException) {
        e.printStackTrace()
    } catch (e: MalformedURLException) {
        e.printStackTrace()
    }

    return false
}
