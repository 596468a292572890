package com.renvolia.framework.player;

import android.content.Intent;
import android.os.IBinder;

/**
 * The on-demand (podcast, catch-up) player service. Bound by the application, it hands out an
 * {@link OnDemandServiceBinder} built on the chosen {@link AudioService.AudioLibrary}; next and
 * previous move through the binder's playlist.
 */
public class OnDemandService extends AudioService {

    private static AudioLibrary audioLibrary = AudioLibrary.EXO;

    protected OnDemandServiceBinder binder;

    /**
     * Chooses the player implementation for services created after this call.
     */
    public static void setAudioLibrary(AudioLibrary library) {
        audioLibrary = library;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        switch (audioLibrary) {
            case EXO:
            default:
                binder = new OnDemandServiceBinderExo(this);
        }
        binder.init(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        binder.clean();
        super.onDestroy();
    }

    @Override
    public void processPlayRequest() {
        if (binder.isPaused()) binder.resume();
        else binder.startStreaming();
    }

    @Override
    public void processPauseRequest() {
        if (binder.isPlaying() && !binder.isPaused()) binder.pause();
    }

    @Override
    public void processNextRequest() {
        binder.next();
    }

    @Override
    public void processPreviousRequest() {
        binder.previous();
    }
}
