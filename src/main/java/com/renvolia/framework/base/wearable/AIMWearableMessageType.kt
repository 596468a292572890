package com.renvolia.framework.base.wearable

/**
 * A message sent to or received from a wearable device.
 */
interface AIMWearableMessageType
