package com.renvolia.framework.model.okhttp3;

import com.renvolia.framework.controller.MainApplication;

/**
 * Starts the live stream with its pre-roll: the advert URL the app has been given
 * (setPreRollUrl), which the stream binder plays before the stream; without one the stream starts
 * at once.
 */
public class AimAdvertManager {

    private static AimAdvertManager instance;

    private MainApplication app;

    public static synchronized AimAdvertManager getInstance() {
        if (instance == null) instance = new AimAdvertManager();
        return instance;
    }

    public void init(MainApplication app) {
        this.app = app;
    }

    public void startStreamingWithPreRoll() {
        if (app == null) return;
        app.startStreaming();
    }
}
