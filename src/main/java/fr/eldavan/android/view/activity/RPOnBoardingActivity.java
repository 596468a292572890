/*
 * Runs onboarding as one activity whose steps are fragments. onCreate binds the layout and creates
 * the view model. The page-loading methods swap in the location, categories, favourite stations
 * and favourite shows fragments, and the fragment callbacks forward user changes to the view
 * model. startHome ends onboarding by opening the home activity with the original launch extras.
 */
package fr.eldavan.android.view.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvolia.framework.utils.AIMFragmentTransaction;

import fr.eldavan.android.view.fragment.RPCategoriesOnBoardingFragment;
import fr.eldavan.android.view.fragment.RPFavouriteShowsOnBoardingFragment;
import fr.eldavan.android.view.fragment.RPFavouriteStationsOnBoardingFragment;
import fr.eldavan.android.view.fragment.RPLocationOnBoardingFragment;
import fr.eldavan.android.viewmodel.activity.RPOnBoardingActivityVM;

import java.util.List;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.activity.RPActivity;
import uk.co.eldavan.base.databinding.ActivityRponboardingBinding;
import uk.co.eldavan.base.manager.FavouriteShowsOnBoardingFragmentCallback;
import uk.co.eldavan.base.manager.darkmode.DarkMode;
import uk.co.eldavan.base.manager.onboarding.CategoriesOnBoardingFragmentCallback;
import uk.co.eldavan.base.manager.onboarding.FavouriteStationsOnBoardingFragmentCallback;
import uk.co.eldavan.base.manager.onboarding.LocationOnBoardingFragmentCallback;
import uk.co.eldavan.base.utils.RPDataBindingComponent;

public class RPOnBoardingActivity
        extends RPActivity<RPOnBoardingActivityVM, ActivityRponboardingBinding>
        implements RPOnBoardingActivityVM.ViewInterface,
        LocationOnBoardingFragmentCallback,
        CategoriesOnBoardingFragmentCallback,
        FavouriteStationsOnBoardingFragmentCallback,
        FavouriteShowsOnBoardingFragmentCallback {

    /**
     * The launch extras are kept so startHome can pass them on to the home activity.
     */
    private Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning here happens before any binding or view model exists and leaves vm null, which
        // the callback methods below guard against.
        if (hasAppBeenDestroyed()) return;

        extras = getIntent().getExtras();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_rponboarding, RPDataBindingComponent.getInstance(rpApp));
        binding.setLifecycleOwner(this);

        // The view is set before init, so any view calls the view model makes during init reach
        // this activity.
        vm = new RPOnBoardingActivityVM();
        vm.setView(this);
        vm.init(rpApp);
    }

    @Override
    protected void setDarkModeOn() {
        super.setDarkModeOn();
        setStatusBarForDarkMode(DarkMode.getInstance().isDarkModeOn());
    }

    @Override
    protected void setDarkModeOff() {
        super.setDarkModeOff();
        setStatusBarForDarkMode(DarkMode.getInstance().isDarkModeOn());
    }

    /**
     * The status bar colour follows dark mode only above API 22; older versions always get white.
     * On API 23 and later the light-status-bar flag is kept set in light mode so the status bar
     * icons draw dark on white.
     */
    protected void setStatusBarForDarkMode(boolean isDarkModeOn) {
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setStatusBarColor(isDarkModeOn ? android.graphics.Color.BLACK : android.graphics.Color.WHITE);
        } else {
            getWindow().setStatusBarColor(android.graphics.Color.WHITE);
        }

        if (android.os.Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            // No update is needed when the masked bits are already as wanted: all clear in dark
            // mode, or exactly the light flag in light mode.
            if (isDarkModeOn && (decor.getSystemUiVisibility() & 0xf000) == 0) {
                // Nothing to do.
            } else if (!isDarkModeOn && (decor.getSystemUiVisibility() & 0xf000) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                // Nothing to do.
            } else {
                // In dark mode XOR flips the light flag; in light mode OR sets it. Both keep every
                // other visibility flag.
                decor.setSystemUiVisibility(isDarkModeOn ? decor.getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR :
                        decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @Override
    public void loadFavouriteStationsPage() {
        // Each load method shows its onboarding fragment through the framework transaction
        // builder, with this activity passed to the builder.
        new AIMFragmentTransaction
                .Builder(RPFavouriteStationsOnBoardingFragment.class, this)
                .build()
                .execute();
    }

    @Override
    public void loadFavouriteShowsPage() {
        new AIMFragmentTransaction
                .Builder(RPFavouriteShowsOnBoardingFragment.class, this)
                .build()
                .execute();
    }

    @Override
    public void loadCategoriesPage() {
        new AIMFragmentTransaction
                .Builder(RPCategoriesOnBoardingFragment.class, this)
                .build()
                .execute();
    }

    @Override
    public void onCategoriesSaved(List<String> ids) {

    }

    @Override
    public void loadLocationPage() {
        new AIMFragmentTransaction
                .Builder(RPLocationOnBoardingFragment.class, this)
                .build()
                .execute();
    }

    @Override
    public void onLocationSaved(String location) {

    }

    @Override
    public void startHome() {
        // Without the application reference nothing happens, so onboarding stays on screen.
        if (rpApp == null) return;
        keepAppInitialised = true;
        Intent intent = new Intent(this, rpApp.getHomeActivityClass());
        // CLEAR_TOP with SINGLE_TOP reuses an existing home activity and removes activities above
        // it instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if(null != extras) {
            intent.putExtras(extras);
        }

        startActivity(intent);
        finish();
        // The transition override comes after finish so the fade applies to this exit.
        overridePendingTransition(R.anim.fade_in_short, R.anim.fade_out_short);
    }

    @Override
    public void bindData(RPOnBoardingActivityVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCustomLocationNameChanged(String name) {
        // vm stays null when onCreate returned early, so each forwarding callback drops the event.
        if (vm == null) return;
        vm.setCustomLocationName(name);
    }

    @Override
    public void onCustomLocationChanged(Location location) {
        if (vm == null) return;
        vm.setCustomLocation(location);
    }

    @Override
    public void shouldShowContinue(boolean hasFieldsErrors) {
        if (vm == null) {
            return;
        }
        vm.shouldShowContinue(hasFieldsErrors);
    }

    @Override
    public void onSelectedCategoryIdsChanged(List<String> ids) {
        if (vm == null) return;
        vm.onSelectedCategoryIdsChanged(ids);
    }
}
