/*
 * Builds the COVID-19 page on the section-list base class. onCreateView inflates the binding,
 * stores a wrapped linear layout manager on it and starts the view model with the shared section
 * manager. The base class then reads the list layout through getLayoutManager and hands its
 * section adapter over through setAdapter. Both of these go through the binding.
 */
package uk.co.eldavan.base.controller.fragment.covid19;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvolia.framework.chromecast.AimChromecast;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.adapter.section.RPSectionAdapter;
import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.controller.fragment.RPSectionListFragment;
import uk.co.eldavan.base.databinding.FragmentRpcovidBinding;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.utils.RPViewUtils;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.viewmodel.fragment.covid19.RPCovid19FragmentVM;

/**
 * The COVID-19 page: the live and on-demand sections of COVID-19 information for the user's
 * location.
 */
public class RPCovid19Fragment extends RPSectionListFragment<RPCovid19FragmentVM, RPFragment.RPFragmentCallback, FragmentRpcovidBinding>
        implements RPCovid19FragmentVM.ViewInterface {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rpcovid, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        // Stored as a binding variable, which getLayoutManager reads back, so the base class works
        // with this same instance.
        binding.setLayoutManager(new RPWrappedLinearLayoutManager(getActivity()));

        vm = new RPCovid19FragmentVM();
        vm.setView(this);
        vm.init(rpApp, RPSectionManager.getInstance(rpApp));

        return rootView;
    }

    @Override
    public void bindData(RPCovid19FragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void initMediaRouter() {
        if (isDetached()) {
            return;
        }
        Context context = getContext();
        if (chromecastEnabled && context != null) {
            binding.mediaRouterButton.setRemoteIndicatorDrawable(RPViewUtils.getMediaRouteButtonDrawable(context));
            AimChromecast.getInstance().addMediaRouterButton(binding.mediaRouterButton);
        }
        // The base class's media-router setup runs after this page's own cast button is set. It
        // also runs when casting is off or there is no context.
        super.initMediaRouter();
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        return binding.getLayoutManager();
    }

    @Override
    protected void setAdapter(RPSectionAdapter adapter) {
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            // The adapter is detached from the list before the base teardown runs.
            binding.recyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }
}
