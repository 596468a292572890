package com.renvolia.framework.base.wearable

/**
 * Identifies the kind of a wearable message.
 */
interface AIMMessageMessageIdType
