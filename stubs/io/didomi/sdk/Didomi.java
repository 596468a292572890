// Stand-in for the Didomi consent (CMP) SDK, which no registry serves: it becomes ready as soon as
// it is initialised, runs the ready actions registered with it, and answers that no consent needs
// collecting, as there is no consent service on this machine.
package io.didomi.sdk;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;

import java.util.ArrayList;
import java.util.List;

/**
 * The Didomi consent SDK: initialised once, then asked whether consent must be collected.
 */
public class Didomi {

    private static final Didomi INSTANCE = new Didomi();

    private final List<DidomiCallable> readyCallables = new ArrayList<>();
    private final List<EventListener> eventListeners = new ArrayList<>();
    private boolean ready;

    private Didomi() {
    }

    public static Didomi getInstance() {
        return INSTANCE;
    }

    /**
     * Initialises the SDK with the app's API key; it is ready at once and the actions waiting in
     * {@link #onReady} are run.
     *
     * @param application               the app
     * @param apiKey                    the app's Didomi API key
     * @param localConfigurationPath    path of a local configuration, or null
     * @param remoteConfigurationURL    URL of a remote configuration, or null
     * @param providerId                the consent provider's id, or null
     * @param disableDidomiRemoteConfig true to use only the local configuration
     * @param languageCode              language of the consent screens, or null for the device's
     * @throws Exception when a ready action fails
     */
    public void initialize(Application application, String apiKey, String localConfigurationPath, String remoteConfigurationURL,
                           String providerId, boolean disableDidomiRemoteConfig, String languageCode) throws Exception {
        ready = true;
        List<DidomiCallable> callables = new ArrayList<>(readyCallables);
        readyCallables.clear();
        for (DidomiCallable callable : callables) {
            callable.call();
        }
    }

    /** Registers listener for the consent events; none is sent, as consent never changes here. */
    public void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }

    /** Would show the consent preferences screen; there is no consent service here, so nothing shows. */
    public void showPreferences(FragmentActivity activity) {
    }

    /** @return true once the SDK has been initialised */
    public boolean isReady() {
        return ready;
    }

    /**
     * Runs callable when the SDK is ready: at once if it is, otherwise when it is initialised.
     *
     * @throws Exception when callable fails
     */
    public void onReady(DidomiCallable callable) throws Exception {
        if (ready) {
            callable.call();
        } else {
            readyCallables.add(callable);
        }
    }

    /**
     * @return false: no consent service asks for consent here
     * @throws DidomiNotReadyException when the SDK has not been initialised
     */
    public boolean shouldConsentBeCollected() throws DidomiNotReadyException {
        if (!ready) throw new DidomiNotReadyException();
        return false;
    }
}
