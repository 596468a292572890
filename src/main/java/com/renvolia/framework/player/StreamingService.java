package com.renvolia.framework.player;

import android.content.Intent;
import android.os.IBinder;

/**
 * The live stream player service. Bound by the application, it hands out a
 * {@link StreamingServiceBinder} built on the chosen {@link AudioService.AudioLibrary}.
 */
public class StreamingService extends AudioService {

    private static AudioLibrary audioLibrary = AudioLibrary.EXO;

    protected StreamingServiceBinder binder;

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
                binder = new StreamingServiceBinderExo(this);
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
        binder.startStreaming();
    }

    @Override
    public void processPauseRequest() {
        binder.stopStreaming();
    }

    /**
     * A live stream has no next item of its own; an app's service overrides this to move to
     * another station.
     */
    @Override
    public void processNextRequest() {
    }

    /**
     * See {@link #processNextRequest()}.
     */
    @Override
    public void processPreviousRequest() {
    }
}
