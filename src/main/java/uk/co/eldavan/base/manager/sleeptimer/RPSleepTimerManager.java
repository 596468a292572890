package uk.co.eldavan.base.manager.sleeptimer;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableField;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;

/**
 * The sleep timer: counts down once a second and stops playback when it reaches zero. The total
 * and remaining seconds are observable for the play bar; both are 0 when no timer runs.
 */
public class RPSleepTimerManager {

    private static RPSleepTimerManager instance;

    private final RPMainApplication rpApp;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ObservableField<Integer> secondsTotal = new ObservableField<>(0);
    private final ObservableField<Integer> secondsRemaining = new ObservableField<>(0);

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int remaining = secondsRemaining.get() - 1;
            secondsRemaining.set(Math.max(0, remaining));
            if (remaining > 0) {
                handler.postDelayed(this, 1000);
            } else {
                secondsTotal.set(0);
                RPPlaybackManager.getInstance(rpApp).stopCurrentService();
            }
        }
    };

    private RPSleepTimerManager(RPMainApplication rpApp) {
        this.rpApp = rpApp;
    }

    /**
     * The first caller's app is kept.
     */
    public static RPSleepTimerManager getInstance(RPMainApplication rpApp) {
        if (instance == null) {
            instance = new RPSleepTimerManager(rpApp);
        }
        return instance;
    }

    /**
     * Starts (or restarts) the timer; 0 or less cancels it.
     */
    public void setSleepTimer(int seconds) {
        handler.removeCallbacks(tick);
        if (seconds <= 0) {
            cancelSleepTimer();
            return;
        }
        secondsTotal.set(seconds);
        secondsRemaining.set(seconds);
        handler.postDelayed(tick, 1000);
    }

    public void cancelSleepTimer() {
        handler.removeCallbacks(tick);
        secondsTotal.set(0);
        secondsRemaining.set(0);
    }

    public ObservableField<Integer> getSleepTimerSecondsTotal() {
        return secondsTotal;
    }

    public ObservableField<Integer> getSleepTimerSecondsRemaining() {
        return secondsRemaining;
    }
}
