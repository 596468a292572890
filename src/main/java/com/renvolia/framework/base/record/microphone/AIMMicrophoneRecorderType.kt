/*
 * Contract for a microphone recorder: start and stop recording, delete a request's recording,
 * manage event listeners and tear down with clearDown.
 */
package com.renvolia.framework.base.record.microphone

// AIM INTERFACE
interface AIMMicrophoneRecorderType {
    fun startRecording(request: AIMRecordMicrophoneRequest?)
    fun stopRecording()
    fun deleteRecording(request: AIMRecordMicrophoneRequest?) : Boolean
    fun addRecordListener(listener: AIMMicrophoneRecordEventListener?)
    fun removeRecordListener(listener: AIMMicrophoneRecordEventListener?)
    fun clearDown()
}
