package com.renvolia.framework.base.location

/**
 * Base of a location provider, with its own config type.
 */
abstract class AIMLocationProvider<LPConfig : AIMLocationProviderConfig> : AIMLocationProviderType {
    abstract var config: LPConfig
}
