// Stand-in for the AdsWizz SDK, which no registry serves: the kinds of SDK logging that can be
// turned on.
package com.adswizz.sdk.debug;

/**
 * Kinds of logging the AdsWizz SDK can do.
 */
public enum LoggingBehavior {
    INFORMATIONAL,
    ERRORS,
    DEVELOPER_ERRORS,
    NETWORK_REQUESTS
}
