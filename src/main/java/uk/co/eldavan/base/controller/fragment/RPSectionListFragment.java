/*
 * Abstract fragment that shows a vertical list of sections through an RPSectionAdapter built from
 * an ordered map of sections. It turns section events such as more buttons, list and grid picks,
 * tooltips, the location prompt and scrolls into activity callbacks or view model calls.
 * Subclasses supply the layout manager and show the adapter. setVerticalItems builds the
 * snap-to-start scroller, the adapter config and the adapter in that order, then passes the
 * adapter to setAdapter. onDestroyView cleans up the adapter before the base teardown drops the
 * view model and binding.
 */
package uk.co.eldavan.base.controller.fragment;

import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.List;

import uk.co.eldavan.base.Constants;
import uk.co.eldavan.base.controller.adapter.section.RPSectionAdapter;
import uk.co.eldavan.base.controller.adapter.section.RPSectionAdapterConfig;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.model.Services.Service;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.model.section.RPSection.SectionType;
import uk.co.eldavan.base.viewmodel.fragment.RPSectionListFragmentVM;
import uk.co.eldavan.base.viewmodel.view.RPSectionShareVM;
import uk.co.eldavan.base.viewmodel.view.RPSimpleGridItemVM;
import uk.co.eldavan.base.viewmodel.view.RPSimpleListItemVM;

public abstract class RPSectionListFragment<T extends RPSectionListFragmentVM, Z extends RPFragment.RPFragmentCallback, B extends ViewDataBinding> extends RPFragment<T, Z, B> implements RPSectionAdapter.SectionAdapterListener, RPSimpleGridItemVM.OnItemSelectedListener, RPSimpleListItemVM.SimpleListItemInterface {

    /**
     * Created in setVerticalItems, then cleaned up and set to null in onDestroyView.
     */
    protected RPSectionAdapter verticalAdapter;
    /**
     * The same instance goes into the adapter config.
     */
    private LinearSmoothScroller smoothScroller;

    // * lifecycle

