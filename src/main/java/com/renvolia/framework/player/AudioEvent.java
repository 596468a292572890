package com.renvolia.framework.player;

import android.os.Bundle;

import com.renvolia.framework.player.StreamingApplication.PlayerState;

/**
 * A change in a player, sent to every {@link AudioEventListener}: the new state, the kind of audio
 * it concerns and any data that goes with it (progress, metadata).
 */
public class AudioEvent {

    /** The kind of audio an event concerns */
    public enum AudioType {
        LIVE,
        LIVE_SEEKABLE,
        ON_DEMAND
    }

    public PlayerState state;
    public AudioType type;
    /** Extra values, e.g. "progressPercent"/"progressMs" for PROGRESS or "metadata" for METADATA; may be null */
    public Bundle data;

    public AudioEvent(PlayerState state, AudioType type, Bundle data) {
        this.state = state;
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "AudioEvent(" + state + ", " + type + ")";
    }
}
