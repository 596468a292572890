package com.renvolia.framework.base.location

/**
 * Base of a location manager's config.
 */
open class AIMLocationManagerConfig
