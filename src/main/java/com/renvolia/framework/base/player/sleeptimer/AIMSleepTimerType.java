package com.renvolia.framework.base.player.sleeptimer;

/**
 * A sleep timer: counts down a duration and tells its listeners the time left; when it runs out
 * the player is paused.
 */
public interface AIMSleepTimerType {

    /**
     * Start (or restart) the timer
     *
     * @param durationMs how long to run, in milliseconds
     */
    void start(long durationMs);

    void stop();

    boolean isActive();

    long getDuration();

    /**
     * @return the percentage of the duration elapsed
     */
    float getProgress();

    long getTimeRemaining();

    long getTimeElapsed();

    void addSleepTimerEventListener(AIMSleepTimerEventListener listener);

    void removeSleepTimerEventListener(AIMSleepTimerEventListener listener);

    void cleanUp();
}
