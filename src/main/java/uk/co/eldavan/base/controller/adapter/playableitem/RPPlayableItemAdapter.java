/*
 * Binds an observable list of services into a RecyclerView using a holder class picked by the
 * adapter-wide LayoutType, supplies each item's alphanumeric key as its fast-scroll title, and
 * lets items be reordered by dragging. The constructor registers an RPListChangeCallback on the
 * list, with a main-looper Handler, so changes to the list reach this adapter. cleanUp, also run
 * on detach, unregisters that callback and drops the list, listener and application. Each bind
 * creates a new RPPlayableItemVM for its service, and recycling a holder releases that view model.
 * Stable ids come from different indexes depending on the service type and the section type.
 */
package uk.co.eldavan.base.controller.adapter.playableitem;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import fr.eldavan.android.manager.RPODBrandsManager;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.adapter.RPAdapter;
import uk.co.eldavan.base.controller.adapter.RPListChangeCallback;
import uk.co.eldavan.base.controller.adapter.ViewHolder;
import uk.co.eldavan.base.databinding.PlayableGridItemStyleFiveBinding;
import uk.co.eldavan.base.databinding.PlayableGridItemStyleFourBinding;
import uk.co.eldavan.base.databinding.PlayableGridItemStyleOneBinding;
import uk.co.eldavan.base.databinding.PlayableGridItemStyleSevenBinding;
import uk.co.eldavan.base.databinding.PlayableGridItemStyleSixBinding;
import uk.co.eldavan.base.databinding.PlayableGridItemStyleThreeBinding;
import uk.co.eldavan.base.databinding.PlayableGridItemStyleTwoBinding;
import uk.co.eldavan.base.databinding.PlayableListItemBinding;
import uk.co.eldavan.base.databinding.PlayableListShowItemBinding;
import uk.co.eldavan.base.databinding.StationScheduleListItemBinding;
import uk.co.eldavan.base.manager.startup.RPStartupManager;
import uk.co.eldavan.base.model.SeriesOnDemandFeed;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;
import uk.co.eldavan.base.viewmodel.view.RPStationScheduleItemVM;

/**
 * Adapter that displays {@link Services.Service}s in a {@link androidx.recyclerview.widget.RecyclerView}
 * in one of several grid or list layouts, with support for fast-scroll section titles and drag and drop.
 * Relies on {@link RPPlayableItemVM}
 */
public class RPPlayableItemAdapter extends RecyclerView.Adapter<ViewHolder<RPPlayableItemVM>> implements SectionTitleProvider, DraggableItemAdapter<ViewHolder<RPPlayableItemVM>>, RPAdapter {

    /**
     * Passed to every DataBindingUtil.inflate call so the inflated layouts bind through
     * RPDataBindingComponent.
     */
    protected final RPDataBindingComponent dbComp;
    protected RPMainApplication rpApp;
    /**
     * Also handed to every view model and mutated in place by onMoveItem; cleanUp sets it to null,
     * after which the count is 0.
     */
    protected ObservableArrayList<Services.Service> services;
    protected RPPlayableItemVM.PlayableItemInterface listener;
    protected RPListChangeCallback listChangeCallback;

    /**
     * Runs on the application's main looper; stays null when no application is given, and that
     * null is what the list callback receives.
     */
    protected Handler handler;
    // view layout type
    private final LayoutType layoutType;

    protected final RPSection.SectionType sectionType;
    /**
     * Upper bound on getItemCount; the shorter constructor leaves it at Integer.MAX_VALUE, so no
     * cap applies.
     */
    protected int maxItems = Integer.MAX_VALUE;

    public RPPlayableItemAdapter(RPMainApplication rpApp, ObservableArrayList<Services.Service> services, LayoutType layoutType, RPSection.SectionType sectionType, RPPlayableItemVM.PlayableItemInterface listener, int maxItems, boolean callbackEnabled) {

        this.rpApp = rpApp;
        dbComp = RPDataBindingComponent.getInstance(rpApp);
        this.services = services;

        this.layoutType = layoutType;
        this.sectionType = sectionType;
        this.listener = listener;
        this.maxItems = maxItems;

        // Starts null so the callback still gets a defined value when rpApp is null.
        handler = null;
        if (rpApp != null) {
            handler = new Handler(rpApp.getMainLooper());
        }

        // Registers the callback last, after every field the adapter reads has been set.
        addListChangeCallback(handler, callbackEnabled, services);
    }

    /**
     * Returns null when the adapter was built with a null list or after cleanUp.
     */
    public RPListChangeCallback getListChangeCallback() {
        return listChangeCallback;
    }

    public RPPlayableItemAdapter(RPMainApplication rpApp, ObservableArrayList<Services.Service> services, LayoutType layoutType, RPSection.SectionType sectionType, RPPlayableItemVM.PlayableItemInterface listener, boolean callbackEnabled) {
        this(rpApp, services, layoutType, sectionType, listener, Integer.MAX_VALUE, callbackEnabled);
    }

