package fr.eldavan.android.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.FeaturedServicesFeedType;
import uk.co.eldavan.base.utils.RPFeedUtils;

/**
 * Stations featured once onboarding is complete, parsed into FeaturedServicesFeed.Response.
 *
 * JSON read: GET {urls/cosmosApiUrl}featured/stations answering {"services": ["340", "341"]}.
 * Observers get the Response, or the JsonSyntaxException when the body is not such JSON.
 */
public class FeaturedServicesFeed extends JSONFeed implements RPFeedUtils.RPFeedType, FeaturedServicesFeedType {

    // region Fields
    private Gson gson;
    private Response response;
    // endregion

    // region Data parsing
    @Override
    public void parseData(InputStream inStream) {
        gson = new Gson();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
            response = gson.fromJson(reader, Response.class);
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
        return -1;
    }

    public static FeaturedServicesFeed newInstance(RPMainApplication app) {
        FeaturedServicesFeed feedObj = new FeaturedServicesFeed();
        String baseUrl = app != null && app.config != null ? app.config.getValue("urls", "cosmosApiUrl") : null;
        feedObj.setUrl(baseUrl + "featured/stations");
        RPFeedUtils.applyFeedDefaults(feedObj, app);
        return feedObj;
    }

    @Override
    public Feed getFeed() {
        return this;
    }
    // endregion

    /**
     * Gson target: the ids of the featured stations.
     */
    public static class Response {
        public List<String> services;
    }

}
