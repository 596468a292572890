package uk.co.eldavan.base.viewmodel.fragment.homefragments.search;

import androidx.databinding.Bindable;

import java.util.LinkedHashMap;
import java.util.Observable;
import java.util.Observer;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.adapter.home.RPHomePage;
import uk.co.eldavan.base.manager.search.RPSearchManager;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.viewmodel.fragment.RPSectionListFragmentVM;
import uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM;

/**
 * The Search tab: the search box in the toolbar, and the search sections (recent searches,
 * stations, episodes, shows) refreshed each time the search manager has results.
 */
public class RPSearchFragmentVM extends RPSectionListFragmentVM<RPSearchFragmentVM.ViewInterface> implements Observer,
        RPHomeToolbarLayoutVM.ViewInterface {

    public interface ViewInterface extends RPSectionListFragmentVM.ViewInterface<RPSearchFragmentVM> {
        void loadSettingsPage();

        void searchFocusChanged(boolean searchHasFocus);
    }

    @Bindable
    public RPHomeToolbarLayoutVM homeToolbarLayoutVM;

    /**
     * A search has run and found nothing.
     */
    @Bindable
    public boolean resultsAreEmpty;

    @Bindable
    public boolean showLoading;

    /**
     * Side margin of the search box; it widens to the full width while it has focus.
     */
    @Bindable
    public float searchBarInset;

    private RPSectionManager protocol;

    public void init(RPMainApplication application, RPSectionManager sectionManager) {
        super.init(application);
        protocol = sectionManager;

        homeToolbarLayoutVM = new RPHomeToolbarLayoutVM();
        homeToolbarLayoutVM.setView(this);
        homeToolbarLayoutVM.init(application, RPHomePage.Page.SEARCH, application != null ? application.getSearchQuery() : null);

        if (application != null) {
            searchBarInset = application.getResources().getDimension(R.dimen.default_spacing);
            setVerticalItems(getAvailableSectionsMap(protocol, getSections()), protocol);
            RPSearchManager.getInstance(application).addObserver(this);
        }

        bindData();
    }

    /**
     * The search sections; the recent searches only while the search box is empty.
     */
    private LinkedHashMap<RPSection.SectionType, RPSection> getSections() {
        LinkedHashMap<RPSection.SectionType, RPSection> sections = rpApp != null ? rpApp.getSearchSections() : null;
        sections = sections != null ? new LinkedHashMap<>(sections) : new LinkedHashMap<RPSection.SectionType, RPSection>();
        if (rpApp != null && !RPUtils.isEmpty(rpApp.getSearchQuery())) sections.remove(RPSection.SectionType.SEARCH_RECENT);
        return sections;
    }

    /**
     * New results: the sections are rebuilt, and an empty result for a query says so.
     */
    @Override
    public void update(Observable observable, Object arg) {
        if (rpApp == null || !(observable instanceof RPSearchManager)) {
            return;
        }
        resultsAreEmpty = !RPUtils.isEmpty(rpApp.getSearchQuery())
                && RPUtils.isEmpty(rpApp.getLiveSearchResults())
                && RPUtils.isEmpty(rpApp.getODSearchResults())
                && RPUtils.isEmpty(rpApp.getSeriesSearchResults());
        notifyPropertyChanged(BR.resultsAreEmpty);
        showLoading = false;
        notifyPropertyChanged(BR.showLoading);
        updateVerticalItems(getAvailableSectionsList(protocol, getSections()));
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
        if (rpApp != null) {
            searchBarInset = searchHasFocus ? 0f : rpApp.getResources().getDimension(R.dimen.default_spacing);
            notifyPropertyChanged(BR.searchBarInset);
        }
        if (view != null) {
            view.searchFocusChanged(searchHasFocus);
        }
    }

    /**
     * A recent search or keyword picked from the list is put in the search box and searched for.
     */
    @Override
    public void onSimpleListItemSelected(String itemId, RPSection.SectionType sectionType) {
        if (homeToolbarLayoutVM != null && itemId != null) {
            homeToolbarLayoutVM.queryText = itemId;
            homeToolbarLayoutVM.notifyPropertyChanged(BR.queryText);
        }
        super.onSimpleListItemSelected(itemId, sectionType);
    }

    @Override
    protected void doClearDown() {
        if (rpApp != null) {
            RPSearchManager.getInstance(rpApp).deleteObserver(this);
        }
        if (homeToolbarLayoutVM != null) {
            homeToolbarLayoutVM.clearDown();
            homeToolbarLayoutVM = null;
        }
        protocol = null;
        super.doClearDown();
    }
}
