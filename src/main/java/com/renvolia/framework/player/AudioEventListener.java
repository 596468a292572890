package com.renvolia.framework.player;

/**
 * Receives every {@link AudioEvent} the players send, on the main thread.
 */
public interface AudioEventListener {

    void audioEventReceived(AudioEvent audioEvent);
}
