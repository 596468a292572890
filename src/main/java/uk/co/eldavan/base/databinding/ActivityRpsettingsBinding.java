/*
 * Gives typed access to the views of the activity_rpsettings layout and to its
 * RPPlaybarActivityVM. The static inflate and bind overloads pass the layout id to
 * ViewDataBinding, which builds the concrete binding and calls the protected constructor with the
 * views it found. The fields then keep those views for the life of the binding. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so every path ends in
 * one inflateInternal or bind call. The view model is null until the abstract setViewModel stores
 * one.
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
 * Holds the views of R.layout.activity_rpsettings. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class ActivityRpsettingsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * This is a nested binding for an included layout, not a View; its root view is reached through
   * its own getRoot().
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
   * _localFieldCount is the number of observable objects tracked by local field id;
   * ActivityRpsettingsBindingImpl passes 1, for the view model.
   */
  protected ActivityRpsettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated views are not
   * added to it.
   */
  @NonNull
  public static ActivityRpsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRpsettingsBinding>inflateInternal(inflater, R.layout.activity_rpsettings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRpsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRpsettingsBinding>inflateInternal(inflater, R.layout.activity_rpsettings, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast holds only when view is the root of an
   * activity_rpsettings layout.
   */
  public static ActivityRpsettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRpsettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRpsettingsBinding)bind(component, view, R.layout.activity_rpsettings);
  }
}