    public void updateVerticalItem(final List<RPSection> RPSections) {
        // Checked once before posting and again inside the runnable, because the view can be
        // destroyed between the post and the run.
        if(isAdded() == false || getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (verticalAdapter != null && isAdded()) {
                    verticalAdapter.notifySectionsChanged(RPSections);
                }
            }
        });
    }

    public void setVerticalItems(LinkedHashMap<SectionType, RPSection> RPSections, RPSectionManager protocol) {
        if(getActivity() == null) return;

        // rpApp, assigned in onCreateView, serves as the context here.
        smoothScroller = new LinearSmoothScroller(rpApp){
            @Override
            protected int getVerticalSnapPreference() {
                // Scrolls so the target section lines up with the top of the list.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        verticalAdapter = getVerticalAdapter(RPSections, protocol, smoothScroller);
        // Stable ids must be set before the adapter gets observers, so this comes before
        // setAdapter.
        verticalAdapter.setHasStableIds(true);
        setAdapter(verticalAdapter);
    }

    protected RPSectionAdapter getVerticalAdapter(LinkedHashMap<SectionType, RPSection> RPSections, RPSectionManager protocol, LinearSmoothScroller smoothScroller) {
        // The associated service defaults to null through getAssociatedServiceForSections.
        RPSectionAdapterConfig config = getSectionAdapterConfig(RPSections, protocol, smoothScroller, getAssociatedServiceForSections());
        return new RPSectionAdapter(config);
    }

    protected RPSectionAdapterConfig getSectionAdapterConfig(LinkedHashMap<SectionType, RPSection> RPSections, RPSectionManager protocol, RecyclerView.SmoothScroller smoothScroller, Service associatedService) {
        RPSectionAdapterConfig.Builder builder = new RPSectionAdapterConfig.Builder(rpApp);
        return builder.setSections(RPSections)
                .setProtocol(protocol)
                .setSectionListener(this)
                .setSmoothScroller(smoothScroller)
                .setLayoutManager(getLayoutManager())
                .setAssociatedService(associatedService).build();
    }

    /**
     * Passed into the adapter config, so the subclass chooses how the list is laid out.
     */
    protected abstract LinearLayoutManager getLayoutManager();

    /**
     * Hook for subclasses; null means the sections belong to no service.
     */
    protected Service getAssociatedServiceForSections() {
        return null;
    }

    /**
     * Receives each newly built adapter; the subclass decides where it is shown.
     */
    protected abstract void setAdapter(RPSectionAdapter verticalAdapter);

    @Override
    public void onDestroyView() {
        // The adapter is cleaned up before super.onDestroyView, while vm and binding are still
        // set.
        if(verticalAdapter != null) {
            verticalAdapter.cleanUp();
            verticalAdapter = null;
        }
        smoothScroller = null;

        super.onDestroyView();
    }

    // * section selection callbacks

    public void onMoreSelected(RPSection RPSection) {
        // more selection without associated service data
        onMoreSelected(RPSection, null);
    }

    @Override
    public void onMoreSelected(RPSection RPSection, Service associatedService) {  // more button on selected
        // Ignored when the section is null, the fragment is detached or there is no host callback.
        if(RPSection==null || getActivity()==null || fragmentCallback ==null) return;
        fragmentCallback.loadMorePage(RPSection,associatedService);
    }

    @Override
    public void onAskForLocationPermission() {
        FragmentActivity activity = getActivity();
        if(activity == null) return;

        // The result goes to the activity, whose handler takes the same request code.
        String[] permissions = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        // Asks for both fine and coarse location in one request.
        ActivityCompat.requestPermissions(activity, permissions, Constants.REQUEST_PERMISSION_FINE_LOCATION_APP);
    }

    @Override
    public void onShowLocationPrefPage() {
        if(fragmentCallback==null) return;
        fragmentCallback.loadLocationPrefPage();
    }

    @Override
    public void onItemSelected(String itemId, SectionType sectionType) {
        if(getActivity() == null) return;

        // For A-Z a null id becomes the title "random". For OD_CATEGORY the item id is passed as
        // the image URL with the title "random", so itemId "x" gives
        // loadCategoriesPage(OD_CATEGORY, "random", "x"). Other types go to the view model.
        if(sectionType==SectionType.A_Z_STATIONS) {
            if (fragmentCallback != null) {
                if(itemId==null) itemId = "random";
                fragmentCallback.loadAZPage(sectionType, itemId);
            }
        } else if(sectionType==SectionType.OD_CATEGORY) {
            if (fragmentCallback != null) {
                fragmentCallback.loadCategoriesPage(sectionType, "random", itemId);
            }
        } else {
            vm.onSimpleListItemSelected(itemId,sectionType);
        }
    }

    @Override
    public void onCovid19ToolTipSelected() {
        if(fragmentCallback == null) return;
        fragmentCallback.showCovid19Page();
    }

    @Override
    public void onWWDToolTipSelected() {
        // Marked handled before the callback check, so the tooltip is recorded even with no host.
        setWWDToolTipHandled();
        if(fragmentCallback == null) return;
        fragmentCallback.showWrongWayDriverPage();
    }

    @Override
    public void onWWDToolTipDismissed() {
        setWWDToolTipHandled();
    }

    /**
     * Records the tooltip as handled in the app and removes its entry from the app's home section
     * map; removing a missing key changes nothing.
     */
    private void setWWDToolTipHandled() {
        if(rpApp == null) return;
        rpApp.setWWDToolTipHandled();
        LinkedHashMap<SectionType, RPSection> homeSections = rpApp.getHomeSections();
        if (homeSections != null) homeSections.remove(SectionType.WWD_TOOL_TIP);
    }

    // * tabbing

    /**
     * reset scroll positions
     */
    public void resetScrollPositions() {
        if(verticalAdapter==null) return;
        // Only the horizontal positions inside rows are reset, not the vertical list.
        verticalAdapter.resetHorizontalScrollPositions();
    }

    // * track analytics with impression

    @Override
    public void onSectionScroll(RPSection section, boolean setTrack, boolean setScroll) {
        // Scroll events that arrive after teardown are dropped.
        if(vm ==null) return;

        vm.onSectionScroll(section,setTrack,setScroll);
    }

    // * section share callback

    @Override
    public void shareSectionBound(RPSectionShareVM vm) {
    }

}
