/*
 * Tests the Settings store. load binds an instance to a named store in the given context; set and
 * delete change values in memory; save writes them out so that a new instance loaded with the same
 * name reads them back. Missing keys come back as -1 for numbers, false for booleans and null for
 * strings. A null name maps to the private shared preferences named after the app_name string.
 */
package com.renvolia.framework.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The Robolectric application, shared by every Settings instance this test loads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private Settings load(String name) {
        // Each call builds a fresh instance, so a reload sees only what save wrote.
        Settings settings = new Settings();
        settings.load(context, name);
        return settings;
    }

    @Test
    public void savedValuesComeBackWithTheirTypes() {
        Settings settings = load("ListeningInfo");
        settings.set("s1TotalMinutes", 12);
        // This value is beyond int range, so it checks that longs are kept whole.
        settings.set("s1CurrentListen", 1700000000123L);
        settings.set("first_run", true);
        settings.set("saved_location", "Dublin");
        settings.save();

        Settings reloaded = load("ListeningInfo");
        assertEquals(12, reloaded.getInt("s1TotalMinutes"));
        assertEquals(1700000000123L, reloaded.getLong("s1CurrentListen"));
        assertTrue(reloaded.getBoolean("first_run"));
        assertEquals("Dublin", reloaded.getString("saved_location"));
        // getString also returns a number's text, so 12 reads back as "12".
        assertEquals("12", reloaded.getString("s1TotalMinutes"));

        // missing keys
        assertEquals(-1, reloaded.getInt("s2TotalMinutes"));
        assertEquals(-1, reloaded.getLong("s2LastListen"));
        assertFalse(reloaded.getBoolean("hq"));
        assertNull(reloaded.getString("recent_searches"));
    }

    @Test
    public void changesStayInMemoryUntilSavedAndDeleteRemovesAKey() {
        Settings settings = load("Reminders");
        settings.set("a", "1");
        settings.set("b", "2");
        settings.save();

        // This delete and the set below act only on this instance until save runs.
        settings.delete("a");
        settings.set("c", "3");
        assertFalse(settings.contains("a"));
        // An instance loaded before saving sees none of the unsaved change.
        assertFalse(load("Reminders").contains("c"));

        settings.save();
        Settings reloaded = load("Reminders");
        assertFalse(reloaded.contains("a"));
        assertEquals("2", reloaded.getString("b"));
        assertEquals("3", reloaded.getString("c"));
    }

    @Test
    public void aNullNameUsesTheAppsOwnStore() {
        Settings settings = load(null);
        settings.set("hq", true);
        settings.save();
        // With a null name the data lands in private shared preferences named after the app_name
        // string resource.
        assertTrue(context.getSharedPreferences(context.getString(com.renvolia.framework.R.string.app_name), Context.MODE_PRIVATE).getBoolean("hq", false));
    }
}
