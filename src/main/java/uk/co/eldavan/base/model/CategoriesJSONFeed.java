package uk.co.eldavan.base.model;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableArrayList;

import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.api.APIManager;
import uk.co.eldavan.base.utils.RPFeedUtils;

/**
 * The on-demand categories the catch-up tab offers, each with the address of its episode list.
 *
 * JSON read: GET {urls/apiUrl}categories?lang={language} answering {"categories": [{"id": "news",
 * "name": "News", "href": "https://.../ondemand/category/news"}, ...]}. The href answers with the
 * episode list shape of LatestOnDemandJSONFeed. Observers get this feed, or the exception when the
 * body is not such JSON.
 */
public class CategoriesJSONFeed extends JSONFeed implements RPFeedUtils.RPFeedType {

    private final ObservableArrayList<String> names = new ObservableArrayList<>();
    private final ArrayList<String> hrefs = new ArrayList<>();
    private final ArrayList<String> categoryNames = new ArrayList<>();

    public static CategoriesJSONFeed newInstance(RPMainApplication app) {
        CategoriesJSONFeed feed = new CategoriesJSONFeed();
        HttpUrl base = HttpUrl.parse(APIManager.getApiUrl() + "categories");
        if (base != null) {
            feed.setUrl(base.newBuilder().addQueryParameter("lang", APIManager.getLanguageCode()).build().toString());
        }
        RPFeedUtils.applyFeedDefaults(feed, app);
        return feed;
    }

    @Override
    public void parseData(InputStream inStream) {
        try {
            JSONArray categories = new JSONObject(RPFeedUtils.readString(inStream)).getJSONArray("categories");
            final ArrayList<String> parsedNames = new ArrayList<>();
            ArrayList<String> parsedHrefs = new ArrayList<>();
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.optJSONObject(i);
                if (category == null) continue;
                parsedNames.add(category.optString("name", category.optString("id", "")));
                parsedHrefs.add(category.optString("href", null));
            }
            synchronized (this) {
                hrefs.clear();
                hrefs.addAll(parsedHrefs);
                categoryNames.clear();
                categoryNames.addAll(parsedNames);
            }
            // The names are bound to views, so they change on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    names.clear();
                    names.addAll(parsedNames);
                }
            });
        } catch (JSONException | IOException e) {
            Log.w("Categories unreadable: " + e.getMessage());
            setChanged();
            notifyObservers(e);
            return;
        }
        setChanged();
        notifyObservers(this);
    }

    public ObservableArrayList<String> getNamesAsList() {
        return names;
    }

    /**
     * The position of the named category, -1 when there is none.
     */
    public synchronized int getCategoryIdx(String name) {
        return categoryNames.indexOf(name);
    }

    /**
     * The episode list address of the category at that position; null when out of range.
     */
    public synchronized String getHref(int idx) {
        return idx >= 0 && idx < hrefs.size() ? hrefs.get(idx) : null;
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
}
