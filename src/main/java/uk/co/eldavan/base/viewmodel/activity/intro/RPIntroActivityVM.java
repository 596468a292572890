/*
 * View model for the intro screen. It waits for both app initialisation and the splash logo
 * animation, then routes the user onward. onAppInitialised and onAnimationFinish each check the
 * other's progress, so whichever finishes last calls prepareAndStartHomeActivity. That method
 * resolves deep links, then determineHomeAndLaunch checks privacy consent first, then adverts,
 * then picks the TV home, onboarding or mobile home screen. Consent and advert callbacks re-enter
 * this flow later, and doClearDown unregisters those callbacks and cancels the countdown before
 * rpApp is dropped.
 */
package uk.co.eldavan.base.viewmodel.activity.intro;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import androidx.databinding.Bindable;

import com.adswizz.sdk.csapi.AdResponse;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.advert.RPAdvertManager;
import uk.co.eldavan.base.manager.analytics.RPAnalyticsManager;
import uk.co.eldavan.base.manager.deeplink.DeepLinkManager;
import uk.co.eldavan.base.manager.didomi.DidomiManager;
import uk.co.eldavan.base.manager.location.RPLocationManager;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.manager.startup.AppInitialisedListener;
import uk.co.eldavan.base.manager.startup.RPStartupManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.view.RPAnimationDrawable;
import uk.co.eldavan.base.viewmodel.ControllerViewModel;

/**
 * One instance acts as the listener for startup, animation, DFP, consent and AdSwizz events, so
 * every path through the intro flow runs on this object's shared flags.
 */
public class RPIntroActivityVM extends ControllerViewModel<RPIntroActivityVM.ViewInterface> implements AppInitialisedListener, RPAnimationDrawable.AnimationListener, RPAdvertManager.RPDfpAdCallback, DidomiManager.DidomiCMPCallback, RPAdvertManager.RPAdSwizzClientSideAdCallback {

    /**
     * Every call this view model makes through this interface is guarded by a null check on view,
     * so calls made after the view is gone do nothing.
     */
    public interface ViewInterface extends ControllerViewModel.ViewInterface<RPIntroActivityVM> {
        Intent getIntent();
        void startSplashLogoAnimation();
        void startOnBoarding();
        void startHomeActivity();
        void launchPrivacyPolicyPage();
        void startTVHomeActivity(boolean reloadOnBack);
        RPLocationManager.LocationPermissionStatus checkLocationPermissions();
    }

    /**
     * Set in init as "v" + version name + " : " + version code, for example "v1.2 : 45".
     */
    public String version;

    /**
     * Seconds left on the interstitial countdown, updated on each tick and pushed to the binding
     * through BR.advertCount; it stays -1 until the first tick.
     */
    @Bindable
    public long advertCount = -1;
    /**
     * These two flags only cause a wait while the animation is running, so if the animation never
     * starts, onAppInitialised proceeds immediately.
     */
    private boolean splashAnimationStarted;
    private boolean splashAnimationFinished;
    /**
     * Set once an advert path ends, so that when startMainActivity re-enters the flow,
     * handleAnyAdvert returns false and does not wait for or show an ad again.
     */
    private boolean advertComplete;

    private RPMainApplication rpApp;
    private CountDownTimer countDownTimer;

    //-------------------------------------------------------------------------
    //  Constructor
    //-------------------------------------------------------------------------

    public RPIntroActivityVM(final RPMainApplication rpApp, String appLinkLiveServiceId) {
        this.rpApp = rpApp;
        // A null application is tolerated here, but init dereferences rpApp without a check.
        if (rpApp != null)
            rpApp.setAppLinkLiveServiceId(appLinkLiveServiceId);

        // to get notified when the user has consented
        DidomiManager.getInstance(rpApp).addDidomiCallback(this);
    }

    public void init() {
        version = "v" + Utils.getVersionName(rpApp, this.getClass()) + " : " + Utils.getVersionCode(rpApp, this.getClass());

        rpApp.setStreamingService(rpApp.getStreamingServiceClass());
        rpApp.setOnDemandService(rpApp.getOnDemandServiceClass());
        rpApp.setChromecastServiceClass(rpApp.getChromecastServiceClass());
        // This records the view's class, so it needs the view to be attached before init runs;
        // otherwise null is stored.
        rpApp.setIntroActivityClass(view != null ? view.getClass() : null);
    }

