/*
 * Keeps the expanded flag and the expand label of a collapsible group row in step with two
 * observables: the child count taken from the data provider, and the expanded state passed in. The
 * constructor registers a callback on each observable, then runs both setters once so the bindings
 * start filled. Later changes re-run the same setters, and each setter notifies its binding id.
 * The label depends on the section type, and for station search it also uses the provider's group
 * count. cleanUp detaches both callbacks before the superclass cleanup.
 */
package uk.co.eldavan.base.viewmodel.view;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.adapter.playableitem.RPExpandablePlayableItemDataProvider;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.utils.RPUtils;

public class RPPlayableGroupItemVM extends RPPlayableItemVM {
	private final RPExpandablePlayableItemDataProvider provider;
	public ObservableField<Integer> totalNumberOfChildItemsInGroupObs;
	private final ObservableField<Boolean> expandedObservable;

	@Bindable
	public Boolean expanded;

	@Bindable
	private String expandText;

	// Event handlers
	// --------------

	private Observable.OnPropertyChangedCallback onTotalNumOfChildrenChangeCallback = new Observable.OnPropertyChangedCallback() {
		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			// Recomputes the whole label instead of using the new count, because getExpandText
			// reads the count itself.
			setExpandText(getExpandText());
		}
	};

	private final Observable.OnPropertyChangedCallback onExpandChangeCallback = new Observable.OnPropertyChangedCallback() {
		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			// Passes the stored observable so its current value is read again.
			setExpanded(expandedObservable);
		}
	};

	// Initialisation
	// --------------

	public RPPlayableGroupItemVM(RPMainApplication rpApp,
			Services.Service service,
			ObservableField<Boolean> expandedObservable,
			RPSection.SectionType sectionType, PlayableItemInterface listener,
			RPExpandablePlayableItemDataProvider provider) {
		super(rpApp, service, null, sectionType, listener);

		this.provider = provider;

		// With no provider the count observable stays null, and the count helper then treats the
		// count as zero.
		totalNumberOfChildItemsInGroupObs = provider != null ? provider
				.getObservableItemCountForGroup(sectionType, service) : null;

		if (totalNumberOfChildItemsInGroupObs != null) {
			totalNumberOfChildItemsInGroupObs
					.addOnPropertyChangedCallback(onTotalNumOfChildrenChangeCallback);
		}

		this.expandedObservable = expandedObservable;

		if (expandedObservable != null) {
			expandedObservable.addOnPropertyChangedCallback(onExpandChangeCallback);
		}

		// Sets the starting values, because the callbacks fire only on later changes.
		setExpanded(expandedObservable);
		setExpandText(getExpandText());
	}

	// Action
	// ------

	private void setExpanded(ObservableField<Boolean> expandedObservable) {
		// A missing observable means the group is collapsed.
		expanded = expandedObservable != null ? expandedObservable.get() : false;
		notifyPropertyChanged(BR.expanded);
	}

	private void setExpandText(String expandText) {
		this.expandText = expandText;
		notifyPropertyChanged(BR.expandText);
	}

	/**
	 * Returns empty text when the app or service is missing, or for any other section type. For
	 * favourites, a count of 3 gives "3 ", then more_text, then the plural string; a count of 1 or
	 * 0 uses the singular string.
	 */
	public String getExpandText() {
		if (rpApp == null || service == null) {
			return "";
		} else if (sectionType == RPSection.SectionType.FAVOURITE_SHOWS || sectionType == RPSection.SectionType.SEARCH_EPISODES) {
			int numberOfChildren = getTotalNumberOfChildItemsInGroup();
			final String preamble = numberOfChildren + " "
					+ rpApp.getString(R.string.more_text) + " ";
			return preamble
					+ (numberOfChildren > 1 ? rpApp.getString(R.string.favourite_episodes)
					: rpApp.getString(R.string.favourite_episode));
		} else if (sectionType == RPSection.SectionType.SEARCH_STATIONS) {
			// Station search counts children plus groups. For example, 4 children and 2 groups
			// give 6, which replaces every XX in the template.
			int numberOfChildren = getTotalNumberOfChildItemsInGroup() + getNumberOfGroups();
			return rpApp.getString(R.string.search_see_all_stations)
					.replaceAll("XX", "" + numberOfChildren);
		}
		return "";
	}

	private int getNumberOfGroups() {
		if (provider == null) {
			return 0;
		}
		ObservableArrayList<Services.Service> groups = provider
				.getGroups(sectionType);
		// Zero when there is no provider or when RPUtils reports the group list as empty.
		return RPUtils.isEmpty(groups) ? 0 : groups.size();
	}

	private int getTotalNumberOfChildItemsInGroup() {
		// Zero when no count observable exists or it holds null, so the label text never unboxes
		// null.
		if (totalNumberOfChildItemsInGroupObs == null
				|| totalNumberOfChildItemsInGroupObs.get() == null) {
			return 0;
		}
		return totalNumberOfChildItemsInGroupObs.get();
	}

	@Override
	public void cleanUp() {
		if (totalNumberOfChildItemsInGroupObs != null) {
			totalNumberOfChildItemsInGroupObs
					.removeOnPropertyChangedCallback(onTotalNumOfChildrenChangeCallback);
		}
		// The count callback field is dropped, so cleanUp is meant to be the last call on this
		// instance.
		onTotalNumOfChildrenChangeCallback = null;

		if (expandedObservable != null) {
			expandedObservable
					.removeOnPropertyChangedCallback(onExpandChangeCallback);
		}
		super.cleanUp();
	}
}
