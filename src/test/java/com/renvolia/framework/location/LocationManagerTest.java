/*
 * Exercises the LocationManager singleton with fake providers. Each fake either reports itself
 * unsupported through the provider listener the manager installs, or records requests and lets the
 * test push a location update. Each test sets a config listing the providers in order, requests
 * one current location with a chosen timeout, then binds the location service by hand so the
 * request goes on. Events the manager sends are collected in arrival order. tearDown clears the
 * manager and restores the default config so one test's providers don't carry into the next.
 */
package com.renvolia.framework.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import com.renvolia.framework.base.location.AIMLocationEvent;
import com.renvolia.framework.base.location.AIMLocationEventListener;
import com.renvolia.framework.base.location.AIMLocationProviderType;
import com.renvolia.framework.base.location.AIMLocationRequest;
import com.renvolia.framework.base.location.AIMProviderListener;
import com.renvolia.framework.base.location.RequestType;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The location manager hands a request to its providers in order, falls back to the next when one
 * is not supported, and fails a request no provider answers in time.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {

    private final List<AIMLocationEvent> events = new ArrayList<>();
    /**
     * Every event the manager sends to the test, in arrival order.
     */
    private final AIMLocationEventListener listener = events::add;

    /** A provider that either reports itself unsupported or records the requests it gets. */
    private static class FakeProvider implements AIMLocationProviderType {
        final boolean supported;
        final List<AIMLocationRequest> requests = new ArrayList<>();
        final List<AIMLocationEventListener> listeners = new ArrayList<>();
        /**
         * An unsupported provider reports back through this listener, so the manager must set it
         * before calling requestLocation.
         */
        AIMProviderListener providerListener;
        /**
         * Counts cleanUp calls so tests can check that the manager released this provider.
         */
        int cleanUps;

        FakeProvider(boolean supported) {
            this.supported = supported;
        }

        @Override
        public void requestLocation(AIMLocationRequest request, Activity activity) {
            if (!supported) {
                // Returns without recording the request, leaving the manager to move on to the
                // next provider.
                providerListener.onProviderNotSupported(this);
                return;
            }
            requests.add(request);
        }

        void answer(Location location) {
            // The loop walks a copy, so a listener removed during delivery does not disturb it.
            for (AIMLocationEventListener l : new ArrayList<>(listeners)) {
                // Each update is sent as an UPDATED event with this provider as its source and no
                // extra data.
                l.locationEventReceived(new AIMLocationEvent(this, AIMLocationEvent.LocationEventType.UPDATED, location, null));
            }
        }

        @Override public void cancelRequest() {}
        @Override public void addLocationListener(AIMLocationEventListener l) { if (!listeners.contains(l)) listeners.add(l); }
        @Override public void removeLocationListener(AIMLocationEventListener l) { listeners.remove(l); }
        @Override public void setLocationProviderListener(AIMProviderListener l) { providerListener = l; }
        @Override public void cleanUp() { cleanUps++; }
    }

    @Before
    public void setUp() {
        // Gives the singleton its context before each test.
        LocationManager.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Clearing down and restoring the default config keep one test's fake providers from being
        // reused by the next.
        LocationManager.INSTANCE.clearDown();
        LocationManager.INSTANCE.setConfig(LocationManagerConfig.Companion.getDefaultConfig());
    }

    /** Requests as the app does; the service binds and asks the manager to go on with the request. */
    private void request(List<AIMLocationProviderType> providers, int timeoutSeconds) {
        // The order of the providers list is the order in which they are tried.
        LocationManager.INSTANCE.setConfig(new LocationManagerConfig(null, providers));
        LocationManager.INSTANCE.addLocationListener(listener);
        // Asks for CURRENT_LOCATION with an empty bundle and one update. timeoutSeconds bounds how
        // long the manager waits for an answer.
        LocationManager.INSTANCE.requestLocation(new AIMLocationRequest(RequestType.CURRENT_LOCATION, new Bundle(),
                "Obtaining location...", null, false, 1, timeoutSeconds), null);
        // Runs the work requestLocation posted to the main looper before the service is bound.
        shadowOf(Looper.getMainLooper()).idle();
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), LocationService.class)
                .setAction(LocationService.class.getName() + LocationService.ACTION_REQUEST_LOCATION);
        Robolectric.buildService(LocationService.class, bind).create().get().onBind(bind);
    }

    @Test
    public void unsupportedProviderFallsBackToTheNextAndAnUpdateEndsTheRequest() {
        FakeProvider unsupported = new FakeProvider(false);
        FakeProvider supported = new FakeProvider(true);
        // The unsupported provider is tried first and reports back, so the request moves on to the
        // supported one.
        request(List.of(unsupported, supported), 10);

        // Exactly one request reached the supported provider, and its type was kept.
        assertEquals(1, supported.requests.size());
        assertEquals(RequestType.CURRENT_LOCATION, supported.requests.get(0).getType());

        Location location = new Location("test");
        location.setLatitude(53.35);
        supported.answer(location);

        assertEquals(AIMLocationEvent.LocationEventType.UPDATED, events.get(events.size() - 1).getEvent());
        // The latitude passes through unchanged, so a tolerance of zero is used.
        assertEquals(53.35, events.get(events.size() - 1).getLocation().getLatitude(), 0.0);
        // One update was asked for, so the request ends and every provider is cleaned up.
        assertEquals(1, supported.cleanUps);
        // The unsupported provider is cleaned up too, not only the one that answered.
        assertEquals(1, unsupported.cleanUps);
    }

    @Test
    public void noSupportedProviderFailsTheRequest() {
        request(List.of(new FakeProvider(false)), 10);

        // When every provider is unsupported, the last event is REQUEST_FAILED.
        assertEquals(AIMLocationEvent.LocationEventType.REQUEST_FAILED, events.get(events.size() - 1).getEvent());
    }

    @Test
    public void unansweredRequestTimesOut() throws InterruptedException {
        FakeProvider silent = new FakeProvider(true);
        // A one-second timeout keeps the wait short, and this provider never answers.
        request(List.of(silent), 1);
        assertEquals(1, silent.requests.size());

        // Polls for up to four seconds, idling the main looper between checks so work posted to it
        // can run.
        long end = System.currentTimeMillis() + 4000;
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // Exactly one event arrives, the failure, with no update before it.
        assertEquals(1, events.size());
        assertEquals(AIMLocationEvent.LocationEventType.REQUEST_FAILED, events.get(0).getEvent());
        // The failure reason is a message string stored in the event data under
        // EXTRA_REQUEST_EXCEPTION.
        assertEquals("Location request timed out", events.get(0).getData().getString(AIMLocationEvent.EXTRA_REQUEST_EXCEPTION));
        // Only checks that at least one cleanup happened.
        assertTrue(silent.cleanUps > 0);
    }
}
