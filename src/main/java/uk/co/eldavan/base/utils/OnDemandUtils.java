package uk.co.eldavan.base.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helpers for on-demand items.
 */
public class OnDemandUtils {

    /**
     * The id an episode is known by across feeds, downloads and favourites: its own id joined to
     * the id of the station it belongs to, e.g. "e123_340" for episode "e123" of station "340".
     * Without a station the episode id alone; null for a null item.
     */
    public static String generateODUniqueId(JSONObject json) {
        if (json == null) return null;
        String id = json.optString("id", null);
        String rpId = json.optString("rpId", null);
        if (RPUtils.isEmpty(rpId)) {
            JSONArray odRpIds = json.optJSONArray("odRpIds");
            if (odRpIds != null && odRpIds.length() > 0) {
                rpId = odRpIds.optString(0, null);
            }
        }
        return RPUtils.isEmpty(rpId) ? id : id + "_" + rpId;
    }
}
