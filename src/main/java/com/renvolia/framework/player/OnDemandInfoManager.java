package com.renvolia.framework.player;

import android.content.Context;

import com.renvolia.framework.model.Settings;

/**
 * Remembers the {@link OnDemandInfo} of each on-demand item, keyed by the item's id (or URL), in
 * the "OnDemandInfo" settings, so playback can resume where it stopped.
 */
public class OnDemandInfoManager {

    private static OnDemandInfoManager instance;
    private final Settings settings = new Settings();

    private OnDemandInfoManager(Context context) {
        settings.load(context, "OnDemandInfo");
    }

    public static synchronized OnDemandInfoManager getInstance(Context context) {
        if (instance == null) instance = new OnDemandInfoManager(context.getApplicationContext());
        return instance;
    }

    public void updateOnDemandInfo(String uid, int position, int duration) {
        if (uid == null) return;
        settings.set(uid, position + ":" + duration);
        settings.saveAsync();
    }

    /**
     * @return the stored info, or null when the item was never played
     */
    public OnDemandInfo getOnDemandInfo(String uid) {
        String value = uid == null ? null : settings.getString(uid);
        if (value == null) return null;
        String[] parts = value.split(":");
        return new OnDemandInfo(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }
}
