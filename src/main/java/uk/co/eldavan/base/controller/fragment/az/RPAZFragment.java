/*
 * Shows a full-page list whose contents depend on the section type passed in the arguments. For
 * the A-Z stations section it builds a sectioned adapter from the station list and rebuilds it as
 * that observable list changes. A requested letter waits in letterToShow until showLetter finds
 * its heading. Any other section gets a plain list adapter. The view model drives the page through
 * setItems and scrollToLetter after init, and onDestroyView unhooks the list callback and drops
 * the adapter.
 */
package uk.co.eldavan.base.controller.fragment.az;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.renvolia.framework.chromecast.AimChromecast;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.adapter.playableitem.RPPlayableItemAdapter;
import uk.co.eldavan.base.controller.adapter.playableitem.RPSectionedPlayableItemAdapter;
import uk.co.eldavan.base.controller.adapter.playableitem.RPSectionedPlayableItemDataProvider;
import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.databinding.FragmentRpazBinding;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.utils.RPViewUtils;
import uk.co.eldavan.base.utils.SimpleOnListChangedCallback;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.viewmodel.fragment.az.RPAZFragmentVM;

/**
 * A full list with a fast scroller: all stations A to Z, headed by their letters and opened at the
 * letter chosen, or the shows of one on-demand category.
 */
public class RPAZFragment extends RPFragment<RPAZFragmentVM, RPFragment.RPFragmentCallback, FragmentRpazBinding>
        implements RPAZFragmentVM.ViewInterface {

    /**
     * Argument keys: the title string, the section type as its enum ordinal, and the letter to
     * open at, which may be absent.
     */
    public static final String TITLE = "title";
    public static final String SECTION_TYPE = "section_type";
    public static final String JUMP_TO_LETTER = "jump_to_letter";

    private RPWrappedLinearLayoutManager layoutManager;
    private ObservableArrayList<Services.Service> stations;
    private RPSectionedPlayableItemDataProvider provider;
    /**
     * The letter to open the list at, kept until its heading is in the list.
     */
    private String letterToShow;

    /**
     * The stations can still be arriving when the page opens; the letter headings are then laid
     * out again as they come.
     */
    private final ObservableList.OnListChangedCallback onStationsChanged = new SimpleOnListChangedCallback<ObservableList>() {
        @Override
        public void onChanged(ObservableList sender) {
            postShowStations();
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            postShowStations();
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            postShowStations();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rpaz, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        final Bundle arguments = getArguments();

        layoutManager = new RPWrappedLinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        // The fast scroller is tied to the same recycler view, so it drives the list that setItems
        // later fills.
        binding.fastscroll.setRecyclerView(binding.recyclerView);

        vm = new RPAZFragmentVM();
        vm.setView(this);
        // The section type travels as an ordinal, so indexing values() turns it back into the
        // enum. A missing JUMP_TO_LETTER reads as null, and showLetter then does nothing.
        vm.init(rpApp, arguments.getString(TITLE),
                RPSection.SectionType.values()[arguments.getInt(SECTION_TYPE)],
                arguments.getString(JUMP_TO_LETTER));

        return rootView;
    }

    @Override
    public void bindData(RPAZFragmentVM viewModel) {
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
    }

    /**
     * Lists the services: stations under letter headings; a category's shows as a plain list.
     */
    @Override
    public void setItems(ObservableArrayList<Services.Service> services, RPSection.SectionType sectionType) {
        if (binding == null) {
            return;
        }
        if (sectionType == RPSection.SectionType.A_Z_STATIONS) {
            stations = services;
            // The callback is removed again in onDestroyView, so a list that outlives the view
            // stops triggering rebuilds.
            stations.addOnListChangedCallback(onStationsChanged);
            showStations();
        } else {
            binding.recyclerView.setAdapter(new RPPlayableItemAdapter(rpApp, services, RPPlayableItemAdapter.LayoutType.LIST, sectionType, this, true));
        }
    }

    private void showStations() {
        if (binding == null) {
            return;
        }
        // Rebuilt from the current stations each time, since the provider is made from the list as
        // it stands; the pending letter is then tried against the new provider.
        provider = new RPSectionedPlayableItemDataProvider(stations);
        binding.recyclerView.setAdapter(new RPSectionedPlayableItemAdapter(rpApp, RPSection.SectionType.A_Z_STATIONS, provider, this));
        showLetter();
    }

    private void postShowStations() {
        if (binding == null) {
            return;
        }
        // Defers the rebuild to the view's queue instead of swapping adapters inside the list's
        // change notification; each change posts its own rebuild.
        binding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                showStations();
            }
        });
    }

    /**
     * Opens the list at a letter's heading.
     */
    @Override
    public void scrollToLetter(String letter) {
        letterToShow = letter;
        showLetter();
    }

    private void showLetter() {
        if (provider == null || letterToShow == null) {
            return;
        }
        // A negative position means the letter has no heading yet, so the letter is kept. If
        // scrollToLetter("M") arrives before any M station, the later insertion triggers
        // showStations, which calls here again and then finds it.
        final int position = provider.getPositionForSection(letterToShow);
        if (position >= 0) {
            // Offset 0 puts the heading at the top of the list; clearing the letter afterwards
            // stops later rebuilds from jumping back to it.
            layoutManager.scrollToPositionWithOffset(position, 0);
            letterToShow = null;
        }
    }

    @Override
    public void onDestroyView() {
        if (stations != null) {
            // Unhooked before the reference is dropped, otherwise a list still in use would post
            // rebuilds to a destroyed view.
            stations.removeOnListChangedCallback(onStationsChanged);
            stations = null;
        }
        if (binding != null) {
            binding.recyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }
}
