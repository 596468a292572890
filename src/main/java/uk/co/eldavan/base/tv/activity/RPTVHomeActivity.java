/*
 * Builds the TV home screen in onCreate: the layout is bound, a vertical list gets a section
 * adapter fed with the app's TV home sections and the section manager, and then the view model is
 * created and initialised, which ends in bindData. The activity listens to the adapter but acts
 * only on "more", which loads that section's full page; the other callbacks do nothing here.
 * onDestroy releases the adapter before the base class tears down.
 */
package uk.co.eldavan.base.tv.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.renvolia.framework.base.download.AIMDownloadRequest;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.activity.RPActivity;
import uk.co.eldavan.base.controller.adapter.section.RPSectionAdapter;
import uk.co.eldavan.base.controller.adapter.section.RPSectionAdapterConfig;
import uk.co.eldavan.base.controller.fragment.more.RPMoreFragmentCallback;
import uk.co.eldavan.base.databinding.ActivityTvhomeBinding;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;
import uk.co.eldavan.base.viewmodel.view.RPSectionShareVM;
import uk.co.eldavan.base.tv.viewmodel.RPTVHomeActivityVM;

/**
 * Home screen on a TV: the TV home sections (favourites, recent, recommended, A-Z) as rows of
 * items; choosing an item plays it (the item does that itself on a TV), and a row's "more" opens
 * its full list.
 */
public class RPTVHomeActivity extends RPActivity<RPTVHomeActivityVM, ActivityTvhomeBinding>
        implements RPTVHomeActivityVM.ViewInterface, RPSectionAdapter.SectionAdapterListener, RPMoreFragmentCallback {

    private RPSectionAdapter sectionAdapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the app has been destroyed nothing is set up, so binding, adapter and view model
        // stay unset; onDestroy's null check covers the adapter.
        if (hasAppBeenDestroyed())
            return;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tvhome, RPDataBindingComponent.getInstance(rpApp));

        // The same layout manager is set on the list and handed to the adapter config, together
        // with a smooth scroller on this activity.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        final RPSectionAdapterConfig config = new RPSectionAdapterConfig.Builder(rpApp)
                .setSections(rpApp.getHomeTVSections())
                .setProtocol(RPSectionManager.getInstance(rpApp))
                .setSectionListener(this)
                .setLayoutManager(layoutManager)
                .setSmoothScroller(new LinearSmoothScroller(this))
                .build();
        sectionAdapter = new RPSectionAdapter(config);
        // Set before the adapter is attached: RecyclerView refuses to change stable ids once the
        // adapter has observers.
        sectionAdapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(sectionAdapter);

        // The view is set before init, since init ends by binding the view model's data.
        vm = new RPTVHomeActivityVM();
        vm.setView(this);
        vm.init(rpApp);
    }

    @Override
    public void bindData(final RPTVHomeActivityVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroy() {
        // The adapter is cleaned up and dropped here; it is null when onCreate returned early.
        if (sectionAdapter != null) {
            sectionAdapter.cleanUp();
            sectionAdapter = null;
        }
        super.onDestroy();
    }

    // * RPSectionAdapter.SectionAdapterListener

    /**
     * On a TV the chosen item has already started playing itself.
     */
    @Override
    public void onServiceSelected(final Services.Service service, final RPSection.SectionType sectionType) {
    }

    @Override
    public void onMoreSelected(final RPSection section, final Services.Service service) {
        // Opens the section's full list, passing the service the "more" came from.
        loadMorePage(section, service);
    }

    /**
     * The remaining listener callbacks (groups, downloads, items, scrolling, sharing, location and
     * tooltips) have no effect on this screen.
     */
    @Override
    public void onGroupSelected(final Services.GroupService groupService) {
    }

    @Override
    public void onDeleteDownload(final AIMDownloadRequest request, final RPPlayableItemVM playableItemVM) {
    }

    @Override
    public void onItemSelected(final String item, final RPSection.SectionType sectionType) {
    }

    @Override
    public void onSectionScroll(final RPSection section, final boolean setTrack, final boolean setScroll) {
    }

    @Override
    public void shareSectionBound(final RPSectionShareVM vm) {
    }

    @Override
    public void onAskForLocationPermission() {
    }

    @Override
    public void onShowLocationPrefPage() {
    }

    @Override
    public void onCovid19ToolTipSelected() {
    }

    @Override
    public void onWWDToolTipSelected() {
    }

    @Override
    public void onWWDToolTipDismissed() {
    }
}
