/*
 * Stand-in for the phone's DAB tuner and its vendor library, which this machine does not have.
 * It behaves like a tuner that receives no DAB signal: scans find no channel, tuning fails, signal
 * quality is 0 and nothing plays. With it the app's DAB code runs and falls back to IP playback.
 */
package dabtuner;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * A DAB tuner: scans frequencies for channels, tunes to one, reports its signal and plays it.
 */
public class DabTuner {

    /**
     * Scan results and errors.
     */
    public interface ScanListener {
        void onScanComplete(List<DabChannel> channels);

        void onScanError(String error);
    }

    private DabTuner() {
    }

    /**
     * The device's tuner; null when the device has none.
     */
    public static DabTuner open(Context context) {
        return new DabTuner();
    }

    /**
     * Scans the frequencies (kHz), listening channelTimeoutMs on each. Finds nothing.
     */
    public void scan(List<String> frequencies, long channelTimeoutMs, ScanListener listener) {
        if (listener != null) listener.onScanComplete(Collections.<DabChannel>emptyList());
    }

    /**
     * Tunes to the channel; false when it cannot be received. Always false here.
     */
    public boolean tune(DabChannel channel) {
        return false;
    }

    /**
     * Signal quality of the tuned channel, 0 (none) to 100.
     */
    public int getSignalQuality() {
        return 0;
    }

    /**
     * Antenna level, 0 (none) to 5.
     */
    public int getAntennaLevel() {
        return 0;
    }

    public void play() {
    }

    public void stop() {
    }

    public void setMuted(boolean muted) {
    }

    public boolean isPlaying() {
        return false;
    }

    public void close() {
    }
}
