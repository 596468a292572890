package uk.co.eldavan.base.controller.adapter.section;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.adapter.RPAdapter;
import uk.co.eldavan.base.controller.adapter.ViewHolder;
import uk.co.eldavan.base.controller.adapter.home.RPHomeShowsCategoriesAdapter;
import uk.co.eldavan.base.controller.adapter.playableitem.RPPlayableItemAdapter;
import uk.co.eldavan.base.databinding.SectionAutoFitGridRowBinding;
import uk.co.eldavan.base.databinding.SectionGenericGridRowBinding;
import uk.co.eldavan.base.databinding.SectionPlayableItemsRowBinding;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.utils.SimpleOnListChangedCallback;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayableSectionVM;
import uk.co.eldavan.base.viewmodel.view.RPSectionShareVM;
import uk.co.eldavan.base.viewmodel.view.RPSectionVM;
import uk.co.eldavan.base.viewmodel.view.RPSimpleGridItemVM;
import uk.co.eldavan.base.viewmodel.view.RPSimpleListItemVM;

/**
 * The rows of a page: one row per section, in page order. A section of playable items shows them
 * in its layout style (a horizontal strip for the grid styles, a list for the list styles); a
 * section of generic items (categories, letters) shows them as a grid strip, or as a fixed grid
 * that expands in place. Each row has a section view model for its title, "more" button and empty
 * state; clicks, "more" and scrolls go to the page's {@link SectionAdapterListener}.
 */
public class RPSectionAdapter extends RecyclerView.Adapter<ViewHolder<RPSectionVM>> implements RPAdapter {

    /**
     * What the page is told by its rows. It also takes the item clicks of every row.
     */
    public interface SectionAdapterListener extends RPPlayableItemVM.PlayableItemInterface,
            RPSimpleGridItemVM.OnItemSelectedListener, RPSimpleListItemVM.SimpleListItemInterface {

        void onSectionScroll(RPSection section, boolean setTrack, boolean setScroll);

        void onMoreSelected(RPSection section, Services.Service service);

        void shareSectionBound(RPSectionShareVM vm);

        void onAskForLocationPermission();

        void onShowLocationPrefPage();

        void onCovid19ToolTipSelected();

        void onWWDToolTipSelected();

        void onWWDToolTipDismissed();
    }

    /**
     * Row view types.
     */
    private static final int ROW_PLAYABLE_ITEMS = 0;
    private static final int ROW_GENERIC_GRID = 1;
    private static final int ROW_AUTO_FIT_GRID = 2;

    private RPSectionAdapterConfig config;
    private SectionAdapterListener listener;
    private final RPDataBindingComponent dbComp;
    private final Handler handler;
    private final List<RPSection> sections = new ArrayList<>();
    /**
     * Every row created, so horizontal scroll positions can be reset and rows released.
     */
    private final List<SectionViewHolder> rows = new ArrayList<>();

    public RPSectionAdapter(RPSectionAdapterConfig config) {
        this.config = config;
        this.listener = config.sectionListener;
        dbComp = RPDataBindingComponent.getInstance(config.rpApp);
        handler = config.rpApp != null ? new Handler(config.rpApp.getMainLooper()) : null;
        if (config.sections != null) {
            sections.addAll(config.sections.values());
        }
    }

    /**
     * Shows these sections in place of the current ones.
     */
    public void notifySectionsChanged(List<RPSection> newSections) {
        sections.clear();
        if (newSections != null) {
            sections.addAll(newSections);
        }
        notifyDataSetChanged();
    }

