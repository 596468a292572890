/*
 * Feeds the A-Z list either all live stations or one category's on-demand shows, as an observable
 * list taken from the app. init picks the list, starts the category feed when needed and hands the
 * list to the view. A callback on that list ends the loading state on the first insert and only
 * then jumps to the requested letter. With no app or no list, the page shows no content instead.
 */
package uk.co.eldavan.base.viewmodel.fragment.az;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.utils.SimpleOnListChangedCallback;
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;

/**
 * An A-Z list: all stations, or the shows of one on-demand category, opened at a letter. A
 * category's shows come from its feed, so the page shows loading until they arrive.
 */
public class RPAZFragmentVM extends RPFragmentVM<RPAZFragmentVM.ViewInterface> {

    public interface ViewInterface extends RPFragmentVM.ViewInterface<RPAZFragmentVM> {
        void setItems(ObservableArrayList<Services.Service> services, RPSection.SectionType sectionType);

        void scrollToLetter(String letter);
    }

    @Bindable
    public String toolbarTitle;
    @Bindable
    public boolean showLoading;
    @Bindable
    public boolean showNoContent;

    private ObservableArrayList<Services.Service> services;
    private String jumpToLetter;

    /**
     * Every insert calls setLoaded, but only the first has an effect, because showLoading is
     * already false after that.
     */
    private ObservableList.OnListChangedCallback onServicesChanged = new SimpleOnListChangedCallback() {
        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            setLoaded();
        }
    };

    /**
     * @param title        the page title; for a category, also the category
     * @param sectionType  A_Z_STATIONS or OD_CATEGORY
     * @param jumpToLetter the letter to open the list at; may be null
     */
    public void init(RPMainApplication rpApp, String title, RPSection.SectionType sectionType, String jumpToLetter) {
        super.init(rpApp);
        toolbarTitle = title;
        this.jumpToLetter = jumpToLetter;

        if (rpApp != null) {
            // Only the category path starts a feed; the station path uses the live list as it
            // stands.
            if (sectionType == RPSection.SectionType.OD_CATEGORY) {
                services = rpApp.getServicesForCategory(title);
                rpApp.startCategoryOnDemandFeed(title);
            } else {
                services = rpApp.getLiveServices();
            }
        }

        // With no list, showLoading stays false, so the page shows no content rather than loading,
        // and the view is given no items.
        if (services == null) {
            showNoContent = true;
        } else {
            services.addOnListChangedCallback(onServicesChanged);
            showLoading = services.isEmpty();
        }

        bindData();

        if (view != null && services != null) {
            view.setItems(services, sectionType);
            // A list that was already filled will get no first insert, so the scroll happens here;
            // otherwise setLoaded does it.
            if (!showLoading) {
                scrollToLetter();
            }
        }
    }

    private void setLoaded() {
        // The jump to the letter happens at most once, on the first insert after an empty start.
        if (!showLoading) {
            return;
        }
        showLoading = false;
        notifyPropertyChanged(BR.showLoading);
        scrollToLetter();
    }

    private void scrollToLetter() {
        // A null or empty letter leaves the list at its top.
        if (view == null || RPUtils.isEmpty(jumpToLetter)) {
            return;
        }
        view.scrollToLetter(jumpToLetter);
    }

    @Override
    protected void doClearDown() {
        // Detaches from the app's list so later inserts no longer reach this model.
        if (services != null) {
            services.removeOnListChangedCallback(onServicesChanged);
        }
        onServicesChanged = null;
        super.doClearDown();
    }
}
