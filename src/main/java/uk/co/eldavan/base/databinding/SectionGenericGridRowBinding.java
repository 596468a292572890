/*
 * Declares the typed binding for the section_generic_grid_row layout: public references to the
 * more button and the recycler view, a bindable view model field, and static inflate and bind
 * factories. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and every bind overload ends in ViewDataBinding.bind. The deprecated overloads take an explicit
 * binding component, while the others pass DataBindingUtil's default component. A subclass
 * supplies setViewModel and the logic that moves view model values into the views.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.R;

public abstract class SectionGenericGridRowBinding extends ViewDataBinding {
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AimButton imgBtnMore;
    @NonNull
    public final uk.co.eldavan.base.view.RPBoundaryDetectRecyclerView recyclerView;
    @Bindable
    protected uk.co.eldavan.base.viewmodel.view.RPSectionVM mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The view
     * references are stored as given.
     */
    protected SectionGenericGridRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.renvolia.framework.mvvvm.view.AimButton imgBtnMore, uk.co.eldavan.base.view.RPBoundaryDetectRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtnMore = imgBtnMore;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPSectionVM viewModel);
    @Nullable
    public uk.co.eldavan.base.viewmodel.view.RPSectionVM getViewModel() {
        // Null until setViewModel is called with a value.
        return mViewModel;
    }
    @NonNull
    public static SectionGenericGridRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SectionGenericGridRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SectionGenericGridRowBinding>inflateInternal(inflater, R.layout.section_generic_grid_row, root, attachToRoot, component);
    }
    @NonNull
    public static SectionGenericGridRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SectionGenericGridRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no layout params from a parent are
        // applied.
        return ViewDataBinding.<SectionGenericGridRowBinding>inflateInternal(inflater, R.layout.section_generic_grid_row, null, false, component);
    }
    @NonNull
    public static SectionGenericGridRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SectionGenericGridRowBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout and casts the result to this type.
        return (SectionGenericGridRowBinding)bind(component, view, R.layout.section_generic_grid_row);
    }
}