    /**
     * Scrolls every row's items back to their start.
     */
    public void resetHorizontalScrollPositions() {
        for (SectionViewHolder row : rows) {
            row.scrollToStart();
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public long getItemId(int position) {
        // A page holds one section per type, so the type identifies the row.
        return sections.get(position).sectionType.ordinal();
    }

    @Override
    public int getItemViewType(int position) {
        final RPSection.LayoutType layoutType = sections.get(position).layoutType;
        if (layoutType == RPSection.LayoutType.GENERIC_ITEM_GRID) {
            return ROW_GENERIC_GRID;
        } else if (layoutType == RPSection.LayoutType.GENERIC_ITEM_GRID_FIXED) {
            return ROW_AUTO_FIT_GRID;
        }
        return ROW_PLAYABLE_ITEMS;
    }

    @Override
    public ViewHolder<RPSectionVM> onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final SectionViewHolder row;
        if (viewType == ROW_GENERIC_GRID) {
            final SectionGenericGridRowBinding binding = DataBindingUtil.inflate(inflater, R.layout.section_generic_grid_row, parent, false, dbComp);
            row = new GenericGridRowViewHolder(binding);
        } else if (viewType == ROW_AUTO_FIT_GRID) {
            final SectionAutoFitGridRowBinding binding = DataBindingUtil.inflate(inflater, R.layout.section_auto_fit_grid_row, parent, false, dbComp);
            row = new AutoFitGridRowViewHolder(binding);
        } else {
            final SectionPlayableItemsRowBinding binding = DataBindingUtil.inflate(inflater, R.layout.section_playable_items_row, parent, false, dbComp);
            row = new PlayableItemsRowViewHolder(binding);
        }
        rows.add(row);
        return row;
    }

    @Override
    public void onBindViewHolder(ViewHolder<RPSectionVM> holder, int position) {
        ((SectionViewHolder) holder).bind(sections.get(position));
    }

    @Override
    public void onViewRecycled(ViewHolder<RPSectionVM> holder) {
        holder.cleanUp();
    }

    @Override
    public void cleanUp() {
        for (SectionViewHolder row : rows) {
            row.cleanUp();
        }
        rows.clear();
        sections.clear();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        listener = null;
        config = null;
    }

    /**
     * Tells the page that "more" was selected. A section whose items then all show in place (its
     * display count is Integer.MAX_VALUE) is scrolled to the top of the page.
     */
    private void onMoreSelected(RPSection section, Services.Service service) {
        if (listener == null) {
            return;
        }
        listener.onMoreSelected(section, service);
        if (section != null && section.numOfItemsToDisplay == Integer.MAX_VALUE) {
            scrollToSection(section);
        }
    }

    private void scrollToSection(RPSection section) {
        final int position = sections.indexOf(section);
        if (config == null || config.layoutManager == null || config.smoothScroller == null || position < 0) {
            return;
        }
        config.smoothScroller.setTargetPosition(position);
        config.layoutManager.startSmoothScroll(config.smoothScroller);
    }

    /**
     * A section row's callbacks, passed on to the page.
     */
    private final RPPlayableSectionVM.ViewInterface sectionViewInterface = new RPPlayableSectionVM.ViewInterface() {
        @Override
        public void onMoreSelected(RPSection section, Services.Service service) {
            RPSectionAdapter.this.onMoreSelected(section, service);
        }

        @Override
        public void onSectionScroll(RPSection section, boolean scrollingTop, boolean scrollingBottom) {
            if (listener == null) {
                return;
            }
            listener.onSectionScroll(section, scrollingTop, scrollingBottom);
        }

        @Override
        public void onAskForLocationPermission() {
            if (listener == null) {
                return;
            }
            listener.onAskForLocationPermission();
        }

        @Override
        public void onShowLocationPrefPage() {
            if (listener == null) {
                return;
            }
            listener.onShowLocationPrefPage();
        }
    };

    /**
     * A row showing one section. bind makes the row's section view model and item adapter; cleanUp
     * releases them, as does a new bind.
     */
    private abstract class SectionViewHolder extends ViewHolder<RPSectionVM> {
        protected RPSectionVM sectionVM;
        protected RPAdapter itemsAdapter;

        SectionViewHolder(android.view.View itemView) {
            super(itemView);
        }

        abstract void bind(RPSection section);

        abstract RecyclerView getItemsView();

        void scrollToStart() {
            getItemsView().scrollToPosition(0);
        }

        @Override
        public void cleanUp() {
            if (sectionVM != null) {
                sectionVM.clearDown();
                sectionVM = null;
            }
            // Removing the adapter detaches it, which also releases it.
            getItemsView().setAdapter(null);
            if (itemsAdapter != null) {
                itemsAdapter.cleanUp();
                itemsAdapter = null;
            }
        }
    }

    /**
     * A section of playable items in the section's layout style, capped at its display count.
     */
    private class PlayableItemsRowViewHolder extends SectionViewHolder {
        private final SectionPlayableItemsRowBinding binding;

        PlayableItemsRowViewHolder(SectionPlayableItemsRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(RPSection section) {
            cleanUp();
            final ObservableArrayList<Services.Service> services = config.protocol != null
                    ? config.protocol.getServicesForType(section.sectionType) : new ObservableArrayList<Services.Service>();
            final RPPlayableItemAdapter.LayoutType layoutType = RPPlayableItemAdapter.LayoutType.valueOf(section.layoutType.name());
            final boolean isList = layoutType == RPPlayableItemAdapter.LayoutType.LIST
                    || layoutType == RPPlayableItemAdapter.LayoutType.LIST_SHOW
                    || layoutType == RPPlayableItemAdapter.LayoutType.LIST_STATION_SCHEDULE;

            final RPPlayableItemAdapter adapter = new RPPlayableItemAdapter(config.rpApp, services, layoutType, section.sectionType, listener, section.numOfItemsToDisplay, true);
            itemsAdapter = adapter;
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(),
                    isList ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false));
            // A list section grows with its items inside the page's own scrolling list.
            binding.recyclerView.setNestedScrollingEnabled(!isList);
            binding.recyclerView.setAdapter(adapter);

            final RPPlayableSectionVM vm = new RPPlayableSectionVM(section, services, config.associatedService);
            vm.setView(sectionViewInterface);
            sectionVM = vm;
            setViewModel(vm);
        }

        @Override
        RecyclerView getItemsView() {
            return binding.recyclerView;
        }

        @Override
        public void setViewModel(RPSectionVM viewModel) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
    }

