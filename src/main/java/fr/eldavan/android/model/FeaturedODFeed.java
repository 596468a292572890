/*
 * Downloads the featured on-demand series and parses the JSON body with Gson into a
 * FeaturedODFeedResponse. newInstance builds the feed with its URL, the shared defaults and HTTP
 * authorization. getNewFeed lets the feed framework create a fresh copy, and getFeed returns this
 * one. parseData notifies observers once, with either the parsed response or, on malformed JSON,
 * the exception.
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

import okhttp3.HttpUrl;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.utils.RPFeedUtils;

public class FeaturedODFeed extends JSONFeed implements RPFeedUtils.RPFeedType {

    // region Fields
    private Gson gson;
    private FeaturedODFeedResponse response;

    /**
     * The application argument is not used; all setup happens in newInstance.
     */
    public FeaturedODFeed(RPMainApplication application) {
    }

    // endregion

    // region Data parsing
    @Override
    public void parseData(InputStream inStream) {
        gson = new Gson();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
            // Only JsonSyntaxException is caught; other failures leave parseData without
            // notifying.
            response = gson.fromJson(reader, FeaturedODFeedResponse.class);
        } catch (JsonSyntaxException e) {
            Log.w("JsonSyntaxException: " + e.getMessage());

            // The changed flag must be set first, or observers receive nothing.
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
        // Returns -1 where the onboarding feed returns a raw resource id.
        return -1;
    }
    // endregion

    // region Feed instantiation
    public static FeaturedODFeed newInstance(RPMainApplication app) {

        // Use the Builder class for convenient URL construction.
        FeaturedODFeed feedObj = new FeaturedODFeed(app);
        String url = HttpUrl.parse("https://api.audio-directory.example/podcasts/alaune").newBuilder().build().toString();
        feedObj.setUrl(url);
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
