/*
 * Declares the binding type for R.layout.category_grid_item_inverse_fixed_grid, which exposes no
 * views and only an RPSimpleGridItemVM slot. Static inflate and bind methods turn that layout, or
 * a view already inflated from it, into an instance of this type.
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
import uk.co.eldavan.base.viewmodel.view.RPSimpleGridItemVM;

/**
 * Holds the views of R.layout.category_grid_item_inverse_fixed_grid. Every field is final and set
 * once in the constructor. The subclass CategoryGridItemInverseFixedGridBindingImpl supplies the
 * setters and decides which changes cause a rebind.
 */
public abstract class CategoryGridItemInverseFixedGridBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setViewModel; getViewModel hands back that last value, which
   * may be null.
   */
  @Bindable
  protected RPSimpleGridItemVM mViewModel;

  protected CategoryGridItemInverseFixedGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No view references are passed up, so callers reach the layout only through getRoot or
    // through what the view model drives.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RPSimpleGridItemVM viewModel);

  @Nullable
  public RPSimpleGridItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CategoryGridItemInverseFixedGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryGridItemInverseFixedGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only shapes its
    // layout parameters.
    return ViewDataBinding.<CategoryGridItemInverseFixedGridBinding>inflateInternal(inflater, R.layout.category_grid_item_inverse_fixed_grid, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryGridItemInverseFixedGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryGridItemInverseFixedGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Called with a null parent, so the result is returned unattached.
    return ViewDataBinding.<CategoryGridItemInverseFixedGridBinding>inflateInternal(inflater, R.layout.category_grid_item_inverse_fixed_grid, null, false, component);
  }

  public static CategoryGridItemInverseFixedGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryGridItemInverseFixedGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of category_grid_item_inverse_fixed_grid.
    return (CategoryGridItemInverseFixedGridBinding)bind(component, view, R.layout.category_grid_item_inverse_fixed_grid);
  }
}
