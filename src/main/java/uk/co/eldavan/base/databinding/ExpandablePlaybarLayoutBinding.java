/*
 * Gives typed access to R.layout.expandable_playbar_layout: the collapsed player as lytPlaybar,
 * the expanded player as lytPlaybarExpanded, and one RPPlaybarActivityVM slot. A caller gets an
 * instance from inflate or bind and then calls setViewModel. The concrete subclass stores the
 * model in mViewModel, and getViewModel reads it back.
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
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;

/**
 * Holds the views of R.layout.expandable_playbar_layout. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class ExpandablePlaybarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PlaybarBinding lytPlaybar;

  @NonNull
  public final PlaybarExpandedBinding lytPlaybarExpanded;

  @Bindable
  protected RPPlaybarActivityVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. Both child bindings
   * arrive already built from the mapped view tree and are never reassigned.
   */
  protected ExpandablePlaybarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlaybarBinding lytPlaybar, PlaybarExpandedBinding lytPlaybarExpanded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytPlaybar = lytPlaybar;
    this.lytPlaybarExpanded = lytPlaybarExpanded;
  }

  /**
   * Abstract: the subclass writes mViewModel here and schedules a rebind, so getViewModel returns
   * null until this has been called.
   */
  public abstract void setViewModel(@Nullable RPPlaybarActivityVM viewModel);

  @Nullable
  public RPPlaybarActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ExpandablePlaybarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each short overload supplies DataBindingUtil's default component and delegates to the
    // overload that takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandablePlaybarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpandablePlaybarLayoutBinding>inflateInternal(inflater, R.layout.expandable_playbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ExpandablePlaybarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandablePlaybarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ExpandablePlaybarLayoutBinding>inflateInternal(inflater, R.layout.expandable_playbar_layout, null, false, component);
  }

  public static ExpandablePlaybarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandablePlaybarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a hierarchy inflated from
    // expandable_playbar_layout.
    return (ExpandablePlaybarLayoutBinding)bind(component, view, R.layout.expandable_playbar_layout);
  }
}
