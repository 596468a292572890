/*
 * Describes one microphone event: what happened, the request it came from if any, and an optional
 * Bundle of extra data.
 */
package com.renvolia.framework.base.record.microphone

import android.os.Bundle

// AIM CLASS
class AIMMicrophoneRecordEvent(val event: MicrophoneEventType, val request: AIMRecordMicrophoneRequest?, val data: Bundle? = null) {

    /**
     * Each type carries a private int state, which nothing in this class reads.
     */
    enum class MicrophoneEventType(private val state: Int) {
        PERMISSION_GRANTED(0),
        PERMISSION_DENIED(1),
        RECORDING_STARTED(2),
        RECORDING_PROGRESS(3),
        RECORDING_STOPPED(4),
        RECORDING_FAILED(5),
        ;
    }

    companion object {
        const val KEY_PROGRESS = "progress"
    }

}
