/*
 * Declares the typed binding for the advert activity layout: the content frame view, the bindable
 * view model field and static factories. Each inflate or bind overload without a component passes
 * the default data binding component to its deprecated twin. That twin inflates
 * R.layout.activity_advert or binds an existing view to it. Subclasses supply setViewModel.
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
import uk.co.eldavan.base.viewmodel.activity.splashad.RPSplashAdvertActivityVM;

/**
 * Holds the views of R.layout.activity_advert. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class ActivityAdvertBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout lytContentFrame;

  @Bindable
  protected RPSplashAdvertActivityVM mViewModel;

  /**
   * _localFieldCount is handed to the base class, which tracks that many observed objects.
   */
  protected ActivityAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout lytContentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytContentFrame = lytContentFrame;
  }

  /**
   * The implementation also registers the view model for observation and requests a rebind.
   */
  public abstract void setViewModel(@Nullable RPSplashAdvertActivityVM viewModel);

  @Nullable
  public RPSplashAdvertActivityVM getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated view.
   */
  @NonNull
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvertBinding>inflateInternal(inflater, R.layout.activity_advert, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view, so the root gets no layout parameters from one.
   */
  @NonNull
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvertBinding>inflateInternal(inflater, R.layout.activity_advert, null, false, component);
  }

  /**
   * The view must have come from R.layout.activity_advert.
   */
  public static ActivityAdvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdvertBinding)bind(component, view, R.layout.activity_advert);
  }
}
