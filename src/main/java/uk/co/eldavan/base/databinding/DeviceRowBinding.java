/*
 * Declares the binding type for R.layout.device_row, exposing its media-route button and an
 * RPDeviceVM slot. Static inflate and bind methods turn that layout, or a view already inflated
 * from it, into an instance of this type.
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
import uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton;
import uk.co.eldavan.base.viewmodel.view.RPDeviceVM;

/**
 * Holds the views of R.layout.device_row. Every field is final and set once in the constructor.
 * The subclass DeviceRowBindingImpl supplies the setters and decides which changes cause a rebind.
 */
public abstract class DeviceRowBinding extends ViewDataBinding {
  /**
   * The layout's one exposed view, handed in by the subclass constructor and never reassigned.
   */
  @NonNull
  public final ThemeableMediaRouteButton mediaRouterButton;

  /**
   * Held for the subclass; it is written only by setViewModel and read back unchanged by
   * getViewModel, null until a view model is set.
   */
  @Bindable
  protected RPDeviceVM mViewModel;

  protected DeviceRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThemeableMediaRouteButton mediaRouterButton) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaRouterButton = mediaRouterButton;
  }

  /**
   * How a new view model is observed and what it rebinds is decided by DeviceRowBindingImpl.
   */
  public abstract void setViewModel(@Nullable RPDeviceVM viewModel);

  @Nullable
  public RPDeviceVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeviceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DeviceRowBinding>inflateInternal(inflater, R.layout.device_row, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is returned detached and must be added by the caller, for
    // example by a list adapter.
    return ViewDataBinding.<DeviceRowBinding>inflateInternal(inflater, R.layout.device_row, null, false, component);
  }

  public static DeviceRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of device_row.
    return (DeviceRowBinding)bind(component, view, R.layout.device_row);
  }
}
