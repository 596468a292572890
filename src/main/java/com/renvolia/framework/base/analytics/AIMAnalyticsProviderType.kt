package com.renvolia.framework.base.analytics

/**
 * Use the interface to provide a new provider
 */
interface AIMAnalyticsProviderType
{
    val name: String

    // values is keyed by placeholder type, while mappedParams holds plain string name and value
    // pairs.
    fun sendEvent(eventName: String, eventType: AIMAnalyticEvent.EventType, values: HashMap<AIMAnalyticEvent.PlaceHolderType, String>, mappedParams: HashMap<String, String>)

    /**
     * Clears down the provider's state
     */
    fun clearDown()
}
