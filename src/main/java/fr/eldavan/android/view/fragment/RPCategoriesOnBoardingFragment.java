/*
 * Runs the categories page: it creates and wires its view model, lists the categories it is given,
 * and passes the user's choices on to the hosting activity. Categories come in from the view model
 * through populateCategories. Each row click comes back through onItemSelected and is matched to
 * its category by name. The view model's results go out through the callback that is set in
 * onAttach and cleared in onDetach.
 */
package fr.eldavan.android.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import fr.eldavan.android.model.StationCategory;
import fr.eldavan.android.view.adapter.RPOnBoardingItemAdapter;
import fr.eldavan.android.viewmodel.fragment.RPCategoriesOnBoardingFragmentVM;

import java.util.List;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.databinding.FragmentRpcategoriesOnboardingBinding;
import uk.co.eldavan.base.manager.onboarding.CategoriesOnBoardingFragmentCallback;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.viewmodel.view.RPSimpleGridItemVM;

/**
 * Onboarding page where the user ticks the station categories they like. Opened again from
 * settings ("coming_from_settings_page"), it has a toolbar and an update button that saves the
 * choice.
 */
public class RPCategoriesOnBoardingFragment extends RPFragment<RPCategoriesOnBoardingFragmentVM, RPFragment.RPFragmentCallback, FragmentRpcategoriesOnboardingBinding>
        implements RPCategoriesOnBoardingFragmentVM.ViewInterface, RPSimpleGridItemVM.OnItemSelectedListener {

    public static final String COMING_FROM_SETTINGS_PAGE = "coming_from_settings_page";

    private CategoriesOnBoardingFragmentCallback onBoardingCallback;

    /**
     * The categories listed, for finding the one whose name was picked.
     */
    private List<StationCategory> categories;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement CategoriesOnBoardingFragmentCallback; any other
        // context makes this cast throw ClassCastException.
        onBoardingCallback = (CategoriesOnBoardingFragmentCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rpcategories_onboarding, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        binding.recVwCategories.setLayoutManager(new LinearLayoutManager(getContext()));

        final Bundle arguments = getArguments();
        vm = new RPCategoriesOnBoardingFragmentVM();
        // The view is set before init because init starts observing the manager's categories, and
        // LiveData hands a value it already holds to a new observer at once, which calls
        // populateCategories on this page.
        vm.setView(this);
        // The settings flag is true only when arguments exist and hold this key set to true; a
        // missing bundle or key means onboarding mode.
        vm.init(rpApp, arguments != null && arguments.getBoolean(COMING_FROM_SETTINGS_PAGE));

        return rootView;
    }

    @Override
    public void bindData(RPCategoriesOnBoardingFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void populateCategories(List<StationCategory> categories) {
        if (binding == null) {
            return;
        }
        // Kept so onItemSelected can map a clicked name back to its category; each call replaces
        // both this list and the whole adapter.
        this.categories = categories;
        binding.recVwCategories.setAdapter(new RPOnBoardingItemAdapter<>(getViewLifecycleOwner(), categories, R.layout.ob_station_category_item,
                new RPOnBoardingItemAdapter.ItemViewModelFactory<StationCategory>() {
                    @Override
                    public Object createViewModel(StationCategory category) {
                        // A row carries only the category name and this fragment as its listener,
                        // so a click returns just the name.
                        return new RPSimpleGridItemVM(category.name, RPSection.SectionType.NONE, RPCategoriesOnBoardingFragment.this);
                    }
                }));
    }

    /**
     * A category was ticked or unticked.
     */
    @Override
    public void onItemSelected(String title, RPSection.SectionType sectionType) {
        if (vm == null || categories == null) {
            return;
        }
        // The first category whose name equals the title wins. For example, with Music and News
        // listed, a click on "News" toggles the News category, while a title with no match changes
        // nothing.
        for (StationCategory category : categories) {
            if (title.equals(category.name)) {
                vm.onCategorySelected(category);
                return;
            }
        }
    }

    @Override
    public void onSelectedCategoryIdsChanged(List<String> ids) {
        // After onDetach the callback is null, so selection changes are dropped rather than sent.
        if (onBoardingCallback == null) {
            return;
        }
        onBoardingCallback.onSelectedCategoryIdsChanged(ids);
    }

    @Override
    public void onCategoriesSaved(List<String> ids) {
        // The saved ids come from the view model's update; with no host attached they are not
        // passed on.
        if (onBoardingCallback == null) {
            return;
        }
        onBoardingCallback.onCategoriesSaved(ids);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onBoardingCallback = null;
    }
}
