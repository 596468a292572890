package com.renvolia.framework.player;

/**
 * How far an on-demand item was played: the last position and the item's duration, both in
 * milliseconds.
 */
public class OnDemandInfo {

    public int position;
    public int duration;

    public OnDemandInfo(int position, int duration) {
        this.position = position;
        this.duration = duration;
    }
}
