/*
 * Collects what DAB playback needs into one object. The app and the service class are fixed when
 * the builder is made, and chained setters fill in the rest. The fields are public and, apart from
 * the two final ones, can still be written after build.
 */
package uk.co.eldavan.base.manager.dab;

import com.renvolia.framework.player.AudioEventListener;

import java.util.ArrayList;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.Services;

/**
 * How DAB runs: the service class that hosts DAB playback, who plays a service when DAB gives it
 * up (the playback manager), who hears player events, the frequencies to scan (kHz) and the scan
 * timings.
 */
public class RadioPlayerDABConfig {

    public final RPMainApplication rpApp;
    public final Class dabServiceClass;
    public AudioEventListener audioEventListener;
    public Services.ServicePlaybackInterface playbackHandler;
    /**
     * Starts as an empty list, so readers get an empty list rather than null when no frequencies
     * were set.
     */
    public ArrayList<String> frequencies = new ArrayList<>();
    public long scanCyclePeriod;
    public long scanChannelTimeout;

    /**
     * Private, so instances come only from RadioPlayerDABConfigBuilder.
     */
    private RadioPlayerDABConfig(RPMainApplication rpApp, Class dabServiceClass) {
        this.rpApp = rpApp;
        this.dabServiceClass = dabServiceClass;
    }

    public static class RadioPlayerDABConfigBuilder {

        private final RadioPlayerDABConfig config;

        public RadioPlayerDABConfigBuilder(RPMainApplication rpApp, Class dabServiceClass) {
            // The config exists from the start, and each setter writes straight into it.
            config = new RadioPlayerDABConfig(rpApp, dabServiceClass);
        }

        public RadioPlayerDABConfigBuilder setAudioEventListener(AudioEventListener listener) {
            config.audioEventListener = listener;
            return this;
        }

        public RadioPlayerDABConfigBuilder setPlaybackHandler(Services.ServicePlaybackInterface handler) {
            config.playbackHandler = handler;
            return this;
        }

        /**
         * Keeps the caller's list itself, so later changes to that list show in the config. A null
         * argument leaves the current list in place.
         */
        public RadioPlayerDABConfigBuilder setFrequencies(ArrayList<String> frequencies) {
            if (frequencies != null) config.frequencies = frequencies;
            return this;
        }

        public RadioPlayerDABConfigBuilder setScanCyclePeriod(long scanCyclePeriod) {
            config.scanCyclePeriod = scanCyclePeriod;
            return this;
        }

        public RadioPlayerDABConfigBuilder setScanChannelTimeout(long scanChannelTimeout) {
            config.scanChannelTimeout = scanChannelTimeout;
            return this;
        }

        /**
         * Returns the same instance every time, so a setter called after build still changes a
         * config already handed out.
         */
        public RadioPlayerDABConfig build() {
            return config;
        }
    }
}
