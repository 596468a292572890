/*
 * Drives one alarm from setup to playback. The test resets the player singletons, binds the ie
 * player services and opens the settings page. It then sets the alarm's time and station through
 * the alarm page's rows and dialogs, and saves. It finds the PendingIntent aimed at AlarmReceiver
 * among the shadow alarm manager's scheduled alarms and delivers its intent to the receiver itself
 * rather than waiting for a system clock. Each UI step is followed by a short main-looper idle so
 * that the next lookup sees the settled screen.
 */
package ie.eldavan.android;

import static ie.eldavan.android.StartIeTest.clickable;
import static ie.eldavan.android.StartIeTest.findText;
import static ie.eldavan.android.StartIeTest.runUntil;
import static ie.eldavan.android.StartIeTest.find;
import static ie.eldavan.android.StartIeTest.station;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TimePicker;

import com.renvolia.framework.player.PacedShadowAudioTrack;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.activity.alarm.AlarmActivity;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.manager.userinfo.RPUserInfoManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.receiver.AlarmReceiver;
import uk.co.eldavan.stubserver.FeedServerRunner;

/**
 * The alarm's job, from the ie program's start against the local feed server: an alarm set for a
 * favourite station, on the alarm page that the settings page's alarm row opens, is scheduled with
 * the system's alarm manager, and going off it plays that station.
 */
@RunWith(FeedServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PacedShadowAudioTrack.class,
        instrumentedPackages = {"com.google.android.exoplayer2.audio"})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlarmJobsTest {

    @After
    public void stopPlayback() {
        // Stops whatever the alarm started playing so its player does not run on into the next
        // test.
        RPPlaybackManager.getInstance(RPMainApplication.getInstance()).stopServicePlayback();
        // Runs the main looper's queued work so that the stop's callbacks finish inside this test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alarmForAStationIsScheduledAndPlaysItsStation() throws Exception {
        RPMainApplication app = (RPMainApplication) RuntimeEnvironment.getApplication();
        // Robolectric's device has no ANDROID_ID, so one is set before the app reads it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Clears the startup, playback and user-info singletons left by earlier tests and
        // registers the ie streaming and on-demand services' binders, so playback from the alarm
        // reaches a bound service.
        HomeJobsTest.bindPlayerServices(app);
        View settings = SettingsJobsTest.settingsPage();
        // The station is made a favourite before the alarm page is built, so the station list
        // shown later can offer it.
        RPUserInfoManager.getInstance(app).addFavouriteStation(station("Harbour Talk"));

        // the settings page's alarm row
        clickable(findText(settings, "Alarm")).performClick();
        // The click only asks to start AlarmActivity; the shadow records that intent, and the
        // activity is built from it here.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), opened.getComponent().getClassName());
        Activity alarm = Robolectric.buildActivity(AlarmActivity.class, opened).setup().get();
        View screen = alarm.getWindow().getDecorView();
        idle();

        // a new alarm's time row opens at its 07:00, not at the clock's time
        alarm.findViewById(R.id.lytAlarmTimeRow).performClick();
        // Lets the time dialog show before its picker is looked up.
        idle();
        TimePicker picker = alarm.findViewById(R.id.timePickerAlarm);
        assertEquals(7, (int) picker.getCurrentHour());
        assertEquals(0, (int) picker.getCurrentMinute());
        // Closes the time dialog, keeping 07:00.
        alarm.findViewById(R.id.butDone).performClick();
        idle();

        alarm.findViewById(R.id.lytStationRow).performClick();
        idle();
        // The station chooser fills in later, so the test waits for the name to appear.
        runUntil(() -> findText(screen, "Harbour Talk") != null);
        // The name's parent is the station's row; its RadioButton selects that station.
        find((View) findText(screen, "Harbour Talk").getParent(), RadioButton.class).performClick();
        alarm.findViewById(R.id.butDone).performClick();
        idle();
        // Saving is what hands the alarm to the system's AlarmManager.
        alarm.findViewById(R.id.butSave).performClick();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Intent fired = null;
        // Keeps the last scheduled alarm whose PendingIntent targets AlarmReceiver; alarms with no
        // PendingIntent are skipped.
        for (ShadowAlarmManager.ScheduledAlarm scheduled : alarms.getScheduledAlarms())
            if (scheduled.operation != null && AlarmReceiver.class.getName().equals(shadowOf(scheduled.operation).getSavedIntent().getComponent().getClassName()))
                fired = shadowOf(scheduled.operation).getSavedIntent();
        assertNotNull(fired);

        // going off, the alarm plays its station
        new AlarmReceiver().onReceive(app, fired);
        // Either state counts, since the stream may still be buffering when the check runs.
        runUntil(() -> app.getPlayerState() == PlayerState.BUFFERING || app.getPlayerState() == PlayerState.PLAYING);
        // The service's name shows that the alarm played the station chosen on its page and not
        // some other one.
        assertEquals("Harbour Talk", app.getCurrentService().getServiceName());
    }

    private static void idle() {
        // Runs the main looper's work due within the next 100 ms of its clock, so short posted
        // delays run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

}
