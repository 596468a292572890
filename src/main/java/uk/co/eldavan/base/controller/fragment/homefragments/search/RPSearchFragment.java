/*
 * Sets up the Search tab on the section-list base class. onCreateView gives the binding a wrapped
 * linear layout manager and section spacing, then starts the view model with the shared section
 * manager. The base class reaches the list through getLayoutManager and setAdapter. The settings
 * and focus calls are passed on to the activity callback and are dropped when none is attached.
 */
package uk.co.eldavan.base.controller.fragment.homefragments.search;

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
import uk.co.eldavan.base.controller.fragment.RPSectionListFragment;
import uk.co.eldavan.base.databinding.FragmentRpsearchBinding;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.utils.RPViewUtils;
import uk.co.eldavan.base.view.RPHomeItemOffsetDecoration;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.viewmodel.fragment.homefragments.search.RPSearchFragmentVM;

/**
 * The Search tab: a search box in the toolbar over the result sections (stations, shows,
 * episodes). The query goes from the search box to the view model through the binding; results
 * open the station or show page through the activity.
 */
public class RPSearchFragment extends RPSectionListFragment<RPSearchFragmentVM, RPSearchFragmentCallback, FragmentRpsearchBinding>
        implements RPSearchFragmentVM.ViewInterface {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rpsearch, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        RPWrappedLinearLayoutManager rows = new RPWrappedLinearLayoutManager(getActivity());
        binding.setLayoutManager(rows);
        // Uses the same decoration and spacing dimension as the home section list.
        binding.recyclerView.addItemDecoration(new RPHomeItemOffsetDecoration(getContext(), R.dimen.default_spacing));

        vm = new RPSearchFragmentVM();
        vm.setView(this);
        vm.init(rpApp, RPSectionManager.getInstance(rpApp));

        return rootView;
    }

    @Override
    public void initMediaRouter() {
        if (isDetached()) {
            return;
        }
        Context context = getContext();
        if (null != context && chromecastEnabled) {
            binding.mediaRouterButton.setRemoteIndicatorDrawable(RPViewUtils.getMediaRouteButtonDrawable(context));
            AimChromecast.getInstance().addMediaRouterButton(binding.mediaRouterButton);
        }
        // The base class's media-router setup runs after this page's own button, whether or not
        // casting is enabled.
        super.initMediaRouter();
    }

    @Override
    public void bindData(RPSearchFragmentVM vm) {
        binding.setViewModel(vm);
    }

    @Override
    protected LinearLayoutManager getLayoutManager() {
        // Returns the instance stored on the binding in onCreateView.
        return binding.getLayoutManager();
    }

    @Override
    protected void setAdapter(RPSectionAdapter adapter) {
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void resetScrollPositions() {
        super.resetScrollPositions();
        // Base reset first, then the result list animates back to its top.
        binding.recyclerView.smoothScrollToPosition(0);
    }

    public void loadSettingsPage() {
        if (null == fragmentCallback) return;
        fragmentCallback.loadSettingsPage();
    }

    /**
     * Tells the activity whether the search box has focus.
     */
    public void searchFocusChanged(boolean hasFocus) {
        if (null == fragmentCallback) return;
        // Passed straight on, with no state kept here.
        fragmentCallback.searchFocusChanged(hasFocus);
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
