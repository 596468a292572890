/*
 * Keeps one process-wide media session and its controller, and turns the session's transport
 * callbacks into calls on the application object so that system media controls, headsets and car
 * displays can drive playback. The app is held through a weak reference, and once it is collected
 * the handlers return without acting. Each transport command checks on-demand playback first and
 * falls back to the live stream. The play, pause, stop and skip methods go through the controller
 * to the session, which calls back into this class's on- methods while it is still the session's
 * callback; setMediaSessionCallback replaces it.
 */
package com.renvolia.framework.utils;

import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.VolumeProviderCompat;

import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.player.OnDemandService;
import com.renvolia.framework.player.StreamingService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MediaSessionHandler extends MediaSessionCompat.Callback {

    /**
     * Created on the first getInstance call; later calls ignore their argument and return this
     * same object.
     */
    private static MediaSessionHandler instance;

    private MediaSessionCompat mSession;
    private MediaControllerCompat mController;
    private List<MediaSessionCompat.Callback> callbacks = new ArrayList<>();

    private final WeakReference<MainApplication> contextWr;

    private MediaSessionHandler(MainApplication context) {
        this.contextWr = new WeakReference<>(context);
        initMediaSessions(context);
    }

    public static MediaSessionHandler getInstance(MainApplication context) {
        if (instance == null) instance = new MediaSessionHandler(context);
        return instance;
    }

    private MainApplication getContext() {
        return contextWr.get();
    }

    private void initMediaSessions(MainApplication app) {
        // Create a MediaSessionCompat
        mSession = new MediaSessionCompat(getContext(), "simple player session");
        // Asks the session to receive media button and transport control events, which arrive in
        // the on- callbacks below.
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        Bundle extras = new Bundle();
        // Extras read by car media displays to keep space for the next and previous buttons.
        extras.putBoolean("com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT", true);
        extras.putBoolean("com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS", true);
        mSession.setExtras(extras);

        // Create a MediaControllerCompat
        try {
            // If building the controller fails, mController stays null and play, pause, stop and
            // the skip methods become no-ops.
            mController = new MediaControllerCompat(getContext(), mSession.getSessionToken());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mSession.setCallback(this);

        if (app != null && app.introActivityClass != null) {
            Intent sessionIntent = new Intent(app, app.introActivityClass);
            // Opens the app's intro activity when the session's UI is tapped; FLAG_UPDATE_CURRENT
            // keeps one pending intent under request code 99.
            PendingIntent pendingIntent = PendingIntent.getActivity(app, 99, sessionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            mSession.setSessionActivity(pendingIntent);
        }
    }

    public void setActive() {
        if (mSession == null) return;
        // Only switches the session on when it is off, so repeated calls do not activate it again.
        if (!mSession.isActive())
            mSession.setActive(true);
    }

    public void setInactive() {
        if (mSession == null) return;
        mSession.setActive(false);
    }

    public void setPlaybackState(PlaybackStateCompat playbackState) {
        if (mSession == null) return;
        Log.d("setPlaybackState : " + playbackState.toString());
        mSession.setPlaybackState(playbackState);
    }

    public void setMetadata(MediaMetadataCompat metadata) {
        if (mSession == null) return;
        mSession.setMetadata(metadata);
    }

    public void play() {
        if (mController == null) return;
        // Goes through the session, so it ends in onPlay below unless another callback was set.
        mController.getTransportControls().play();
    }

    public void pause() {
        if (mController == null) return;
        mController.getTransportControls().pause();
    }

    public void stop() {
        if (mController == null) return;
        mController.getTransportControls().stop();
    }

    public void skipToPrevious() {
        if (mController == null) return;
        mController.getTransportControls().skipToPrevious();
    }

    public void skipToNext() {
        if (mController == null) return;
        mController.getTransportControls().skipToNext();
    }

    @Override
    public void onPlay() {
        super.onPlay();
        android.util.Log.d("MediaPlayerService", "onPlay");
        handlePlay(getContext());
    }

    private void handlePlay(MainApplication app) {
        if (app == null) return;
        // A paused on-demand item is resumed; otherwise the stream is started only when neither
        // on-demand nor the stream is already playing, so a second play does not restart anything.
        if (app.isOnDemandPaused())
            app.pauseResumeOnDemand();
        else {
            if (!app.isOnDemandPlaying() && !app.isPlaying())
                app.startStreaming();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        android.util.Log.d("MediaPlayerService", "onPause");
        handleOnPause(getContext());
    }

    private void handleOnPause(MainApplication app) {
        if (app == null) return;
        // Pause first pauses on-demand playback; the live stream is stopped rather than paused.
        if (app.isOnDemandPlaying())
            app.pauseOnDemand();
        else {
            if (!app.isOnDemandPaused() && app.isPlaying())
                app.stopStreaming();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        android.util.Log.d("MediaPlayerService", "onStop");
        handleOnStop(getContext());
    }

    private void handleOnStop(MainApplication app) {
        if (app == null) return;
        // Stop is handled the same way as pause: on-demand playback is only paused, and a playing
        // stream is stopped.
        if (app.isOnDemandPlaying())
            app.pauseOnDemand();
        else {
            if (!app.isOnDemandPaused() && app.isPlaying())
                app.stopStreaming();
        }
    }

    @Override
    public void onSkipToNext() {
        super.onSkipToNext();
        handleSkipNext(getContext());
    }

    private void handleSkipNext(MainApplication app) {
        if (app == null) return;
        // A paused on-demand item still takes skips, so next moves through on-demand items even
        // before playback resumes; the stream is skipped only while it plays.
        if (app.isOnDemandPlaying() || app.isOnDemandPaused()) {
            // Returns quietly when the service is not bound, leaving the request unhandled.
            if (app.onDemandServiceBinder == null) return;
            OnDemandService service = (OnDemandService) app.onDemandServiceBinder.getOnDemandService();
            if (service != null) {
                service.processNextRequest();
            }
        } else {
            if (!app.isOnDemandPaused() && app.isPlaying()) {
                if (app.streamingServiceBinder == null) return;
                StreamingService service = (StreamingService) app.streamingServiceBinder.getStreamingService();
                if (service != null) {
                    service.processNextRequest();
                }
            }
        }
    }

    @Override
    public void onSkipToPrevious() {
        super.onSkipToPrevious();
        handleSkipPrevious(getContext());
    }

    private void handleSkipPrevious(MainApplication app) {
        if (app == null) return;

        // Mirrors handleSkipNext, calling processPreviousRequest instead.
        if (app.isOnDemandPlaying() || app.isOnDemandPaused()) {
            if (app.onDemandServiceBinder == null) return;
            OnDemandService service = (OnDemandService) app.onDemandServiceBinder.getOnDemandService();
            if (service != null) {
                service.processPreviousRequest();
            }
        } else {
            if (!app.isOnDemandPaused() && app.isPlaying()) {
                if (app.streamingServiceBinder == null) return;
                StreamingService service = (StreamingService) app.streamingServiceBinder.getStreamingService();
                if (service != null) {
                    service.processPreviousRequest();
                }
            }
        }
    }

    public void setQueue(ArrayList<MediaSessionCompat.QueueItem> queue) {
        if (mSession == null) return;
        mSession.setQueue(queue);
    }

    public MediaControllerCompat getController() {
        // Returns the session's own controller rather than mController; both are tied to the same
        // session.
        if (mSession == null) return null;
        return mSession.getController();
    }

    public void setMediaSessionCallback(MediaSessionCompat.Callback callback) {
        if (mSession == null) return;
        // Replacing the callback detaches this object, so the handle methods above stop running
        // for session commands until it is set back.
        mSession.setCallback(callback);
    }

    public MediaSessionCompat.Token getSessionToken() {
        if (mSession == null) return null;
        return mSession.getSessionToken();
    }

    public void setPlaybackToRemote(VolumeProviderCompat volumeProviderCompat) {
        if (mSession == null) return;
        mSession.setPlaybackToRemote(volumeProviderCompat);
    }

    public void setPlaybackToLocal() {
        if (mSession == null) return;
        // Volume is then driven by the device music stream again, undoing setPlaybackToRemote.
        mSession.setPlaybackToLocal(AudioManager.STREAM_MUSIC);
    }

}
