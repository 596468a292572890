/*
 * Exposes the views of the location layout and its playbar view model to callers, with static
 * factories that either inflate R.layout.activity_rplocation or attach to a view already inflated
 * from it. Every factory ends in ViewDataBinding, which builds the concrete subclass. setViewModel
 * is left to that subclass, and getViewModel returns whatever the subclass last stored in
 * mViewModel.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.ContentFrame;
import uk.co.eldavan.base.view.RPSlidingUpPanelLayout;
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;

/**
 * Holds the views of R.layout.activity_rplocation. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class ActivityRplocationBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The included playbar layout arrives as a binding of its own rather than as a view, so its view
   * model and rebinding are driven through this object.
   */
  @NonNull
  public final ExpandablePlaybarLayoutBinding expandedPlaybarLayout;

  @NonNull
  public final ContentFrame lytContentFrame;

  @NonNull
  public final RPSlidingUpPanelLayout slidingLayout;

  @Bindable
  protected RPPlaybarActivityVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class reserves; the subclass
   * passes 1, for the view model.
   */
  protected ActivityRplocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ExpandablePlaybarLayoutBinding expandedPlaybarLayout,
      ContentFrame lytContentFrame, RPSlidingUpPanelLayout slidingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.expandedPlaybarLayout = expandedPlaybarLayout;
    this.lytContentFrame = lytContentFrame;
    this.slidingLayout = slidingLayout;
  }

  public abstract void setViewModel(@Nullable RPPlaybarActivityVM viewModel);

  @Nullable
  public RPPlaybarActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRplocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRplocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRplocationBinding>inflateInternal(inflater, R.layout.activity_rplocation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRplocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRplocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRplocationBinding>inflateInternal(inflater, R.layout.activity_rplocation, null, false, component);
  }

  /**
   * Meant for a view inflated from activity_rplocation; the overload below casts the result on
   * that assumption.
   */
  public static ActivityRplocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRplocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRplocationBinding)bind(component, view, R.layout.activity_rplocation);
  }
}
