/*
 * A transport for wearables that reports results to its single listener and sends either
 * untargeted or to one device.
 */
package com.renvolia.framework.base.wearable

interface AIMWearableProviderType {
    fun setListener(listener : AIMWearableProviderListener)
    fun sendMessage(message: AIMWearableProviderMessageType)
    fun sendMessage(message: AIMWearableProviderMessageType, to : AIMWearableDevice)
}
