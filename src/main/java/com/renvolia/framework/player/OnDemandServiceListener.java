package com.renvolia.framework.player;

/**
 * An {@link AudioServiceListener} for the on-demand player, which also reports progress and the
 * playlist item it is on.
 */
public interface OnDemandServiceListener extends AudioServiceListener {

    void setProgressPercent(int percent);

    void setBufferPercent(int percent);

    void setPlaylistIdx(int playlistIdx);
}
