/*
 * Holds mutable debug settings: a shake trigger count defaulting to 2, and email recipients
 * defaulting to one support address with no subject.
 */
package com.renvolia.framework.base.debug

open class AIMDebugConfig(
    open var shakeTriggerCount: Int = DEFAULT_SHAKE_TRIGGER_COUNT,
    var debugEmailRecipients: Array<String> = arrayOf(AIM_SUPPORT_EMAIL_ADDRESS),
    var debugEmailSubject: String? = null) {

    companion object {
        const val DEFAULT_SHAKE_TRIGGER_COUNT = 2
        const val AIM_SUPPORT_EMAIL_ADDRESS = "qa.tester@framework.example"
    }
}
