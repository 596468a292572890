/*
 * Declares the binding type for R.layout.easy_mode_service_button, which carries two variables:
 * the easy-mode page's RPEasyModeActivityVM and the Services.Service this button stands for.
 * Static inflate and bind methods turn that layout, or a view already inflated from it, into an
 * instance of this type.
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
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.viewmodel.activity.easymode.RPEasyModeActivityVM;

/**
 * Holds the views of R.layout.easy_mode_service_button. Every field is final and set once in the
 * constructor. The subclass EasyModeServiceButtonBindingImpl supplies the setters and decides
 * which changes cause a rebind.
 */
public abstract class EasyModeServiceButtonBinding extends ViewDataBinding {
  /**
   * The shared page view model; several buttons can hold the same instance, each with its own
   * mService.
   */
  @Bindable
  protected RPEasyModeActivityVM mViewModel;

  /**
   * The service shown by this button, set separately from the view model; either may be null until
   * its setter is called.
   */
  @Bindable
  protected Services.Service mService;

  protected EasyModeServiceButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RPEasyModeActivityVM viewModel);

  @Nullable
  public RPEasyModeActivityVM getViewModel() {
    return mViewModel;
  }

  /**
   * Setting the service and the view model are independent calls, so a caller can change one
   * without resetting the other.
   */
  public abstract void setService(@Nullable Services.Service service);

  @Nullable
  public Services.Service getService() {
    return mService;
  }

  @NonNull
  public static EasyModeServiceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EasyModeServiceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the button to root; false uses root only for layout parameters.
    return ViewDataBinding.<EasyModeServiceButtonBinding>inflateInternal(inflater, R.layout.easy_mode_service_button, root, attachToRoot, component);
  }

  @NonNull
  public static EasyModeServiceButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EasyModeServiceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller attaches the button itself.
    return ViewDataBinding.<EasyModeServiceButtonBinding>inflateInternal(inflater, R.layout.easy_mode_service_button, null, false, component);
  }

  public static EasyModeServiceButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EasyModeServiceButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of easy_mode_service_button.
    return (EasyModeServiceButtonBinding)bind(component, view, R.layout.easy_mode_service_button);
  }
}
