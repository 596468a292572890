package com.renvolia.framework.base.location

/**
 * What a location request asks for: the last known location, one current location, or updates as
 * the location changes.
 */
enum class RequestType {
    LAST_KNOWN_LOCATION,
    CURRENT_LOCATION,
    TRACK_LOCATION
}
