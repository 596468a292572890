package ie.eldavan.android;

import static ie.eldavan.android.StartIeTest.findText;
import static ie.eldavan.android.StartIeTest.launchHome;
import static ie.eldavan.android.StartIeTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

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
import uk.co.eldavan.base.controller.activity.playbar.RPPlaybarActivity;
import uk.co.eldavan.base.manager.userinfo.RPUserInfoManager;
import uk.co.eldavan.base.model.RadioplayerAlarms;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.receiver.AlarmReceiver;
import uk.co.eldavan.stubserver.FeedServerRunner;

/**
 * The alarm's job, from the ie program's start against the local feed server: an alarm set for a
 * favourite station is scheduled with the system's alarm manager, to go to the receiver that plays
 * that station.
 */
@RunWith(FeedServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlarmJobsTest {

    @Test
    public void alarmForAStationIsScheduledWithItsStation() throws Exception {
        Activity home = launchHome();
        RPMainApplication app = (RPMainApplication) RuntimeEnvironment.getApplication();
        runUntil(app::isAppInitialised);
        RPUserInfoManager.getInstance(app).addFavouriteStation(station("Harbour Talk"));

        ((RPPlaybarActivity) home).loadAlarmPage();
        Intent opened = shadowOf(app).getNextStartedActivity();
        Activity alarm = Robolectric.buildActivity(AlarmActivity.class, opened).setup().get();
        View screen = alarm.getWindow().getDecorView();
        idle();

        alarm.findViewById(R.id.lytStationRow).performClick();
        idle();
        runUntil(() -> findText(screen, "Harbour Talk") != null);
        find((View) findText(screen, "Harbour Talk").getParent(), RadioButton.class).performClick();
        alarm.findViewById(R.id.butDone).performClick();
        idle();
        alarm.findViewById(R.id.butSave).performClick();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Intent fired = null;
        for (ShadowAlarmManager.ScheduledAlarm scheduled : alarms.getScheduledAlarms())
            if (scheduled.operation != null && AlarmReceiver.class.getName().equals(shadowOf(scheduled.operation).getSavedIntent().getComponent().getClassName()))
                fired = shadowOf(scheduled.operation).getSavedIntent();
        assertNotNull(fired);

        // the receiver plays the station of the stored alarm the intent names
        RadioplayerAlarms.repopulateFromCache(app);
        RadioplayerAlarms.AlarmItem stored = RadioplayerAlarms.getItem(String.valueOf(fired.getIntExtra("AlarmId", -1)));
        assertTrue(stored.isSet);
        assertEquals("Harbour Talk", app.getLiveServiceForId(stored.stationId).getServiceName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Services.Service station(String name) {
        for (Services.Service service : Services.getInstance().services)
            if (name.equals(service.getServiceName())) return service;
        throw new AssertionError("no station " + name);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }
}
