/*
 * Shows the data management page. onCreateView inflates the binding, then creates the view model,
 * registers this fragment as its view and initialises it with the application; bindData puts the
 * model on the layout. The cast button is set up only when casting is enabled, a context exists
 * and the fragment is still attached.
 */
package uk.co.eldavan.base.controller.fragment.datamanagment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renvolia.framework.chromecast.AimChromecast;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.databinding.FragmentRpdataManagementBinding;
import uk.co.eldavan.base.utils.RPViewUtils;
import uk.co.eldavan.base.viewmodel.fragment.datamanagment.RPDataManagementFragmentVM;

/**
 * The data management page: what the app keeps about the user (favourites, location, advertising
 * id) and the button that resets it.
 */
public class RPDataManagementFragment extends RPFragment<RPDataManagementFragmentVM, RPDataManagementFragmentCallback, FragmentRpdataManagementBinding>
        implements RPDataManagementFragmentVM.ViewInterface {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rpdata_management, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        vm = new RPDataManagementFragmentVM();
        vm.setView(this);
        vm.init(rpApp);

        return rootView;
    }

    @Override
    public void bindData(RPDataManagementFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void initMediaRouter() {
        // Nothing is done once the fragment is detached. Unlike the section pages, this page has
        // no base-class media-router call afterwards.
        if (isDetached()) {
            return;
        }
        Context context = getContext();
        if (chromecastEnabled && context != null) {
            binding.mediaRouterButton.setRemoteIndicatorDrawable(RPViewUtils.getMediaRouteButtonDrawable(context));
            AimChromecast.getInstance().addMediaRouterButton(binding.mediaRouterButton);
        }
    }
}
