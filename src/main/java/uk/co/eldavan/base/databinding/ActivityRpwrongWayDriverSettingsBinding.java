/*
 * Gives typed access to the activity_rpwrong_way_driver_settings layout: a content FrameLayout, an
 * RPSlidingUpPanelLayout, and the binding of an included playbar layout. It has one
 * RPWrongWayDriverSettingsActivityVM variable. The static inflate and bind methods hand the layout
 * id to ViewDataBinding, which builds the concrete subclass. That subclass's setViewModel fills
 * mViewModel, which getViewModel returns, or null before any set. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPSlidingUpPanelLayout;
import uk.co.eldavan.base.viewmodel.activity.wwd.RPWrongWayDriverSettingsActivityVM;

/**
 * Holds the views of R.layout.activity_rpwrong_way_driver_settings. Every field is final and set
 * once in the constructor. The subclass ActivityRpwrongWayDriverSettingsBindingImpl supplies the
 * setters and decides which changes cause a rebind.
 */
public abstract class ActivityRpwrongWayDriverSettingsBinding extends ViewDataBinding {
  /**
   * A binding of its own for an included layout, so the playbar's views are reached through this
   * object and not as fields of this class.
   */
  @NonNull
  public final ExpandablePlaybarLayoutBinding expandedPlaybarLayout;

  @NonNull
  public final FrameLayout lytContentFrame;

  /**
   * The sliding panel container, typed as the app's own RPSlidingUpPanelLayout.
   */
  @NonNull
  public final RPSlidingUpPanelLayout slidingLayout;

  @Bindable
  protected RPWrongWayDriverSettingsActivityVM mViewModel;

  /**
   * The three views arrive already cast, in the order the subclass passes them.
   */
  protected ActivityRpwrongWayDriverSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandablePlaybarLayoutBinding expandedPlaybarLayout,
      FrameLayout lytContentFrame, RPSlidingUpPanelLayout slidingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandedPlaybarLayout = expandedPlaybarLayout;
    this.lytContentFrame = lytContentFrame;
    this.slidingLayout = slidingLayout;
  }

  /**
   * Abstract, because the subclass decides which views refresh when the view model changes.
   */
  public abstract void setViewModel(@Nullable RPWrongWayDriverSettingsActivityVM viewModel);

  @Nullable
  public RPWrongWayDriverSettingsActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRpwrongWayDriverSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpwrongWayDriverSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ActivityRpwrongWayDriverSettingsBinding>inflateInternal(inflater, R.layout.activity_rpwrong_way_driver_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRpwrongWayDriverSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpwrongWayDriverSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root gets no layout parameters until it is added to a container.
    return ViewDataBinding.<ActivityRpwrongWayDriverSettingsBinding>inflateInternal(inflater, R.layout.activity_rpwrong_way_driver_settings, null, false, component);
  }

  public static ActivityRpwrongWayDriverSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRpwrongWayDriverSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_rpwrong_way_driver_settings instead of
    // inflating again.
    return (ActivityRpwrongWayDriverSettingsBinding)bind(component, view, R.layout.activity_rpwrong_way_driver_settings);
  }
}
