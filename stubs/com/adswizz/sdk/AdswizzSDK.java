// Stand-in for the AdsWizz SDK, which no registry serves: there is no AdsWizz ad server on this
// machine, so ad requests fail to fill, stream URLs are played as given and play/metadata reports
// go nowhere.
package com.adswizz.sdk;

import android.content.Context;

import com.adswizz.sdk.csapi.AdResponse;
import com.adswizz.sdk.csapi.AdsLoader;
import com.adswizz.sdk.debug.LoggingBehavior;

import java.util.List;

/**
 * Entry point of the AdsWizz SDK: ad requests, stream URL decoration and play reporting.
 */
public class AdswizzSDK {

    private static final AdsLoader ADS_LOADER = new AdsLoader();

    private AdswizzSDK() {
    }

    /**
     * Turns on a kind of SDK logging; there is nothing to log here.
     */
    public static void addLoggingBehavior(LoggingBehavior behavior) {
    }

    /**
     * Initialises the SDK for this installation and player; with no ad server there is nothing to
     * set up.
     */
    public static void init(Context context, String installationId, String playerId, AdswizzSDKServer server, AdswizzSDKConfig config) {
    }

    /** @return the loader of client-side ads */
    public static AdsLoader getAdsLoader() {
        return ADS_LOADER;
    }

    /**
     * Adds the listener's ad-targeting parameters to a stream URL; with no ad server there are
     * none to add.
     *
     * @return url as given
     */
    public static String decorateURL(String url) {
        return url;
    }

    /** Reports that the ad in response started playing. */
    public static void onStartPlayingAd(AdResponse response) {
    }

    /** Reports that the ad playing was paused or stopped. */
    public static void onPauseOrOnStopPlayingAd() {
    }

    /** Reports the metadata of the stream playing. */
    public static void onMetadata(List<MetadataItem> metadata) {
    }

    /** Reports that the stream at url started playing. */
    public static void onPlay(String url) {
    }

    /** Reports that the stream stopped. */
    public static void onStop() {
    }
}
