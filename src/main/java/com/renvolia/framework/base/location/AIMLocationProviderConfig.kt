package com.renvolia.framework.base.location

/**
 * Base of a location provider's config.
 */
open class AIMLocationProviderConfig
