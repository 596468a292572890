package com.renvolia.framework.base.wearable

/**
 * A message as a wearable provider sends and receives it.
 */
interface AIMWearableProviderMessageType
