/*
 * Gives typed access to the style-five grid item layout, whose only named view is an included
 * grid-item binding, plus a stored RPPlayableItemVM. inflate creates a new tree from the layout,
 * and bind wraps an existing tree that was inflated from it. The overloads without a component
 * forward to the deprecated ones with DataBindingUtil's default component.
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
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

/**
 * Holds the views of R.layout.playable_grid_item_style_five. Every field is final and set once in
 * the constructor. The subclass PlayableGridItemStyleFiveBindingImpl supplies the setters and
 * decides which changes cause a rebind.
 */
public abstract class PlayableGridItemStyleFiveBinding extends ViewDataBinding {
  /**
   * Included grid-item binding; with no other views held here, the item's content is reached
   * through it.
   */
  @NonNull
  public final PlayableItemStyleGridBinding itemLyt;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected RPPlayableItemVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will watch.
   */
  protected PlayableGridItemStyleFiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayableItemStyleGridBinding itemLyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLyt = itemLyt;
  }

  public abstract void setViewModel(@Nullable RPPlayableItemVM viewModel);

  @Nullable
  public RPPlayableItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayableGridItemStyleFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the new tree its layout params; the tree becomes root's child only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableGridItemStyleFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayableGridItemStyleFiveBinding>inflateInternal(inflater, R.layout.playable_grid_item_style_five, root, attachToRoot, component);
  }

  @NonNull
  public static PlayableGridItemStyleFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root view has no container layout params yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableGridItemStyleFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayableGridItemStyleFiveBinding>inflateInternal(inflater, R.layout.playable_grid_item_style_five, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from playable_grid_item_style_five.
   */
  public static PlayableGridItemStyleFiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayableGridItemStyleFiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout is bound to a subclass of this class.
    return (PlayableGridItemStyleFiveBinding)bind(component, view, R.layout.playable_grid_item_style_five);
  }
}
