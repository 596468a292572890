package fr.eldavan.android.viewmodel.fragment;

import androidx.databinding.Bindable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import fr.eldavan.android.manager.RPOnBoardingManager;
import fr.eldavan.android.model.StationCategory;

import java.util.ArrayList;
import java.util.List;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;

/**
 * The station categories page, in onboarding or from the settings: the user ticks up to three
 * categories. From the settings it has its own toolbar and an update button that saves the
 * choice.
 */
public class RPCategoriesOnBoardingFragmentVM extends RPFragmentVM<RPCategoriesOnBoardingFragmentVM.ViewInterface> {

    public interface ViewInterface extends RPFragmentVM.ViewInterface<RPCategoriesOnBoardingFragmentVM> {
        void populateCategories(List<StationCategory> categories);

        void onSelectedCategoryIdsChanged(List<String> ids);

        void onCategoriesSaved(List<String> ids);
    }

    @Bindable
    public boolean showToolbar;
    @Bindable
    public boolean showUpdateButton;

    private MutableLiveData<List<StationCategory>> categories;

    private final Observer<List<StationCategory>> categoriesObserver = new Observer<List<StationCategory>>() {
        @Override
        public void onChanged(List<StationCategory> stationCategories) {
            if (view != null) {
                view.populateCategories(stationCategories);
            }
        }
    };

    /**
     * @param comingFromSettings opened from the settings rather than in onboarding
     */
    public void init(RPMainApplication rpApp, boolean comingFromSettings) {
        super.init(rpApp);
        showToolbar = comingFromSettings;
        showUpdateButton = comingFromSettings;

        categories = RPOnBoardingManager.getInstance().stationCategoriesOnBoarding;
        if (categories != null) {
            categories.observeForever(categoriesObserver);
        }

        bindData();
    }

    /**
     * Ticks or unticks a category; the choice is kept at once.
     */
    public void onCategorySelected(StationCategory category) {
        RPOnBoardingManager.getInstance().addRemoveSelectedStationCategory(category);
        if (view != null) {
            view.onSelectedCategoryIdsChanged(new ArrayList<>(RPOnBoardingManager.getInstance().getSelectedCategoryIds()));
        }
    }

    /**
     * The update button: the ticked categories are saved and the page is left.
     */
    public void update() {
        if (view == null) {
            return;
        }
        view.onCategoriesSaved(new ArrayList<>(RPOnBoardingManager.getInstance().getSelectedCategoryIds()));
    }

    @Override
    protected void doClearDown() {
        super.doClearDown();
        if (categories != null) {
            categories.removeObserver(categoriesObserver);
        }
    }
}