    /**
     * A section of generic items. The items list is watched: when it changes the row is bound
     * again, so the grid shows the section's current display count (a category section expands and
     * collapses in place this way).
     */
    private abstract class GenericItemsRowViewHolder extends SectionViewHolder {
        private ObservableArrayList<String> items;
        private final ObservableList.OnListChangedCallback itemsChangeCallback = new SimpleOnListChangedCallback<ObservableList>() {
            @Override
            public void onChanged(ObservableList sender) {
                rebind();
            }

            @Override
            public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                rebind();
            }

            @Override
            public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                rebind();
            }
        };

        GenericItemsRowViewHolder(android.view.View itemView) {
            super(itemView);
        }

        /**
         * Lists can change on a feed's thread, so the rebind is posted to the main looper.
         */
        private void rebind() {
            final Runnable rebind = new Runnable() {
                @Override
                public void run() {
                    final int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        notifyItemChanged(position);
                    }
                }
            };
            if (handler == null) {
                rebind.run();
            } else {
                handler.post(rebind);
            }
        }

        @Override
        void bind(RPSection section) {
            cleanUp();
            items = config.protocol != null
                    ? config.protocol.getStringsForType(section.sectionType) : new ObservableArrayList<String>();
            items.addOnListChangedCallback(itemsChangeCallback);

            final RPHomeShowsCategoriesAdapter adapter = new RPHomeShowsCategoriesAdapter(items, section.sectionType, section.layoutType, listener, section.numOfItemsToDisplay);
            itemsAdapter = adapter;
            setItemsAdapter(adapter);

            final RPSectionVM<String, RPSectionVM.ViewInterface> vm = new RPSectionVM<>(section, items);
            vm.setView(sectionViewInterface);
            sectionVM = vm;
            setViewModel(vm);
        }

        abstract void setItemsAdapter(RPHomeShowsCategoriesAdapter adapter);

        @Override
        public void cleanUp() {
            if (items != null) {
                items.removeOnListChangedCallback(itemsChangeCallback);
                items = null;
            }
            super.cleanUp();
        }
    }

    /**
     * Generic items in a horizontal strip.
     */
    private class GenericGridRowViewHolder extends GenericItemsRowViewHolder {
        private final SectionGenericGridRowBinding binding;

        GenericGridRowViewHolder(SectionGenericGridRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void setItemsAdapter(RPHomeShowsCategoriesAdapter adapter) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerView.setAdapter(adapter);
        }

        @Override
        RecyclerView getItemsView() {
            return binding.recyclerView;
        }

        @Override
        public void setViewModel(RPSectionVM viewModel) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
    }

    /**
     * Generic items in a grid whose columns fit the width; it lays out its own grid.
     */
    private class AutoFitGridRowViewHolder extends GenericItemsRowViewHolder {
        private final SectionAutoFitGridRowBinding binding;

        AutoFitGridRowViewHolder(SectionAutoFitGridRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void setItemsAdapter(RPHomeShowsCategoriesAdapter adapter) {
            // The grid grows with its items inside the page's own scrolling list.
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.recyclerView.setAdapter(adapter);
        }

        @Override
        RecyclerView getItemsView() {
            return binding.recyclerView;
        }

        @Override
        public void setViewModel(RPSectionVM viewModel) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
    }
}
