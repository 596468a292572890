/*
 * Schedules show reminders and alarms, then reads back what Robolectric's shadow alarm manager
 * recorded. Before each test, the RPUserInfoManager and ShowRemindersManager singletons are
 * cleared so settings such as reminders-enabled do not carry over. Expected trigger times come
 * from the clock at run time, so the tests hold on any day.
 */
package uk.co.eldavan.base.manager.showreminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.userinfo.RPUserInfoManager;
import uk.co.eldavan.base.model.RadioplayerAlarms;
import uk.co.eldavan.base.receiver.AlarmReceiver;

/** When show reminders and alarms fire, as scheduled with the alarm manager. */
@RunWith(RobolectricTestRunner.class)
public class FireTimesTest {

    private RPMainApplication app;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        // Nulling each static instance makes the next getInstance build a new manager bound to the
        // current app.
        for (Class<?> c : new Class<?>[]{RPUserInfoManager.class, ShowRemindersManager.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        app = RPMainApplication.getInstance();
        // The shadow of the app's AlarmManager records every alarm set or cancelled; the
        // assertions read its scheduled list.
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void showReminderFiresAtTheProgrammeStartUntilCleared() {
        ShowRemindersManager reminders = ShowRemindersManager.getInstance(app);
        reminders.init();
        long start = System.currentTimeMillis() + 3_600_000L;
        // A start one second in the past is refused and schedules nothing, which is why the count
        // just after is exactly 1.
        assertFalse(reminders.setShowReminder("340", "p1", System.currentTimeMillis() - 1000, "Past"));
        assertTrue(reminders.setShowReminder("340", "p2", start, "Breakfast"));
        assertTrue(reminders.hasReminder("p2"));
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The reminder alarm is expected to trigger at the programme start exactly, to the
        // millisecond.
        assertEquals(start, alarms.peekNextScheduledAlarm().triggerAtTime);

        // Clearing the reminder also cancels its pending alarm, so nothing is left to peek.
        assertTrue(reminders.clearShowReminder("340", "p2", "Breakfast"));
        assertFalse(reminders.hasReminder("p2"));
        assertNull(alarms.peekNextScheduledAlarm());

        // With reminders disabled in user info, the same reminder is refused and no alarm is
        // scheduled.
        RPUserInfoManager.getInstance(app).setShowRemindersEnabled(false);
        assertFalse(reminders.setShowReminder("340", "p2", start, "Breakfast"));
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void alarmFiresAtTheNextOccurrenceOfItsTime() {
        RadioplayerAlarms.ITEMS.clear();
        // Offset +2 is a time later today; offset -2 has already passed today, so its expected
        // fire time is moved to tomorrow. For example, at 10:00 the first case expects 10:02 today
        // and the second expects 09:58 tomorrow.
        for (int offset : new int[]{2, -2}) {
            Calendar at = Calendar.getInstance();
            at.add(Calendar.MINUTE, offset);
            if (offset < 0) at.add(Calendar.DAY_OF_YEAR, 1);
            RadioplayerAlarms.AlarmItem item = new RadioplayerAlarms.AlarmItem("Wake");
            // The item gets only an hour and a minute, so enable must work out which day comes
            // next.
            item.setTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
            RadioplayerAlarms.addItem(item, app);
            RadioplayerAlarms.enable(AlarmReceiver.class, app, item.id);
            long fires = alarms.peekNextScheduledAlarm().triggerAtTime;
            // Removes the alarm just checked, so the next pass peeks at its own alarm.
            alarms.getNextScheduledAlarm();
            // Both times are cut to whole minutes, because the item holds only the hour and minute
            // while at still carries the current seconds.
            assertEquals(at.getTimeInMillis() / 60_000, fires / 60_000);
        }
    }
}
