package com.renvolia.framework.base.feed

/**
 * Base of a feed provider, the part that loads a feed with its [AIMFeedProviderConfig].
 */
abstract class AIMFeedProvider<FPConfig : AIMFeedProviderConfig>
