/*
 * Backs the on-demand catchup home tab. init takes the section manager and builds the vertical
 * section list from the available discover sections. It then picks the header height from the
 * header style and creates the toolbar, favourite-shows header section and home header view
 * models. Changes to the manager's favourite shows, recommended shows and categories lists, and
 * the startup manager's feed notifications, all rebuild the vertical list. Meanwhile, the
 * application's downloads list keeps numberOfDownloads current. Actions from child view models
 * reach the view only while one is attached, and doClearDown detaches every listener before
 * releasing the children and calling the superclass.
 */
package uk.co.eldavan.base.viewmodel.fragment.homefragments.catchup;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.LinkedHashMap;
import java.util.Observable;
import java.util.Observer;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.adapter.home.RPHomePage;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.manager.startup.RPStartupManager;
import uk.co.eldavan.base.model.LatestOnDemandJSONFeed;
import uk.co.eldavan.base.model.RecommendedJSONFeed;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.utils.SimpleOnListChangedCallback;
import uk.co.eldavan.base.viewmodel.fragment.RPSectionListFragmentVM;
import uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM;
import uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayableSectionVM;

/**
 * Catchup view model that controls the screen whist the catchup section is being displayed (On Demand)
 */
public class RPCatchupFragmentVM extends RPSectionListFragmentVM<RPCatchupFragmentVM.ViewInterface> implements Observer,
        RPHomeToolbarLayoutVM.ViewInterface {

    /**
     * Fragment-side operations; every call from this view model first checks that view is set.
     */
    public interface ViewInterface extends RPSectionListFragmentVM.ViewInterface<RPCatchupFragmentVM> {

        void getHeaderImageDrawable(String imageUrl, RPHomeHeaderSectionVM.HeaderImageCallback headerImageCallback);

        void applyDisplayMetrics(DisplayMetrics metrics);

        void setHomeHeaderItems(RPSection section, RPSectionManager manager);

        void onServiceSelected(Services.Service service, RPSection.SectionType mSectionType);

        void onMoreSelected(RPSection section);

        void onMoreSelected(RPSection section, Services.Service selectedService);

        void loadSettingsPage();
    }

    //
    //*************  CATCHUP //*************
    //

    /**
     * The header height based on what style the header is (Style 1 or Style 2)
     */
    @Bindable
    public int headerHeight;

    /**
     * The header view model which is used for the view for the header section of the catchup screen (section detail items)
     */
    @Bindable
    public RPPlayableSectionVM headerSectionVM;

    /**
     * The home toolbar layout view model which the view features for the toolbar with more options
     */
    @Bindable
    public RPHomeToolbarLayoutVM homeToolbarLayoutVM;

    /**
     * The home header for displaying the user's favourite services
     */
    @Bindable
    public RPHomeHeaderSectionVM homeHeaderSectionVM;

    /**
     * The number of downloads within the download section
     */
    @Bindable
    public int numberOfDownloads;

    /**
     * The fragment's section manager containing the section lists
     */
    private RPSectionManager protocol;

    /**
     * The list of the user's favourite services
     */
    private ObservableArrayList<Services.Service> favouriteServices;

    /**
     * The list of the user's favourite show services
     */
    private ObservableArrayList<Services.Service> favouriteShows;

    /**
     * The list of the recommended On Demand show services
     */
    private ObservableArrayList<Services.Service> recommendedShows;

    /**
     * The list of the categories based on the On Demand available services organised (available catchup)
     */
    private ObservableArrayList<String> odCategories;

    /**
     * The list of the download info for all download items
     */
    private ObservableArrayList<Services.Service> downloads;

    //
    //*************  CONTRUCTORS //*************
    //

    /**
     * Initialisation
     *
     * @param application the app.
     * @param sectionManager The catchup fragment's section manager to setup main list
     * @param minimumHeight the height of the header
     * @param placeholderImageDrawable The placeholder image to display whilst loading the service header image
     * @param placeholderImageColour The placeholder colour to be displayed whilst loading the service header image
     */
    public void init(final RPMainApplication application, RPSectionManager sectionManager, final int minimumHeight, final Drawable placeholderImageDrawable, final Integer placeholderImageColour) {
        super.init(application);
        // Stored as protocol and reused by every later rebuild of the vertical list.
        protocol = sectionManager;
        // Registers for startup notifications; update rebuilds the list when a recommended or
        // latest on-demand feed arrives.
        RPStartupManager.getInstance(application).addObserver(this);
        // The initial vertical items are the manager's available sections among the discover
        // sections; getSections gives an empty map when rpApp is null.
        setVerticalItems(getAvailableSectionsMap(protocol, getSections()), sectionManager);

        // Style two uses the fixed minimumHeight; otherwise the header wraps its content.
        headerHeight = RPSectionManager.getInstance(application).isCatchupHeaderStyleTwo() ? minimumHeight : ViewGroup.LayoutParams.WRAP_CONTENT;

        RPSection headerSection = null;

        // The favourite shows entry of the catchup header sections becomes the header section; it
        // stays null if the map is null or lacks that key.
        final LinkedHashMap<RPSection.SectionType, RPSection> sectionMap = application.getCatchupHeaderSections();

        if (sectionMap != null) {
            headerSection = sectionMap.get(RPSection.SectionType.FAVOURITE_SHOWS);
        }

        // Empty lists are the fallback when there is no section manager; with one, the manager's
        // lists replace them, and any list that comes back null gets no listener.
        favouriteShows = new ObservableArrayList<>();
        recommendedShows = new ObservableArrayList<>();

        if (sectionManager != null) {
            favouriteShows = sectionManager.getFavouriteShows();

            if (favouriteShows != null) {
                // sectionChangeListener is a field initialiser, so it already exists when init
                // attaches it here.
                favouriteShows.addOnListChangedCallback(sectionChangeListener);
            }

            recommendedShows = sectionManager.getRecommendedOnDemand();

            if (recommendedShows != null) {
                recommendedShows.addOnListChangedCallback(sectionChangeListener);
            }

            odCategories = sectionManager.getCategories();

            if (odCategories != null) {
                odCategories.addOnListChangedCallback(sectionChangeListener);
            }

        }

        //
        // Setup home toolbar layout
        //
        homeToolbarLayoutVM = new RPHomeToolbarLayoutVM();
        // The toolbar reports back through this object, which implements its view interface for
        // the settings page and search focus.
        homeToolbarLayoutVM.setView(this);
        homeToolbarLayoutVM.init(application, RPHomePage.Page.CATCHUP, null);

        //
        // Setup header section
        //
        headerSectionVM = new RPPlayableSectionVM(headerSection, favouriteShows, null);
        // The header section's more action is forwarded with the section only, dropping the
        // selected service; its other callbacks are empty.
        headerSectionVM.setView(new RPPlayableSectionVM.ViewInterface() {
            @Override
            public void onAskForLocationPermission() {
            }

            @Override
            public void onMoreSelected(RPSection section, Services.Service selectedService) {
                RPCatchupFragmentVM.this.onMoreSelected(section);
            }

            @Override
            public void onShowLocationPrefPage() {

            }

            @Override
            public void onSectionScroll(RPSection section, boolean scrolled, boolean requiresTracking) {

            }
        });

        //
        // Setup download page
        //

        downloads = application.getDownloads();
        // The count is set now and then updated by onDownloadsChangeListener on every list change.
        downloads.addOnListChangedCallback(onDownloadsChangeListener);
        setNumberOfDownloads(downloads.size());

        // Stays empty unless both the manager and the header section exist; in that case the
        // manager supplies the services of the header section's type.
        favouriteServices = new ObservableArrayList<>();

        if (sectionManager != null && headerSection != null) {
            favouriteServices = sectionManager.getServicesForType(headerSection.sectionType);
        }

        // The home header's service selection, image and metrics requests are routed to this
        // class's private forwarders, which reach the view only if one is attached.
        homeHeaderSectionVM = new RPHomeHeaderSectionVM(application, headerSection, favouriteServices, minimumHeight, placeholderImageDrawable, placeholderImageColour, favouriteServices, new RPHomeHeaderSectionVM.HomeHeaderSectionListener() {
            @Override
            public void onServiceSelected(Services.Service service, RPSection.SectionType mSectionType) {
                RPCatchupFragmentVM.this.onServiceSelected(service, mSectionType);
            }

            @Override
            public void getHeaderImageDrawable(String imageUrl, RPHomeHeaderSectionVM.HeaderImageCallback headerImageCallback) {
                RPCatchupFragmentVM.this.getHeaderImageDrawable(imageUrl, headerImageCallback);
            }

            @Override
            public void applyDisplayMetrics(DisplayMetrics metrics) {
                RPCatchupFragmentVM.this.applyDisplayMetrics(metrics);
            }
        });
        // The home header's own section view callbacks are all empty.
        homeHeaderSectionVM.setView(new RPPlayableSectionVM.ViewInterface() {
            @Override
            public void onAskForLocationPermission() {
            }

            @Override
            public void onMoreSelected(RPSection section, Services.Service selectedService) {

            }

            @Override
            public void onShowLocationPrefPage() {

            }

            @Override
            public void onSectionScroll(RPSection section, boolean scrolled, boolean requiresTracking) {

            }
        });

        // This only reaches the fragment if a view is already attached when init runs.
        setHomeHeaderItems(headerSection, sectionManager);

        bindData();
    }

    private void onServiceSelected(Services.Service service, RPSection.SectionType mSectionType) {
        if (view == null) {
            return;
        }

        view.onServiceSelected(service, mSectionType);
    }

    /**
     * gets the header images
     *
     * @param imageUrl
     * @param headerImageCallback
     */
    private void getHeaderImageDrawable(String imageUrl, RPHomeHeaderSectionVM.HeaderImageCallback headerImageCallback) {
        if (view == null) {
            return;
        }

        view.getHeaderImageDrawable(imageUrl, headerImageCallback);
    }

    private void setNumberOfDownloads(int size) {
        this.numberOfDownloads = size;
        notifyPropertyChanged(BR.numberOfDownloads);
    }

    private void setHomeHeaderItems(RPSection headerSection, RPSectionManager sectionManager) {
        if (view == null) {
            return;
        }

        view.setHomeHeaderItems(headerSection, sectionManager);
    }

    /**
     * The header section's more action ends here, passing only the section.
     */
    private void onMoreSelected(RPSection section) {
        if (view == null) {
            return;
        }

        view.onMoreSelected(section);
    }

    /**
     * Gets the sections.
     *
     * @return the sections
     */
    private LinkedHashMap<RPSection.SectionType, RPSection> getSections() {
        // Without an application there are no sections, so an empty map is returned instead of
        // null.
        if (rpApp == null) {
            return new LinkedHashMap<>();
        }

        return rpApp.getDiscoverSections();
    }

    //
    //*************  DESTROY //*************
    //

    @Override
    protected void doClearDown() {
        // Unregisters from the startup manager first, so update stops rebuilding the list during
        // teardown.
        RPStartupManager.getInstance(rpApp).deleteObserver(this);
        protocol = null;

        homeToolbarLayoutVM.clearDown();
        homeToolbarLayoutVM = null;

        headerSectionVM.clearDown();
        headerSectionVM = null;

        // Each list drops the shared callback before the listener fields are nulled, so the
        // manager's lists keep no reference back to this view model.
        if (favouriteShows != null) {
            favouriteShows.removeOnListChangedCallback(sectionChangeListener);
        }

        if (recommendedShows != null) {
            recommendedShows.removeOnListChangedCallback(sectionChangeListener);
        }

        if (downloads != null) {
            downloads.removeOnListChangedCallback(onDownloadsChangeListener);
        }

        if (odCategories != null) {
            odCategories.removeOnListChangedCallback(sectionChangeListener);
        }

        onDownloadsChangeListener = null;
        sectionChangeListener = null;
        favouriteShows = null;
        recommendedShows = null;

        if (homeHeaderSectionVM != null) {
            homeHeaderSectionVM.clearDown();
            homeHeaderSectionVM = null;
        }

        // The superclass clear-down runs last, after this class's own children and listeners are
        // released.
        super.doClearDown();
    }

    /**
     * Search focus changes from the toolbar are ignored on this screen.
     */
    @Override
    public void searchFocusChanged(boolean searchHasFocus) {
    }

    /**
     * Shared by the favourite shows, recommended shows and categories lists: a reset or an
     * insertion rebuilds the vertical list from protocol and the discover sections.
     */
    private ObservableList.OnListChangedCallback sectionChangeListener = new SimpleOnListChangedCallback() {
        @Override
        public void onChanged(ObservableList sender) {
            updateVerticalItems(getAvailableSectionsList(protocol, getSections()));
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            updateVerticalItems(getAvailableSectionsList(protocol, getSections()));
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            // A removal that leaves items in the list does not rebuild; only emptying the list
            // does.
            if (RPUtils.isEmpty(sender)) {
                updateVerticalItems(getAvailableSectionsList(protocol, getSections()));
            }
        }
    };

    /**
     * Every kind of change re-reads the list size, so numberOfDownloads follows the downloads list
     * after each change.
     */
    private ObservableList.OnListChangedCallback<ObservableList<Services.Service>> onDownloadsChangeListener = new ObservableList.OnListChangedCallback<ObservableList<Services.Service>>() {
        @Override
        public void onChanged(ObservableList<Services.Service> downloadInfoObservableList) {
            setNumberOfDownloads(downloadInfoObservableList.size());
        }

        @Override
        public void onItemRangeChanged(ObservableList<Services.Service> downloadInfoObservableList, int i, int i1) {
            setNumberOfDownloads(downloadInfoObservableList.size());
        }

        @Override
        public void onItemRangeInserted(ObservableList<Services.Service> downloadInfoObservableList, int i, int i1) {
            setNumberOfDownloads(downloadInfoObservableList.size());
        }

        @Override
        public void onItemRangeMoved(ObservableList<Services.Service> downloadInfoObservableList, int i, int i1, int i2) {
            setNumberOfDownloads(downloadInfoObservableList.size());
        }

        @Override
        public void onItemRangeRemoved(ObservableList<Services.Service> downloadInfoObservableList, int i, int i1) {
            setNumberOfDownloads(downloadInfoObservableList.size());
        }
    };

    @Override
    public void update(Observable observable, Object arg) {
        if (rpApp == null) {
            return;
        }

        // Only startup manager notifications count; of those, only a recommended or latest
        // on-demand feed argument rebuilds the list, and any other argument is ignored.
        if (!(observable instanceof RPStartupManager)) {
            return;
        }

        if (arg instanceof RecommendedJSONFeed) {
            updateVerticalItems(getAvailableSectionsList(protocol, getSections()));
        } else if (arg instanceof LatestOnDemandJSONFeed) {
            updateVerticalItems(getAvailableSectionsList(protocol, getSections()));
        }
    }

    //**************** RPHomeToolbarLayoutVM.ViewInterface ****************

    @Override
    public void loadSettingsPage() {
        if (view == null) {
            return;
        }

        view.loadSettingsPage();
    }

    //***************** Downloads *****************

    public void showDownloadsPage() {
        // Opens the downloads section through the two-argument more action, with no selected
        // service.
        if (view == null) {
            return;
        }

        view.onMoreSelected(rpApp.getDownloadsSection(), null);
    }

    private void applyDisplayMetrics(DisplayMetrics metrics) {
        if (view == null) {
            return;
        }

        view.applyDisplayMetrics(metrics);
    }

    /**
     * Reads the style from the section manager singleton on every call rather than from
     * headerHeight.
     */
    public boolean isCatchupHeaderStyleTwo() {
        return RPSectionManager.getInstance(rpApp).isCatchupHeaderStyleTwo();
    }
}
