package com.renvolia.framework.base.feed

/**
 * Builds the HTTP headers sent with a feed or download request: user agent, basic authorisation,
 * content type and any headers added.
 */
abstract class AIMFeedProviderHeaderBuilder(
    open var userAgent: String?,
    open var basicAuthUsername: String?,
    open var basicAuthPassword: String?,
    open var contentType: String?
) {
    /**
     * Add a header, with non-ASCII characters removed when normaliseHeader is true
     */
    abstract fun addHeader(key: String, value: String, normaliseHeader: Boolean)

    abstract fun removeHeader(key: String, normaliseHeader: Boolean)

    /**
     * @return the headers to send, by name
     */
    abstract fun build(): HashMap<String, String>
}
