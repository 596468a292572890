/*
 * Shadows AudioTrack so that a write is cut down to the free space in the track's buffer, and the
 * playback head moves by the sample rate times the fake clock's elapsed time. writtenBytes counts
 * accepted bytes, playedFrames counts consumed frames, and lastNs is the clock reading the head
 * was last advanced to, or -1 while not playing. Writes, play, pause, flush and head queries all
 * call advance first. A full buffer makes a write return 0 until the clock moves on.
 */
package com.renvolia.framework.player;

import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

import java.nio.ByteBuffer;

/** An AudioTrack that plays what is written at its sample rate against the fake clock. */
@Implements(AudioTrack.class)
public class PacedShadowAudioTrack extends ShadowAudioTrack {

    /**
     * Robolectric injects the AudioTrack this shadow belongs to, which is read for its sample
     * rate, frame size and buffer size.
     */
    @RealObject
    private AudioTrack track;
    private long writtenBytes;
    private long playedFrames;
    private long lastNs = -1;

    private synchronized void advance() {
        long now = SystemClock.elapsedRealtimeNanos();
        if (lastNs < 0) return;
        int rate = track.getSampleRate();
        // For example, 10 ms at 44100 Hz gives 10,000,000 * 44100 / 1e9 = 441 frames. The division
        // floors, and lastNs moves on only by the time those whole frames cover, so any remainder
        // carries over. When the head reaches what was written, lastNs jumps to now, so an
        // underrun banks no time.
        long frames = (now - lastNs) * rate / 1_000_000_000L;
        long written = writtenBytes / frameSize();
        if (playedFrames + frames >= written) {
            playedFrames = written;
            lastNs = now;
        } else {
            playedFrames += frames;
            lastNs += frames * 1_000_000_000L / rate;
        }
    }

    private int frameSize() {
        // Kept at least 1, so the divisions in advance never divide by zero.
        return Math.max(1, track.getFormat().getFrameSizeInBytes());
    }

    private synchronized int writable(int size) {
        advance();
        int fs = frameSize();
        // Free bytes are the capacity minus bytes written but not yet played. For example, a
        // 1000-frame buffer of 2-byte frames with 1500 bytes written and 500 frames played has
        // 2000 - (1500 - 1000) = 1500 free.
        long free = (long) track.getBufferSizeInFrames() * fs - (writtenBytes - playedFrames * fs);
        return (int) Math.min(size, Math.max(0, free));
    }

    @Implementation
    @Override
    protected synchronized int native_write_byte(byte[] data, int offset, int size, int format, boolean blocking) {
        int n = writable(size);
        if (n == 0) return 0;
        // Only the n bytes that fit are handed on, and writtenBytes grows by what the base shadow
        // reports as written.
        n = super.native_write_byte(data, offset, n, format, blocking);
        if (n > 0) writtenBytes += n;
        return n;
    }

    @Implementation(minSdk = 29)
    @Override
    protected synchronized int native_write_native_bytes(ByteBuffer data, int position, int size, int format, boolean blocking) {
        int n = writable(size);
        if (n == 0) return 0;
        n = super.native_write_native_bytes(data, position, n, format, blocking);
        if (n > 0) writtenBytes += n;
        return n;
    }

    @Implementation
    @Override
    protected synchronized void play() {
        super.play();
        advance();
        // Only a play from the paused state sets the clock origin; a repeated play leaves lastNs
        // where advance put it.
        if (lastNs < 0) lastNs = SystemClock.elapsedRealtimeNanos();
    }

    @Implementation
    protected synchronized void native_pause() {
        advance();
        lastNs = -1;
    }

    @Implementation
    @Override
    protected synchronized void flush() {
        super.flush();
        // Unplayed data is dropped, so both counts restart at zero, and a playing track takes now
        // as its new origin.
        writtenBytes = 0;
        playedFrames = 0;
        if (lastNs >= 0) lastNs = SystemClock.elapsedRealtimeNanos();
    }

    @Implementation
    @Override
    protected synchronized int getPlaybackHeadPosition() {
        advance();
        // advance runs first, so polling the position alone moves the head with the clock.
        return (int) playedFrames;
    }
}
