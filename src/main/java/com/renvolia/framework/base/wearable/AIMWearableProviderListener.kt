/*
 * Provider-level callbacks for messages that are sent, received with the sending device, or
 * failed.
 */
package com.renvolia.framework.base.wearable

interface AIMWearableProviderListener {
    fun onSent(message: AIMWearableProviderMessageType)
    fun onReceive(response : AIMWearableProviderMessageType, from : AIMWearableDevice) : Boolean
    fun onError(message: AIMWearableProviderMessageType)
}
