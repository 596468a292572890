package com.renvolia.framework.model;

/**
 * One piece of stream metadata (for example an ICY "StreamTitle") and the time it arrived, queued
 * by the player until it is due to be sent on.
 */
public class MetaData {

    /** The metadata text as the stream sent it */
    public String text;

    /** When the text arrived, in epoch milliseconds */
    public long time;

    public MetaData(String text, long time) {
        this.text = text;
        this.time = time;
    }
}
