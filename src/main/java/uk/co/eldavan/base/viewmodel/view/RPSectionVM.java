/*
 * Mirrors one RPSection and its item list into bindable fields for a section layout: title,
 * subtitle, inset, empty-state and more-button visibility, location status and column count. The
 * constructor copies the current values. It then subscribes to the section's title, subtitle and
 * inset, the item list, the shared location-permission observable and dark mode. Each callback
 * refreshes one field and notifies its binding id. User actions such as more, the location prompts
 * and scrolling are forwarded to the attached view when one is set. doClearDown removes the
 * section, list and location subscriptions and drops the section, after which the title and
 * subtitle handlers skip their work.
 */
package uk.co.eldavan.base.viewmodel.view;

import android.graphics.drawable.Drawable;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableList;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.darkmode.DarkMode;
import uk.co.eldavan.base.manager.location.RPLocationManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.view.RPBoundaryDetectRecyclerView;
import uk.co.eldavan.base.viewmodel.ViewModel;

/**
 * S is the list's item type; T is the view that receives forwarded actions.
 */
public class RPSectionVM<S, T extends RPSectionVM.ViewInterface> extends ViewModel<T> implements RPBoundaryDetectRecyclerView.OnRPScrollListener {
	protected final ObservableList<S> items;
	protected RPSection section;

	@Bindable
	public RPSection.HeaderStyle headerStyle;
	@Bindable
	public float contentInset;
	@Bindable
	public String title;
	@Bindable
	public String subTitle;
	@Bindable
	public String emptyStateTitle;
	@Bindable
	public String emptyStateSubTitle;
	@Bindable
	public Drawable emptyStateDrawable;
	@Bindable
	public boolean showMore;
	@Bindable
	public boolean showEmptyState;
	@Bindable
	public boolean locationEnabled;
	/**
	 * Stays -1 except for fixed-grid category sections, which get 2 columns in the constructor.
	 */
	@Bindable
	public int numColumns = -1;
	@Bindable
	public boolean customLocationSet;
	@Bindable
	public boolean moreSelected = false;

	public interface ViewInterface<Z extends ViewModel> extends ViewModel.ViewInterface<Z> {
		void onMoreSelected(RPSection section, Services.Service service);

		void onSectionScroll(RPSection section, boolean scrollingTop, boolean scrollingBottom);

		void onAskForLocationPermission();

		void onShowLocationPrefPage();
	}

	public RPSectionVM(RPSection section, ObservableList<S> items) {
		this.section = section;
		this.title = section.title.get();
		this.subTitle = section.subTitle.get();
		this.items = items;

		// presentation details...
		headerStyle = section.headerStyle;
		// A missing inset observable means an inset of 0, and the same null check guards the
		// subscription below.
		contentInset = section.contentInset == null ? 0 : section.contentInset.get();
		emptyStateTitle = section.emptyStateTitle;
		emptyStateSubTitle = section.emptyStateSubTitle;
		emptyStateDrawable = section.emptyStateDrawable;

		if (section.contentInset != null) {
			section.contentInset.addOnPropertyChangedCallback(contentInsetChangeCallback);
		}

		// Both conditions must hold: a fixed generic grid that is also an OD category section.
		if (section.layoutType == RPSection.LayoutType.GENERIC_ITEM_GRID_FIXED && section.sectionType == RPSection.SectionType.OD_CATEGORY) {
			numColumns = 2;
		}

		// make sure the view models properly manage the more option and no empty section label...
		setMoreVisibility(section, items);
		// The empty state shows only when the list is empty and the section allows an empty state.
		showEmptyState = RPUtils.isEmpty(items) && section.hasEmptyState;

		if (items != null) {
			items.addOnListChangedCallback(onItemsChangeListener);
		}

		section.title.addOnPropertyChangedCallback(onTitleChangeListener);
		section.subTitle.addOnPropertyChangedCallback(onSubTitleChangeListener);

		// A section already set to show Integer.MAX_VALUE items starts with more marked as
		// selected.
		moreSelected = section.numOfItemsToDisplay == Integer.MAX_VALUE;

		// Read once here; after that the static permission observable drives updates through its
		// callback.
		locationEnabled = RPLocationManager.locationPermissionStatusObs.get() == RPLocationManager.LocationPermissionStatus.GRANTED;
		RPLocationManager.locationPermissionStatusObs.addOnPropertyChangedCallback(onLocationPermissionChangeListener);

		customLocationSet = RPLocationManager.getInstance(RPMainApplication.getInstance()).getSavedLocationName() != null;

		darkModeEnabled = DarkMode.getInstance().isDarkModeOn();
		DarkMode.getInstance().startListeningForDarkModeChanges(this);
	}


	public RPSection getSection() {
		return section;
	}

	/**
	 * Notifies only when the value really changes, and a null section or list leaves showMore as
	 * it is. Example: more enabled and minItemsForMore of 5, so 5 items show the button and
	 * removing one hides it.
	 */
	protected void setMoreVisibility(RPSection section, ObservableList<S> items) {
		if (section == null || items == null) {
			return;
		}
		boolean shouldShowMore = section.more && shouldShowMore(items);
		if (shouldShowMore != showMore) {
			this.showMore = shouldShowMore;
			notifyPropertyChanged(BR.showMore);
		}
	}

	/**
	 * The base rule is the minimum-size check; subclasses may override it to add conditions.
	 */
	protected boolean shouldShowMore(ObservableList<S> items) {
		return isMinimumSize(items);
	}

	private boolean isMinimumSize(ObservableList<S> items) {
		return section != null && items != null && items.size() >= section.minItemsForMore;
	}

