package com.renvolia.framework.base.player

/**
 * How a source is delivered; IP for anything played over the network.
 */
enum class SourceType {
    UNKNOWN,
    IP
}
