package uk.co.eldavan.base.model;

import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.api.APIManager;
import uk.co.eldavan.base.utils.RPFeedUtils;

/**
 * The short-lived credentials and delivery stream the listening metrics are sent to (see
 * RPAmazonKinesisManager). The last credentials read are kept for the whole app.
 *
 * JSON read: GET {urls/metricsBaseUrl}firehose/credentials answering {"accessKeyId": "...",
 * "secretAccessKey": "...", "sessionToken": "...", "region": "eu-west-1", "deliveryStreamName":
 * "listening-metrics", "endpoint": "https://firehose.eu-west-1.amazonaws.com/"} (endpoint
 * optional, defaulting to the region's). Observers get this feed, or the exception when the body is
 * not such JSON.
 */
public class FirehoseMetricCredFeed extends JSONFeed implements RPFeedUtils.RPFeedType {

    private static Credentials credentials;

    public static FirehoseMetricCredFeed newInstance(RPMainApplication app) {
        FirehoseMetricCredFeed feed = new FirehoseMetricCredFeed();
        feed.setUrl(APIManager.getAnalyticsBaseUrl() + "firehose/credentials");
        RPFeedUtils.applyFeedDefaults(feed, app);
        return feed;
    }

    @Override
    public void parseData(InputStream inStream) {
        try {
            JSONObject json = new JSONObject(RPFeedUtils.readString(inStream));
            Credentials parsed = new Credentials();
            parsed.accessKeyId = json.getString("accessKeyId");
            parsed.secretAccessKey = json.getString("secretAccessKey");
            parsed.sessionToken = json.optString("sessionToken", null);
            parsed.region = json.getString("region");
            parsed.deliveryStreamName = json.getString("deliveryStreamName");
            parsed.endpoint = json.optString("endpoint", "https://firehose." + parsed.region + ".amazonaws.com/");
            setCredentials(parsed);
        } catch (JSONException | IOException e) {
            Log.w("Metric credentials unreadable: " + e.getMessage());
            setChanged();
            notifyObservers(e);
            return;
        }
        setChanged();
        notifyObservers(this);
    }

    private static synchronized void setCredentials(Credentials c) {
        credentials = c;
    }

    /**
     * The last credentials read; null until the feed has answered.
     */
    public static synchronized Credentials getCredentials() {
        return credentials;
    }

    @Override
    public Feed getFeed() {
        return this;
    }

    @Override
    public Feed getNewFeed(RPMainApplication rpApp) {
        return newInstance(rpApp);
    }

    @Override
    public int getBundledResource() {
        return -1;
    }

    public static class Credentials {
        public String accessKeyId;
        public String secretAccessKey;
        public String sessionToken;
        public String region;
        public String deliveryStreamName;
        public String endpoint;
    }
}
