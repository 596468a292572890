/*
 * Typed handle to the activity_rpdata_management layout, covering its content frame, sliding panel
 * and included playbar binding, plus an RPDataManagementActivityVM variable. Every static factory
 * hands the layout id to the data binding library, which builds the concrete generated subclass.
 * getViewModel reads the variable, and the abstract setViewModel is the only writer.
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
import uk.co.eldavan.base.viewmodel.activity.datamanagment.RPDataManagementActivityVM;

/**
 * Holds the views of R.layout.activity_rpdata_management. Every field is final and set once in the
 * constructor. The subclass ActivityRpdataManagementBindingImpl supplies the setters and decides
 * which changes cause a rebind.
 */
public abstract class ActivityRpdataManagementBinding extends ViewDataBinding {
  /**
   * This is the binding object of the included playbar layout rather than a view, so its inner
   * views are fields of that binding.
   */
  @NonNull
  public final ExpandablePlaybarLayoutBinding expandedPlaybarLayout;

  @NonNull
  public final ContentFrame lytContentFrame;

  @NonNull
  public final RPSlidingUpPanelLayout slidingLayout;

  @Bindable
  protected RPDataManagementActivityVM mViewModel;

  /**
   * The subclass locates the views before this runs. _localFieldCount sizes the table of observed
   * objects.
   */
  protected ActivityRpdataManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandablePlaybarLayoutBinding expandedPlaybarLayout,
      ContentFrame lytContentFrame, RPSlidingUpPanelLayout slidingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandedPlaybarLayout = expandedPlaybarLayout;
    this.lytContentFrame = lytContentFrame;
    this.slidingLayout = slidingLayout;
  }

  public abstract void setViewModel(@Nullable RPDataManagementActivityVM viewModel);

  @Nullable
  public RPDataManagementActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRpdataManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component set through DataBindingUtil.setDefaultComponent, which is null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpdataManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root. With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<ActivityRpdataManagementBinding>inflateInternal(inflater, R.layout.activity_rpdata_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRpdataManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpdataManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityRpdataManagementBinding>inflateInternal(inflater, R.layout.activity_rpdata_management, null, false, component);
  }

  public static ActivityRpdataManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRpdataManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. The layout id fixes the concrete class,
    // which makes the cast hold.
    return (ActivityRpdataManagementBinding)bind(component, view, R.layout.activity_rpdata_management);
  }
}
