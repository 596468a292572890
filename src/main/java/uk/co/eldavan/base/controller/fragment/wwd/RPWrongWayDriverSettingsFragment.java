/*
 * Shows the wrong-way driver settings with a cast button. onCreateView inflates the layout, runs
 * the base setup and starts the view model, which bindData sets on the layout.
 * requestForLocationPermission and showWrongWayDriverTerms serve the view model's interface: the
 * first asks through the activity for location access, and the second opens the terms url in
 * another app. initMediaRouter styles the cast button and registers it with the cast framework
 * when casting is on.
 */
package uk.co.eldavan.base.controller.fragment.wwd;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.utils.Utils;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.databinding.FragmentWrongWayDriverSettingsBinding;
import uk.co.eldavan.base.utils.RPViewUtils;
import uk.co.eldavan.base.viewmodel.fragment.wwd.RPWrongWayDriverSettingsFragmentVM;

/**
 * The wrong-way driver settings page: the switch that turns warnings on (which needs the location
 * permission) and the feature's terms.
 */
public class RPWrongWayDriverSettingsFragment extends RPFragment<RPWrongWayDriverSettingsFragmentVM, RPWrongWayDriverSettingsFragmentCallback, FragmentWrongWayDriverSettingsBinding>
        implements RPWrongWayDriverSettingsFragmentVM.ViewInterface {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wrong_way_driver_settings, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        vm = new RPWrongWayDriverSettingsFragmentVM();
        vm.setView(this);
        vm.init(rpApp);

        return rootView;
    }

    @Override
    public void bindData(RPWrongWayDriverSettingsFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void initMediaRouter() {
        // Returns at once when the fragment is detached. Otherwise casting must be enabled and a
        // context present, because the button's drawable is built from that context.
        if (isDetached()) {
            return;
        }
        Context context = getContext();
        if (chromecastEnabled && context != null) {
            binding.mediaRouterButton.setRemoteIndicatorDrawable(RPViewUtils.getMediaRouteButtonDrawable(context));
            AimChromecast.getInstance().addMediaRouterButton(binding.mediaRouterButton);
        }
    }

    /**
     * Asks for the location permission; the activity's answer for request code 7890 turns the
     * warnings on.
     */
    @Override
    public void requestForLocationPermission() {
        final FragmentActivity activity = getActivity();
        // With no activity there is nothing to ask the permission through, so the request is
        // dropped.
        if (activity == null) {
            return;
        }
        // Fine and coarse location are listed together in a single request.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                7890);
    }

    /**
     * Opens the feature's terms in the browser.
     */
    @Override
    public void showWrongWayDriverTerms(String url) {
        // A url that Utils.isEmpty rejects opens nothing.
        if (Utils.isEmpty(url)) {
            return;
        }
        // ACTION_VIEW lets the system pick which app shows the page.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
