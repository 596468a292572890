/*
 * Gives typed access to R.layout.fragment_rpdata_management: a ContentFrame search bar, a media
 * route button and a Toolbar, plus one RPDataManagementFragmentVM slot. The inflate and bind
 * factories produce the instance. The subclass's setViewModel then fills mViewModel, which
 * getViewModel returns.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.ContentFrame;
import uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton;
import uk.co.eldavan.base.viewmodel.fragment.datamanagment.RPDataManagementFragmentVM;

/**
 * Holds the views of R.layout.fragment_rpdata_management. Every field is final and set once in the
 * constructor. The subclass FragmentRpdataManagementBindingImpl supplies the setters and decides
 * which changes cause a rebind.
 */
public abstract class FragmentRpdataManagementBinding extends ViewDataBinding {
  @NonNull
  public final ContentFrame lytSearchBar;

  @NonNull
  public final ThemeableMediaRouteButton mediaRouterButton;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected RPDataManagementFragmentVM mViewModel;

  /**
   * The subclass passes in the three views mapped from the layout. They are final, so they stay
   * the same objects for as long as the binding lives.
   */
  protected FragmentRpdataManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentFrame lytSearchBar, ThemeableMediaRouteButton mediaRouterButton,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytSearchBar = lytSearchBar;
    this.mediaRouterButton = mediaRouterButton;
    this.toolBar = toolBar;
  }

  /**
   * Abstract: the implementation keeps the model and requests a rebind. Until the first call,
   * mViewModel is null.
   */
  public abstract void setViewModel(@Nullable RPDataManagementFragmentVM viewModel);

  @Nullable
  public RPDataManagementFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRpdataManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the overload that accepts one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpdataManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRpdataManagementBinding>inflateInternal(inflater, R.layout.fragment_rpdata_management, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRpdataManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpdataManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is unattached, and its layout
    // params apply only once the caller adds it.
    return ViewDataBinding.<FragmentRpdataManagementBinding>inflateInternal(inflater, R.layout.fragment_rpdata_management, null, false, component);
  }

  public static FragmentRpdataManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRpdataManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_rpdata_management.
    return (FragmentRpdataManagementBinding)bind(component, view, R.layout.fragment_rpdata_management);
  }
}
