package uk.co.eldavan.base.utils;

import com.renvolia.framework.player.OnDemandServiceListener;
import com.renvolia.framework.player.StreamingApplication;

/**
 * An on-demand player listener whose callbacks do nothing, so a listener overrides only those it
 * needs. getContext is left to the subclass.
 */
public abstract class SimpleODListener implements OnDemandServiceListener {

    @Override
    public void setState(StreamingApplication.PlayerState playerState) {
    }

    @Override
    public void setError(String msg) {
    }

    @Override
    public void setPlaylistIdx(int playlistIdx) {
    }

    @Override
    public void setProgressPercent(int percent) {
    }

    @Override
    public void setBufferPercent(int percent) {
    }
}
