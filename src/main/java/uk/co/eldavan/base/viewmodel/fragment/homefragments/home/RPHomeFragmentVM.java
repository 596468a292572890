/*
 * Runs the Live tab. It builds the section list from the app's home sections, keeps that list
 * current, and sets up the toolbar and the header carousel. Three things rebuild the shown
 * sections: a watched item list filling from empty or becoming empty, an onChanged on such a list,
 * and each startup manager notification. The header uses the first home header section and
 * forwards its selections, image loads and display metrics to the view. doClearDown undoes what
 * init registered: the startup observer, the list callbacks and both child view models.
 */
package uk.co.eldavan.base.viewmodel.fragment.homefragments.home;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.adapter.home.RPHomePage;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.manager.startup.RPStartupManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.model.tooltip.RPToolTip;
import uk.co.eldavan.base.model.tooltip.RPToolTipPage;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.viewmodel.fragment.RPSectionListFragmentVM;
import uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM;
import uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM;

/**
 * The Live tab: the header carousel of the first home header section (the user's stations), the
 * toolbar, and the home sections below, rebuilt as their lists fill or empty and as the startup
 * feeds arrive.
 */
public class RPHomeFragmentVM extends RPSectionListFragmentVM<RPHomeFragmentVM.ViewInterface> implements Observer,
        RPHomeToolbarLayoutVM.ViewInterface {

    public interface ViewInterface extends RPSectionListFragmentVM.ViewInterface<RPHomeFragmentVM> {
        void getHeaderImageDrawable(String imageUrl, RPHomeHeaderSectionVM.HeaderImageCallback headerImageCallback);

        void applyDisplayMetrics(DisplayMetrics metrics);

        void setHomeHeaderItems(RPSection section, RPSectionManager manager);

        void onServiceSelected(Services.Service service, RPSection.SectionType sectionType);

        void onMoreSelected(RPSection section);

        void loadSettingsPage();

        void showToolTip(RPToolTip toolTip);
    }

    @Bindable
    public int headerHeight;

    @Bindable
    public RPHomeHeaderSectionVM headerSectionVM;

    @Bindable
    public RPHomeToolbarLayoutVM homeToolbarLayoutVM;

    /**
     * The section manager given to init. It supplies each section's items and is also handed to
     * the view.
     */
    private RPSectionManager protocol;

    /**
     * The item lists of the home sections, watched so a section appears or goes as its list
     * fills or empties.
     */
    private final List<ObservableList<?>> sectionLists = new ArrayList<>();

    /**
     * The toolbar is set up before the no-app return, so it exists either way. Lists are watched
     * only after the first list is set, so only later changes trigger a rebuild.
     */
    public void init(final RPMainApplication application, RPSectionManager sectionManager, int headerHeight, Drawable placeholderImageDrawable, Integer placeholderImageColour) {
        super.init(application);
        protocol = sectionManager;
        this.headerHeight = headerHeight;

        // This model acts as the toolbar's view and receives its settings-page request and search
        // focus changes.
        homeToolbarLayoutVM = new RPHomeToolbarLayoutVM();
        homeToolbarLayoutVM.setView(this);
        homeToolbarLayoutVM.init(application, RPHomePage.Page.HOME, null);

        // Without an app there are no sections, header or startup feeds to wire; only the toolbar
        // and header height are bound.
        if (application == null) {
            bindData();
            return;
        }

        // getSections never returns null, so the loop below needs no check.
        LinkedHashMap<RPSection.SectionType, RPSection> sections = getSections();
        setVerticalItems(getAvailableSectionsMap(protocol, sections), protocol);
        // The service list is watched for every section, whatever its layout. Each watched list is
        // kept so doClearDown can detach it.
        if (protocol != null) {
            for (RPSection section : sections.values()) {
                ObservableList<?> items = protocol.getServicesForType(section.sectionType);
                if (items != null) {
                    items.addOnListChangedCallback(sectionChangeListener);
                    sectionLists.add(items);
                }
            }
        }
        // From here on, each startup notification calls update, which rebuilds the section list.
        RPStartupManager.getInstance(application).addObserver(this);

        RPSection headerSection = null;
        LinkedHashMap<RPSection.SectionType, RPSection> headerSections = application.getHomeHeaderSections();
        // Only the first header section in insertion order is used.
        if (!RPUtils.isEmpty(headerSections)) {
            headerSection = headerSections.values().iterator().next();
        }
        if (headerSection != null) {
            // Without a section manager, the carousel starts from a new empty list that nothing
            // here fills.
            ObservableArrayList<Services.Service> headerServices = protocol != null ? protocol.getServicesForType(headerSection.sectionType) : new ObservableArrayList<Services.Service>();
            // Each callback checks for a view when it fires rather than capturing one now.
            headerSectionVM = new RPHomeHeaderSectionVM(application, headerSection, headerServices, headerHeight, placeholderImageDrawable, placeholderImageColour, headerServices, new RPHomeHeaderSectionVM.HomeHeaderSectionListener() {
                @Override
                public void onServiceSelected(Services.Service service, RPSection.SectionType sectionType) {
                    if (view != null) {
                        view.onServiceSelected(service, sectionType);
                    }
                }

                @Override
                public void getHeaderImageDrawable(String imageUrl, RPHomeHeaderSectionVM.HeaderImageCallback headerImageCallback) {
                    if (view != null) {
                        view.getHeaderImageDrawable(imageUrl, headerImageCallback);
                    }
                }

                @Override
                public void applyDisplayMetrics(DisplayMetrics metrics) {
                    if (view != null) {
                        view.applyDisplayMetrics(metrics);
                    }
                }
            });
            // Only the more button is passed on; scroll and location requests from the header are
            // ignored here.
            headerSectionVM.setView(new RPHomeHeaderSectionVM.ViewInterface() {
                @Override
                public void onMoreSelected(RPSection section, Services.Service service) {
                    if (view != null) {
                        view.onMoreSelected(section);
                    }
                }

                @Override
                public void onSectionScroll(RPSection section, boolean scrollingTop, boolean scrollingBottom) {
                }

                @Override
                public void onAskForLocationPermission() {
                }

                @Override
                public void onShowLocationPrefPage() {
                }
            });
            // The view builds the carousel from the same header section and manager.
            if (view != null) {
                view.setHomeHeaderItems(headerSection, protocol);
            }
        }

        bindData();
    }

    /**
     * A missing app or missing home sections both give an empty map.
     */
    private LinkedHashMap<RPSection.SectionType, RPSection> getSections() {
        LinkedHashMap<RPSection.SectionType, RPSection> sections = rpApp != null ? rpApp.getHomeSections() : null;
        return sections != null ? sections : new LinkedHashMap<RPSection.SectionType, RPSection>();
    }

    /**
     * Refilters all home sections against their current items and replaces the view's list.
     */
    private void updateSections() {
        updateVerticalItems(getAvailableSectionsList(protocol, getSections()));
    }

    /**
     * A list that gains items or becomes empty changes which sections show.
     */
    private ObservableList.OnListChangedCallback sectionChangeListener = new ObservableList.OnListChangedCallback() {
        @Override
        public void onChanged(ObservableList sender) {
            updateSections();
        }

        // Changed or moved items don't change whether a list is empty, so they never change which
        // sections show.
        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            // True only when the insert took the list from empty to filled. Five items into an
            // empty list gives size 5 == 5, but two added to a list of three gives 5 != 2 and is
            // skipped.
            if (sender.size() == itemCount) {
                updateSections();
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            // Only a removal that leaves the list empty can hide its section; removing 2 of 5
            // items leaves it shown.
            if (sender.isEmpty()) {
                updateSections();
            }
        }
    };

    /**
     * Each startup feed that arrives may fill the sections.
     */
    @Override
    public void update(Observable observable, Object arg) {
        // Notifications from any other Observable, or with no app, are ignored.
        if (rpApp == null || !(observable instanceof RPStartupManager)) {
            return;
        }
        updateSections();
    }

    //-------------------------------------------------------------------------
    //  Tooltips
    //-------------------------------------------------------------------------

    @Override
    protected RPToolTip.ToolTipType[] getToolTipsForPage() {
        // Only these two tooltips are requested for the home page.
        return new RPToolTip.ToolTipType[]{RPToolTip.ToolTipType.RECOMMENDED_HOME_PAGE, RPToolTip.ToolTipType.FAVOURITES_HOME_PAGE};
    }

    @Override
    protected RPToolTipPage.PageType getToolTipPage() {
        return RPToolTipPage.PageType.HOME;
    }

    @Override
    protected void handleNewToolTip(ObservableField<RPToolTip> toolTipObservableField) {
        if (toolTipObservableField == null || view == null || rpApp == null) {
            return;
        }
        RPToolTip toolTip = toolTipObservableField.get();
        if (toolTip == null || !toolTip.shouldShowToolTip(getToolTipPage())) {
            return;
        }
        // Any other tooltip type reaching this page is neither shown nor recorded.
        if (toolTip.type == RPToolTip.ToolTipType.RECOMMENDED_HOME_PAGE || toolTip.type == RPToolTip.ToolTipType.FAVOURITES_HOME_PAGE) {
            view.showToolTip(toolTip);
            rpApp.setHaveShownToolTip(toolTip.type, getToolTipPage());
        }
    }

    //-------------------------------------------------------------------------
    //  RPHomeToolbarLayoutVM.ViewInterface
    //-------------------------------------------------------------------------

    @Override
    public void loadSettingsPage() {
        if (view == null) {
            return;
        }
        view.loadSettingsPage();
    }

    @Override
    public void searchFocusChanged(boolean searchHasFocus) {
    }

    @Override
    protected void doClearDown() {
        // Every observer and list callback registered in init is removed, so the startup manager
        // and the shared lists stop calling into this model.
        if (rpApp != null) {
            RPStartupManager.getInstance(rpApp).deleteObserver(this);
        }
        for (ObservableList<?> items : sectionLists) {
            items.removeOnListChangedCallback(sectionChangeListener);
        }
        sectionLists.clear();
        if (homeToolbarLayoutVM != null) {
            homeToolbarLayoutVM.clearDown();
            homeToolbarLayoutVM = null;
        }
        if (headerSectionVM != null) {
            headerSectionVM.clearDown();
            headerSectionVM = null;
        }
        protocol = null;
        super.doClearDown();
    }
}
