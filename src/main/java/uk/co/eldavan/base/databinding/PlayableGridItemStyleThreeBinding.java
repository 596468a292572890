/*
 * Wraps the views of a smaller card layout (a CardView, an included grid-item binding and two
 * AimTextViews) and holds the RPPlayableItemVM that feeds them. Instances come from the static
 * inflate and bind factories. A concrete subclass supplies the view references through the
 * protected constructor and implements setViewModel.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

/**
 * Holds the views of R.layout.playable_grid_item_style_three. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class PlayableGridItemStyleThreeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * The binding of the included grid-item layout, which the subclass gives the same view model.
   */
  @NonNull
  public final PlayableItemStyleGridBinding itemLyt;

  @NonNull
  public final AimTextView txtVwTitleOne;

  @NonNull
  public final AimTextView txtVwTitleTwo;

  /**
   * Assigned only by the subclass's setViewModel, and null until then.
   */
  @Bindable
  protected RPPlayableItemVM mViewModel;

  /**
   * Views arrive from the subclass's bindings array. _localFieldCount is the number of observable
   * slots the base class watches.
   */
  protected PlayableGridItemStyleThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, PlayableItemStyleGridBinding itemLyt,
      AimTextView txtVwTitleOne, AimTextView txtVwTitleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.itemLyt = itemLyt;
    this.txtVwTitleOne = txtVwTitleOne;
    this.txtVwTitleTwo = txtVwTitleTwo;
  }

  /**
   * Implemented by the subclass to store the model, observe it and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable RPPlayableItemVM viewModel);

  @Nullable
  public RPPlayableItemVM getViewModel() {
    // Null until a model is set, or after null is passed in.
    return mViewModel;
  }

  @NonNull
  public static PlayableGridItemStyleThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root supplies layout parameters and receives the card only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableGridItemStyleThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the binding type, which is why the typed call is valid.
    return ViewDataBinding.<PlayableGridItemStyleThreeBinding>inflateInternal(inflater, R.layout.playable_grid_item_style_three, root, attachToRoot, component);
  }

  @NonNull
  public static PlayableGridItemStyleThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableGridItemStyleThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and no attaching.
    return ViewDataBinding.<PlayableGridItemStyleThreeBinding>inflateInternal(inflater, R.layout.playable_grid_item_style_three, null, false, component);
  }

  public static PlayableGridItemStyleThreeBinding bind(@NonNull View view) {
    // Reuses an already inflated view instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayableGridItemStyleThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view built from this same layout, otherwise the cast fails.
    return (PlayableGridItemStyleThreeBinding)bind(component, view, R.layout.playable_grid_item_style_three);
  }
}
