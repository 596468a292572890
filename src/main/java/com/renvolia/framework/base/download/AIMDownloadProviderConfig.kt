package com.renvolia.framework.base.download

/**
 * Base of a download provider's config.
 */
open class AIMDownloadProviderConfig
