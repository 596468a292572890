/*
 * Runs the location page: it creates the view model, lists the place suggestions the view model
 * sends, and forwards the name, location, continue and save events that the view model raises to
 * the hosting activity. A picked suggestion travels back only by name, through onItemSelected to
 * the view model's onLocationSelected. The callback lives from onAttach to onDetach, and each
 * forwarding method does nothing outside that span.
 */
package fr.eldavan.android.view.fragment;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import fr.eldavan.android.model.OnBoardingLocationResponse;
import fr.eldavan.android.view.adapter.RPOnBoardingItemAdapter;
import fr.eldavan.android.viewmodel.fragment.RPLocationOnBoardingFragmentVM;

import java.util.List;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.databinding.FragmentRplocationOnboardingBinding;
import uk.co.eldavan.base.manager.onboarding.LocationOnBoardingFragmentCallback;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.viewmodel.view.RPSimpleListItemVM;

/**
 * Onboarding page where the user gives their place: typed into the search box (with matching
 * place names offered below it) or taken from the device's location. Opened again from settings
 * ("coming_from_settings_page"), it has a toolbar and an update button that saves the place.
 */
public class RPLocationOnBoardingFragment extends RPFragment<RPLocationOnBoardingFragmentVM, RPFragment.RPFragmentCallback, FragmentRplocationOnboardingBinding>
        implements RPLocationOnBoardingFragmentVM.ViewInterface, RPSimpleListItemVM.SimpleListItemInterface {

    public static final String COMING_FROM_SETTINGS_PAGE = "coming_from_settings_page";

    private LocationOnBoardingFragmentCallback onBoardingCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement LocationOnBoardingFragmentCallback, or this cast throws
        // ClassCastException.
        onBoardingCallback = (LocationOnBoardingFragmentCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rplocation_onboarding, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        // Unlike the other onboarding pages, this binding gets a lifecycle owner, which data
        // binding needs before LiveData values used in the layout are observed and kept up to
        // date.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.recVwLocations.setLayoutManager(new LinearLayoutManager(getContext()));

        final Bundle arguments = getArguments();
        vm = new RPLocationOnBoardingFragmentVM();
        // The view is set before init, so any call the view model makes back during init finds
        // this page.
        vm.setView(this);
        // The settings flag is true only when arguments exist and hold this key set to true; a
        // missing bundle or key means onboarding mode.
        vm.init(rpApp, arguments != null && arguments.getBoolean(COMING_FROM_SETTINGS_PAGE));

        return rootView;
    }

    @Override
    public void bindData(RPLocationOnBoardingFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    /**
     * Lists the place names matching what was typed.
     */
    @Override
    public void showLocationSuggestions(List<OnBoardingLocationResponse.LocationSuggestion> suggestions) {
        if (binding == null) {
            return;
        }
        // Each new set of suggestions replaces the adapter; a null list shows no rows, since the
        // adapter counts it as empty.
        binding.recVwLocations.setAdapter(new RPOnBoardingItemAdapter<>(getViewLifecycleOwner(), suggestions, R.layout.ob_location_suggestion_item,
                new RPOnBoardingItemAdapter.ItemViewModelFactory<OnBoardingLocationResponse.LocationSuggestion>() {
                    @Override
                    public Object createViewModel(OnBoardingLocationResponse.LocationSuggestion suggestion) {
                        // Only the name reaches the row, so the suggestion's latitude and
                        // longitude are not passed back when it is picked.
                        return new RPSimpleListItemVM(suggestion.name, RPSection.SectionType.NONE, RPLocationOnBoardingFragment.this);
                    }
                }));
    }

    /**
     * A suggested place was picked.
     */
    @Override
    public void onItemSelected(String item, RPSection.SectionType sectionType) {
        if (vm == null) {
            return;
        }
        // The view model gets the picked name, the same string the row showed.
        vm.onLocationSelected(item);
    }

    @Override
    public void onCustomLocationNameChanged(String name) {
        if (onBoardingCallback == null) {
            return;
        }
        onBoardingCallback.onCustomLocationNameChanged(name);
    }

    @Override
    public void onCustomLocationChanged(Location location) {
        if (onBoardingCallback == null) {
            return;
        }
        // The Location object is passed to the host unchanged.
        onBoardingCallback.onCustomLocationChanged(location);
    }

    @Override
    public void shouldShowContinue(boolean shouldShow) {
        if (onBoardingCallback == null) {
            return;
        }
        // The continue decision is forwarded as given, and dropped when no host is attached.
        onBoardingCallback.shouldShowContinue(shouldShow);
    }

    @Override
    public void onLocationSaved(String locationName) {
        if (onBoardingCallback == null) {
            return;
        }
        // The saved place name goes to the host only while it is attached.
        onBoardingCallback.onLocationSaved(locationName);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onBoardingCallback = null;
    }
}
