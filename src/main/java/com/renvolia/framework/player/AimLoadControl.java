package com.renvolia.framework.player;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;

/**
 * Builds the ExoPlayer load controls (how much audio is buffered before and during playback) for
 * the live and the on-demand player. The live buffer sizes can be changed with
 * {@link #setStreamingBufferDurations}; a player takes the sizes current when it is built.
 */
public class AimLoadControl {

    private static AimLoadControl instance;

    private int minBufferMs = DefaultLoadControl.DEFAULT_MIN_BUFFER_MS;
    private int maxBufferMs = DefaultLoadControl.DEFAULT_MAX_BUFFER_MS;
    private int bufferForPlaybackMs = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS;
    private int bufferForPlaybackAfterRebufferMs = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS;

    public static synchronized AimLoadControl getInstance() {
        if (instance == null) instance = new AimLoadControl();
        return instance;
    }

    /**
     * Sets the live stream buffer: the least and most audio kept buffered, and how much must be
     * buffered before playback starts and after a stall. Each player needs its own load control,
     * so a new one is built on every call.
     */
    public synchronized void setStreamingBufferDurations(int minBufferMs, int maxBufferMs, long bufferForPlaybackMs, long bufferForPlaybackAfterRebufferMs) {
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = (int) bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = (int) bufferForPlaybackAfterRebufferMs;
    }

    public synchronized LoadControl getStreamingLoadControl() {
        return new DefaultLoadControl.Builder()
                .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
                .build();
    }

    public LoadControl getOnDemandLoadControl() {
        return new DefaultLoadControl.Builder().build();
    }
}