    @Override
    public void bindData() {
        super.bindData();

        // The view reports the animation back through onAnimationStart and onAnimationFinish,
        // which set the flags that onAppInitialised checks.
        startSplashAnimation();
    }

    //-------------------------------------------------------------------------
    //  Animating
    //-------------------------------------------------------------------------

    private void startSplashAnimation() {
        if (view == null)
            return;

        view.startSplashLogoAnimation();
    }

    @Override
    public void doClearDown() {
        // The timer is cancelled so that onTick stops posting advertCount changes once the screen
        // is cleared down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (rpApp != null) {
            rpApp.removeDfpAdCallback(this);
            rpApp.removeAdSwizzClientSideAdCallback(this);
        }
        // This runs before rpApp is nulled, because the manager lookup is given rpApp; afterwards,
        // every null-guarded method here becomes a no-op.
        DidomiManager.getInstance(this.rpApp).removeDidomiCallback(this);
        rpApp = null;
    }

    //-------------------------------------------------------------------------
    //  AppInitialisedListener Interface
    //-------------------------------------------------------------------------

    @Override
    public void onAppInitialised() {
        Log.d("onAppInitialised()");

        // Failures while restoring the most recent service are caught and printed, so they never
        // block navigation below.
        try {
            if (rpApp != null) {
                Services.Service localMostRecentService =
                        rpApp.getMostRecentService();
                rpApp.setCurrentService(localMostRecentService,RPAnalyticsManager.Origin.PLAYBAR.label);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean waitingOnSplashAnimation = waitingOnSplashAnimation();
        Log.d("waitingOnSplashAnimation : " + waitingOnSplashAnimation);
        // While the animation is still running, nothing happens here; onAnimationFinish continues
        // the flow once it sees that the app is initialised.
        if (!waitingOnSplashAnimation)
            prepareAndStartHomeActivity(false);
    }

    private boolean waitingOnSplashAnimation() {
        return splashAnimationStarted && !splashAnimationFinished;
    }

    /**
     * With afterActivityResult true and startup already done, initialisation is skipped and the
     * flow goes straight to launching. Otherwise initApp hands this listener to the application,
     * which later calls onAppInitialised.
     */
    public void startMainActivity(boolean afterActivityResult) {
        if(afterActivityResult && RPStartupManager.getInstance(rpApp).isAppInitialised())
            prepareAndStartHomeActivity(true);
        else
            initApp();
    }

    private void initApp() {
        if (rpApp == null)
            return;

        rpApp.initApp(this, true);
    }

    private void prepareAndStartHomeActivity(boolean startedFromActivityResult) {
        Log.d("prepareAndStartHomeActivity()");

        // The wearable app is started before deep link handling, so it is launched whatever home
        // screen is chosen.
        startAndroidWearAppIfRequired();

        // if we have a link set then we don't need to parse anything
        if (DeepLinkManager.getInstance().hasLink())
            determineHomeAndLaunch(startedFromActivityResult);
        else {
            // Parsing is asynchronous and the view must be an Activity for this cast. The launch
            // decision waits for the callback.
            DeepLinkManager.getInstance().parsePotentialDeeplink(
                    (Activity) view,
                    getIntent(),
                    new DeepLinkManager.DeepLinkParseCallback() {
                        @Override
                        public void onComplete(boolean appLaunch) {
                            // only when we have run the deep link parsing do we launch the home activity
                            determineHomeAndLaunch(startedFromActivityResult);
                        }
                    }
            );
        }
    }

    /**
     * Order matters here: consent comes first, then adverts, then the home choice. Returning early
     * for consent or an advert leaves the cmpComplete, onAdFinished or onAdComplete callbacks to
     * call back in.
     */
    private void determineHomeAndLaunch(boolean startedFromActivityResult) {
        if (rpApp == null)
            return;

        // privacy policy page needs to be shown before anything else
        if (shouldShowPrivacyPolicy()) {
            launchPrivacyPolicyPage();
        } else {
            // if an advert is being shown or awaited then wait for it to complete
            if (handleAnyAdvert())
                return;

            // The TV path skips onboarding and the startup autoplay, and passes the result flag on
            // as reloadOnBack.
            if (isTV()) {
                // TV
                handleAnyLiveServiceActions();

                rpApp.withPermissionStartMonitoringLocation(false);

                startTVHomeActivity(startedFromActivityResult);
            } else {
                // MOBILE/TABLET
                if (shouldDisplayOnBoarding()) {
                    startOnBoarding();
                } else {
                    handleAnyLiveServiceActions();

                    // kick off the location monitoring
                    rpApp.withPermissionStartMonitoringLocation(false);

                    // Autoplay only happens when there is no deep link, nothing is already live or
                    // on-demand playing, a current service exists and autoplay on startup is
                    // enabled.
                    if (!DeepLinkManager.getInstance().hasLink()){
                        if (!rpApp.isPlaying() && !rpApp.isOnDemandPlaying()) {
                            Services.Service localCurrentService =
                                    rpApp.getCurrentService();
                            if (localCurrentService != null && rpApp.isAutoPlayingOnStartup()) {
                                localCurrentService.play(RPPlaybackManager.getInstance(rpApp),RPAnalyticsManager.Origin.PLAYBAR.label);
                            }
                        }
                    }

                    startHomeActivity();
                }
            }
        }
    }

    //-------------------------------------------------------------------------
    //  Onboarding
    //-------------------------------------------------------------------------

    private void startOnBoarding() {
        if (view == null)
            return;

        view.startOnBoarding();
    }

    private boolean shouldDisplayOnBoarding() {
        if (rpApp == null)
            return false;

        return rpApp.shouldDisplayOnBoarding();
    }

    //-------------------------------------------------------------------------
    //  Internal Methods
    //-------------------------------------------------------------------------

    private Intent getIntent() {
        if (view == null)
            return null;

        return view.getIntent();
    }

    private void handleAnyLiveServiceActions() {
        // determine if we have an app link service element to play
        if (rpApp == null)
            return;

        // The id comes from the constructor's appLinkLiveServiceId; if no live service matches it,
        // nothing plays.
        Services.Service service = rpApp.getLiveServiceForId(rpApp.getAppLinkLiveServiceId());
        if (service != null)
            service.play(RPPlaybackManager.getInstance(rpApp), RPAnalyticsManager.Origin.UNKNOWN.label); // autoplay when launching from an app link id
    }

    private boolean isTV() {
        if (rpApp == null)
            return false;

        return rpApp.isTV();
    }

    /**
     * Without a Didomi key, the app's own GDPR flag and stored acceptance decide. With a key, the
     * consent SDK decides.
     */
    private boolean shouldShowPrivacyPolicy() {
        if (rpApp == null)
            return false;

        if (RPUtils.isEmpty(rpApp.getDidomiKey())) {
            // there's no key so we can't collect consent

            // if this is a GDPR app check if they have accepted it or not
            return rpApp.isGDPREnabled() && !rpApp.hasAcceptedPrivacyPolicy();
        } else {
            // there is a key, so check if the sdk would collect consent
            try {
                return Didomi.getInstance().shouldConsentBeCollected();
            } catch (DidomiNotReadyException e) {
               e.printStackTrace();
               // we'll assume the CMP doesn't need to be shown
               return false;
            }
        }
    }

    /**
     * Returns true when the caller must wait for an advert callback. A loaded DFP ad is shown. A
     * loaded AdSwizz response that starts successfully begins the countdown. An enabled but not
     * yet loaded AdSwizz interstitial waits for onAdLoaded. Any other case, including a null
     * response or a failed start, returns false and launching continues.
     */
    private boolean handleAnyAdvert() {
        if (rpApp == null || advertComplete)
            return false;

        rpApp.addDfpAdCallback(this);

        if (rpApp.dfpAdHasLoaded()) {
            // display the ad
            rpApp.showDfpAd();
            return true;
        } else {
            rpApp.addAdSwizzClientSideAdCallback(this);

            if (rpApp.adSwizzClientSideAdHasLoaded()) {
                AdResponse adRespsonse = rpApp.getAdSwizzClientSideAdRespsonse();
                if (adRespsonse != null) {
                    boolean successful = rpApp.startAdSwizzInterstitialAd(adRespsonse);
                    if (successful) {
                        startCountdown(adRespsonse);

                        return true;
                    }
                }
            } else {
                if (rpApp.adSwizzInterstitialEnabled())
                    return true; // ad swizz interstitial is enabled but hasn't come down yet, so wait for it
            }
        }

        return false;
    }

    private void startCountdown(AdResponse adResponse) {
        // The long literal keeps the multiplication in long arithmetic, so a 15 second ad gives
        // 15000 ms with 1000 ms ticks. A tick at 14999 ms shows 14.
        countDownTimer = new CountDownTimer(adResponse.duration*1000L, 1000) {

            public void onTick(long millisUntilFinished) {
                advertCount = millisUntilFinished / 1000;

                notifyPropertyChanged(BR.advertCount);
            }

            // The timer only drives the on-screen count; moving on after the ad depends on
            // onAdComplete, not on this.
            public void onFinish() {

            }

        }.start();
    }

    private void startAndroidWearAppIfRequired() {
        if (rpApp == null)
            return;

        // The wearable app starts only when the application enables opening it on startup.
        if (rpApp.isOpenWearableAppOnStartup())
            rpApp.startAndroidWearApp();
    }

    private void startHomeActivity() {
        Log.d("startHomeActivity()");

        if (view == null)
            return;

        view.startHomeActivity();
    }

    private void startTVHomeActivity(boolean reloadOnBack) {
        Log.d("startTVHomeActivity()");

        if (view == null)
            return;

        view.startTVHomeActivity(reloadOnBack);
    }

    private void launchPrivacyPolicyPage() {
        Log.d("launchPrivacyPolicyPage");

        if (view == null)
            return;

        view.launchPrivacyPolicyPage();
    }

    public void setLocationPermissionStatus(RPLocationManager.LocationPermissionStatus status) {
    }

    //-------------------------------------------------------------------------
    //  RPAnimationDrawable.AnimationListener Interface
    //-------------------------------------------------------------------------

    @Override
    public void onAnimationFinish() {
        // This sets the flag first, so that if initialisation finishes later, onAppInitialised no
        // longer sees the animation as running and proceeds itself.
        splashAnimationFinished = true;

        if (RPStartupManager.getInstance(rpApp).isAppInitialised())
            prepareAndStartHomeActivity(false);
    }

    @Override
    public void onAnimationStart() {
        splashAnimationStarted = true;
    }

    //-------------------------------------------------------------------------
    //  RPDfpAdCallback Interface
    //-------------------------------------------------------------------------

    @Override
    public void onAdFinished() {
        // This marks the DFP ad as done, then resumes through startMainActivity, which launches
        // directly if startup is complete or initialises the app otherwise.
        advertComplete = true;

        startMainActivity(true);
    }

    //-------------------------------------------------------------------------
    //  DidomiManager.DidomiCMPCallback Interface
    //-------------------------------------------------------------------------

    @Override
    public void cmpComplete() {
        // Passing true means a TV launch after consent asks the home activity to reload on back.
        determineHomeAndLaunch(true);
    }

    //-------------------------------------------------------------------------
    //  RPAdSwizzClientSideAdCallback Interface
    //-------------------------------------------------------------------------

    @Override
    public void onAdLoaded() {
        // Whether the response is missing or the interstitial fails to start, the flow falls
        // through to onAdComplete, so the intro screen does not keep waiting for an ad that will
        // never play.
        AdResponse adRespsonse = rpApp.getAdSwizzClientSideAdRespsonse();

        if (adRespsonse != null) {
            boolean successful = rpApp.startAdSwizzInterstitialAd(adRespsonse);
            if (successful) {
                startCountdown(adRespsonse);
            } else
                onAdComplete();
        } else
            onAdComplete();
    }

    @Override
    public void onAdComplete() {
        Log.i("onAdComplete()");

        // The same completion flag as the DFP path, so handleAnyAdvert lets launching continue on
        // re-entry.
        advertComplete = true;

        startMainActivity(true);
    }
}
