/*
 * Holds the text and section type of one list row, shows an arrow only for category rows, and
 * reports taps to a weakly referenced listener. It tracks dark mode through a DarkMode
 * subscription that starts in the constructor and ends in cleanUp.
 */
package uk.co.eldavan.base.viewmodel.view;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.renvolia.framework.base.BR;

import java.lang.ref.WeakReference;

import uk.co.eldavan.base.manager.darkmode.DarkMode;
import uk.co.eldavan.base.model.section.RPSection;

public class RPSimpleListItemVM extends BaseObservable implements DarkMode.DarkModeListener {
	@Bindable
	public String title;
	@Bindable
	public boolean showArrow;
	@Bindable
	public boolean darkModeEnabled;
	// Data
	// ----
	private String item;

	protected WeakReference<SimpleListItemInterface> listener;

	private RPSection.SectionType sectionType;

	public interface SimpleListItemInterface {
		void onItemSelected(String item, RPSection.SectionType sectionType);
	}

	// Initialisation
	// --------------

	public RPSimpleListItemVM(String item, RPSection.SectionType sectionType, SimpleListItemInterface listener) {
		// A null item or section type leaves the row blank, without a listener or dark mode
		// subscription.
		if (item == null || sectionType == null) {
			return;
		}
		this.item = item;
		this.sectionType = sectionType;
		this.listener = new WeakReference<>(listener);
		this.title = item;
		// Only OD category rows show the arrow.
		this.showArrow = sectionType == RPSection.SectionType.OD_CATEGORY;
		darkModeEnabled = DarkMode.getInstance().isDarkModeOn();
		DarkMode.getInstance().startListeningForDarkModeChanges(this);
	}


	/**
	 * The listener receives the original item text and section type; a collected or cleared
	 * listener means nothing happens.
	 */
	public void onItemSelected() {
		SimpleListItemInterface current = listener != null ? listener.get() : null;
		if (current != null) {
			current.onItemSelected(item, sectionType);
		}
	}

	/**
	 * Drops the listener before stopping dark mode updates, so later taps are ignored.
	 */
	public void cleanUp() {
		if (listener != null) {
			listener.clear();
		}
		listener = null;
		DarkMode.getInstance().stopListeningForDarkModeChanges(this);
	}

	@Override
	public void onDarkModeChange(boolean isDarkModeOn) {
		darkModeEnabled = isDarkModeOn;
		notifyPropertyChanged(BR.darkModeEnabled);

	}
}
