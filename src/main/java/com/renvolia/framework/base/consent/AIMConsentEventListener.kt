package com.renvolia.framework.base.consent

/**
 * Added to a consent manager or provider to hear its [AIMConsentEvent]s.
 */
interface AIMConsentEventListener
