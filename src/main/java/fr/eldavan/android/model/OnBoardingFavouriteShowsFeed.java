/*
 * Fetches the onboarding favourite-shows list and parses it with Gson into an
 * OnBoardingFavouriteShowsResponse. Observers are notified with the result or the syntax
 * exception. Unlike the other feeds here, it gives a raw resource through getBundledResource. Its
 * newInstance sets the URL as a plain string instead of building it with HttpUrl.
 */
package fr.eldavan.android.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;
import com.renvolia.framework.debug.log.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.OnBoardingFeed;
import uk.co.eldavan.base.utils.RPFeedUtils;

public class OnBoardingFavouriteShowsFeed extends JSONFeed implements RPFeedUtils.RPFeedType, OnBoardingFeed {

    // region Fields
    private Gson gson;
    /**
     * Stays null until a parse succeeds; a failed parse leaves the previous value in place.
     */
    private OnBoardingFavouriteShowsResponse response = null;

    // endregion

    public OnBoardingFavouriteShowsFeed() {

    }

    // region Data parsing
    @Override
    public void parseData(InputStream inStream) {
        gson = new Gson();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
            // Only JsonSyntaxException is caught; other exceptions leave parseData without
            // notifying.
            response = gson.fromJson(reader, OnBoardingFavouriteShowsResponse.class);
        } catch (JsonSyntaxException e) {
            Log.w("JsonSyntaxException: " + e.getMessage());

            setChanged();
            notifyObservers(e);
            return;
        }

        setChanged();
        notifyObservers(response);
    }
    // endregion

    // region Feed instantiation
    @Override
    public Feed getNewFeed(RPMainApplication mainApplication) {
        return newInstance(mainApplication);
    }

    @Override
    public int getBundledResource() {
        return R.raw.ob_favourite_shows;
    }
    // endregion

    // region Feed instantiation
    public static OnBoardingFavouriteShowsFeed newInstance(RPMainApplication app) {

        OnBoardingFavouriteShowsFeed feedObj = new OnBoardingFavouriteShowsFeed();
        feedObj.setUrl("https://api.audio-directory.example/podcasts/onboarding/");
        // Shared defaults are applied after the URL is set and before authorization.
        RPFeedUtils.applyFeedDefaults(feedObj, app);
        feedObj.setHTTPAuthorization("YOUR_USERNAME", "YOUR_PASSWORD");
        return feedObj;
    }

    @Override
    public Feed getFeed() {
        return this;
    }
    // endregion

}
