/*
 * Wraps one player occurrence as an immutable record of its source object, event kind, playback
 * state and source type, with an optional Bundle payload. Every enum field defaults to UNKNOWN, so
 * AIMPlayerEvent(source) alone is valid. Each enum pairs its values with an Int code, and the
 * companion holds string key constants.
 */
package com.renvolia.framework.base.player

import android.os.Bundle

/**
 * AIM audioEvent
 * This will wrap any audio audioEvent that occurs in the player
 */
class AIMPlayerEvent(val source: Any,
                     val event: PlayerEvent = PlayerEvent.UNKNOWN,
                     val playbackState: PlaybackState = PlaybackState.UNKNOWN,
                     val sourceType: SourceType = SourceType.UNKNOWN,
                     val data: Bundle? = null) {

    /**
     * Starts as the constructor's sourceType but can be reassigned, while sourceType stays fixed,
     * so the two can differ afterwards.
     */
    var type: SourceType = sourceType

    /**
     * The Int code is private, so outside code tells events apart only by enum value or name;
     * codes run from -1 for UNKNOWN up to 19.
     */
    enum class PlayerEvent(private val event: Int) {
        UNKNOWN(-1),
        PLAYBACK(0),
        ERROR(1),
        NEXT(2),
        PROGRESS(3),
        COMPLETE(4),
        PRE_ROLL_STARTED(5),
        PRE_ROLL_PLAYING(6),
        PRE_ROLL_PAUSED(7),
        PRE_ROLL_STOPPED(8),
        PRE_ROLL_COMPLETE(9),
        PREVIOUS(10),
        METADATA(11),
        UNMUTE(12),
        MUTE(13),
        CHROMECAST_HIJACK(14),
        CAST_DEVICES_PRESENT(15),
        NO_CAST_DEVICES_PRESENT(16),
        CAST_DEVICE_CONNECTED(17),
        CAST_DEVICE_DISCONNECTED(18),
        NEW_AUDIO_SESSION_ID(19)
    }

    /**
     * Unlike the other two enums, this code is public. The extensions in AIMPlayerEventKt treat
     * PLAYING and BUFFERING as playing and STOPPED and PAUSED as needing a play action.
     */
    enum class PlaybackState(val state: Int) {
        UNKNOWN(-1),
        STOPPED(0),
        PAUSED(1),
        BUFFERING(2),
        PLAYING(3)
    }

    enum class MetaDataType(private val type: Int) {
        UNKNOWN(-1),
        PLAIN_TEXT(0),
        ICY(1),
        ID3(2),
        BUNDLE(3)
    }

    /**
     * Prints type rather than sourceType, so a reassigned type shows here; a null data prints as
     * null.
     */
    override fun toString(): String = "AudioEvent : ${event.name}, SourceType : ${type.name}, PlaybackState $playbackState, Data : $data"

    companion object {

        // AIM player event constants
        const val KEY_AUDIO_SESSION_ID = "audio_session_id"
        const val KEY_ERROR_CODE = "error_code"
        const val KEY_ERROR_MESSAGE = "error_message"
        const val KEY_BUFFER_PROGRESS = "buffer_progress"
        const val KEY_PROGRESS = "progress"
        const val KEY_META_DATA = "metadata"
        const val KEY_META_DATA_TYPE = "metatdata_type"

        // AIM player event meta data constants
        const val KEY_META_DATA_DESCRIPTION = "metadata_description"
        const val KEY_META_DATA_URL = "metadata_url"
        const val KEY_META_DATA_COMMENT_FRAME_ID = "metadata_comment_frame_id"
        const val KEY_META_DATA_LANGUAGE = "metadata_language"
        const val KEY_META_DATA_TEXT = "metadata_text"
        const val KEY_META_DATA_VALUE = "metadata_value"
        const val KEY_META_DATA_ID = "metadata_id"
        const val KEY_META_DATA_TITLE = "metadata_title"

    }

}
