/*
 * Carries a feed's parsed data together with the request status it inherits from AIMFeedResult,
 * and can be built from a provider result or reset for reuse.
 */
package com.renvolia.framework.base.feed

class AIMFeedHandlerResult<DataType>(
        var data: DataType? = null,
        successful: Boolean? = null,
        responseCode: Int = -1,
        exception: Throwable? = null,
        httpServerOffset: Long = 0,
        httpServerTime: Long? = null) : AIMFeedResult() {
    /**
     * The base is constructed with its defaults, so these assignments copy the parameters into the
     * inherited properties.
     */
    init {
        this.successful = successful
        this.responseCode = responseCode
        this.exception = exception
        this.httpServerOffset = httpServerOffset
        this.httpServerTime = httpServerTime
    }

    /**
     * Copies only the status fields; data stays null and the provider's inputStream is not carried
     * over.
     */
    constructor(result: AIMFeedProviderResult) : this(data = null,
            successful = result.successful,
            responseCode = result.responseCode,
            httpServerOffset = result.httpServerOffset,
            exception = result.exception,
            httpServerTime = result.httpServerTime)

    /**
     * Resets every field to the primary constructor's defaults, so the instance reads as freshly
     * created.
     */
    fun clear() {
        data = null
        successful = null
        responseCode = -1
        exception = null
        httpServerOffset = 0
        httpServerTime = null
    }
}
