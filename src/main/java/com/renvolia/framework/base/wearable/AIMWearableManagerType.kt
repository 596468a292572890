/*
 * Routes wearable messages by message id. A listener registers for a set of ids, and newMessage
 * builds a message that is then sent to one device. The string-only overload sends without naming
 * a device, and clearDown tears the manager down.
 */
package com.renvolia.framework.base.wearable

interface AIMWearableManagerType {
    /**
     * Because this is vararg, one call can register the same listener for several message ids.
     */
    fun registerForRequests(listener : AIMWearableListener, vararg requests : AIMMessageMessageIdType)
    fun unRegisterForRequests(vararg requests : AIMMessageMessageIdType)
    fun newMessage(request: AIMMessageMessageIdType, data : String) : AIMWearableMessageType
    fun sendMessage(messageId: AIMMessageMessageIdType, data : String)
    fun sendMessage(message: AIMWearableMessageType, to : AIMWearableDevice)
    fun clearDown()
}
