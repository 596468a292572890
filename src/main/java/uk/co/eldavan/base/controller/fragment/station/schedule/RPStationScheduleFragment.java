/*
 * Shows a station's schedule as a pager of day pages plus a cast button. onCreateView inflates the
 * layout, runs the base setup and hands the layout the child fragment manager. It then creates the
 * view model and starts it with the service id from the arguments, and bindData sets the view
 * model on the layout. initMediaRouter styles the cast button and registers it with the cast
 * framework.
 */
package uk.co.eldavan.base.controller.fragment.station.schedule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renvolia.framework.chromecast.AimChromecast;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.databinding.FragmentRpstationScheduleBinding;
import uk.co.eldavan.base.utils.RPViewUtils;
import uk.co.eldavan.base.viewmodel.fragment.station.schedule.RPStationScheduleFragmentVM;

/**
 * A station's schedule: one page per day, each listing that day's programmes. The pages are made
 * by the pager from the view model's days, with this fragment's child fragment manager.
 */
public class RPStationScheduleFragment extends RPFragment<RPStationScheduleFragmentVM, RPFragment.RPFragmentCallback, FragmentRpstationScheduleBinding>
        implements RPStationScheduleFragmentVM.ViewInterface {

    /**
     * Argument key for the service id, which onCreateView reads with no fallback.
     */
    public static final String SERVICE_ID = "service_id";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rpstation_schedule, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        // The child fragment manager ties the day pages to this fragment, so they go when it goes.
        binding.setFragmentManager(getChildFragmentManager());

        vm = new RPStationScheduleFragmentVM();
        vm.setView(this);
        vm.init(rpApp, getArguments().getString(SERVICE_ID));

        return rootView;
    }

    @Override
    public void bindData(RPStationScheduleFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void initMediaRouter() {
        if (isDetached()) {
            return;
        }
        Context context = getContext();
        // Nothing happens unless casting is enabled and a context exists, since the button's
        // drawable is built from that context.
        if (chromecastEnabled && context != null) {
            binding.mediaRouterButton.setRemoteIndicatorDrawable(RPViewUtils.getMediaRouteButtonDrawable(context));
            AimChromecast.getInstance().addMediaRouterButton(binding.mediaRouterButton);
        }
    }
}
