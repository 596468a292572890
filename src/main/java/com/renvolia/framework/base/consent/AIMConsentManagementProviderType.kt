/*
 * Contract for a consent provider: initialise it, show the consent manager, update preferences,
 * report the consent string and state through getter methods, manage listeners, and clear down.
 */
package com.renvolia.framework.base.consent

interface AIMConsentManagementProviderType {
    fun init()
    fun showConsentManager()
    fun updateConsentPreferences()

    fun getConsentString(): String?
    fun isConsentRequired(): Boolean
    fun isConsentComplete(): Boolean
    fun getConsentInitState(): AIMConsentEvent.ConsentInitState

    fun addConsentEventListener(l: AIMConsentEventListener)
    fun removeConsentEventListener(l: AIMConsentEventListener)

    fun clearDown()
}