	private void setEmptyStateVisibility(RPSection section, ObservableList<S> items) {
		if (section == null) {
			return;
		}
		// The same rule as in the constructor, re-evaluated after the list changes size and
		// notified only on change.
		boolean show = RPUtils.isEmpty(items) && section.hasEmptyState;
		if (show != showEmptyState) {
			showEmptyState = show;
			notifyPropertyChanged(BR.showEmptyState);
		}
	}

	/**
	 * Full width for forced sections and for the search and COVID19 types.
	 */
	public boolean showMoreAsFullWidthButton() {
		if (section == null) {
			return false;
		}
		return (section.forceShowMoreAsFullWidthButton
			|| section.sectionType == RPSection.SectionType.SEARCH_STATIONS
			|| section.sectionType == RPSection.SectionType.SEARCH_EPISODES
			|| section.sectionType == RPSection.SectionType.SEARCH_SERIES
			|| section.sectionType == RPSection.SectionType.COVID19_LIVE
			|| section.sectionType == RPSection.SectionType.COVID19_OD);
	}

	/**
	 * A chevron for every type except the COVID19 ones and forced sections, so search sections
	 * return true here and from the full-width check.
	 */
	public boolean showMoreAsChevron() {
		if (section == null) {
			return false;
		}
		return !(section.sectionType == RPSection.SectionType.COVID19_LIVE
			|| section.sectionType == RPSection.SectionType.COVID19_OD
			|| section.forceShowMoreAsFullWidthButton);
	}

	/**
	 * Passes getAssociatedService(), which is null unless a subclass overrides it.
	 */
	public void onMoreSelected() {
		if (view == null) {
			return;
		}
		view.onMoreSelected(section, getAssociatedService());
	}

	public String getMoreButtonText() {
		if (section == null) {
			return "";
		}
		return section.moreButtonText;
	}

	public void onAskForLocationPermission() {
		if (view == null) {
			return;
		}
		view.onAskForLocationPermission();
	}

	public void onShowLocationPrefPage() {
		if (view == null) {
			return;
		}
		view.onShowLocationPrefPage();
	}

	/**
	 * Scroll-boundary events from the recycler view go to the view together with this section.
	 */
	@Override
	public void onScroll(boolean scrollingTop, boolean scrollingBottom) {
		if (view == null) {
			return;
		}
		view.onSectionScroll(section, scrollingTop, scrollingBottom);
	}


	@Override
	protected void doClearDown() {
		// Callbacks are removed from the section's observables before section is nulled, because
		// they can only be reached through it.
		if (section != null) {
			if (section.contentInset != null) {
				section.contentInset.removeOnPropertyChangedCallback(contentInsetChangeCallback);
			}
			contentInsetChangeCallback = null;
			section.title.removeOnPropertyChangedCallback(onTitleChangeListener);
			section.subTitle.removeOnPropertyChangedCallback(onSubTitleChangeListener);
			section = null;
		}
		onSubTitleChangeListener = null;


		if (items != null) {
			items.removeOnListChangedCallback(onItemsChangeListener);
		}
		onItemsChangeListener = null;
		// The permission observable is static, so its callback would otherwise keep this view
		// model reachable.
		RPLocationManager.locationPermissionStatusObs.removeOnPropertyChangedCallback(onLocationPermissionChangeListener);
	}

	// Override in subclasses when the associated service is useful.
	// Useful for the "More" button to get the associated service
	protected Services.Service getAssociatedService() {
		return null;
	}

	private final Observable.OnPropertyChangedCallback onLocationPermissionChangeListener = new Observable.OnPropertyChangedCallback() {
		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			locationEnabled = RPLocationManager.locationPermissionStatusObs.get() == RPLocationManager.LocationPermissionStatus.GRANTED;
			notifyPropertyChanged(BR.locationEnabled);
		}
	};


	private Observable.OnPropertyChangedCallback contentInsetChangeCallback = new Observable.OnPropertyChangedCallback() {
		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			contentInset = section.contentInset == null ? 0 : section.contentInset.get();
			notifyPropertyChanged(BR.contentInset);
		}
	};

	/**
	 * Insertions and removals refresh the empty-state and more visibility; the other list events
	 * leave both as they are.
	 */
	private ObservableList.OnListChangedCallback<? extends ObservableList<S>> onItemsChangeListener = new ObservableList.OnListChangedCallback<ObservableList<S>>() {
		public void onChanged(ObservableList<S> sender) {
		}

		public void onItemRangeChanged(ObservableList<S> sender, int i, int j) {
		}

		// Empty state is updated first, then more visibility, using the list that sent the event.
		public void onItemRangeInserted(ObservableList<S> sender, int i, int j) {
			setEmptyStateVisibility(section, sender);
			setMoreVisibility(section, sender);
		}

		public void onItemRangeMoved(ObservableList<S> sender, int i, int j, int k) {
		}

		public void onItemRangeRemoved(ObservableList<S> sender, int i, int j) {
			setEmptyStateVisibility(section, sender);
			setMoreVisibility(section, sender);
		}
	};


	/**
	 * The null check covers events that arrive after doClearDown has dropped the section.
	 */
	private final Observable.OnPropertyChangedCallback onTitleChangeListener = new Observable.OnPropertyChangedCallback() {
		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			if (section == null) {
				return;
			}
			title = section.title.get();
			notifyPropertyChanged(BR.title);
		}
	};

	private Observable.OnPropertyChangedCallback onSubTitleChangeListener = new Observable.OnPropertyChangedCallback() {
		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			if (section == null) {
				return;
			}
			subTitle = section.subTitle.get();
			notifyPropertyChanged(BR.subTitle);
		}
	};
}
