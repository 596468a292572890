package fr.eldavan.android;

import static ie.eldavan.android.StartIeTest.collectTexts;
import static ie.eldavan.android.StartIeTest.findText;
import static ie.eldavan.android.StartIeTest.find;
import static ie.eldavan.android.StartIeTest.itemsUnder;
import static ie.eldavan.android.StartIeTest.listUnder;
import static ie.eldavan.android.StartIeTest.runUntil;
import static ie.eldavan.android.StartIeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import fr.eldavan.android.manager.RPOnBoardingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.userinfo.RPUserInfoManager;
import uk.co.eldavan.base.model.Services;

/**
 * fr's onboarding as a user goes through it, from the intro against the local feed server: a
 * station tapped on the first page and two shows tapped on the shows page become favourites, and a
 * place is picked on the location page; once onboarding is finished it is marked complete, the
 * home lists that station among the user's stations, and its Shows tab lists the two shows among
 * the user's shows and the podcasts near the place picked.
 */
@RunWith(StartFrTest.Runner.class)
// a sandbox of its own, as StartFrTest says why
@Config(application = MainApplication.class, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "fr.eldavan.android")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnBoardingJobsTest {

    @Test
    public void picksOfOnboardingAreOnTheHomeOnceItIsDone() throws Exception {
        RPMainApplication app = RPMainApplication.getInstance();
        Activity onBoarding = StartFrTest.launchOnBoarding();
        View decor = onBoarding.getWindow().getDecorView();

        // the first page's first suggested station, tapped
        runUntil(() -> itemsUnder(decor, "Choose your favourite stations") > 0 && list(decor).getChildCount() > 0);
        Services.Service picked = RPOnBoardingManager.getInstance().favouriteStations.getValue().get(0);
        clickable(list(decor).getChildAt(0)).performClick();
        runUntil(() -> RPUserInfoManager.getInstance(app).getFavouriteStations().contains(picked));

        // Continue to the shows page: two of the shows offered, tapped
        runUntil(() -> shown(decor, "Continue") != null);
        clickable(shown(decor, "Continue")).performClick();
        runUntil(() -> listUnder(decor, "Choose your favourite shows") != null && listUnder(decor, "Choose your favourite shows").getChildCount() > 1);
        RecyclerView shows = listUnder(decor, "Choose your favourite shows");
        List<Services.Service> pickedShows = RPOnBoardingManager.getInstance().favouriteShows.getValue().subList(0, 2);
        clickable(shows.getChildAt(0)).performClick();
        clickable(shows.getChildAt(1)).performClick();
        runUntil(() -> pickedShows.stream().allMatch(RPUserInfoManager.getInstance(app)::isFavouriteODService));

        // Continue to the location page: a place typed and picked from the places suggested
        runUntil(() -> shown(decor, "Continue") != null);
        clickable(shown(decor, "Continue")).performClick();
        runUntil(() -> find(decor, SearchView.class) != null && !RPOnBoardingManager.getInstance().locationSuggestions.isEmpty());
        find(decor, SearchView.class).setQuery("Cor", false);
        runUntil(() -> shown(decor, "Cork") != null);
        clickable(shown(decor, "Cork")).performClick();

        // Continue until the home opens
        Intent[] next = new Intent[1];
        runUntil(() -> {
            next[0] = shadowOf(app).getNextStartedActivity();
            if (next[0] == null && shown(decor, "Continue") != null) clickable(shown(decor, "Continue")).performClick();
            return next[0] != null;
        });
        assertTrue(app.settings.getBoolean("on_boarding_complete"));

        Activity home = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        View homeDecor = home.getWindow().getDecorView();
        runUntil(() -> itemsUnder(homeDecor, "My stations") > 0);
        List<String> texts = new ArrayList<>();
        collectTexts(homeDecor, texts);
        assertEquals(texts.toString(), 1, itemsUnder(homeDecor, "My stations"));
        assertTrue(texts.toString(), texts.contains(picked.getServiceName()));

        // the Shows tab: the user's shows head it, and the podcasts near Cork show
        clickable(findText(homeDecor, "Shows")).performClick();
        View[] header = new View[1];
        runUntil(() -> (header[0] = homeDecor.findViewById(uk.co.eldavan.base.R.id.homeHeaderPlayableItemsRow)) != null
                && texts(header[0]).contains(pickedShows.get(0).getServiceName()));
        runUntil(() -> itemsUnder(homeDecor, "Cork") > 0);
        assertTrue(texts(homeDecor).toString(), texts(listUnder(homeDecor, "Cork")).contains("Cork Today"));
    }

    /** The visible view with the text, or null. */
    private static View shown(View root, String text) {
        View found = findText(root, text);
        for (View v = found; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v.getVisibility() != View.VISIBLE) return null;
        return found;
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** The view, or the nearest view in it, that takes taps. */
    private static View clickable(View view) {
        if (view.isClickable()) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found.isClickable()) return found;
            }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v.isClickable()) return v;
        return view;
    }
}
