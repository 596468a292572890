/*
 * Holds one audio stream's URL, MIME type, media-set URL, target bit rate, duration and a failure
 * flag, and orders streams by bit rate so a caller can pick one.
 */
package uk.co.eldavan.base.model;

import java.io.Serializable;
import java.util.Comparator;

public class AudioStreamItem implements Comparable<AudioStreamItem>, Serializable {

    public boolean failed = false;

    public String url;
    public String mimeType;
    public String mediaSetUrl;

    public int bitRate;

    public long duration;

    /**
     * Reverses the natural order, so Arrays.sort yields descending bit rate, e.g. 128000 before
     * 48000.
     */
    public static Comparator<AudioStreamItem> StreamQualityComparator = new Comparator<AudioStreamItem>() {
        public int compare(AudioStreamItem a, AudioStreamItem b) {
            return b.compareTo(a);
        }
    };

    @Override
    public String toString() {
        return "AudioStreamItem{" +
                "url='" + url + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", bitRate=" + bitRate +
                '}';
    }

    @Override
    public int compareTo(AudioStreamItem o) {
        return bitRate - o.bitRate;
    }
}
