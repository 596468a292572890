package uk.co.eldavan.base.manager.rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renvolia.framework.model.Settings;

import uk.co.eldavan.base.Constants;
import uk.co.eldavan.base.controller.RPMainApplication;

/**
 * When to ask the user to rate the app, from the config's contextual_rating section: after
 * "days" days of use, "launched" launches and "favourites" favourite stations, unless the user
 * said never, or said later less than "remind_days" days ago. Launch counts are kept in their own
 * settings store.
 */
public class RPRatingManager {

    /**
     * The page that shows the rating question.
     */
    public interface RatingInterface {
        void showContextualRatingDialog();
    }

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private static RPRatingManager instance;

    private final RPMainApplication rpApp;
    private Settings settings;
    private RatingInterface listener;

    private RPRatingManager(RPMainApplication rpApp) {
        this.rpApp = rpApp;
    }

    /**
     * The first caller's app is kept.
     */
    public static RPRatingManager getInstance(RPMainApplication rpApp) {
        if (instance == null) {
            instance = new RPRatingManager(rpApp);
        }
        return instance;
    }

    public void init() {
        if (rpApp == null) return;
        settings = new Settings();
        settings.load(rpApp, Constants.CONTEXTUAL_RATING_SETTINGS);
    }

    /**
     * Counts this launch and notes the first one.
     */
    public void updatedLaunchStats() {
        if (settings == null) return;
        if (!settings.contains(Constants.FIRST_APP_LAUNCH)) {
            settings.set(Constants.FIRST_APP_LAUNCH, System.currentTimeMillis());
        }
        settings.set(Constants.NUM_APP_LAUNCHES, Math.max(0, settings.getInt(Constants.NUM_APP_LAUNCHES)) + 1);
        settings.saveAsync();
    }

    public void setListener(RatingInterface listener) {
        this.listener = listener;
    }

    /**
     * Asks the listener to show the question when every condition holds.
     */
    public void checkContextualRating(Activity activity) {
        if (settings == null || listener == null || rpApp.config == null) return;
        if (settings.getBoolean(Constants.CONTEXTUAL_RATING_DONT_SHOW_AGAIN)) return;
        long now = System.currentTimeMillis();
        if (settings.contains(Constants.CONTEXTUAL_RATING_REMIND_AGAIN)
                && now - settings.getLong(Constants.CONTEXTUAL_RATING_REMIND_AGAIN) < getConfigInt(Constants.CONFIG_ATTR_CONTEXTUAL_RATING_REMIND_DAYS) * DAY_MS) {
            return;
        }
        long firstLaunch = settings.contains(Constants.FIRST_APP_LAUNCH) ? settings.getLong(Constants.FIRST_APP_LAUNCH) : now;
        boolean enoughDays = now - firstLaunch >= getConfigInt(Constants.CONFIG_ATTR_CONTEXTUAL_RATING_DAYS) * DAY_MS;
        boolean enoughLaunches = settings.getInt(Constants.NUM_APP_LAUNCHES) >= getConfigInt(Constants.CONFIG_ATTR_CONTEXTUAL_RATING_LAUNCHED);
        boolean enoughFavourites = rpApp.getFavouriteStations().size() >= getConfigInt(Constants.CONFIG_ATTR_CONTEXTUAL_RATING_FAVOURITES);
        if (enoughDays && enoughLaunches && enoughFavourites) {
            listener.showContextualRatingDialog();
        }
    }

    /**
     * A contextual_rating value; a missing section means the question is never asked.
     */
    private long getConfigInt(String attribute) {
        if (!rpApp.config.hasValue(Constants.CONFIG_ELEMENT_CONTEXTUAL_RATING, attribute)) return Integer.MAX_VALUE;
        try {
            return Long.parseLong(rpApp.config.getValue(Constants.CONFIG_ELEMENT_CONTEXTUAL_RATING, attribute));
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Opens the app's store page, and never asks again.
     */
    public void rateApp(Context context) {
        setRatingDontShowAgain();
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public void setRatingDontShowAgain() {
        if (settings == null) return;
        settings.set(Constants.CONTEXTUAL_RATING_DONT_SHOW_AGAIN, true);
        settings.saveAsync();
    }

    /**
     * Asks again after remind_days days.
     */
    public void setRatingRemindAgain() {
        if (settings == null) return;
        settings.set(Constants.CONTEXTUAL_RATING_REMIND_AGAIN, System.currentTimeMillis());
        settings.saveAsync();
    }

    public void cleanUp() {
        listener = null;
    }
}
