/*
 * Declares the typed binding for the section header layout. It holds the section title and the
 * dark-mode flag that a subclass binds into views, exposes their getters and leaves the setters
 * abstract. Its static factories inflate the simple_section_list_item layout or bind an existing
 * view. Each shorter factory passes DataBindingUtil's default component to its deprecated
 * counterpart, which does the work through the library's inflateInternal or bind.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated class that provides typed access to views and data bindings.
 */

public abstract class SimpleSectionListItemBinding extends ViewDataBinding {

    // variables
    @Bindable protected String mSectionTitle;
    /**
     * Defaults to false until setDarkModeEnabled is called, so a new binding starts with the
     * non-dark colours.
     */
    @Bindable protected boolean mDarkModeEnabled;

    @SuppressWarnings("unchecked")
    protected SimpleSectionListItemBinding(final Object bindingComponent, @NonNull final View root,
        final int localFieldCount
) {
        // localFieldCount is the number of observable slots the subclass watches; the section
        // binding passes 0.
        super(bindingComponent, root, localFieldCount
);
    }

    // getters and setters for all values

    public String getSectionTitle() {
        // Returns the last value stored by the subclass setter, which is null before any value is
        // set.
        return this.mSectionTitle;
    }

    public boolean getDarkModeEnabled() {
        return this.mDarkModeEnabled;
    }

    // getters and setters for all variables

    public abstract void setSectionTitle(@Nullable String SectionTitle);
    public abstract void setDarkModeEnabled(boolean DarkModeEnabled);

    // others
    @NonNull
    public static SimpleSectionListItemBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // view itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleSectionListItemBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot, @Nullable final java.lang.Object bindingComponent) {
        return (SimpleSectionListItemBinding)androidx.databinding.ViewDataBinding.<SimpleSectionListItemBinding>inflateInternal(inflater, uk.co.eldavan.base.R.layout.simple_section_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SimpleSectionListItemBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleSectionListItemBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final java.lang.Object bindingComponent) {
        // With no parent, the layout is inflated detached and without parent layout parameters.
        return (SimpleSectionListItemBinding)androidx.databinding.ViewDataBinding.<SimpleSectionListItemBinding>inflateInternal(inflater, uk.co.eldavan.base.R.layout.simple_section_list_item, null, false, bindingComponent);
    }
    @NonNull
    public static SimpleSectionListItemBinding bind(@NonNull final android.view.View view) {
        // Wraps a view already inflated from simple_section_list_item, which is looked up by that
        // layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleSectionListItemBinding bind(@NonNull final android.view.View view, @Nullable final java.lang.Object bindingComponent) {
        return (SimpleSectionListItemBinding)bind(bindingComponent, view, uk.co.eldavan.base.R.layout.simple_section_list_item);
    }

}
