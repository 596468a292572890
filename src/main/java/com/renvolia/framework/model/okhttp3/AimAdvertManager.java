package com.renvolia.framework.model.okhttp3;

import android.os.Handler;
import android.os.Looper;

import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.utils.Utils;

import java.util.Observable;
import java.util.Observer;

/**
 * Starts the live stream after fetching a pre-roll advert for it. The advert response comes from
 * the config's ads/preRollFeedUrl; without one, or when the advert fails, the stream starts
 * without a pre-roll.
 */
public class AimAdvertManager {

    private static AimAdvertManager instance;

    private MainApplication app;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized AimAdvertManager getInstance() {
        if (instance == null) instance = new AimAdvertManager();
        return instance;
    }

    public void init(MainApplication app) {
        this.app = app;
    }

    public void startStreamingWithPreRoll() {
        if (app == null) return;
        String feedUrl = app.config != null ? app.config.getValue("ads", "preRollFeedUrl") : null;
        if (Utils.isEmpty(feedUrl)) {
            app.startStreaming();
            return;
        }
        final AimAdvertFeed feed = new AimAdvertFeed();
        feed.setUrl(feedUrl);
        feed.addObserver(new Observer() {
            @Override
            public void update(Observable observable, final Object data) {
                feed.deleteObserver(this);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (data instanceof String) app.setPreRollUrl((String) data);
                        app.startStreaming();
                    }
                });
            }
        });
        feed.startFeed();
    }
}
