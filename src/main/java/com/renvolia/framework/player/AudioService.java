package com.renvolia.framework.player;

import android.app.Service;
import android.content.Intent;

/**
 * Base of the live and on-demand player services. Besides binding, a service takes transport
 * commands as start intents with the ACTION_* actions below (sent by the player notification or by
 * a media button receiver).
 */
public abstract class AudioService extends Service {

    /** The player implementation a service builds its binder on */
    public enum AudioLibrary {
        EXO
    }

    public static final String ACTION_PLAY = "com.renvolia.framework.player.action.PLAY";
    public static final String ACTION_PAUSE = "com.renvolia.framework.player.action.PAUSE";
    public static final String ACTION_NEXT = "com.renvolia.framework.player.action.NEXT";
    public static final String ACTION_PREVIOUS = "com.renvolia.framework.player.action.PREVIOUS";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_PLAY.equals(action)) processPlayRequest();
        else if (ACTION_PAUSE.equals(action)) processPauseRequest();
        else if (ACTION_NEXT.equals(action)) processNextRequest();
        else if (ACTION_PREVIOUS.equals(action)) processPreviousRequest();
        return START_NOT_STICKY;
    }

    public abstract void processPlayRequest();

    public abstract void processPauseRequest();

    public abstract void processNextRequest();

    public abstract void processPreviousRequest();
}