    /**
     * With a null list nothing is registered and listChangeCallback stays null, which cleanUp
     * tolerates.
     */
    protected void addListChangeCallback(Handler handler, boolean callbackEnabled, ObservableArrayList<Services.Service> services) {
        if (services == null) return;
        listChangeCallback = new RPListChangeCallback(handler, this, callbackEnabled);
        // this.services is the same list as the parameter here, because the constructor assigns it
        // before calling this method.
        this.services.addOnListChangedCallback(listChangeCallback);
    }

    @Override
    public ViewHolder<RPPlayableItemVM> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // viewType is the LayoutType ordinal from getItemViewType. GRID_STYLE_HOME_HEADER and
        // GRID_STYLE_CATCHUP_HEADER have no branch, so they reach the null return.
        if (viewType == LayoutType.GRID_STYLE_ONE.ordinal()) {
            PlayableGridItemStyleOneBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.playable_grid_item_style_one, parent, false, dbComp);
            return new GridItemStyleOneViewHolder(binding);
        } else if (viewType == LayoutType.GRID_STYLE_TWO.ordinal()) {
            PlayableGridItemStyleTwoBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.playable_grid_item_style_two, parent, false, dbComp);
            return new GridItemStyleTwoViewHolder(binding);
        } else if (viewType == LayoutType.GRID_STYLE_THREE.ordinal()) {
            PlayableGridItemStyleThreeBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.playable_grid_item_style_three, parent, false, dbComp);
            return new GridItemStyleThreeViewHolder(binding);
        } else if (viewType == LayoutType.GRID_STYLE_FOUR.ordinal()) {
            PlayableGridItemStyleFourBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.playable_grid_item_style_four, parent, false, dbComp);
            return new GridItemStyleFourViewHolder(binding);
        } else if (viewType == LayoutType.GRID_STYLE_FIVE.ordinal()) {
            PlayableGridItemStyleFiveBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.playable_grid_item_style_five, parent, false, dbComp);
            return new GridItemStyleFiveViewHolder(binding);
        } else if (viewType == LayoutType.GRID_STYLE_SIX.ordinal()) {
            PlayableGridItemStyleSixBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.playable_grid_item_style_six, parent, false, dbComp);
            return new GridItemStyleSixViewHolder(binding);
        } else if (viewType == LayoutType.GRID_STYLE_SEVEN.ordinal()) {
            PlayableGridItemStyleSevenBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.playable_grid_item_style_seven, parent, false, dbComp);
            return new GridItemStyleSevenViewHolder(binding);
        } else if (viewType == LayoutType.LIST.ordinal()) {
            PlayableListItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.playable_list_item, parent, false, dbComp);
            return new ListItemViewHolder(binding);
        } else if (viewType == LayoutType.LIST_SHOW.ordinal()) {
            PlayableListShowItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.playable_list_show_item, parent, false, dbComp);
            return new ListShowItemViewHolder(binding);
        } else if (viewType == LayoutType.LIST_STATION_SCHEDULE.ordinal()) {
            StationScheduleListItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.station_schedule_list_item, parent, false, dbComp);
            return new ListStationScheduleItemViewHolder(binding);
        }

        return null;
    }

    @Override
    public String getSectionTitle(int position) {
        // Falls back to an empty title when the list is null, the position is past its end or the
        // entry is null.
        String title = "";
        if (services != null && position < services.size()) {
            Services.Service service = services.get(position);
            if (service != null) title = service.getAlphanumericKey();
        }
        return title;
    }

    @Override
    public void onBindViewHolder(ViewHolder<RPPlayableItemVM> holder, int position) {
        // Positions past the list end, or null entries, leave the holder with its previous view
        // model.
        if (holder == null) return;
        if ((services != null) && (position < services.size())) {
            Log.d("Bind item for section " + sectionType + " at position " + position);

            Services.Service service = services.get(position);
            if (service == null) return;

            // A new view model is built on every bind and also gets the whole list and the
            // listener, so it is released through the holder's cleanUp on recycle.
            RPPlayableItemVM vm = new RPPlayableItemVM(rpApp, service, services, sectionType, listener);
            holder.setViewModel(vm);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has the same view type; a null layout type falls back to LIST.
        LayoutType vType = this.layoutType;
        if (vType == null) vType = LayoutType.LIST;
        return vType.ordinal();
    }

    @Override
    public int getItemCount() {
        // Caps the count at maxItems, e.g. 30 services with maxItems 12 gives 12, and 5 services
        // gives 5; a null list gives 0.
        int itemCount = 0;
        if (services != null) {
            if (services.size() < maxItems) itemCount = services.size();
            else itemCount = maxItems;
        }
        return itemCount;
    }

    @Override
    public long getItemId(int position) {
        // An empty list or a null entry gets id 0.
        if (Utils.isEmpty(services) || services.get(position) == null)return 0;

        Services.Service service=services.get(position);
        if(service==null) {
            return position;
        }
        // Live services use their string id as a number, so Long.parseLong throws
        // NumberFormatException for a non-numeric id.
        if(service.getServiceType() == Services.ServiceType.LIVE) {
            return Long.parseLong(service.getId());
        } else if (sectionType == RPSection.SectionType.OD_CATEGORY
                || sectionType == RPSection.SectionType.FAVOURITE_SHOWS
                || sectionType==RPSection.SectionType.RECOMMENDED_ON_DEMAND
                || sectionType == RPSection.SectionType.WHATS_ON_SHOWS
                || sectionType == RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_8
                || sectionType == RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_9
                || sectionType == RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_10
                || sectionType == RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_11
                || sectionType == RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_12
                || sectionType == RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_13
                || sectionType == RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_14
                || sectionType == RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_15) {
            // In these on-demand show sections the id is the series' index in SeriesOnDemandFeed,
            // so items of the same series share an id.
            return SeriesOnDemandFeed.indexOfSeries(service.getSeriesId());
        }
        // This section uses the service's position in the brands list as its id.
        if(sectionType==RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_7) {
            return RPODBrandsManager.getInstance().getBrands().indexOf(service);
        }
        // Downloads look up the index through RPStartupManager; every other section uses the
        // Services singleton's index.
        if(sectionType == RPSection.SectionType.DOWNLOADS) {
            return RPStartupManager.getInstance(rpApp).getIndexOfOdService(services.get(position));
        }
        return Services.getInstance().getIndexOfOdService(services.get(position));
    }

    @Override
    public boolean onCheckCanStartDrag(final ViewHolder holder, final int position, final int x, final int y) {
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(final ViewHolder holder, final int position) {
        return null;
    }

    @Override
    public void onMoveItem(final int fromPosition, final int toPosition) {
        // Moves the entry within the observable list, so each of the two changes also reaches the
        // list change callback. Moving 1 to 3 in [A,B,C,D,E]: removing gives [A,C,D,E], and
        // inserting at 3 gives [A,C,D,B,E].
        final Services.Service service = services.remove(fromPosition);
        services.add(toPosition, service);
    }

    @Override
    public boolean onCheckCanDrop(final int draggingPosition, final int dropPosition) {
        // Every drop position is accepted.
        return true;
    }

    @Override
    public void onItemDragStarted(final int position) {
        // Rebinds every row when a drag begins and again when it ends, rather than issuing
        // targeted change notifications.
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragFinished(final int fromPosition, final int toPosition, final boolean result) {
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(ViewHolder<RPPlayableItemVM> holder) {
        // Lets the holder release the view model it was bound to.
        holder.cleanUp();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Detaching tears the adapter down fully; it is not re-registered if attached again.
        cleanUp();
    }

    @Override
    public void cleanUp() {
        listener = null;
        // Unregistering must happen before services is set to null, since the list reference is
        // needed to remove the callback.
        if (services != null) {
            services.removeOnListChangedCallback(listChangeCallback);
        }
        services = null;

        if (listChangeCallback != null) {
            // Releases the callback's own references before the adapter drops it.
            listChangeCallback.cleanUp();
            listChangeCallback = null;
        }

        rpApp = null;
    }

    /**
     * Each holder below stores its generated binding, sets the view model and calls
     * executePendingBindings so the view reflects it right away. On recycle it cleans up the view
     * model it finds on the binding.
     */
    private class GridItemStyleSevenViewHolder extends ViewHolder<RPPlayableItemVM> {
        private final PlayableGridItemStyleSevenBinding binding;

        GridItemStyleSevenViewHolder(PlayableGridItemStyleSevenBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void setViewModel(RPPlayableItemVM viewModel) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }

        @Override
        public void cleanUp() {
            RPPlayableItemVM vm = binding.getViewModel();
            if (vm != null) {
                vm.cleanUp();
            }
        }
    }

    private class GridItemStyleSixViewHolder extends ViewHolder<RPPlayableItemVM> {
        private final PlayableGridItemStyleSixBinding binding;

        GridItemStyleSixViewHolder(PlayableGridItemStyleSixBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void setViewModel(RPPlayableItemVM viewModel) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }

        @Override
        public void cleanUp() {
            RPPlayableItemVM vm = binding.getViewModel();
            if (vm != null) {
                vm.cleanUp();
            }
        }
    }

    private class GridItemStyleFiveViewHolder extends ViewHolder<RPPlayableItemVM> {
        private final PlayableGridItemStyleFiveBinding binding;

        GridItemStyleFiveViewHolder(PlayableGridItemStyleFiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void setViewModel(RPPlayableItemVM viewModel) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }

        @Override
        public void cleanUp() {
            RPPlayableItemVM vm = binding.getViewModel();
            if (vm != null) {
                vm.cleanUp();
            }
        }
    }

    private class GridItemStyleFourViewHolder extends ViewHolder<RPPlayableItemVM> {
        private final PlayableGridItemStyleFourBinding binding;

        GridItemStyleFourViewHolder(PlayableGridItemStyleFourBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void setViewModel(RPPlayableItemVM viewModel) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }

        @Override
        public void cleanUp() {
            RPPlayableItemVM vm = binding.getViewModel();
            if (vm != null) {
                vm.cleanUp();
            }
        }
    }

    private class GridItemStyleThreeViewHolder extends ViewHolder<RPPlayableItemVM> {
        private final PlayableGridItemStyleThreeBinding binding;

        GridItemStyleThreeViewHolder(PlayableGridItemStyleThreeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void setViewModel(RPPlayableItemVM viewModel) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }

        @Override
        public void cleanUp() {
            RPPlayableItemVM vm = binding.getViewModel();
            if (vm != null) {
                vm.cleanUp();
            }
        }
    }

    private class GridItemStyleTwoViewHolder extends ViewHolder<RPPlayableItemVM> {
        private final PlayableGridItemStyleTwoBinding binding;

        GridItemStyleTwoViewHolder(PlayableGridItemStyleTwoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void setViewModel(RPPlayableItemVM viewModel) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }

        @Override
        public void cleanUp() {
            RPPlayableItemVM vm = binding.getViewModel();
            if (vm != null) {
                vm.cleanUp();
            }
        }
    }

    private class GridItemStyleOneViewHolder extends ViewHolder<RPPlayableItemVM> {
        private final PlayableGridItemStyleOneBinding binding;

        GridItemStyleOneViewHolder(PlayableGridItemStyleOneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void setViewModel(RPPlayableItemVM viewModel) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }

        @Override
        public void cleanUp() {
            RPPlayableItemVM vm = binding.getViewModel();
            if (vm != null) {
                vm.cleanUp();
            }
        }
    }

    private class ListItemViewHolder extends ViewHolder<RPPlayableItemVM> {
        private final PlayableListItemBinding binding;

        ListItemViewHolder(PlayableListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void setViewModel(RPPlayableItemVM viewModel) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }

        @Override
        public void cleanUp() {
            RPPlayableItemVM vm = binding.getViewModel();
            if (vm != null) {
                vm.cleanUp();
            }
        }
    }

    private class ListShowItemViewHolder extends ViewHolder<RPPlayableItemVM> {
        private final PlayableListShowItemBinding binding;

        ListShowItemViewHolder(PlayableListShowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void setViewModel(RPPlayableItemVM viewModel) {
            // Only the row at adapter position 0 shows the header; the position is read at the
            // moment of binding.
            binding.setShowHeader(getAdapterPosition() == 0);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }

        @Override
        public void cleanUp() {
            RPPlayableItemVM vm = binding.getViewModel();
            if (vm != null) {
                vm.cleanUp();
            }
        }
    }

    private class ListStationScheduleItemViewHolder extends ViewHolder<RPPlayableItemVM> {
        private final StationScheduleListItemBinding binding;
        /**
         * Held separately because the binding carries this wrapper, not the RPPlayableItemVM, so
         * cleanUp needs its own reference.
         */
        private RPStationScheduleItemVM vm;

        ListStationScheduleItemViewHolder(StationScheduleListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void setViewModel(RPPlayableItemVM viewModel) {
            // Wraps the playable view model in a new schedule view model on each bind; the wrapped
            // RPPlayableItemVM is not cleaned up by this holder's cleanUp.
            vm = new RPStationScheduleItemVM();
            vm.init(viewModel);
            binding.setViewModel(vm);
            binding.executePendingBindings();
        }

        @Override
        public void cleanUp() {
            if (vm != null) {
                // Uses clearDown rather than cleanUp, and clears the reference so a second recycle
                // does nothing.
                vm.clearDown();
                vm = null;
            }
        }
    }

    /**
     * Ordinals serve as view types, so the two must stay consistent between getItemViewType and
     * onCreateViewHolder; reordering the constants changes every value.
     */
    public enum LayoutType {
        GRID_STYLE_HOME_HEADER, GRID_STYLE_CATCHUP_HEADER, GRID_STYLE_ONE, GRID_STYLE_TWO, GRID_STYLE_THREE, GRID_STYLE_FOUR, GRID_STYLE_FIVE, GRID_STYLE_SIX, GRID_STYLE_SEVEN, LIST, LIST_SHOW, LIST_STATION_SCHEDULE
    }
}
