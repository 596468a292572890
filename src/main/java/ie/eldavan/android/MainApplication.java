/*
 * Supplies this app's settings to the RPMainApplication base. It names the service, receiver and
 * intro activity classes the base asks for, and gives the language list, app id, bundled and
 * remote config sources, HTTP credentials and a country code. Each getter returns a fixed value.
 * The service classes come from Constants, and only the language list is built, once, in a static
 * block.
 */
package ie.eldavan.android;

import ie.eldavan.android.receiver.StreamingIntentReceiverIe;

import java.util.ArrayList;
import java.util.List;

import uk.co.eldavan.base.controller.RPMainApplication;

public class MainApplication extends RPMainApplication {

    /**
     * Filled once by the static block below, so getSupportedLanguageCodes hands every caller this
     * same list, which holds just "en".
     */
    private static List<String> supportedLanguages;

    static {

        supportedLanguages = new ArrayList<>();
        supportedLanguages.add("en");

    }

    @Override
    public String getHttpAuthenticationUsername() {
        if (getInstance().isLargeScreen()) {
        }
        return "api-user@app.example";
    }

    @Override
    public String getHttpAuthenticationPassword() {
        if (getInstance().isLargeScreen()) {
        }
        return "YOUR_HTTP_AUTH_PASSWORD";
    }

    @Override
    public Class getStreamingServiceClass() {
        return Constants.STREAMING_SERVICE_CLASS;
    }

    @Override
    public Class getOnDemandServiceClass() {
        return Constants.ON_DEMAND_SERVICE_CLASS;
    }

    @Override
    public Class getChromecastServiceClass() {
        return Constants.CHROMECAST_SERVICE_CLASS;
    }

    @Override
    public Class getDABServiceClass() {
        return Constants.DAB_SERVICE_CLASS;
    }

    @Override
    public Class getStreamingIntentReceiverClass() {
        return StreamingIntentReceiverIe.class;
    }

    @Override
    public Class getIntroActivityClass() {
        return IntroActivity.class;
    }

    @Override
    public List<String> getSupportedLanguageCodes() {
        return supportedLanguages;
    }

    @Override
    public String getAppId() {
        return "YOUR_APP_ID";
    }

    @Override
    public int getConfigResourceId() {
        // The raw resource and the URL in getConfigUrl both name android_config_ie_6_5, so the
        // bundled copy and the remote copy share one config file name.
        return R.raw.android_config_ie_6_5;
    }

    @Override
    public String getConfigUrl() {
        return "https://config.example/startup/ukradioplayer/android_config_ie_6_5.xml";
    }

    @Override
    public String getISOCountryCode() {
        return "372";
    }

}
