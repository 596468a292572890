package uk.co.eldavan.base.manager.dab;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import dabtuner.DabChannel;
import dabtuner.DabTuner;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.notification.RPNotificationManager;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.manager.startup.RPStartupManager;
import uk.co.eldavan.base.model.BearerDAB;
import uk.co.eldavan.base.model.Services;

/**
 * DAB reception through the device's tuner: scans for channels (now and every scan cycle), plays a
 * station's DAB bearer in the DAB service, checks whether a station can be received, and hands a
 * station back to IP when its DAB signal turns bad (or cannot be tuned). Observers get a
 * ScanStatus after each scan and a ServiceCheckStatus after each channel check; the config's audio
 * event listener hears when DAB playback starts (PLAYING) and stops (STOPPED).
 */
public class RPDabManager extends Observable {

    public enum ServiceCheckState {
        PASS,
        FAIL
    }

    /**
     * The result of checking whether a station can be received.
     */
    public static class ServiceCheckStatus {
        public final ServiceCheckState state;
        public final Services.Service service;

        public ServiceCheckStatus(ServiceCheckState state, Services.Service service) {
            this.state = state;
            this.service = service;
        }
    }

    /**
     * The result of a scan: the channels found, or the error.
     */
    public static class ScanStatus {
        public enum Status {
            SCAN_COMPLETE,
            SCAN_ERROR
        }

        public final Status status;
        public final List<ChManagerDb> channels;
        public final String error;

        public ScanStatus(Status status, List<ChManagerDb> channels, String error) {
            this.status = status;
            this.channels = channels;
            this.error = error;
        }
    }

    private static RPDabManager instance;

    private final RPMainApplication rpApp;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RadioPlayerDABConfig config;
    private DabTuner tuner;
    private Notification notification;

    private Services.Service playingService;
    private String playSource;
    private Runnable pendingPlayback;

    private long scanCyclePeriod = 3 * 60 * 1000;
    private long scanChannelTimeout = 6 * 1000;
    private long serviceSwitchWindow = 10 * 1000;
    private int maxBadDAB = 3;
    private int maxBadAntennaLevel = 1;
    private int badChecks;

    private final Runnable scanCycle = new Runnable() {
        @Override
        public void run() {
            startFullScan();
            handler.postDelayed(this, scanCyclePeriod);
        }
    };

    private final Runnable serviceSwitchCheck = new Runnable() {
        @Override
        public void run() {
            checkPlayingSignal();
            handler.postDelayed(this, serviceSwitchWindow);
        }
    };

    private RPDabManager(RPMainApplication rpApp) {
        this.rpApp = rpApp;
    }

    /**
     * The first caller's app is kept.
     */
    public static RPDabManager getInstance(RPMainApplication rpApp) {
        if (instance == null) {
            instance = new RPDabManager(rpApp);
        }
        return instance;
    }

    /**
     * Takes the configuration, opens the tuner and starts the scan cycle.
     */
    public void initialise(RadioPlayerDABConfig config) {
        this.config = config;
        if (config.scanCyclePeriod > 0) scanCyclePeriod = config.scanCyclePeriod;
        if (config.scanChannelTimeout > 0) scanChannelTimeout = config.scanChannelTimeout;
        if (tuner == null) tuner = DabTuner.open(rpApp);
        handler.removeCallbacks(scanCycle);
        handler.postDelayed(scanCycle, scanCyclePeriod);
    }

    /**
     * Whether the config enables DAB on this device model.
     */
    public boolean isDABCompatible() {
        return rpApp != null && RPStartupManager.getInstance(rpApp).isDABCompatible();
    }

    /**
     * Whether DAB may be used now: compatible, the user wants it, and a tuner is open.
     */
    public boolean isDABEnabled() {
        return isDABCompatible() && rpApp.useDabWhenAvailable() && tuner != null;
    }

    public boolean isPlaying() {
        return tuner != null && tuner.isPlaying();
    }

    /**
     * Scans every configured frequency; observers get the ScanStatus.
     */
    public void startFullScan() {
        if (tuner == null || config == null) return;
        tuner.scan(config.frequencies, scanChannelTimeout, new DabTuner.ScanListener() {
            @Override
            public void onScanComplete(List<DabChannel> channels) {
                List<ChManagerDb> found = new ArrayList<>();
                for (DabChannel channel : channels) found.add(ChManagerDb.from(channel));
                publish(new ScanStatus(ScanStatus.Status.SCAN_COMPLETE, found, null));
            }

            @Override
            public void onScanError(String error) {
                publish(new ScanStatus(ScanStatus.Status.SCAN_ERROR, null, error));
            }
        });
    }

