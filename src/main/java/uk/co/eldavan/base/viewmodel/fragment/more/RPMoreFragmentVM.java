/*
 * View model for a "more" list screen that loads the services for one section type, pushes them to
 * the view and toggles a no-content layout and a reorder tooltip as that list gains or loses
 * items. init wires everything up: it picks the section manager, fetches the list, registers list
 * callbacks and a startup-manager observer, and hands the list to the view. For the downloads
 * section, a separate callback on the app's downloads list keeps a count in the toolbar title.
 * Pull-to-refresh asks the manager for fresh services, and update() clears the spinner when an
 * observed manager notifies. doClearDown undoes the callbacks and observer registrations.
 */
package uk.co.eldavan.base.viewmodel.fragment.more;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.manager.series.RPSeriesManager;
import uk.co.eldavan.base.manager.startup.RPStartupManager;
import uk.co.eldavan.base.manager.whatson.RPStationWhatsOnManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.model.tooltip.RPToolTip;
import uk.co.eldavan.base.model.tooltip.RPToolTipPage;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;

public class RPMoreFragmentVM extends RPFragmentVM<RPMoreFragmentVM.ViewInterface> implements Observer,
        SwipeRefreshLayout.OnRefreshListener {
    protected RPSection.SectionType sectionType;
    private RPSectionManager protocol;

    public void init(RPMainApplication rpApp,
                     String title,
                     RPSection.SectionType sectionType,
                     RPSectionManager protocol,
                     String noContentText,
                     boolean canRefresh) {
        this.sectionType = sectionType;
        this.title = title;
        // The title is built from whatever numDownloads holds at this point, which is 0 on a new
        // instance. When rpApp is present, setNumberOfDownloads below rebuilds it from the real
        // list size.
        this.toolbarTitle = sectionType == RPSection.SectionType.DOWNLOADS
                ? title + " (" + numDownloads + ") "
                : title;

        numDownloads = 0;
        if (rpApp != null) {
            downloads = rpApp.getDownloads();
            numDownloads = downloads.size();
            // Later additions or removals in the downloads list keep the toolbar count current
            // through onDownloadsChangeListener.
            downloads.addOnListChangedCallback(onDownloadsChangeListener);

            setNumberOfDownloads(numDownloads);
        }

        super.init(rpApp);

        // What's On catch-up always uses the station What's On manager
        if (sectionType == RPSection.SectionType.WHATS_ON_CATCHUP) {
            // This replaces whatever manager the caller passed, so the assignment to this.protocol
            // further down stores the station What's On manager.
            protocol = RPStationWhatsOnManager.getInstance(rpApp);
        }

        // Without a manager or section type, init stops here: no services are fetched, no startup
        // observer is added and the view receives no items.
        if (protocol == null || sectionType == null) { return; }

        // this is a fav page
        if (rpApp != null && (sectionType == RPSection.SectionType.FAVOURITE_STATIONS || sectionType == RPSection.SectionType.FAVOURITE_SHOWS)) {
            if (sectionType == RPSection.SectionType.FAVOURITE_STATIONS) {
                toolTipTitle = rpApp.getString(R.string.tooltip_reorder_favourites_title);
            } else {
                toolTipTitle = rpApp.getString(R.string.tooltip_reorder_shows_title);
            }
            toolTipSubTitle = rpApp.getString(R.string.tooltip_reorder_favourites_body);
        }

        this.protocol = protocol;
        this.noContentText = noContentText;
        this.canRefresh = canRefresh;

        // The list is stored before bindData and before the view is given it in setItemsForView.
        services = getServices(protocol);

        if (rpApp != null && sectionType == RPSection.SectionType.FAVOURITE_STATIONS) {
            RPToolTip tt = rpApp.getFavouritesMoreToolTip(RPToolTipPage.PageType.MORE_FAVOURITE);
            // Once shown, the tooltip is recorded against the MORE_FAVOURITE page through
            // setHaveShownToolTip.
            if (tt != null && tt.shouldShowToolTip(RPToolTipPage.PageType.MORE_FAVOURITE)) {
                showFirstViewToolTip(tt);
                rpApp.setHaveShownToolTip(tt.type, getToolTipPage());
            }
        }

        // Every other section type keeps the default no-content layout set on the field.
        if (sectionType == RPSection.SectionType.FAVOURITE_STATIONS) {
            noContentLayoutRes = R.layout.no_content_more_layout_favourite_stations;
        } else if (sectionType == RPSection.SectionType.FAVOURITE_SHOWS) {
            noContentLayoutRes = R.layout.no_content_more_layout_favourite_shows;
        }

        bindData();

        // update() on this class clears the refreshing flag when the startup manager notifies.
        RPStartupManager.getInstance(rpApp).addObserver(this);
        setItemsForView(services);
    }

    /**
     * Rebuilds the title only for the downloads section. For example, title "Downloads" with 3
     * items gives "Downloads (3) ", including the trailing space.
     */
    private void setNumberOfDownloads(int numDownloads) {
        this.numDownloads = numDownloads;
        if (sectionType == RPSection.SectionType.DOWNLOADS) {
            toolbarTitle = title + " (" + this.numDownloads + ") ";
            notifyPropertyChanged(BR.toolbarTitle);
        }
    }

    /**
     * Returns null when there is no manager. Subclasses can override this to supply a different
     * list.
     */
    protected ObservableArrayList<Services.Service> getServices(RPSectionManager protocol) {
        return protocol == null ? null : protocol.getServicesForType(sectionType);
    }

    /**
     * Saves the dismissal for the current favourites section, so updateToolTip keeps the reorder
     * tooltip hidden from then on, and hides it now.
     */
    public void dismissToolTip() {
        if (rpApp == null) { return; }

        if (sectionType == RPSection.SectionType.FAVOURITE_STATIONS) {
            rpApp.setFavStationsReorderToolTipDismissed();
        } else if (sectionType == RPSection.SectionType.FAVOURITE_SHOWS) {
            rpApp.setFavShowsReorderToolTipDismissed();
        }

        toolTipVisible = false;
        notifyPropertyChanged(BR.toolTipVisible);
    }

    @Override
    protected RPToolTip.ToolTipType[] getToolTipsForPage() {
        if (sectionType == RPSection.SectionType.FAVOURITE_STATIONS) {
            return new RPToolTip.ToolTipType[]{ RPToolTip.ToolTipType.FAVOURITES_MORE_PAGE };
        }
        return null;
    }

    @Override
    protected void handleNewToolTip(ObservableField<RPToolTip> tt) {
        if (tt == null) { return; }
        RPToolTip toolTip = tt.get();
        if (toolTip == null) { return; }

        // Any other tooltip type is ignored. A shown tooltip is recorded against this page so it
        // is marked as seen.
        if (toolTip.type == RPToolTip.ToolTipType.FAVOURITES_MORE_PAGE) {
            showFirstViewToolTip(toolTip);
            rpApp.setHaveShownToolTip(toolTip.type, getToolTipPage());
        }
    }

    @Override
    protected RPToolTipPage.PageType getToolTipPage() {
        if (sectionType == RPSection.SectionType.FAVOURITE_STATIONS) {
            return RPToolTipPage.PageType.MORE_FAVOURITE;
        }
        return RPToolTipPage.PageType.MORE;
    }

    /**
     * With no view attached this does nothing, so the content callback is not registered and the
     * no-content state is not checked.
     */
    protected void setItemsForView(ObservableArrayList<Services.Service> services) {
        if (view == null) { return; }
        setNewServices(services);
        view.setItems(services);
    }

    /**
     * Moves the content callback off the old list and onto the new one, so events from a replaced
     * list no longer reach this view model. It then recomputes the no-content layout and the
     * tooltip visibility for the new list.
     */
    private void setNewServices(ObservableArrayList<Services.Service> newServices) {
        if (services != null) {
            services.removeOnListChangedCallback(onContentChangeListener);
        }
        services = newServices;
        if (services != null) {
            services.addOnListChangedCallback(onContentChangeListener);
        }
        checkForContentAndUpdateView(services);
        updateToolTip(rpApp, sectionType, services);
    }

    /**
     * The parameters shadow the fields of the same names. Visibility starts false and is only
     * turned on for a favourites section with more than one item whose reorder tooltip has not
     * been dismissed. For example, one favourite keeps it hidden, while two favourites show it.
     */
    private void updateToolTip(RPMainApplication rpApp, RPSection.SectionType sectionType, ObservableArrayList<Services.Service> services) {
        if (rpApp == null || services == null || sectionType == null) { return; }
        toolTipVisible = false;

        if (sectionType == RPSection.SectionType.FAVOURITE_STATIONS || sectionType == RPSection.SectionType.FAVOURITE_SHOWS) {
            if (services.size() > 1) {
                if (sectionType == RPSection.SectionType.FAVOURITE_STATIONS) {
                    toolTipVisible = !rpApp.hasFavStationsReorderToolTipBeenDismissed();
                } else {
                    toolTipVisible = !rpApp.hasFavShowsReorderToolTipBeenDismissed();
                }
            }
        }

        notifyPropertyChanged(BR.toolTipVisible);
    }

    /**
     * Only insertions and removals re-run the empty check and tooltip logic. onChanged, range
     * changes and moves leave both untouched.
     */
    private ObservableList.OnListChangedCallback onContentChangeListener = new ObservableList.OnListChangedCallback() {
        @Override
        public void onChanged(ObservableList sender) {

        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {

        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            checkForContentAndUpdateView(sender);
            updateToolTip(rpApp, sectionType, services);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {

        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            checkForContentAndUpdateView(sender);
            updateToolTip(rpApp, sectionType, services);
        }
    };

    /**
     * showNoContent is true when RPUtils.isEmpty reports the list empty. The layout shown is the
     * resource chosen in init for the section type.
     */
    private void checkForContentAndUpdateView(List services) {
        showNoContent = RPUtils.isEmpty(services);
        if (showNoContent) {
            showNoContentLayout(noContentLayoutRes);
        } else {
            hideNoContentLayout();
        }
        notifyPropertyChanged(BR.showNoContent);
    }

    private void hideNoContentLayout() {
        if (view == null) { return; }
        view.hideNoContentLayout();
    }

    private void showNoContentLayout(int layoutId) {
        if (view == null) { return; }
        view.showNoContentLayout(layoutId);
    }

    private ObservableArrayList<Services.Service> downloads;
    private int numDownloads;
    /**
     * Every event type recounts from sender.size() rather than adjusting by itemCount, so the
     * toolbar count always matches the list.
     */
    private ObservableList.OnListChangedCallback onDownloadsChangeListener = new ObservableList.OnListChangedCallback() {
        @Override
        public void onChanged(ObservableList sender) {
            setNumberOfDownloads(sender.size());
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            setNumberOfDownloads(sender.size());
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            setNumberOfDownloads(sender.size());
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            setNumberOfDownloads(sender.size());
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            setNumberOfDownloads(sender.size());
        }
    };


    @Override
    public void doClearDown() {
        // The callbacks are detached before the listener fields are nulled, because the remove
        // calls need the same references that were added.
        if (services != null) {
            services.removeOnListChangedCallback(onContentChangeListener);
            services = null;
        }
        if (downloads != null) {
            downloads.removeOnListChangedCallback(onDownloadsChangeListener);
        }
        onDownloadsChangeListener = null;
        onContentChangeListener = null;

        // Deregisters from both managers so neither keeps notifying this instance after teardown.
        RPSeriesManager.getInstance(rpApp).deleteObserver(this);
        RPStartupManager.getInstance(rpApp).deleteObserver(this);
        protocol = null;
        super.doClearDown();
    }

    @Override
    public void update(Observable o, Object success) {
        refreshing = false;
        notifyPropertyChanged(BR.refreshing);
    }

    @Override
    public void onRefresh() {
        // The refreshing flag is not cleared here; that happens in update() when an observed
        // manager notifies.
        if (protocol == null) { return; }
        protocol.getUpdatedServicesForType(sectionType);
    }

    private void showFirstViewToolTip(RPToolTip toolTip) {
        if (view == null) { return; }
        view.showFirstViewToolTip(toolTip);
    }

    private ObservableArrayList<Services.Service> services;
    private String title;

    @Bindable
    public String toolbarTitle;

    @Bindable
    public boolean showNoContent;
    @Bindable
    public String noContentText;
    @Bindable
    public boolean canRefresh;
    @Bindable
    public boolean refreshing;

    /**
     * Default no-content layout, replaced in init for the favourite stations and favourite shows
     * sections.
     */
    private int noContentLayoutRes = R.layout.no_content_more_layout_default;

    @Bindable
    public String toolTipTitle;
    @Bindable
    public String toolTipSubTitle;
    @Bindable
    public boolean toolTipVisible;

    public interface ViewInterface extends RPFragmentVM.ViewInterface<RPMoreFragmentVM> {
        void setItems(ObservableArrayList<Services.Service> services);
        void showNoContentLayout(int layoutId);
        void hideNoContentLayout();
        void showFirstViewToolTip(RPToolTip toolTip);
    }
}
