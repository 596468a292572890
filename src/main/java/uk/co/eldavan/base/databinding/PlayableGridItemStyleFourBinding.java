/*
 * Gives typed access to the style-four grid item layout: an included grid-item binding, a
 * LinearLayout and four AimTextView fields, plus a stored RPPlayableItemVM. inflate builds a new
 * tree from the layout, and bind wraps one already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. Which of these views
 * change with the model is decided by the subclass that implements setViewModel.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

/**
 * Holds the views of R.layout.playable_grid_item_style_four. Every field is final and set once in
 * the constructor. The subclass PlayableGridItemStyleFourBindingImpl supplies the setters and
 * decides which changes cause a rebind.
 */
public abstract class PlayableGridItemStyleFourBinding extends ViewDataBinding {
  /**
   * Included grid-item binding that is nested inside this item's layout.
   */
  @NonNull
  public final PlayableItemStyleGridBinding itemLyt;

  /**
   * LinearLayout from the layout, exposed so callers can reach it directly.
   */
  @NonNull
  public final LinearLayout lytTitleThreeWrapper;

  /**
   * AimTextView fields from the layout; each is set once by the constructor and never reassigned.
   */
  @NonNull
  public final AimTextView txtVwPrefix;

  @NonNull
  public final AimTextView txtVwTitleOne;

  @NonNull
  public final AimTextView txtVwTitleThree;

  @NonNull
  public final AimTextView txtVwTitleTwo;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; null before a model is given.
   */
  @Bindable
  protected RPPlayableItemVM mViewModel;

  /**
   * Arguments are stored in the order the subclass passes them, so swapping two AimTextView
   * arguments would swap the fields.
   */
  protected PlayableGridItemStyleFourBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayableItemStyleGridBinding itemLyt,
      LinearLayout lytTitleThreeWrapper, AimTextView txtVwPrefix, AimTextView txtVwTitleOne,
      AimTextView txtVwTitleThree, AimTextView txtVwTitleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLyt = itemLyt;
    this.lytTitleThreeWrapper = lytTitleThreeWrapper;
    this.txtVwPrefix = txtVwPrefix;
    this.txtVwTitleOne = txtVwTitleOne;
    this.txtVwTitleThree = txtVwTitleThree;
    this.txtVwTitleTwo = txtVwTitleTwo;
  }

  public abstract void setViewModel(@Nullable RPPlayableItemVM viewModel);

  @Nullable
  public RPPlayableItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayableGridItemStyleFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; attachToRoot decides whether the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableGridItemStyleFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayableGridItemStyleFourBinding>inflateInternal(inflater, R.layout.playable_grid_item_style_four, root, attachToRoot, component);
  }

  @NonNull
  public static PlayableGridItemStyleFourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view has no container layout params until it is placed in
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableGridItemStyleFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayableGridItemStyleFourBinding>inflateInternal(inflater, R.layout.playable_grid_item_style_four, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from playable_grid_item_style_four.
   */
  public static PlayableGridItemStyleFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayableGridItemStyleFourBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout being bound to a subclass of this class.
    return (PlayableGridItemStyleFourBinding)bind(component, view, R.layout.playable_grid_item_style_four);
  }
}
