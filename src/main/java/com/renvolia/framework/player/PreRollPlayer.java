package com.renvolia.framework.player;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * Plays one pre-roll advert before a stream and then runs the given completion, whether the advert
 * played to its end or failed.
 */
class PreRollPlayer {

    private static final String TAG = "PreRollPlayer";

    private MediaPlayer mediaPlayer;

    /**
     * Starts url; onEnd runs on the main thread when it has finished or failed.
     */
    void play(String url, final Runnable onEnd) {
        stop();
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (stopIfCurrent(mp)) onEnd.run();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.w(TAG, "Pre-roll failed (" + what + ", " + extra + ")");
                if (stopIfCurrent(mp)) onEnd.run();
                return true;
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "Pre-roll failed: " + e.getMessage());
            stop();
            onEnd.run();
        }
    }

    /**
     * Stops and releases the advert without running its completion.
     */
    void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private boolean stopIfCurrent(MediaPlayer mp) {
        if (mp != mediaPlayer) return false;
        stop();
        return true;
    }
}
