package uk.co.eldavan.base.utils;

import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.util.Observer;

import uk.co.eldavan.base.controller.RPMainApplication;

/**
 * What the app's feeds have in common: the type the startup manager and the feature managers hold
 * them by, and the settings every feed gets before it first runs.
 */
public class RPFeedUtils {

    /**
     * A feed the app starts and observes. getFeed is the feed itself, getNewFeed a fresh copy
     * with its request built again, and getBundledResource a raw resource with a copy of its data
     * shipped in the app, or -1 when there is none.
     */
    public interface RPFeedType {
        Feed getFeed();

        Feed getNewFeed(RPMainApplication rpApp);

        int getBundledResource();

        void deleteObserver(Observer observer);
    }

    /**
     * Gives a feed the app's HTTP basic-auth credentials. A feed that needs other credentials sets
     * its own afterwards.
     */
    public static void applyFeedDefaults(JSONFeed feed, RPMainApplication rpApp) {
        if (feed == null || rpApp == null) return;
        feed.setHTTPAuthorization(rpApp.httpBasicAuthUsername, rpApp.httpBasicAuthPassword);
    }
}
