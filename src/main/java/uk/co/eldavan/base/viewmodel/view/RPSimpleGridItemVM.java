/*
 * Holds a title and a section type for a grid cell and reports taps to a listener held by weak
 * reference. It also mirrors the dark mode state into a bindable flag through a DarkMode
 * subscription that cleanUp removes.
 */
package uk.co.eldavan.base.viewmodel.view;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.renvolia.framework.location.BR;

import java.lang.ref.WeakReference;

import uk.co.eldavan.base.manager.darkmode.DarkMode;
import uk.co.eldavan.base.model.section.RPSection;

/**
 * View model for a simple selectable grid item.
 */
public class RPSimpleGridItemVM extends BaseObservable implements DarkMode.DarkModeListener {
	@Bindable
	public String title;

	public interface OnItemSelectedListener {
		void onItemSelected(String title, RPSection.SectionType sectionType);
	}
	// Data
	// ----

	WeakReference<OnItemSelectedListener> listener;


	private RPSection.SectionType sectionType;

	@Bindable
	public boolean darkModeEnabled;
	// Initialisation
	// --------------

	public RPSimpleGridItemVM(String title, RPSection.SectionType sectionType, OnItemSelectedListener listener) {
		// With a null title or section type the item stays blank: no listener and no dark mode
		// subscription, so taps do nothing.
		if (title == null || sectionType == null) {
			return;
		}

		this.sectionType = sectionType;
		this.title = title;
		// The weak reference keeps the item from holding its listener alive; taps after the
		// listener is collected are ignored.
		this.listener = new WeakReference<>(listener);
		darkModeEnabled = DarkMode.getInstance().isDarkModeOn();
		DarkMode.getInstance().startListeningForDarkModeChanges(this);
	}

	public void onItemSelected() {
		OnItemSelectedListener current = listener != null ? listener.get() : null;
		if (current != null) {
			current.onItemSelected(title, sectionType);
		}
	}

	public void cleanUp() {
		// Stops dark mode updates, then clears and drops the listener so onItemSelected becomes a
		// no-op.
		DarkMode.getInstance().stopListeningForDarkModeChanges(this);
		if (listener != null) {
			listener.clear();
		}
		listener = null;
	}

	@Override
	public void onDarkModeChange(boolean isDarkModeOn) {
		darkModeEnabled = isDarkModeOn;
		notifyPropertyChanged(BR.darkModeEnabled);
	}
}
