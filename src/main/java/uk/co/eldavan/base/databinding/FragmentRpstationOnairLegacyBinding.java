/*
 * Abstract binding for the fragment_rpstation_onair_legacy layout, with the same members as
 * FragmentRpstationOnairBinding: one RPWebView and one bindable on-air view model of the same
 * type. The two classes are not related by inheritance, so code holding one cannot treat it as the
 * other and must choose the type that matches the inflated layout. setViewModel is abstract and
 * left to FragmentRpstationOnairLegacyBindingImpl, while getViewModel returns the stored
 * reference, or null before any set. The static factories end in ViewDataBinding.inflateInternal
 * or bind with the legacy layout id.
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
import uk.co.eldavan.base.view.webview.RPWebView;
import uk.co.eldavan.base.viewmodel.fragment.station.onair.RPStationOnAirFragmentVM;

/**
 * Holds the views of R.layout.fragment_rpstation_onair_legacy. Every field is final and set once
 * in the constructor. The subclass FragmentRpstationOnairLegacyBindingImpl supplies the setters
 * and decides which changes cause a rebind.
 */
public abstract class FragmentRpstationOnairLegacyBinding extends ViewDataBinding {
  @NonNull
  public final RPWebView rpWebView;

  /**
   * Written only by the subclass setter; null until setViewModel runs.
   */
  @Bindable
  protected RPStationOnAirFragmentVM mViewModel;

  /**
   * The web view is assigned before the subclass constructor can request a binding pass.
   */
  protected FragmentRpstationOnairLegacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RPWebView rpWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rpWebView = rpWebView;
  }

  public abstract void setViewModel(@Nullable RPStationOnAirFragmentVM viewModel);

  @Nullable
  public RPStationOnAirFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRpstationOnairLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, which inflateInternal accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpstationOnairLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the tree is returned detached.
    return ViewDataBinding.<FragmentRpstationOnairLegacyBinding>inflateInternal(inflater, R.layout.fragment_rpstation_onair_legacy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRpstationOnairLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpstationOnairLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated tree detached.
    return ViewDataBinding.<FragmentRpstationOnairLegacyBinding>inflateInternal(inflater, R.layout.fragment_rpstation_onair_legacy, null, false, component);
  }

  public static FragmentRpstationOnairLegacyBinding bind(@NonNull View view) {
    // Attaches a binding to an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRpstationOnairLegacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_rpstation_onair_legacy layout, since the
    // lookup uses that id before the cast.
    return (FragmentRpstationOnairLegacyBinding)bind(component, view, R.layout.fragment_rpstation_onair_legacy);
  }
}
