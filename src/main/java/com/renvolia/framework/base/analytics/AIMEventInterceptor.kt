package com.renvolia.framework.base.analytics

/**
 * Both hooks default to true, so an implementation overrides only the check it needs. With no
 * overrides, both checks allow the event. The first check covers the whole event, and the second
 * is asked once for each provider.
 */
interface AIMEventInterceptor
{
    /**
     * This is called before the [AIMAnalyticEvent] is sent to any providers
     * If this function returns true it means the event will be sent
     * Otherwise if this function returns false the event will not be sent
     *
     * @param event The event we are intercepting
     *
     * @return [Boolean] True to send the event, false to prevent it from being sent
     */
    fun onSendAnalyticEvent(event: AIMAnalyticEvent): Boolean = true

    /**
     * This is called before the [AIMAnalyticEvent] is sent to a specific provider
     * If this function returns true it means the event will be sent to this [provider]
     * Otherwise if this function returns false the event will not be sent to this [provider]
     *
     * @param event The event we are intercepting
     * @param provider The desired [AIMAnalyticsProviderType] for the [AIMAnalyticEvent] to be sent
     *
     * @return [Boolean] True to send the event to this [provider], false to prevent it from being sent
     */
    fun onSendAnalyticEventToProvider(event: AIMAnalyticEvent, provider: AIMAnalyticsProviderType): Boolean = true
}
