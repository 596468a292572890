package fr.eldavan.android.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.FeaturedCategoriesFeedType;
import uk.co.eldavan.base.utils.RPFeedUtils;

/**
 * Categories of stations featured once onboarding is complete, parsed into a list of
 * StationCategory.
 *
 * JSON read: GET {urls/cosmosApiUrl}featured/categories answering [{"id": "music", "name":
 * "Music", "onboarding": false, "services": ["340"]}, ...]. Observers get the List of
 * StationCategory, or the JsonSyntaxException when the body is not such JSON.
 */
public class FeaturedCategoriesFeed extends JSONFeed implements RPFeedUtils.RPFeedType, FeaturedCategoriesFeedType {

    // region Fields
    private Gson gson;
    private List<StationCategory> response;
    // endregion

    // region Data parsing
    @Override
    public void parseData(InputStream inStream) {
        gson = new Gson();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
            response = gson.fromJson(reader, new TypeToken<ArrayList<StationCategory>>() {}.getType());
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

    public static FeaturedCategoriesFeed newInstance(RPMainApplication app) {
        FeaturedCategoriesFeed feedObj = new FeaturedCategoriesFeed();
        String baseUrl = app != null && app.config != null ? app.config.getValue("urls", "cosmosApiUrl") : null;
        feedObj.setUrl(baseUrl + "featured/categories");
        RPFeedUtils.applyFeedDefaults(feedObj, app);
        return feedObj;
    }

    @Override
    public Feed getFeed() {
        return this;
    }
    // endregion

}
