/*
 * Gives typed access to the views of the activity_rpstation layout and to an RPStationActivityVM.
 * The inflate and bind overloads pass R.layout.activity_rpstation to ViewDataBinding, which
 * creates the concrete binding and hands four views to the protected constructor to keep. Besides
 * the sliding playbar panel and the content frame, this layout also exposes an RPToolTipLayout.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The view model stays
 * null until the abstract setViewModel is called.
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
import uk.co.eldavan.base.view.ContentFrame;
import uk.co.eldavan.base.view.RPSlidingUpPanelLayout;
import uk.co.eldavan.base.view.RPToolTipLayout;
import uk.co.eldavan.base.viewmodel.activity.station.RPStationActivityVM;

/**
 * Holds the views of R.layout.activity_rpstation. Every field is final and set once in the
 * constructor. The subclass ActivityRpstationBindingImpl supplies the setters and decides which
 * changes cause a rebind.
 */
public abstract class ActivityRpstationBinding extends ViewDataBinding {
  /**
   * This is a nested binding for the included playbar layout, not a View; use its getRoot() for
   * the view.
   */
  @NonNull
  public final ExpandablePlaybarLayoutBinding expandedPlaybarLayout;

  @NonNull
  public final ContentFrame lytContentFrame;

  @NonNull
  public final RPSlidingUpPanelLayout slidingLayout;

  /**
   * This RPToolTipLayout field appears in the station layout but not in the other sliding-panel
   * layouts in this package.
   */
  @NonNull
  public final RPToolTipLayout tooltipContainerActivityLevel;

  @Bindable
  protected RPStationActivityVM mViewModel;

  /**
   * The four views must come from an activity_rpstation layout. _localFieldCount is the number of
   * observables the subclass tracks.
   */
  protected ActivityRpstationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandablePlaybarLayoutBinding expandedPlaybarLayout, ContentFrame lytContentFrame,
      RPSlidingUpPanelLayout slidingLayout, RPToolTipLayout tooltipContainerActivityLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandedPlaybarLayout = expandedPlaybarLayout;
    this.lytContentFrame = lytContentFrame;
    this.slidingLayout = slidingLayout;
    this.tooltipContainerActivityLevel = tooltipContainerActivityLevel;
  }

  public abstract void setViewModel(@Nullable RPStationActivityVM viewModel);

  @Nullable
  public RPStationActivityVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated views join root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityRpstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRpstationBinding>inflateInternal(inflater, R.layout.activity_rpstation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRpstationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRpstationBinding>inflateInternal(inflater, R.layout.activity_rpstation, null, false, component);
  }

  /**
   * The cast holds only when view is the root of an activity_rpstation layout.
   */
  public static ActivityRpstationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRpstationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRpstationBinding)bind(component, view, R.layout.activity_rpstation);
  }
}
