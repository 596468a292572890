/*
 * Describes an advert event as one of six kinds, with an optional Bundle of extra data that
 * defaults to null.
 */
package com.renvolia.framework.base.advert

import android.os.Bundle

class AIMAdEvent(val event: AIMAdEvent.AdvertEventType,
                 val data: Bundle ?= null)
{
    override fun toString(): String { return "AIMAdEvent(event=$event, data=$data)" }

    /**
     * Each constant passes a distinct integer, numbered 0 to 5 in declaration order.
     */
    enum class AdvertEventType(private val state: Int)
    {
        LOADED          (0),
        FAILED          (1),
        OPENED          (2),
        CLOSED          (3),
        IMPRESSION      (4),
        CLICKED         (5)
    }
}
