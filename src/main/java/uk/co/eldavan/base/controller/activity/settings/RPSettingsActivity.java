package uk.co.eldavan.base.controller.activity.settings;

import android.location.Location;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.renvolia.framework.utils.AIMFragmentTransaction;

import java.util.List;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.activity.playbar.RPPlaybarActivity;
import uk.co.eldavan.base.controller.fragment.datamanagment.RPDataManagementFragmentCallback;
import uk.co.eldavan.base.controller.fragment.settings.RPSettingsFragment;
import uk.co.eldavan.base.controller.fragment.settings.RPSettingsFragmentCallback;
import uk.co.eldavan.base.controller.fragment.wwd.RPWrongWayDriverSettingsFragmentCallback;
import uk.co.eldavan.base.databinding.ActivityRpsettingsBinding;
import uk.co.eldavan.base.manager.onboarding.CategoriesOnBoardingFragmentCallback;
import uk.co.eldavan.base.manager.onboarding.LocationOnBoardingFragmentCallback;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;

/**
 * The settings page on its own, with the playbar, for easy mode (which has no tabs). The pages
 * settings lead to (data management, wrong-way driver, location and category preferences) open
 * above it.
 */
public class RPSettingsActivity extends RPPlaybarActivity<RPPlaybarActivityVM, ActivityRpsettingsBinding>
        implements RPPlaybarActivityVM.ViewInterface<RPPlaybarActivityVM>, RPSettingsFragmentCallback, RPDataManagementFragmentCallback,
        RPWrongWayDriverSettingsFragmentCallback, LocationOnBoardingFragmentCallback, CategoriesOnBoardingFragmentCallback {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (hasAppBeenDestroyed())
            return;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_rpsettings, RPDataBindingComponent.getInstance(rpApp));

        // The page needs nothing beyond the playbar, so the playbar's view model serves as it is.
        vm = new RPPlaybarActivityVM() {
        };
        vm.setView(this);
        vm.init(rpApp);
        vm.bindData();

        // The settings page is the first page, so it is not added to the back stack.
        if (savedInstanceState == null) {
            new AIMFragmentTransaction.Builder(RPSettingsFragment.class, this).build().execute();
        }
    }

    @Override
    public void bindData(final RPPlaybarActivityVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void showV7MigrationUI() {
        if (rpApp == null) return;
        rpApp.showV7MigrationUI(this);
    }

    @Override
    public void onLocationSaved(final String locationName) {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onCategoriesSaved(final List<String> selectedCategories) {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onCustomLocationNameChanged(final String customLocationName) {
    }

    @Override
    public void onCustomLocationChanged(final Location location) {
    }

    @Override
    public void shouldShowContinue(final boolean shouldShow) {
    }

    @Override
    public void onSelectedCategoryIdsChanged(final List<String> selectedCategories) {
    }
}
