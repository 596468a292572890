/*
 * Holds the settings for one microphone recording: the output file name, the MediaRecorder format
 * and encoder, the content that receives the result, the permission rationale text, the length
 * limit and the progress interval. The format and encoder default to 3GPP with AMR narrowband.
 */
package com.renvolia.framework.base.record.microphone

import android.media.MediaRecorder
import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText

// AIMy CLASS
class AIMRecordMicrophoneRequest(var outPutFileName: String = "microphone_recording",
                                 var outputFormat: Int = MediaRecorder.OutputFormat.THREE_GPP,
                                 var audioEncoder: Int = MediaRecorder.AudioEncoder.AMR_NB,
                                 var content: AIMRecordedContentType,
                                 val permissionRationalText: AIMPermissionsRationalText,
                                 val durationMs: Long = DEFAULT_RECORD_DURATION_MS,
                                 val progressUpdateInterval: Long = DEFAULT_RECORDING_PROGRESS_UPDATE_INTERVAL,
                                 val startRecordingFollowingPermission: Boolean = false) {

    companion object {
        /**
         * In milliseconds, so 20000 is a 20 second recording.
         */
        const val DEFAULT_RECORD_DURATION_MS = 20000L
        /**
         * In milliseconds; 20000 ms divided by 100 ms gives 200 intervals over a default
         * recording.
         */
        const val DEFAULT_RECORDING_PROGRESS_UPDATE_INTERVAL = 100L
    }

    override fun toString(): String {
        return "AIMLocationRequest()" // TODO: Need class name
    }
}
