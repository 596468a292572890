/*
 * Collects HTTP request headers in one map. addHeader and removeHeader edit it directly, and
 * build() then writes User-Agent, Authorization and Content-Type from the properties before
 * returning that same map. Because build writes into the map that addHeader fills, these three
 * property values replace manual headers with the same keys. A header written by an earlier build
 * stays in place if its property is later set to null.
 */
package com.renvolia.framework.download.android

import com.renvolia.framework.base.feed.AIMFeedProviderHeaderBuilder
import com.renvolia.framework.utils.extensions.toBasic

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 *
 *
 *     Download Provider Header Builder
 *
 *
 */

class DownloadProviderHeaderBuilder(
    override var userAgent: String? = System.getProperty("http.agent"),
    override var basicAuthUsername: String? = null,
    override var basicAuthPassword: String? = null,
    override var contentType: String? = null
) : AIMFeedProviderHeaderBuilder(userAgent, basicAuthUsername, basicAuthPassword, contentType) {

    object Credentials {
        @JvmStatic
        @JvmOverloads
        fun basic(
            username: String,
            password: String,
            charset: Charset = StandardCharsets.ISO_8859_1
        ): String {
            // Joins username and password with a colon, passes the result through toBasic in the
            // given charset (ISO-8859-1 by default) and prefixes the Basic scheme.
            return "Basic " + "$username:$password".toBasic(charset)
        }
    }

    private val headers = HashMap<String, String>()

    override fun addHeader(key: String, value: String, normaliseHeader: Boolean) {
        // With normaliseHeader set, every character outside 0x00–0x7F is removed from both key and
        // value, so keys differing only in such characters land on one entry.
        headers[if (normaliseHeader) key.replace("[^\\x00-\\x7F]".toRegex(), "") else key] =
            if (normaliseHeader) value.replace("[^\\x00-\\x7F]".toRegex(), "") else value
    }

    override fun removeHeader(key: String, normaliseHeader: Boolean) {
        headers.remove(if (normaliseHeader) key.replace("[^\\x00-\\x7F]".toRegex(), "") else key)
    }

    override fun build(): HashMap<String, String> {
        userAgent?.also { headers["User-Agent"] = it }
        if (basicAuthPassword != null && basicAuthUsername != null) {
            headers["Authorization"] =
                Credentials.basic(basicAuthUsername!!, basicAuthPassword!!)
        }
        contentType?.also { headers["Content-Type"] = it }
        return headers
    }
}
