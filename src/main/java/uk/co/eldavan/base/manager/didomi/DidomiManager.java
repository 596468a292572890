package uk.co.eldavan.base.manager.didomi;

import com.renvolia.framework.debug.log.Log;

import java.util.ArrayList;
import java.util.List;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.utils.RPUtils;

/**
 * Starts the Didomi consent platform (CMP) when the config names a key (misc/didomiKey) and tells
 * the screens waiting on it once the user has given or changed consent.
 */
public class DidomiManager {

    /**
     * Told when the user has finished with the consent notice.
     */
    public interface DidomiCMPCallback {
        void cmpComplete();
    }

    private static DidomiManager instance;

    private final RPMainApplication rpApp;
    private final List<DidomiCMPCallback> callbacks = new ArrayList<>();
    private boolean listening;

    private final EventListener eventListener = new EventListener() {
        @Override
        public void consentChanged(ConsentChangedEvent event) {
            notifyCmpComplete();
        }
    };

    private DidomiManager(RPMainApplication rpApp) {
        this.rpApp = rpApp;
    }

    /**
     * The first caller's app is kept.
     */
    public static DidomiManager getInstance(RPMainApplication rpApp) {
        if (instance == null) {
            instance = new DidomiManager(rpApp);
        }
        return instance;
    }

    public void addDidomiCallback(DidomiCMPCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void removeDidomiCallback(DidomiCMPCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Without a key there is nothing to start and the callback runs at once. Otherwise it runs when
     * the SDK is ready, or at once if the SDK fails to start, so startup never waits on it forever.
     */
    public void init(String apiKey, String languageCode, final CMPInitCallback callback) {
        if (RPUtils.isEmpty(apiKey) || rpApp == null) {
            if (callback != null) callback.onComplete();
            return;
        }
        try {
            Didomi didomi = Didomi.getInstance();
            if (!listening) {
                didomi.addEventListener(eventListener);
                listening = true;
            }
            didomi.initialize(rpApp, apiKey, null, null, null, false, languageCode);
            didomi.onReady(() -> {
                if (callback != null) callback.onComplete();
            });
        } catch (Exception e) {
            Log.w("Didomi could not start", e);
            if (callback != null) callback.onComplete();
        }
    }

    private void notifyCmpComplete() {
        for (DidomiCMPCallback callback : new ArrayList<>(callbacks)) {
            callback.cmpComplete();
        }
    }
}
