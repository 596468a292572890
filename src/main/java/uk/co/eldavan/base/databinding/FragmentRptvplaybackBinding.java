/*
 * Exposes the TV playback layout as a typed binding whose only view is an included controls
 * layout, held as its own RpPlaybackControlsLayoutBinding. It has one bindable variable, the
 * playback controller view model. setViewModel is abstract, so storing the model and passing it on
 * to the controls belong to FragmentRptvplaybackBindingImpl. The inflate and bind overloads all
 * end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_rptvplayback, using
 * DataBindingUtil's default component unless one is passed.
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
import uk.co.eldavan.base.tv.viewmodel.RPPlaybackControllerVM;

/**
 * Holds the views of R.layout.fragment_rptvplayback. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class FragmentRptvplaybackBinding extends ViewDataBinding {
  /**
   * A child binding, not a plain view, so it carries its own variables and pending changes.
   */
  @NonNull
  public final RpPlaybackControlsLayoutBinding controls;

  @Bindable
  protected RPPlaybackControllerVM mViewModel;

  /**
   * Takes the controls binding already built for the included layout; the slot count goes to
   * ViewDataBinding.
   */
  protected FragmentRptvplaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RpPlaybackControlsLayoutBinding controls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controls = controls;
  }

  public abstract void setViewModel(@Nullable RPPlaybackControllerVM viewModel);

  @Nullable
  public RPPlaybackControllerVM getViewModel() {
    return mViewModel;
  }

  /**
   * A non-null root lends its layout params to the inflated view even when the view is not
   * attached.
   */
  @NonNull
  public static FragmentRptvplaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRptvplaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRptvplaybackBinding>inflateInternal(inflater, R.layout.fragment_rptvplayback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRptvplaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRptvplaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRptvplaybackBinding>inflateInternal(inflater, R.layout.fragment_rptvplayback, null, false, component);
  }

  public static FragmentRptvplaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRptvplaybackBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRptvplaybackBinding)bind(component, view, R.layout.fragment_rptvplayback);
  }
}
