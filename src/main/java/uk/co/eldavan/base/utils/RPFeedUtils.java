package uk.co.eldavan.base.utils;

import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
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

    /**
     * The whole stream as UTF-8 text, for feeds that parse with org.json.
     */
    public static String readString(InputStream inStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, StandardCharsets.UTF_8));
        char[] buffer = new char[8192];
        int read;
        while ((read = reader.read(buffer)) != -1) {
            sb.append(buffer, 0, read);
        }
        return sb.toString();
    }
}
