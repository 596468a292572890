/*
 * Default skip policy: both shouldSkipForward and shouldSkipBackward allow skipping whatever the
 * service, list or completion state.
 */
package com.renvolia.framework.base.player

interface AIMPlayerServiceSkipBehaviour {
    fun shouldSkipForward(currentService: AIMServiceType, serviceList: List<AIMServiceType>, complete: Boolean) =
        true

    fun shouldSkipBackward(currentService: AIMServiceType, serviceList: List<AIMServiceType>) =
        true
}
