/*
 * Drives the SleepTimer singleton with a player proxy that records method names and a listener
 * that records events and remaining times. The first test lets a 2000 ms timer run out in real
 * time, idling the main looper every 50 ms. It expects remaining times of 2000, 1000 and 0, a
 * single pause, STOPPED as the last event, and the duration reset to -1. The second test stops a
 * long timer at once and expects no call on the player. tearDown undoes each test's listener and
 * timer state on the shared singleton.
 */
package com.renvolia.framework.utils.player.sleeptimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvolia.framework.base.player.AIMPlayerType;
import com.renvolia.framework.base.player.sleeptimer.AIMSleepTimerEvent;
import com.renvolia.framework.base.player.sleeptimer.AIMSleepTimerEventListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sleep timer counts down once a second, then pauses the player and stops. */
@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {

    /**
     * Names of the methods called on the player proxy; pause is the only one the tests expect.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<AIMSleepTimerEvent.Event> events = new ArrayList<>();
    /**
     * remainingMs from each timeUpdated call; the elapsed argument is ignored.
     */
    private final List<Long> remaining = new ArrayList<>();

    private final AIMSleepTimerEventListener listener = new AIMSleepTimerEventListener() {
        @Override
        public void sleepTimerEventReceived(AIMSleepTimerEvent evt) {
            events.add(evt.getEvent());
        }

        @Override
        public void timeUpdated(long remainingMs, long elapsedTimerMs) {
            remaining.add(remainingMs);
        }
    };

    @After
    public void tearDown() {
        // INSTANCE is a single shared object, so the listener a test added is removed and the
        // timer is cleaned up after each test.
        SleepTimer.INSTANCE.removeSleepTimerEventListener(listener);
        SleepTimer.INSTANCE.cleanUp();
    }

    @Test
    public void countsDownThenPausesThePlayerAndStops() throws InterruptedException {
        // Every method is recorded by name and returns null.
        AIMPlayerType player = (AIMPlayerType) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AIMPlayerType.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        SleepTimer.INSTANCE.setConfig(new SleepTimerConfig(player));
        SleepTimer.INSTANCE.addSleepTimerEventListener(listener);

        SleepTimer.INSTANCE.start(2000);
        assertTrue(SleepTimer.INSTANCE.isActive());
        // STARTED is already recorded when start returns, before the looper has been idled at all.
        assertEquals(AIMSleepTimerEvent.Event.STARTED, events.get(0));

        // The wait is in wall time, up to 6 s for a 2 s timer, and it ends as soon as STOPPED is
        // seen. Idling the main looper on each pass runs the work that is due there.
        long end = System.currentTimeMillis() + 6000;
        while (!events.contains(AIMSleepTimerEvent.Event.STOPPED) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(List.of(2000L, 1000L, 0L), remaining);
        assertEquals(List.of("pause"), calls);
        assertEquals(AIMSleepTimerEvent.Event.STOPPED, events.get(events.size() - 1));
        assertFalse(SleepTimer.INSTANCE.isActive());
        // After running out, the timer reports -1 as its duration.
        assertEquals(-1L, SleepTimer.INSTANCE.getDuration());
    }

    @Test
    public void stoppingEarlyDoesNotPauseThePlayer() {
        AIMPlayerType player = (AIMPlayerType) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AIMPlayerType.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        SleepTimer.INSTANCE.setConfig(new SleepTimerConfig(player));
        SleepTimer.INSTANCE.addSleepTimerEventListener(listener);

        SleepTimer.INSTANCE.start(60000);
        // stop comes before the main looper is idled even once, so no countdown work has run by
        // then.
        SleepTimer.INSTANCE.stop();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the first two events are compared, so any later events do not affect the result.
        assertEquals(List.of(AIMSleepTimerEvent.Event.STARTED, AIMSleepTimerEvent.Event.STOPPED), events.subList(0, 2));
        assertTrue(calls.isEmpty());
        assertFalse(SleepTimer.INSTANCE.isActive());
    }
}
