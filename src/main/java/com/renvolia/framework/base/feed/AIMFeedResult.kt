/*
 * Status fields shared by provider and handler results, all open for subclasses to override.
 */
package com.renvolia.framework.base.feed

open class AIMFeedResult(
        open var successful: Boolean? = null,
        open var responseCode: Int = -1,
        open var exception: Throwable? = null,
        open var httpServerOffset: Long = 0,
        open var httpServerTime: Long? = null)
