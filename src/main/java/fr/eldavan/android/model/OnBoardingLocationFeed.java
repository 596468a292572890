package fr.eldavan.android.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.OnBoardingFeed;
import uk.co.eldavan.base.utils.RPFeedUtils;

/**
 * Onboarding feed of the places the user can pick as location, parsed into
 * OnBoardingLocationResponse.
 *
 * JSON read: GET {urls/cosmosApiUrl}onboarding/locations answering {"locations": [{"name":
 * "Paris"}, ...]}. Observers get the OnBoardingLocationResponse, or the JsonSyntaxException when
 * the body is not such JSON.
 */
public class OnBoardingLocationFeed extends JSONFeed implements RPFeedUtils.RPFeedType, OnBoardingFeed {

    // region Fields
    private Gson gson;
    private OnBoardingLocationResponse response;
    // endregion

    // region Data parsing
    @Override
    public void parseData(InputStream inStream) {
        gson = new Gson();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
            response = gson.fromJson(reader, OnBoardingLocationResponse.class);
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

    public static OnBoardingLocationFeed newInstance(RPMainApplication app) {
        OnBoardingLocationFeed feedObj = new OnBoardingLocationFeed();
        String baseUrl = app != null && app.config != null ? app.config.getValue("urls", "cosmosApiUrl") : null;
        feedObj.setUrl(baseUrl + "onboarding/locations");
        RPFeedUtils.applyFeedDefaults(feedObj, app);
        return feedObj;
    }

    @Override
    public Feed getFeed() {
        return this;
    }
    // endregion

}
