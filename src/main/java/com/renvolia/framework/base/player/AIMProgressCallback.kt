package com.renvolia.framework.base.player

/**
 * Receives playback progress: start, position and duration in milliseconds, and the buffered
 * percentage.
 */
interface AIMProgressCallback {
    fun onProgressUpdated(startPositionMs: Long, positionMs: Long, durationMs: Long, bufferProgress: Int)
}
