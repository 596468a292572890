package fr.eldavan.android;

import static ie.eldavan.android.StartIeTest.find;
import static ie.eldavan.android.StartIeTest.clickable;
import static ie.eldavan.android.StartIeTest.collectTexts;
import static ie.eldavan.android.StartIeTest.findText;
import static ie.eldavan.android.StartIeTest.itemsUnder;
import static ie.eldavan.android.StartIeTest.listUnder;
import static ie.eldavan.android.StartIeTest.runUntil;
import static ie.eldavan.android.StartIeTest.screenshot;
import static ie.eldavan.android.StartIeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import fr.eldavan.android.view.activity.RPOnBoardingActivity;
import fr.eldavan.android.view.fragment.homefragments.RPFRCatchupFragment;
import fr.eldavan.android.view.fragment.homefragments.RPFRHomeFragment;
import fr.eldavan.android.view.fragment.more.RPFRMoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.stubserver.FeedServer;
import uk.co.eldavan.stubserver.FeedServerRunner;

/**
 * The fr program's start: its intro runs startup against the local feed server and opens
 * onboarding; skipping through onboarding as a user would opens the home screen, which shows the
 * stations from the feeds. Writes screenshots of both to target/screens/ and prints their texts.
 * The home and Shows pages are fr's own: a station category tapped on the home opens the page of
 * its stations, and the podcast brands show their names.
 */
@RunWith(StartFrTest.Runner.class)
// instrumentedPackages gives the test a sandbox of its own: the base's singletons (RPStartupManager
// keeps the first application it is given) would otherwise still hold an earlier test's application.
@Config(application = MainApplication.class, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "fr.eldavan.android")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartFrTest {

    /** The feed server runner, with the app pointed at fr's config. */
    public static class Runner extends FeedServerRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected String configPath() {
            return FeedServer.FR_CONFIG_PATH;
        }
    }

    @Test
    public void introOnboardsThenReachesHomeWithTheStations() throws Exception {
        RPMainApplication app = (RPMainApplication) RuntimeEnvironment.getApplication();
        Activity onBoarding = launchOnBoarding();
        List<String> texts = new ArrayList<>();
        // the first page: the stations suggested by the onboarding feed
        runUntil(() -> itemsUnder(onBoarding.getWindow().getDecorView(), "Choose your favourite stations") > 0);
        collectTexts(onBoarding.getWindow().getDecorView(), texts);
        screenshot(onBoarding, "fr-onboarding");
        System.out.println("Texts on onboarding: " + texts);
        // the onboarding feed's four stations
        assertEquals(texts.toString(), 4, itemsUnder(onBoarding.getWindow().getDecorView(), "Choose your favourite stations"));

        // Skip through the pages (stations, categories, shows, location) until the home opens.
        Intent[] next = new Intent[1];
        runUntil(() -> {
            next[0] = shadowOf(app).getNextStartedActivity();
            if (next[0] == null) findText(onBoarding.getWindow().getDecorView(), "Skip").performClick();
            return next[0] != null;
        });

        Activity home = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        View decor = home.getWindow().getDecorView();
        try {
            runUntil(() -> {
                texts.clear();
                collectTexts(decor, texts);
                return itemsUnder(decor, "All stations") > 0;
            });
        } catch (AssertionError timedOut) {
            // reported by the assertion below, with the screen as it is
        }
        screenshot(home, "fr-home");
        System.out.println("Texts on home: " + texts);
        assertEquals(texts.toString(), 12, itemsUnder(decor, "All stations"));
        assertTrue(String.valueOf(shownFragment(home)), shownFragment(home) instanceof RPFRHomeFragment);

        // a station category tapped on the home opens the page of its stations
        runUntil(() -> itemsUnder(decor, "Station categories") > 0 && findText(listUnder(decor, "Station categories"), "Pop & Chart") != null);
        clickable(findText(listUnder(decor, "Station categories"), "Pop & Chart")).performClick();
        runUntil(() -> shownFragment(home) instanceof RPFRMoreFragment && itemsUnder(decor, "Pop & Chart") > 0);
        texts.clear();
        collectTexts(shownFragment(home).getView(), texts);
        System.out.println("Texts on the category page: " + texts);
        assertEquals(texts.toString(), 5, itemsUnder(shownFragment(home).getView(), "Pop & Chart"));
        assertTrue(texts.toString(), texts.containsAll(List.of("Tonal FM", "Liffey Hits", "Lee Valley Radio", "Corrib Coast FM", "Riverbank Radio")));

        // fr's own feeds: the Shows tab leads with the promoted podcasts
        View shows = findText(decor, "Shows");
        while (!shows.isClickable()) shows = (View) shows.getParent();
        shows.performClick();
        runUntil(() -> itemsUnder(decor, "Featured podcasts") > 0);
        texts.clear();
        collectTexts(decor, texts);
        assertTrue(texts.toString(), texts.contains("Curious Minds"));
        assertTrue(String.valueOf(shownFragment(home)), shownFragment(home) instanceof RPFRCatchupFragment);

        // the podcast brands, each tile with its brand's name
        runUntil(() -> itemsUnder(decor, "Podcast brands") > 0);
        RecyclerView brands = listUnder(decor, "Podcast brands");
        screenshot(home, "fr-shows");
        System.out.println("Texts on the brands: " + texts(brands));
        for (int i = 0; i < brands.getChildCount(); i++)
            assertTrue(texts(brands).toString(), !texts(brands.getChildAt(i)).isEmpty());
        assertTrue(texts(brands).toString(), texts(brands).contains("Tonal FM"));

        // a brand tapped opens the page of its own shows
        clickable(findText(brands, "Tonal FM")).performClick();
        runUntil(() -> shownFragment(home) instanceof RPFRMoreFragment && shownFragment(home).getView() != null
                && texts(shownFragment(home).getView()).contains("Tonal Breakfast"));
        RecyclerView brandShows = find(shownFragment(home).getView(), RecyclerView.class);
        assertEquals(texts(brandShows).toString(), 1, brandShows.getAdapter().getItemCount());
    }

    /**
     * Starts the fr program as Android does: waits for fr's config from the feed server, sets up the
     * manifest's content providers, runs fr's intro and builds the activity it opens (onboarding, on
     * a first start).
     */
    public static Activity launchOnBoarding() throws Exception {
        RPMainApplication app = RPMainApplication.getInstance();
        runUntil(() -> app.config.getValue("urls", "cosmosApiUrl") != null
                && app.config.getValue("urls", "cosmosApiUrl").startsWith("http://127.0.0.1:"));

        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers)
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);

        Robolectric.buildActivity(IntroActivity.class, new Intent(Intent.ACTION_MAIN).setClass(app, IntroActivity.class)).setup();
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(RPOnBoardingActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(RPOnBoardingActivity.class, next[0]).setup().get();
    }

    /** The page shown in the home's content frame. */
    private static Fragment shownFragment(Activity home) {
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(com.renvolia.framework.R.id.lytContentFrame);
    }
}
