package com.renvolia.framework.base.consent

import android.os.Bundle

/**
 *
 * Consent event object to hold both the value and data of the event
 *
 * @param source - the source that is throwing the event
 * @param consentEvent - the event that was raised 
 * @param consentInitState - (optional - defaulted to UNKNOWN) the consent initialisation state
 * @param data - (optional - defaulted to NULL) the data for the event if needed
 * 
 */
class AIMConsentEvent(val source: Any,
                       val consentEvent: ConsentEvent, 
                       val consentInitState: ConsentInitState = ConsentInitState.UNKNOWN,
                       val data: Bundle? = null) {

    /**
     * state is public, unlike ConsentEvent's private int; UNKNOWN is -1 and is the constructor's
     * default.
     */
    enum class ConsentInitState(val state: Int) {
        UNKNOWN(-1),
        NOT_INITIALISED(0),
        INITIALISED(1),
        ERROR(2);
    }

    /**
     * The event int is private, so callers match on the constant rather than its number.
     */
    enum class ConsentEvent(private val event: Int) {
        UNKNOWN(-1),
        INIT(0),
        CONSENT_COMPLETE(1),
        CONSENT_COMPLETE_BLOCK(2);
    }

}
