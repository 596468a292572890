/*
 * Base binding for the simple list item. It holds one bindable RPSimpleListItemVM and no view
 * fields, and its factories inflate or bind R.layout.simple_list_item. Subclasses implement
 * setViewModel; getViewModel returns whatever was last stored.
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
import uk.co.eldavan.base.viewmodel.view.RPSimpleListItemVM;

/**
 * Holds the views of R.layout.simple_list_item. Every field is final and set once in the
 * constructor. The subclass SimpleListItemBindingImpl supplies the setters and decides which
 * changes cause a rebind.
 */
public abstract class SimpleListItemBinding extends ViewDataBinding {
  /**
   * Written only through the subclass setter; null until one is set.
   */
  @Bindable
  protected RPSimpleListItemVM mViewModel;

  /**
   * No view fields are passed, so callers reach the layout's views only through getRoot().
   */
  protected SimpleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RPSimpleListItemVM viewModel);

  @Nullable
  public RPSimpleListItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parent-aware inflate ends here, with the layout resource fixed.
    return ViewDataBinding.<SimpleListItemBinding>inflateInternal(inflater, R.layout.simple_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<SimpleListItemBinding>inflateInternal(inflater, R.layout.simple_list_item, null, false, component);
  }

  public static SimpleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of simple_list_item.
    return (SimpleListItemBinding)bind(component, view, R.layout.simple_list_item);
  }
}
