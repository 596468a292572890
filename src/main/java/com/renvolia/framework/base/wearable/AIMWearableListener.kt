/*
 * Callbacks for the app-level wearable messages that are sent, received from a device, or failed.
 */
package com.renvolia.framework.base.wearable

interface AIMWearableListener {
    fun onSent(message: AIMWearableMessageType)
    fun onReceive(response : AIMWearableMessageType, from : AIMWearableDevice) : Boolean
    fun onError(message: AIMWearableMessageType)
}
