/*
 * Player error codes with integer values. fromInt looks a value up and returns null when no code
 * matches.
 */
package com.renvolia.framework.base.player

enum class ErrorCode(val value: Int) {
    UNKNOWN_ERROR(500),
    CONNECTION_ERROR(501),
    PLAYLIST_PARSE_ERROR(502),
    PLAYBACK_ERROR(503);

    companion object {
        private val map = ErrorCode.values().associateBy(ErrorCode::value)
        fun fromInt(type: Int) = map[type]
    }

}
