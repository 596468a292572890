/*
 * Offers the same operations as AIMConsentManagementProviderType, but exposes the consent string,
 * the required and complete flags and the init state as read-only properties.
 */
package com.renvolia.framework.base.consent

interface AIMConsentManagerType {
    fun init()
    fun showConsentManager()
    fun updateConsentPreferences()

    val consentString: String?
    val isConsentRequired: Boolean
    val isConsentComplete: Boolean
    val consentInitState: AIMConsentEvent.ConsentInitState

    fun addConsentEventListener(l: AIMConsentEventListener)
    fun removeConsentEventListener(l: AIMConsentEventListener)

    fun clearDown()
}
