package com.renvolia.framework.base.feed

/**
 * Where a feed is loaded from: the network first, falling back to the copy on disk.
 */
enum class LoadingStrategy {
    NETWORK_FALLBACK_TO_DISK
}
