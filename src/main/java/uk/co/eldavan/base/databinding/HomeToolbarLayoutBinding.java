/*
 * Wraps a toolbar layout that exposes a settings button and a media route button, with one
 * view-model variable. The static inflate overloads build the tree from home_toolbar_layout, and
 * bind wraps an existing one. Each of them uses the default binding component when none is passed.
 * setViewModel is abstract, so the concrete subclass decides how a new view model reaches the
 * views.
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
import uk.co.eldavan.base.view.RPImageButton;
import uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton;
import uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM;

/**
 * Holds the views of R.layout.home_toolbar_layout. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class HomeToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RPImageButton btnSettings;

  @NonNull
  public final ThemeableMediaRouteButton mediaRouterButton;

  /**
   * Holds the latest view model passed to setViewModel; getViewModel reads it back unchanged.
   */
  @Bindable
  protected RPHomeToolbarLayoutVM mViewModel;

  /**
   * Only two views get public fields; the layout's other views are kept privately by the subclass.
   */
  protected HomeToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPImageButton btnSettings, ThemeableMediaRouteButton mediaRouterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSettings = btnSettings;
    this.mediaRouterButton = mediaRouterButton;
  }

  public abstract void setViewModel(@Nullable RPHomeToolbarLayoutVM viewModel);

  @Nullable
  public RPHomeToolbarLayoutVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or only takes layout parameters from
    // it.
    return ViewDataBinding.<HomeToolbarLayoutBinding>inflateInternal(inflater, R.layout.home_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached result: no parent and no attaching, so the caller places the root view itself.
    return ViewDataBinding.<HomeToolbarLayoutBinding>inflateInternal(inflater, R.layout.home_toolbar_layout, null, false, component);
  }

  public static HomeToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree having been inflated from home_toolbar_layout.
    return (HomeToolbarLayoutBinding)bind(component, view, R.layout.home_toolbar_layout);
  }
}
