/*
 * Gives typed entry points for R.layout.fragment_splash_advert, exposing its ad container
 * FrameLayout and its view model variable. The inflate overloads build the view tree and binding
 * together, and the bind overloads wrap a tree that already exists. Each overload without a
 * component hands DataBindingUtil's default component to the deprecated overload, which calls
 * ViewDataBinding. setViewModel is abstract; the subclass stores the model in mViewModel, which
 * getViewModel returns unchanged.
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
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;

/**
 * Holds the views of R.layout.fragment_splash_advert. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class FragmentSplashAdvertBinding extends ViewDataBinding {
  /**
   * Taken from the mapped views by the subclass constructor; no binding expression in the subclass
   * writes to it.
   */
  @NonNull
  public final FrameLayout lytAdContainer;

  @Bindable
  protected RPFragmentVM mViewModel;

  protected FragmentSplashAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout lytAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytAdContainer = lytAdContainer;
  }

  public abstract void setViewModel(@Nullable RPFragmentVM viewModel);

  @Nullable
  public RPFragmentVM getViewModel() {
    // Null until setViewModel has run, or after it was given null.
    return mViewModel;
  }

  @NonNull
  public static FragmentSplashAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id through DataBindingUtil and returns the binding
    // created for its root.
    return ViewDataBinding.<FragmentSplashAdvertBinding>inflateInternal(inflater, R.layout.fragment_splash_advert, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSplashAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentSplashAdvertBinding>inflateInternal(inflater, R.layout.fragment_splash_advert, null, false, component);
  }

  public static FragmentSplashAdvertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashAdvertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this same layout.
    return (FragmentSplashAdvertBinding)bind(component, view, R.layout.fragment_splash_advert);
  }
}
