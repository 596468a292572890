package uk.co.eldavan.base.manager.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.renvolia.framework.debug.log.Log;

/**
 * Holds the deep link the app was opened with until the home page has acted on it. A link is
 * either the app's own form (.../CONTENT/ACTION?...) or a Firebase dynamic link that resolves to
 * one.
 */
public class DeepLinkManager {

    /**
     * Told once the launch intent has been looked at; appLaunch is true when it carried a link.
     */
    public interface DeepLinkParseCallback {
        void onComplete(boolean appLaunch);
    }

    private static DeepLinkManager instance;

    private DeepLink deepLink;

    public static DeepLinkManager getInstance() {
        if (instance == null) {
            instance = new DeepLinkManager();
        }
        return instance;
    }

    public boolean hasLink() {
        return deepLink != null;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public void clearLink() {
        deepLink = null;
    }

    /**
     * Reads a link from the intent's data. A link in the app's own form is taken at once; any
     * other is resolved as a dynamic link first. The callback always runs.
     */
    public void parsePotentialDeeplink(Activity activity, Intent intent, final DeepLinkParseCallback callback) {
        Uri data = intent != null ? intent.getData() : null;
        if (data == null) {
            if (callback != null) callback.onComplete(false);
            return;
        }
        deepLink = DeepLink.parse(data);
        if (deepLink != null || activity == null) {
            if (callback != null) callback.onComplete(deepLink != null);
            return;
        }
        try {
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnCompleteListener(activity, task -> {
                PendingDynamicLinkData linkData = task.isSuccessful() ? task.getResult() : null;
                if (linkData != null) deepLink = DeepLink.parse(linkData.getLink());
                if (callback != null) callback.onComplete(deepLink != null);
            });
        } catch (IllegalStateException e) {
            Log.w("Dynamic links unavailable", e);
            if (callback != null) callback.onComplete(false);
        }
    }
}
