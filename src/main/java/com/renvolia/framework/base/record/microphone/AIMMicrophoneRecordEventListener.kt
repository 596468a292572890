package com.renvolia.framework.base.record.microphone

/**
 * Added to a microphone recorder to hear its [AIMMicrophoneRecordEvent]s.
 */
interface AIMMicrophoneRecordEventListener
