/*
 * Downloads the promoted on-demand series and parses the JSON reply with Gson into a
 * PromotedODFeedResponse. RPPromotedODManager receives that response through its observer update.
 * newInstance builds the feed with its URL, the shared defaults and HTTP authorization, and
 * getNewFeed lets the feed framework create a fresh copy. Each parse notifies observers with
 * either the response or, on malformed JSON, the exception.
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

import uk.co.eldavan.base.PromotedODFeedType;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.utils.RPFeedUtils;

public class PromotedODFeed extends JSONFeed implements RPFeedUtils.RPFeedType, PromotedODFeedType {

    // region Fields
    private Gson gson;
    private PromotedODFeedResponse response;

    /**
     * The application argument is not used.
     */
    public PromotedODFeed(RPMainApplication application) {
    }

    // endregion

    // region Data parsing
    @Override
    public void parseData(InputStream inStream) {
        gson = new Gson();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
            response = gson.fromJson(reader, PromotedODFeedResponse.class);
        } catch (JsonSyntaxException e) {
            Log.w("JsonSyntaxException: " + e.getMessage());

            setChanged();
            // The exception becomes the notification argument, which RPPromotedODManager.update
            // detects by its type and only logs.
            notifyObservers(e);
            return;
        }

        setChanged();
        // The response becomes the notification argument, which the manager casts to
        // PromotedODFeedResponse.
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
        return -1;
    }
    // endregion

    // region Feed instantiation
    public static PromotedODFeed newInstance(RPMainApplication app) {

        // Use the Builder class for convenient URL construction.
        PromotedODFeed feedObj = new PromotedODFeed(app);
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