    /**
     * The notification the DAB service shows while playing; a tap opens the intro activity.
     */
    public void initNotification(Class introActivityClass, String appName, Bitmap largeIcon) {
        if (rpApp == null) return;
        PendingIntent contentIntent = introActivityClass == null ? null
                : PendingIntent.getActivity(rpApp, 0, new Intent(rpApp, introActivityClass), PendingIntent.FLAG_IMMUTABLE);
        notification = new NotificationCompat.Builder(rpApp, RPNotificationManager.CHANNEL_PLAYBACK)
                .setSmallIcon(R.drawable.launcher)
                .setLargeIcon(largeIcon)
                .setContentTitle(appName)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .build();
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * Plays the station's DAB bearer in the DAB service. When it cannot be tuned the station is
     * marked unacceptable on DAB and the playback handler plays it over IP.
     */
    public void setChannel(Services.Service service) {
        if (service == null) return;
        playSource = RPPlaybackManager.getInstance(rpApp).getCurrentServiceOrgin();
        BearerDAB bearer = service.getDABBearer();
        boolean tuned = tuner != null && bearer != null && bearer.lgDABChannel != null && tuner.tune(bearer.lgDABChannel.toDabChannel());
        if (!tuned) {
            Log.d("DAB: cannot tune " + service.getServiceName() + ", using IP");
            playingService = null;
            service.setSignalAcceptability(Services.Service.UNACCEPTABLE, config != null ? config.playbackHandler : null, true, playSource);
            return;
        }
        playingService = service;
        badChecks = 0;
        tuner.play();
        sendAudioEvent(PlayerState.PLAYING);
        if (config != null && config.dabServiceClass != null) {
            rpApp.startService(new Intent(rpApp, config.dabServiceClass));
        }
    }

    /**
     * Checks whether the station can be received; observers get the ServiceCheckStatus.
     */
    public void checkChannel(Services.Service service) {
        BearerDAB bearer = service == null ? null : service.getDABBearer();
        boolean receivable = tuner != null && bearer != null && bearer.lgDABChannel != null
                && (service == playingService || tuner.tune(bearer.lgDABChannel.toDabChannel()))
                && signalGood();
        publish(new ServiceCheckStatus(receivable ? ServiceCheckState.PASS : ServiceCheckState.FAIL, service));
    }

    /**
     * Moves the station to DAB after delayMs, unless cancelled first.
     */
    public void playServiceAfter(final Services.Service service, int delayMs) {
        cancelPendingServicePlayback();
        pendingPlayback = new Runnable() {
            @Override
            public void run() {
                pendingPlayback = null;
                if (config == null) return;
                service.reset(playSource);
                service.play(config.playbackHandler, playSource);
            }
        };
        handler.postDelayed(pendingPlayback, delayMs);
    }

    public void cancelPendingServicePlayback() {
        if (pendingPlayback != null) {
            handler.removeCallbacks(pendingPlayback);
            pendingPlayback = null;
        }
    }

    /**
     * Starts checking the playing station's signal every service switch window.
     */
    public void startServiceSwitchTimer() {
        handler.removeCallbacks(serviceSwitchCheck);
        handler.postDelayed(serviceSwitchCheck, serviceSwitchWindow);
    }

    /**
     * After maxBadDAB bad checks in a row the station goes back to IP.
     */
    private void checkPlayingSignal() {
        if (playingService == null || !isPlaying()) return;
        badChecks = signalGood() ? 0 : badChecks + 1;
        if (badChecks >= maxBadDAB && config != null) {
            Services.Service service = playingService;
            stopPlayback();
            service.setSignalAcceptability(Services.Service.UNACCEPTABLE, config.playbackHandler, true, playSource);
        }
    }

    private boolean signalGood() {
        return tuner != null && tuner.getSignalQuality() > 0 && tuner.getAntennaLevel() > maxBadAntennaLevel;
    }

    public void unMute() {
        if (tuner != null) tuner.setMuted(false);
    }

    public void stopPlayback() {
        boolean wasPlaying = isPlaying();
        if (tuner != null) tuner.stop();
        playingService = null;
        if (wasPlaying) sendAudioEvent(PlayerState.STOPPED);
    }

    /**
     * Tells the config's audio event listener of DAB playback's new state.
     */
    private void sendAudioEvent(PlayerState state) {
        if (config != null && config.audioEventListener != null) {
            config.audioEventListener.audioEventReceived(new AudioEvent(state, AudioEvent.AudioType.LIVE, null));
        }
    }

    /**
     * Stops DAB playback and its service.
     */
    public void releaseDABPlayback() {
        stopPlayback();
        if (rpApp != null && config != null && config.dabServiceClass != null) {
            rpApp.stopService(new Intent(rpApp, config.dabServiceClass));
        }
    }

    private void publish(final Object status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                setChanged();
                notifyObservers(status);
            }
        });
    }

    public long getScanCyclePeriod() {
        return scanCyclePeriod;
    }

    public void setScanCyclePeriod(long milliseconds) {
        scanCyclePeriod = milliseconds;
    }

    public long getScanChannelTimeout() {
        return scanChannelTimeout;
    }

    public void setScanChannelTimeout(long milliseconds) {
        scanChannelTimeout = milliseconds;
    }

    public long getServiceSwitchWindow() {
        return serviceSwitchWindow;
    }

    public void setServiceSwitchWindow(long milliseconds) {
        serviceSwitchWindow = milliseconds;
    }

    public long getMaxBadDAB() {
        return maxBadDAB;
    }

    public void setMaxBadDAB(int maxBad) {
        maxBadDAB = maxBad;
    }

    public long getMaxBadAntennaLevel() {
        return maxBadAntennaLevel;
    }

    public void setMaxBadAntennaLevel(int level) {
        maxBadAntennaLevel = level;
    }
}
