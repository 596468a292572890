/*
 * Declares the typed view holder for the playbar controls layout, with direct references to its
 * play, favourites and share buttons and its two title views. The static factories inflate or bind
 * the layout through ViewDataBinding, which returns it as this type. An RPPlaybarActivityVM is
 * then passed to the abstract setViewModel and read back through getViewModel.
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

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPAnimatedHapticImageButton;
import uk.co.eldavan.base.view.RPImageButton;
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;

/**
 * Holds the views of R.layout.playbar_controls. Every field is final and set once in the
 * constructor. The subclasses (PlaybarControlsBindingImpl, PlaybarControlsBindingSw533dpImpl,
 * PlaybarControlsBindingSw533dpLandImpl) supply the setters and decide which changes cause a
 * rebind.
 */
public abstract class PlaybarControlsBinding extends ViewDataBinding {
  @NonNull
  public final RPImageButton btnPlayerPlayStopPause;

  /**
   * Typed as the animated haptic button rather than a plain RPImageButton, so callers reach that
   * class's own methods through this field.
   */
  @NonNull
  public final RPAnimatedHapticImageButton imgBtnFavourites;

  @NonNull
  public final RPImageButton imgBtnShare;

  @NonNull
  public final AimTextView txtVwPlaybarSubTitle;

  @NonNull
  public final AimTextView txtVwPlaybarTitle;

  @Bindable
  protected RPPlaybarActivityVM mViewModel;

  protected PlaybarControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPImageButton btnPlayerPlayStopPause, RPAnimatedHapticImageButton imgBtnFavourites,
      RPImageButton imgBtnShare, AimTextView txtVwPlaybarSubTitle, AimTextView txtVwPlaybarTitle) {
    // _localFieldCount tells the base class how many observable objects the subclass may watch,
    // and each view must come from the layout rooted at _root.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayerPlayStopPause = btnPlayerPlayStopPause;
    this.imgBtnFavourites = imgBtnFavourites;
    this.imgBtnShare = imgBtnShare;
    this.txtVwPlaybarSubTitle = txtVwPlaybarSubTitle;
    this.txtVwPlaybarTitle = txtVwPlaybarTitle;
  }

  public abstract void setViewModel(@Nullable RPPlaybarActivityVM viewModel);

  @Nullable
  public RPPlaybarActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlaybarControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybarControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the inflated view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<PlaybarControlsBinding>inflateInternal(inflater, R.layout.playbar_controls, root, attachToRoot, component);
  }

  @NonNull
  public static PlaybarControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybarControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means parent-dependent attributes on the layout's root element
    // are not applied.
    return ViewDataBinding.<PlaybarControlsBinding>inflateInternal(inflater, R.layout.playbar_controls, null, false, component);
  }

  public static PlaybarControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybarControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from playbar_controls, and the concrete type returned
    // can differ by screen configuration.
    return (PlaybarControlsBinding)bind(component, view, R.layout.playbar_controls);
  }
}
