/*
 * Drives the ie program's home screen under Robolectric against the local feed server, using
 * StartIeTest's static helpers to launch the home, poll conditions and read texts from the view
 * tree. The first test walks the location flow in the order the platform would take it: tap the
 * prompt, answer the permission request with grants, bind the location service, then feed fixes to
 * the shadow LocationManager until the application reports nearby stations. The second test
 * installs a package that accepts shared text, opens a station's more menu, picks that package
 * from the share sheet and checks the intent it is sent. The nested shadow and the menu helper
 * serve that second test.
 */
package ie.eldavan.android;

import static ie.eldavan.android.StartIeTest.collectTexts;
import static ie.eldavan.android.StartIeTest.findText;
import static ie.eldavan.android.StartIeTest.itemsUnder;
import static ie.eldavan.android.StartIeTest.launchHome;
import static ie.eldavan.android.StartIeTest.runUntil;
import static ie.eldavan.android.StartIeTest.find;
import static ie.eldavan.android.StartIeTest.texts;
import static ie.eldavan.android.StartIeTest.clickable;
import static ie.eldavan.android.StartIeTest.listUnder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renvolia.framework.location.LocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.activity.RPActivity;
import uk.co.eldavan.base.controller.fragment.moremenu.MoreMenuSheetDialogFragment;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.stubserver.FeedServerRunner;

/**
 * From the ie program's start against the local feed server: the home's stations near the user,
 * once the user lets the app use the device's location; and a station shared with an app on the
 * device, as a message with its link.
 */
@RunWith(FeedServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocationJobsTest {

    @Test
    public void currentLocationListsTheStationsNearTheDevice() throws Exception {
        RPMainApplication app = RPMainApplication.getInstance();
        Activity home = launchHome();
        View decor = home.getWindow().getDecorView();
        runUntil(() -> itemsUnder(decor, "All stations") > 0);
        runUntil(() -> findText(decor, "Use my current location") != null);
        // Before any permission or fix the Near you section has no items, so the later count of
        // two can only come from the steps that follow.
        assertEquals(0, itemsUnder(decor, "Near you"));

        clickable(findText(decor, "Use my current location")).performClick();
        // the user allows the location, as Android's permission dialog would hand it back
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // The grant is made before the result is delivered, so any permission check the activity
        // makes while handling the result already sees both permissions as granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The request code and permission array are echoed from the recorded request so the
        // activity can match this answer to the request it made; the two grants line up with the
        // two location permissions granted above.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Android creates the location service the app binds to and hands its binder on
        Intent bind = new Intent(app, LocationService.class).setAction(LocationService.class.getName() + LocationService.ACTION_REQUEST_LOCATION);
        // The service is built and bound here by hand, with the same intent whose action is the
        // service's class name joined to ACTION_REQUEST_LOCATION.
        Robolectric.buildService(LocationService.class, bind).create().get().onBind(bind);

        // the device is in Galway
        Location galway = new Location(LocationManager.GPS_PROVIDER);
        galway.setLatitude(53.275);
        galway.setLongitude(-9.05);
        galway.setAccuracy(10);
        LocationManager device = app.getSystemService(LocationManager.class);
        // The same fix is sent again on every poll with a fresh wall-clock time and
        // elapsed-realtime stamp, so a listener registered after an earlier send still gets a
        // current fix; polling stops once the application's nearby list is non-empty.
        runUntil(() -> {
            galway.setTime(System.currentTimeMillis());
            galway.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(device).simulateLocation(galway);
            return !app.getNearbyStations().isEmpty();
        });
        // back at the top of the home page, the section lists them
        View page = findText(decor, "All stations");
        while (!(page instanceof RecyclerView)) page = (View) page.getParent();
        ((RecyclerView) page).scrollToPosition(0);
        // Scrolling the home page's RecyclerView back to position 0 first lets the Near you
        // section be laid out again before its items are counted.
        runUntil(() -> itemsUnder(decor, "Near you") > 0);
        List<String> near = texts(listUnder(decor, "Near you"));
        // Exactly two items are expected, the two named next, with the third name asserted absent;
        // the listed texts serve as the failure message.
        assertEquals(near.toString(), 2, itemsUnder(decor, "Near you"));
        assertTrue(near.toString(), near.contains("Corrib Coast FM") && near.contains("Atlantic Talk"));
        assertFalse(near.toString(), near.contains("Liffey Hits"));
    }

    /** Android's package manager answers queryIntentActivityOptions as queryIntentActivities; Robolectric's gives null. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class ShadowSharingPackageManager extends ShadowApplicationPackageManager {
        /**
         * Only the main intent and flags decide the answer; the caller and specifics arguments are
         * ignored, so the activity registered with a text filter below shows up in the share
         * sheet.
         */
        @Implementation
        protected List<ResolveInfo> queryIntentActivityOptions(ComponentName caller, Intent[] specifics, Intent intent, int flags) {
            return queryIntentActivities(intent, flags);
        }
    }

    /**
     * The shadow is applied only to this test, through its own Config.
     */
    @Test
    @Config(shadows = ShadowSharingPackageManager.class)
    public void shareWithHandsTheStationsLinkToTheChosenApp() throws Exception {
        RPMainApplication app = RPMainApplication.getInstance();
        // an app on the device that takes shared text
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        ComponentName sharer = new ComponentName(notes.packageName, notes.packageName + ".Share");
        // The package is installed, its activity added, and the ACTION_SEND filter with the
        // default category and text/plain type attached to it, so a plain-text send intent
        // resolves to that activity.
        shadowOf(app.getPackageManager()).installPackage(notes);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(sharer);
        IntentFilter takesText = new IntentFilter(Intent.ACTION_SEND);
        takesText.addCategory(Intent.CATEGORY_DEFAULT);
        takesText.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(sharer, takesText);

        RPActivity<?, ?> home = (RPActivity<?, ?>) launchHome();
        runUntil(() -> itemsUnder(home.getWindow().getDecorView(), "All stations") > 0);
        Services.Service station = null;
        // The loop keeps the last live station named Harbour Talk; if none matches, station stays
        // null and is passed to showMore as it is.
        for (Services.Service s : app.getLiveServices()) if ("Harbour Talk".equals(s.getServiceName())) station = s;
        home.showMore(station, RPSection.SectionType.A_Z_STATIONS);
        // The menu is looked up again on every poll because the sheet's fragment and its view
        // exist only after the looper has run.
        runUntil(() -> menu(home) != null && findText(menu(home), "Share with") != null);
        clickable(findText(menu(home), "Share with")).performClick();

        // the share sheet lists the app; tapped, it is handed the message
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class).getChildCount() > 0);
        // The first row of the share sheet is expected to be the activity installed above, which
        // the package assertion below checks; the click starts the send intent that the shadow
        // activity records.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class).getChildAt(0).performClick();
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(notes.packageName, sent.getPackage());
        String message = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.contains("Harbour Talk"));
        // The link is taken as the message's last word: for a message "A B C", lastIndexOf(' ') +
        // 1 starts the substring at "C". Its deeplink parameter is itself a URI whose rpId
        // parameter must equal the asserted id.
        Uri link = Uri.parse(message.substring(message.lastIndexOf(' ') + 1));
        assertEquals(message, "341", Uri.parse(link.getQueryParameter("deeplink")).getQueryParameter("rpId"));
    }

    /**
     * Returns the view of the first more-menu sheet fragment whose view has been created, or null;
     * fragments without a view yet are skipped so callers can poll until the sheet is laid out.
     */
    private static View menu(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof MoreMenuSheetDialogFragment && f.getView() != null) return f.getView();
        return null;
    }

}
