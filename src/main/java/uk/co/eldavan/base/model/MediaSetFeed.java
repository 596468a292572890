package uk.co.eldavan.base.model;

import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.utils.RPFeedUtils;

/**
 * Resolves a media-selector stream ("application/vnd.bbc-mediaselector+json") to the HLS address
 * the player can play. The playback manager sets the selector URL before each start.
 *
 * JSON read: GET {selector url} answering {"media": [{"kind": "audio", "connection": [{"href":
 * "https://.../master.m3u8", "transferFormat": "hls", "protocol": "https"}, ...]}, ...]}.
 * Observers get the href of the first HLS connection, https preferred, as a String, or an
 * exception when there is none or the body is not such JSON.
 */
public class MediaSetFeed extends JSONFeed implements RPFeedUtils.RPFeedType {

    public static MediaSetFeed newInstance(RPMainApplication app) {
        MediaSetFeed feed = new MediaSetFeed();
        RPFeedUtils.applyFeedDefaults(feed, app);
        return feed;
    }

    @Override
    public void parseData(InputStream inStream) {
        String href = null;
        try {
            JSONArray media = new JSONObject(RPFeedUtils.readString(inStream)).getJSONArray("media");
            for (int m = 0; m < media.length(); m++) {
                JSONArray connections = media.getJSONObject(m).optJSONArray("connection");
                if (connections == null) continue;
                for (int c = 0; c < connections.length(); c++) {
                    JSONObject connection = connections.getJSONObject(c);
                    if (!"hls".equalsIgnoreCase(connection.optString("transferFormat"))) continue;
                    String url = connection.optString("href", null);
                    if (url == null) continue;
                    if (href == null || ("https".equalsIgnoreCase(connection.optString("protocol")) && !href.startsWith("https"))) {
                        href = url;
                    }
                }
            }
        } catch (JSONException | IOException e) {
            Log.w("Media set unreadable: " + e.getMessage());
            setChanged();
            notifyObservers(e);
            return;
        }
        setChanged();
        if (href == null) {
            notifyObservers(new IOException("No HLS connection in media set " + getUrl()));
        } else {
            notifyObservers(href);
        }
    }

    @Override
    public Feed getFeed() {
        return this;
    }

    @Override
    public Feed getNewFeed(RPMainApplication rpApp) {
        MediaSetFeed feed = newInstance(rpApp);
        feed.setUrl(getUrl());
        return feed;
    }

    @Override
    public int getBundledResource() {
        return -1;
    }
}
