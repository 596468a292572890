/*
 * Abstract description of one feed request: name, version, url, res, header builder, HTTP method,
 * optional post body, and whether app metadata goes into the headers.
 */
package com.renvolia.framework.base.feed

abstract class AIMFeedProviderConfig(
        open var feedName: String = DEFAULT_FEED_NAME,
        open var version: Int = 0,
        open var url: String,
        open var res: Int,
        open var headerBuilder: AIMFeedProviderHeaderBuilder,
        open var method: HttpMethod,
        open var postData: String?,
        open var includeAppMetaDataInHeader: Boolean = true) {

    companion object {
        /**
         * Used as the feedName when none is given.
         */
        const val DEFAULT_FEED_NAME = "Unknown Feed"
    }
}
