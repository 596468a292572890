package fr.eldavan.android;

import fr.eldavan.android.manager.RPFRSectionManager;
import fr.eldavan.android.manager.RPODBrandsManager;
import fr.eldavan.android.manager.RPOnBoardingManager;
import fr.eldavan.android.manager.RPPromotedODManager;
import fr.eldavan.android.manager.RPShowCategoriesManager;
import fr.eldavan.android.view.fragment.homefragments.RPFRCatchupFragment;
import fr.eldavan.android.view.fragment.homefragments.RPFRHomeFragment;
import fr.eldavan.android.view.fragment.more.RPFRMoreFragment;
import ie.eldavan.android.Constants;
import ie.eldavan.android.receiver.StreamingIntentReceiverIe;

import java.util.ArrayList;
import java.util.List;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.fragment.homefragments.catchup.RPCatchupFragment;
import uk.co.eldavan.base.controller.fragment.homefragments.home.RPHomeFragment;
import uk.co.eldavan.base.controller.fragment.more.RPMoreFragment;
import uk.co.eldavan.base.manager.odbrands.ODBrandsManagerType;
import uk.co.eldavan.base.manager.onboarding.OnBoardingManagerType;
import uk.co.eldavan.base.manager.promotedod.PromotedODManagerType;
import uk.co.eldavan.base.manager.showcategories.ShowCategoriesManagerType;

/**
 * Settings for the fr app on top of RPMainApplication: its own config, its launcher, its home,
 * catch-up and more pages, and the feature managers only fr has (podcast brands, promoted shows, show categories, onboarding) and
 * its section manager.
 * Onboarding is shown until it has been completed once. The services and their media-button
 * receiver are the ie program's, which the shared manifest declares.
 */
public class MainApplication extends RPMainApplication {

    private static List<String> supportedLanguages;

    static {
        supportedLanguages = new ArrayList<>();
        supportedLanguages.add("fr");
    }

    /**
     * Puts the French section manager in place before anything asks for the base one.
     */
    @Override
    public void onCreate() {
        RPFRSectionManager.getInstance(this);
        super.onCreate();
    }

    @Override
    public String getHttpAuthenticationUsername() {
        return "api-user@app.example";
    }

    @Override
    public String getHttpAuthenticationPassword() {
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
    public Class<? extends RPHomeFragment> getHomeFragmentClass() {
        return RPFRHomeFragment.class;
    }

    @Override
    public Class<? extends RPCatchupFragment> getCatchupFragmentClass() {
        return RPFRCatchupFragment.class;
    }

    @Override
    public Class<? extends RPMoreFragment> getMoreFragmentClass() {
        return RPFRMoreFragment.class;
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
        // Same name as the file at getConfigUrl; update both together.
        return R.raw.android_config_fr_6_5;
    }

    @Override
    public String getConfigUrl() {
        return "https://config.example/startup/frradioplayer/android_config_fr_6_5.xml";
    }

    @Override
    public String getISOCountryCode() {
        return "250";
    }

    @Override
    public ODBrandsManagerType getODBrandsManager() {
        return RPODBrandsManager.getInstance();
    }

    @Override
    public PromotedODManagerType getPromotedODManager() {
        return RPPromotedODManager.getInstance();
    }

    @Override
    public ShowCategoriesManagerType getShowCategoriesManager() {
        return RPShowCategoriesManager.getInstance();
    }

    @Override
    public OnBoardingManagerType getOnBoardingManager() {
        return RPOnBoardingManager.getInstance();
    }

    /** Until RPOnBoardingManager.setOnBoardingComplete() has recorded it in the settings. */
    @Override
    public boolean shouldDisplayOnBoarding() {
        return !settings.getBoolean("on_boarding_complete");
    }
}
