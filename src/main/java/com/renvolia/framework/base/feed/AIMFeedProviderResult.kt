/*
 * Pairs the response InputStream with the status fields from AIMFeedResult.
 */
package com.renvolia.framework.base.feed

import java.io.InputStream

/**
 * Overrides each base property and also passes it to the base constructor; successful defaults to
 * false here, not null.
 */
class AIMFeedProviderResult(
        var inputStream: InputStream? = null,
        override var successful: Boolean? = false,
        override var responseCode: Int = -1,
        override var exception: Throwable? = null,
        override var httpServerOffset: Long = 0,
        override var httpServerTime: Long? = null) : AIMFeedResult(successful, responseCode, exception, httpServerOffset, httpServerTime)
