/*
 * Hosts the splash screen and acts as the view for RPIntroActivityVM. onCreate builds the binding,
 * creates the view model with any app-link service id, wires it up and asks it to start. The view
 * model then calls back here to animate the logo, ask for privacy consent, check location
 * permission and open the next screen. Each method that opens a next screen also finishes this
 * activity, so back never returns to the splash.
 */
package ie.eldavan.android;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import android.webkit.WebView;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.databinding.ActivityRpintroBinding;
import uk.co.eldavan.base.manager.location.RPLocationManager;
import uk.co.eldavan.base.tv.activity.RPTVHomeActivity;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.view.RPAnimationDrawable;
import uk.co.eldavan.base.viewmodel.activity.intro.RPIntroActivityVM;

/**
 * The launcher: a splash that runs RPIntroActivityVM (startup, deep link, consent, advert) and then
 * opens onboarding, the TV home or the home, as the view model decides.
 */
public class IntroActivity extends AppCompatActivity implements RPIntroActivityVM.ViewInterface {

    /**
     * Taken from the application singleton in onCreate, before anything that needs it.
     */
    protected RPMainApplication rpApp;
    protected RPIntroActivityVM vm;
    protected ActivityRpintroBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rpApp = RPMainApplication.getInstance();

        // setLifecycleOwner lets LiveData bound in the layout update the views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rpintro, RPDataBindingComponent.getInstance(rpApp));
        binding.setLifecycleOwner(this);

        // An app link names the live service to play once the home is up.
        String appLinkLiveServiceId = getIntent().getData() != null ? getIntent().getData().getQueryParameter("rpId") : null;
        // Null when the intent has no data or the link has no rpId; a link ending in ?rpId=abc
        // passes "abc".
        vm = new RPIntroActivityVM(rpApp, appLinkLiveServiceId);
        // The view is set before init and bindData so those calls can already reach this activity.
        vm.setView(this);
        vm.init();
        vm.bindData();
        // Startup runs beside the splash animation; whichever ends last opens the next screen.
        vm.startMainActivity(false);
    }

    @Override
    protected void onDestroy() {
        // Releases the view model before the activity itself is torn down.
        if (vm != null)
            vm.clearDown();
        super.onDestroy();
    }

    @Override
    public void bindData(RPIntroActivityVM viewModel) {
        // Called back by the view model's bindData to hand itself to the layout.
        binding.setViewModel(viewModel);
    }

    @Override
    public void startSplashLogoAnimation() {
        // The view model is the animation's listener, so it learns when the logo animation ends;
        // that is one of the two events it waits for.
        RPAnimationDrawable animation = new RPAnimationDrawable((AnimationDrawable) ContextCompat.getDrawable(this, R.drawable.splash_animation));
        animation.setAnimationListener(vm);
        binding.imgLogo.setImageDrawable(animation);
        animation.start();
    }

    /** Onboarding belongs to the programs that offer it, which override this. */
    @Override
    public void startOnBoarding() {
        // This program has no onboarding, so it goes straight to the home screen.
        startHomeActivity();
    }

    @Override
    public void startHomeActivity() {
        Intent intent = new Intent(this, rpApp.getHomeActivityClass());
        // Carries the launching intent's extras over, so the home activity sees what started the
        // app.
        if (getIntent().getExtras() != null)
            intent.putExtras(getIntent().getExtras());
        startActivity(intent);
        // Finishing the splash means back from home leaves the app instead of reopening the
        // splash.
        finish();
    }

    /**
     * Shows the bundled privacy policy; accepting it carries on with the launch, declining shows
     * the decline page.
     */
    @Override
    public void launchPrivacyPolicyPage() {
        // The dialog cannot be cancelled, so the user has to accept or decline.
        WebView webView = new WebView(this);
        webView.loadUrl(rpApp.getPrivacyPolicyUrl());
        new AlertDialog.Builder(this)
                .setView(webView)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_policy_accept, (dialog, which) -> {
                    rpApp.setHaveAcceptedPrivacyPolicy();
                    // Consent is stored first, then the view model is asked to start again, this
                    // time with true.
                    vm.startMainActivity(true);
                })
                .setNegativeButton(R.string.privacy_policy_decline, (dialog, which) -> {
                    WebView declineView = new WebView(this);
                    declineView.loadUrl(rpApp.getPrivacyPolicyDeclineUrl());
                    new AlertDialog.Builder(this)
                            .setView(declineView)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok, (d, w) -> launchPrivacyPolicyPage())
                            .show();
                })
                .show();
    }

    @Override
    public void startTVHomeActivity(boolean reloadOnBack) {
        // Like the other exits, this finishes the splash after starting the TV home.
        startActivity(new Intent(this, RPTVHomeActivity.class));
        finish();
    }

    @Override
    public RPLocationManager.LocationPermissionStatus checkLocationPermissions() {
        // The status is refreshed before the observable is read, so the answer reflects the
        // permission as it is now.
        RPLocationManager.getInstance(rpApp).updateLocationPermissionStatus();
        return RPLocationManager.locationPermissionStatusObs.get();
    }
}
