/*
 * Drives the easy-mode screen. It builds the layout's binding and an RPEasyModeActivityVM, and
 * acts as that view model's view: it opens the settings and wrong-way-driver pages, shows a
 * no-favourites notice and asks for location permission. The request, its result handler and the
 * rationale's retry button share one request code, so a retry comes back into
 * onRequestPermissionsResult, which reports GRANTED or DENIED to the view model. onCreate can
 * return before the binding and view model exist, so later callbacks check vm for null and skip
 * work while the activity is finishing or destroyed.
 */
package uk.co.eldavan.base.controller.activity.easymode;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import uk.co.eldavan.base.Constants;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.activity.playbar.RPPlaybarActivity;
import uk.co.eldavan.base.controller.activity.settings.RPSettingsActivity;
import uk.co.eldavan.base.controller.activity.wwd.RPWrongWayDriverSettingsActivity;
import uk.co.eldavan.base.databinding.ActivityRpeasyModeBinding;
import uk.co.eldavan.base.manager.location.RPLocationManager;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.viewmodel.activity.easymode.RPEasyModeActivityVM;

public class RPEasyModeActivity extends RPPlaybarActivity<RPEasyModeActivityVM, ActivityRpeasyModeBinding> implements RPEasyModeActivityVM.ViewInterface {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning here leaves binding and vm unset, which is why the permission callbacks test
        // vm before using it.
        if(hasAppBeenDestroyed())
            return;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_rpeasy_mode, RPDataBindingComponent.getInstance(rpApp));

        // setView comes before init so the view model already has this activity as its view while
        // it initialises.
        vm = new RPEasyModeActivityVM();
        vm.setView(this);
        // The flag is true only when the activity is being recreated from saved state.
        vm.init(rpApp, savedInstanceState != null);
    }

    @Override
    protected void setOrientation() {
        // The screen rotates with the device's orientation sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void bindData(RPEasyModeActivityVM rpEasyModeActivityVM) {
        binding.setViewModel(rpEasyModeActivityVM);
    }

    @Override
    public void loadSettingsPage() {
        Intent intent = new Intent(RPEasyModeActivity.this, RPSettingsActivity.class);
        startActivity(intent);
    }

    @Override
    public void showNoFavouritesDialog() {
        // The dialog's only button dismisses it; nothing else changes.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(RPEasyModeActivity.this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.easy_mode_no_favourites_title);
        builder.setMessage(R.string.easy_mode_no_favourites_message);
        builder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    @Override
    public void requestForLocationPermission(){
        // The request code must match the case in onRequestPermissionsResult and the retry in
        // showLocationPermissionRationale, or the result is dropped.
        ActivityCompat.requestPermissions(RPEasyModeActivity.this,
                new String[] { Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION },
                Constants.REQUEST_PERMISSION_FINE_LOCATION_WWD);
    }

    @Override
    public void loadWWDPage() {
        Intent intent = new Intent(RPEasyModeActivity.this, RPWrongWayDriverSettingsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results can arrive while the activity is closing; ignore them then so no dialog is
        // attached to a dying window. vm is null when onCreate returned early.
        if (isFinishing() || isDestroyed() || vm == null) return;

        // Only the wrong-way-driver code is handled here; any other code is left to the base
        // class.
        switch (requestCode) {
            case Constants.REQUEST_PERMISSION_FINE_LOCATION_WWD: {
                // Only the first result, fine location, is checked; an empty array, as when the
                // request is cancelled, counts as denied.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    vm.setLocationPermissionStatus(RPLocationManager.LocationPermissionStatus.GRANTED);
                } else {
                    // Mark as denied, then explain and offer a retry if we may still ask.
                    vm.setLocationPermissionStatus(RPLocationManager.LocationPermissionStatus.DENIED);
                    // This returns false once the user has chosen not to be asked again, so the
                    // status stays DENIED and no dialog appears.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        showLocationPermissionRationale();
                    }
                }
            } break;
        }
    }

    /**
     * Retry requests again with the same code, so the answer loops back into onRequestPermissionsResult.
     * Declining leaves the status at DENIED.
     */
    protected void showLocationPermissionRationale() {
        // The dialog is only built while the window is still usable.
        if (isFinishing() || isDestroyed()) return;

        AlertDialog.Builder builder =
                new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.wwd_android_permissions_rational_location_request);
        builder.setPositiveButton(R.string.android_permissions_rational_retry,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The button may be pressed after the activity has started finishing, so
                        // the state is checked again before asking.
                        if (!isFinishing() && !isDestroyed()) {
                            ActivityCompat.requestPermissions(RPEasyModeActivity.this,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION},
                                    Constants.REQUEST_PERMISSION_FINE_LOCATION_WWD);
                        }
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(R.string.android_permissions_rational_confirmation,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // vm can still be null here, so the status is only set when it exists.
                        if (vm != null) {
                            vm.setLocationPermissionStatus(RPLocationManager.LocationPermissionStatus.DENIED);
                        }
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
