package com.renvolia.framework.player;

import android.content.Context;

/**
 * Told by a player service of its state changes and errors.
 */
public interface AudioServiceListener {

    Context getContext();

    void setState(StreamingApplication.PlayerState playerState);

    void setError(String msg);
}
