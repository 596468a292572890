package ie.eldavan.android;

import static ie.eldavan.android.StartIeTest.collectTexts;
import static ie.eldavan.android.StartIeTest.findText;
import static ie.eldavan.android.StartIeTest.itemsUnder;
import static ie.eldavan.android.StartIeTest.launchHome;
import static ie.eldavan.android.StartIeTest.runUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import uk.co.eldavan.stubserver.FeedServerRunner;

/**
 * The home screen's jobs as a user does them, from the ie program's start against the local feed
 * server: the Shows tab lists the series from the feeds; the Search tab finds the stations matching
 * a query.
 */
@RunWith(FeedServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {

    @Test
    public void showsTabListsTheSeriesOfTheFeeds() throws Exception {
        Activity home = launchHome();
        runUntil(() -> itemsUnder(home.getWindow().getDecorView(), "All stations") > 0);

        clickable(findText(home.getWindow().getDecorView(), "Shows")).performClick();
        waitFor(home, () -> itemsUnder(home.getWindow().getDecorView(), "Shows for you") > 0);
        assertTrue(texts(home.getWindow().getDecorView()).toString(), texts(scrolledTo(home, "Shows for you")).contains("The News Hour"));
    }

    @Test
    public void searchTabFindsTheMatchingStations() throws Exception {
        Activity home = launchHome();
        runUntil(() -> itemsUnder(home.getWindow().getDecorView(), "All stations") > 0);

        clickable(findText(home.getWindow().getDecorView(), "Search")).performClick();
        runUntil(() -> find(home.getWindow().getDecorView(), SearchView.class) != null);
        find(home.getWindow().getDecorView(), SearchView.class).setQuery("Rock", true);
        waitFor(home, () -> itemsUnder(home.getWindow().getDecorView(), "Stations") > 0);

        List<String> found = texts(listUnder(home.getWindow().getDecorView(), "Stations"));
        assertTrue(found.toString(), found.contains("Northside Rock") && found.contains("Marina Rock"));
        assertFalse(found.toString(), found.contains("Harbour Talk"));
    }

    /** runUntil, telling the texts on the screen when it times out. */
    private static void waitFor(Activity activity, java.util.function.BooleanSupplier condition) throws InterruptedException {
        try {
            runUntil(condition);
        } catch (AssertionError timedOut) {
            throw new AssertionError("timed out on " + texts(activity.getWindow().getDecorView()));
        }
    }

    /** The list of the section titled title, once the page is scrolled to show it. */
    private static RecyclerView scrolledTo(Activity activity, String title) throws InterruptedException {
        View label = findText(activity.getWindow().getDecorView(), title);
        for (View v = label; v.getParent() instanceof View; v = (View) v.getParent())
            if (v.getParent() instanceof RecyclerView) {
                ((RecyclerView) v.getParent()).scrollBy(0, v.getTop());
                break;
            }
        waitFor(activity, () -> listUnder(activity.getWindow().getDecorView(), title).getChildCount() > 0);
        return listUnder(activity.getWindow().getDecorView(), title);
    }

    private static RecyclerView listUnder(View root, String title) {
        for (View v = findText(root, title); v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            RecyclerView list = find((View) v.getParent(), RecyclerView.class);
            if (list != null && list.getAdapter() != null) return list;
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    /** The view, or the nearest view above it, that takes taps. */
    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v.isClickable()) return v;
        return view;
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
