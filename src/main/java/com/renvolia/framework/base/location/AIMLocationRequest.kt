/*
 * Gathers what a location lookup needs: a request type, provider parameters, notification text, an
 * optional permission rationale, a fine-location preference, and request count and timeout limits.
 */
package com.renvolia.framework.base.location

import android.os.Bundle

import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText

/**
 * Omitted arguments give numberOfRequests 1, timeoutSeconds 10 and no rationale, and toString
 * leaves the rationale out.
 */
class AIMLocationRequest(val type: RequestType, val providerRequestParameters: Bundle, val notificationMessageText: String, val permissionRationalText: AIMPermissionsRationalText? = null, val useFineLocationWhereAvailable: Boolean, val numberOfRequests: Int = DEFAULT_NUM_REQUESTS, val timeoutSeconds: Int = DEFAULT_TIMEOUT_SECONDS) {

    override fun toString(): String {
        return "AIMLocationRequest(type=$type, providerRequestParameters=$providerRequestParameters, notificationMessageText='$notificationMessageText', useFineLocationWhereAvailable=$useFineLocationWhereAvailable, numberOfRequests=$numberOfRequests, timeoutSeconds=$timeoutSeconds)"
    }

    companion object {
        const val DEFAULT_NUM_REQUESTS = 1
        const val DEFAULT_TIMEOUT_SECONDS = 10
    }
}
