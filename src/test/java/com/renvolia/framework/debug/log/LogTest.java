/*
 * Tests the message-only Log calls under Robolectric, whose ShadowLog captures what reaches the
 * platform log under the AIM tag. init installs an anonymous LogConfig with a level and mute sets,
 * then clears captured output so each check sees only its own lines. lines returns the captured
 * messages in order.
 */
package com.renvolia.framework.debug.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app's message-only calls: the level set by its LogConfig, the caller's tag and muting. */
@RunWith(RobolectricTestRunner.class)
public class LogTest {

    private static void init(final int level, final HashSet<Class<?>> classes, final HashSet<String> packages) {
        Log.init(RuntimeEnvironment.getApplication(), new LogConfig() {
            @Override
            public HashSet<String> getPackagesToMute() {
                return packages;
            }

            @Override
            public HashSet<Class<?>> getClassesToMute() {
                return classes;
            }

            @Override
            public byte getLogLevel() {
                // The int is narrowed to the byte type LogConfig asks for.
                return (byte) level;
            }
        });
        ShadowLog.clear();
    }

    private static List<String> lines() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AIM")) lines.add(item.msg);
        return lines;
    }

    @Test
    public void callsBelowTheLevelAreDroppedAndTheCallerTagsTheRest() {
        // Level 3 drops the debug call but lets info and error through.
        init(3, null, null); // INFO
        Log.d("hidden");
        Log.i("shown");
        Log.e("failed", new IllegalStateException());
        // Each message is prefixed with the calling class's simple name and " : ". The exception
        // passed to the error call does not appear in the captured message text.
        assertEquals(Arrays.asList("LogTest : shown", "LogTest : failed"), lines());
    }

    @Test
    public void mutedClassOrPackageLogsNothing() {
        // Muting only this test's class silences it even at level 5.
        init(5, new HashSet<Class<?>>(Collections.singletonList(LogTest.class)), null);
        Log.w("muted class");
        assertTrue(lines().isEmpty());

        // Muting a parent package of this class also silences it. The second init resets the muted
        // class set to null.
        init(5, null, new HashSet<>(Collections.singletonList("com.renvolia.framework.debug")));
        Log.w("muted package");
        assertTrue(lines().isEmpty());
    }
}
