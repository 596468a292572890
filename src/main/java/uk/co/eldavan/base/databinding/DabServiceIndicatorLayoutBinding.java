/*
 * Declares the binding type for R.layout.dab_service_indicator_layout, whose only variable is the
 * indicator text. Static inflate and bind methods turn that layout, or a view already inflated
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

/**
 * Holds the views of R.layout.dab_service_indicator_layout. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class DabServiceIndicatorLayoutBinding extends ViewDataBinding {
  /**
   * A plain String rather than an observable object, so the view changes only when
   * setIndicatorText is called again.
   */
  @Bindable
  protected String mIndicatorText;

  protected DabServiceIndicatorLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Callers, or an including layout that binds indicatorText, supply the text through this setter;
   * null is allowed.
   */
  public abstract void setIndicatorText(@Nullable String indicatorText);

  @Nullable
  public String getIndicatorText() {
    return mIndicatorText;
  }

  @NonNull
  public static DabServiceIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DabServiceIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the indicator to root; false uses root only for layout parameters.
    return ViewDataBinding.<DabServiceIndicatorLayoutBinding>inflateInternal(inflater, R.layout.dab_service_indicator_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DabServiceIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DabServiceIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used here, so the caller must add the returned view itself.
    return ViewDataBinding.<DabServiceIndicatorLayoutBinding>inflateInternal(inflater, R.layout.dab_service_indicator_layout, null, false, component);
  }

  public static DabServiceIndicatorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DabServiceIndicatorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if view is the root of dab_service_indicator_layout.
    return (DabServiceIndicatorLayoutBinding)bind(component, view, R.layout.dab_service_indicator_layout);
  }
}
