/*
 * Sets up a playbar activity whose binding and view model host the wrong-way driver settings
 * fragment. The system delivers the page's location-permission result to this activity, and the
 * activity turns the warnings on when that permission is granted.
 */
package uk.co.eldavan.base.controller.activity.wwd;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.renvolia.framework.utils.AIMFragmentTransaction;

import uk.co.eldavan.base.Constants;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.activity.playbar.RPPlaybarActivity;
import uk.co.eldavan.base.controller.fragment.wwd.RPWrongWayDriverSettingsFragment;
import uk.co.eldavan.base.controller.fragment.wwd.RPWrongWayDriverSettingsFragmentCallback;
import uk.co.eldavan.base.databinding.ActivityRpwrongWayDriverSettingsBinding;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.viewmodel.activity.wwd.RPWrongWayDriverSettingsActivityVM;

/**
 * The wrong-way driver settings page on its own, with the playbar, for easy mode (which has no
 * tabs).
 */
public class RPWrongWayDriverSettingsActivity extends RPPlaybarActivity<RPWrongWayDriverSettingsActivityVM, ActivityRpwrongWayDriverSettingsBinding>
        implements RPWrongWayDriverSettingsActivityVM.ViewInterface, RPWrongWayDriverSettingsFragmentCallback {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The rest of set-up is skipped when the base reports the app destroyed, leaving binding
        // and vm unset.
        if (hasAppBeenDestroyed())
            return;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_rpwrong_way_driver_settings, RPDataBindingComponent.getInstance(rpApp));

        // The view is given before init so the view model can reach this activity from the start.
        vm = new RPWrongWayDriverSettingsActivityVM();
        vm.setView(this);
        vm.init(rpApp);

        // The settings page is the first page, so it is not added to the back stack.
        if (savedInstanceState == null) {
            // Only runs on a fresh start; after recreation the fragment manager restores the
            // fragment itself, and adding it again would put a second copy on screen.
            new AIMFragmentTransaction.Builder(RPWrongWayDriverSettingsFragment.class, this).build().execute();
        }
    }

    @Override
    public void bindData(final RPWrongWayDriverSettingsActivityVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first so the base's own handling happens for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without the application the setting cannot be changed, so the result is ignored.
        if (rpApp == null) return;

        // The page's location request: once granted, the warnings are turned on.
        if (requestCode == Constants.REQUEST_PERMISSION_FINE_LOCATION_WWD && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only the first result is read, and only for this page's request code. An empty
            // array, as Android returns when the request is interrupted, or a denial leaves the
            // setting unchanged.
            rpApp.setWrongWayDriverEnabled(true);
        }
    }
}
