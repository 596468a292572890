package com.renvolia.framework.base.wearable

/**
 * Base of a wearable provider, which talks to the devices of one wearable platform.
 */
abstract class AIMWearableProvider<WPConfig> : AIMWearableProviderType
