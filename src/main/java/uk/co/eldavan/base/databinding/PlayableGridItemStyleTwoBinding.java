/*
 * Declares the view fields and view-model slot for the style-two grid item and offers static
 * factories that inflate R.layout.playable_grid_item_style_two or bind an existing view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the ones that take
 * one, which hand the layout id to the ViewDataBinding helpers. Which subclass comes back follows
 * the layout variant actually inflated.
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
 * Holds the views of R.layout.playable_grid_item_style_two. Every field is final and set once in
 * the constructor. The subclasses (PlayableGridItemStyleTwoBindingImpl,
 * PlayableGridItemStyleTwoBindingSw533dpLandTelevisionImpl) supply the setters and decide which
 * changes cause a rebind. lytTitleThreeWrapper, txtVwTime, txtVwTitleOne, txtVwTitleThree,
 * txtVwTitleTwo stay null in the variants whose layout lacks them.
 */
public abstract class PlayableGridItemStyleTwoBinding extends ViewDataBinding {
  /**
   * Typed as plain ViewDataBinding, so without a cast only base methods such as setVariable are
   * reachable on the included layout.
   */
  @NonNull
  public final ViewDataBinding itemLyt;

  @Nullable
  public final LinearLayout lytTitleThreeWrapper;

  @Nullable
  public final AimTextView txtVwTime;

  @Nullable
  public final AimTextView txtVwTitleOne;

  @Nullable
  public final AimTextView txtVwTitleThree;

  @Nullable
  public final AimTextView txtVwTitleTwo;

  /**
   * Written by the subclasses' setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected RPPlayableItemVM mViewModel;

  protected PlayableGridItemStyleTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewDataBinding itemLyt, LinearLayout lytTitleThreeWrapper,
      AimTextView txtVwTime, AimTextView txtVwTitleOne, AimTextView txtVwTitleThree,
      AimTextView txtVwTitleTwo) {
    // _localFieldCount tells the base class how many observable objects the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLyt = itemLyt;
    this.lytTitleThreeWrapper = lytTitleThreeWrapper;
    this.txtVwTime = txtVwTime;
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
  public static PlayableGridItemStyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows the LayoutInflater rule: when true the new view is added to root, when
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableGridItemStyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayableGridItemStyleTwoBinding>inflateInternal(inflater, R.layout.playable_grid_item_style_two, root, attachToRoot, component);
  }

  @NonNull
  public static PlayableGridItemStyleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableGridItemStyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<PlayableGridItemStyleTwoBinding>inflateInternal(inflater, R.layout.playable_grid_item_style_two, null, false, component);
  }

  public static PlayableGridItemStyleTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayableGridItemStyleTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout instead of inflating a new
    // one.
    return (PlayableGridItemStyleTwoBinding)bind(component, view, R.layout.playable_grid_item_style_two);
  }
}
