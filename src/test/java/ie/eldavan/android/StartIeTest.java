package ie.eldavan.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.stubserver.FeedServerRunner;

/**
 * The ie program's start: the launcher activity of the manifest runs startup against the local feed
 * server and opens the home screen, which shows the stations from the feeds. Writes a screenshot of
 * the first screen to target/screens/ and prints the texts on it.
 */
@RunWith(FeedServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartIeTest {

    @Test
    public void launcherReachesHomeWithTheStations() throws Exception {
        Activity home = launchHome();
        // a first start, with no favourites: the header shows, its empty slots in a colour of their own
        View header = home.findViewById(uk.co.eldavan.base.R.id.imgVwLogoColorBackground);
        RecyclerView slots = find(home.findViewById(uk.co.eldavan.base.R.id.homeHeaderPlayableItemsRow), RecyclerView.class);
        runUntil(() -> slots.getChildCount() > 0);
        Bitmap screen = screenshot(home, "ie-home-header");
        View slot = slots.getChildAt(slots.getChildCount() / 2);
        int[] at = new int[2];
        slots.getLocationInWindow(at);
        int slotColour = screen.getPixel(at[0] + (slot.getLeft() + slot.getRight()) / 2, at[1] + (slot.getTop() + slot.getBottom()) / 2);
        header.getLocationInWindow(at);
        assertNotEquals(screen.getPixel(at[0] + header.getWidth() / 2, at[1] + header.getHeight() - 10), slotColour);
        List<String> texts = new ArrayList<>();
        try {
            runUntil(() -> {
                texts.clear();
                collectTexts(home.getWindow().getDecorView(), texts);
                return itemsUnder(home.getWindow().getDecorView(), "All stations") > 0;
            });
        } catch (AssertionError timedOut) {
            // reported by the assertion below, with the screen as it is
        }

        screenshot(home, "ie-home");
        System.out.println("Texts on screen: " + texts);
        // the stations feed's twelve stations, in the home screen's list of all stations
        assertEquals(texts.toString(), 12, itemsUnder(home.getWindow().getDecorView(), "All stations"));
    }

    /**
     * Starts the ie program as Android does: waits for the config from the feed server, sets up the
     * manifest's content providers, runs the launcher activity and starts the activity it opens.
     */
    public static Activity launchHome() throws Exception {
        RPMainApplication app = (RPMainApplication) RuntimeEnvironment.getApplication();
        // The animation clock Android keeps for the thread still holds the time the test before
        // reached; a read outside a frame sets it to this test's, so that slides start from now.
        AnimationUtils.currentAnimationTimeMillis();
        runUntil(() -> app.config.getValue("urls", "apiUrl") != null
                && app.config.getValue("urls", "apiUrl").startsWith("http://127.0.0.1:"));

        // As Android does at start, the manifest's content providers are set up.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers)
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(IntroActivity.class, launch).setup();
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
    }

    /**
     * The number of items in the list of the section titled title, or -1 without such a section on
     * the screen; then the page is scrolled down a little, as a user looking for it does.
     */
    public static int itemsUnder(View root, String title) {
        View label = findText(root, title);
        if (label == null) {
            RecyclerView page = findPage(root);
            if (page != null) page.scrollBy(0, page.getHeight() / 2);
            return -1;
        }
        for (View v = label; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            RecyclerView list = findList((View) v.getParent());
            if (list != null && list.getAdapter() != null) return list.getAdapter().getItemCount();
        }
        return -1;
    }

    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** The list that scrolls the page down. */
    private static RecyclerView findPage(View view) {
        if (view instanceof RecyclerView && view.canScrollVertically(1)) return (RecyclerView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findPage(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    public static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        else if (view.getContentDescription() != null && view.getContentDescription().length() > 0)
            texts.add(view.getContentDescription().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }

    public static Bitmap screenshot(Activity activity, String name) throws Exception {
        // a moment for the images on screen to arrive from the server
        for (long end = System.currentTimeMillis() + 2_000; System.currentTimeMillis() < end; Thread.sleep(20))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    /** Lets the main looper and the feed threads run until the condition holds (30 s at most). */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The first view of that type at or under view. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** The texts shown at or under view (none for no view). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view != null) collectTexts(view, texts);
        return texts;
    }

    /** The view, or the nearest view above it, that takes taps. */
    public static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v.isClickable()) return v;
        return view;
    }

    /** The live station of that name. */
    public static Services.Service station(String name) {
        for (Services.Service service : Services.getInstance().services)
            if (name.equals(service.getServiceName())) return service;
        throw new AssertionError("no station " + name);
    }

    /** The list of the section titled title. */
    public static RecyclerView listUnder(View root, String title) {
        for (View v = findText(root, title); v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            RecyclerView list = find((View) v.getParent(), RecyclerView.class);
            if (list != null && list.getAdapter() != null) return list;
        }
        return null;
    }
}
