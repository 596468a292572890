package com.renvolia.framework.base.analytics

/**
 * Use the interface to provide a new Analytics manager
 */
interface AIMAnalyticsType
{
    // Page views are sent straight from a class and its values, without building an
    // AIMAnalyticEvent first.
    fun sendPageView(clazz: Class<*>, values: HashMap<AIMAnalyticEvent.PlaceHolderType, String>)

    /**
     * Creates a new [AIMAnalyticEvent] for the given [AIMAnalyticEvent.EventType]
     * Optionally pass in a [Class] so that a [page] view can be set on this [AIMAnalyticEvent]
     */
    fun newEvent(eventType: AIMAnalyticEvent.EventType, page: Class<*>? = null): AIMAnalyticEvent

    // Takes an event built by newEvent once its values are added.
    fun sendAnalyticEvent(event: AIMAnalyticEvent)

    /**
     * Clears down the analytics state
     */
    fun clearDown()
}
