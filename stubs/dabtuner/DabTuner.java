/*
 * Stand-in for the phone's DAB tuner and its vendor library, which this machine does not have.
 * It receives the DAB services that the system property "dabtuner.services" names, as a
 * comma-separated list of bearer ids in the broadcast feed's form ("ce1.c181.c0d1.0"), with the
 * signal quality (0-100) and antenna level (0-5) of "dabtuner.signalQuality" and
 * "dabtuner.antennaLevel" (100 and 5 when unset). The properties are read on each call, so a run
 * can change them. With none named it receives nothing: scans find no channel, tuning fails, the
 * signal is 0 and the app's DAB code falls back to IP playback. Nothing sounds.
 */
package dabtuner;

import android.content.Context;

import java.util.ArrayList;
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

    private DabChannel tuned;
    private boolean playing;
    private boolean muted;

    private DabTuner() {
    }

    /**
     * The device's tuner; null when the device has none.
     */
    public static DabTuner open(Context context) {
        return new DabTuner();
    }

    /**
     * The services named by "dabtuner.services", found on frequency (kHz).
     */
    private static List<DabChannel> received(int frequency) {
        List<DabChannel> channels = new ArrayList<>();
        for (String id : System.getProperty("dabtuner.services", "").split(",")) {
            String[] parts = id.trim().split("\\.");
            if (parts.length != 4 || parts[0].length() < 2) continue;
            DabChannel channel = new DabChannel();
            channel.frequency = frequency;
            channel.ecc = Integer.parseInt(parts[0].substring(1), 16);
            channel.eid = Integer.parseInt(parts[1], 16);
            channel.sid = Long.parseLong(parts[2], 16);
            channel.scids = Integer.parseInt(parts[3]);
            channel.serviceLabel = "DAB " + parts[2].toUpperCase();
            channel.ensembleLabel = "Ensemble " + parts[1].toUpperCase();
            channel.opMode = 1;
            channels.add(channel);
        }
        return channels;
    }

    /**
     * Scans the frequencies (kHz), listening channelTimeoutMs on each. The named services are found
     * on the first frequency, as one ensemble.
     */
    public void scan(List<String> frequencies, long channelTimeoutMs, ScanListener listener) {
        List<DabChannel> channels = frequencies == null || frequencies.isEmpty() ? new ArrayList<DabChannel>()
                : received(Integer.parseInt(frequencies.get(0).trim()));
        if (listener != null) listener.onScanComplete(channels);
    }

    /**
     * Whether the channel is one of the named services.
     */
    private static boolean named(DabChannel channel) {
        if (channel == null) return false;
        for (DabChannel named : received(0)) {
            if (named.ecc == channel.ecc && named.eid == channel.eid && named.sid == channel.sid && named.scids == channel.scids) return true;
        }
        return false;
    }

    /**
     * Tunes to the channel; false when it cannot be received (it is not named).
     */
    public boolean tune(DabChannel channel) {
        if (!named(channel)) return false;
        tuned = channel;
        return true;
    }

    /**
     * Signal quality of the tuned channel, 0 (none) to 100.
     */
    public int getSignalQuality() {
        return named(tuned) ? Integer.getInteger("dabtuner.signalQuality", 100) : 0;
    }

    /**
     * Antenna level, 0 (none) to 5.
     */
    public int getAntennaLevel() {
        return named(tuned) ? Integer.getInteger("dabtuner.antennaLevel", 5) : 0;
    }

    public void play() {
        playing = tuned != null;
    }

    public void stop() {
        playing = false;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void close() {
        playing = false;
        tuned = null;
    }
}
