/*
 * Declares the typed view holder for the playbar layout. It holds the bar's ConstraintLayout and
 * the binding of the controls layout it includes, so the control views are reached through
 * lytPlaybarControls rather than as direct fields here. Static factories inflate or bind the
 * layout through ViewDataBinding, then an RPPlaybarActivityVM is set through the abstract setter
 * and read with getViewModel.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;

/**
 * Holds the views of R.layout.playbar. Every field is final and set once in the constructor. The
 * subclass PlaybarBindingImpl supplies the setters and decides which changes cause a rebind.
 */
public abstract class PlaybarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout lytPlaybar;

  /**
   * A child binding rather than a View. It keeps its own mViewModel, separate from the field in
   * this class.
   */
  @NonNull
  public final PlaybarControlsBinding lytPlaybarControls;

  @Bindable
  protected RPPlaybarActivityVM mViewModel;

  protected PlaybarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout lytPlaybar, PlaybarControlsBinding lytPlaybarControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytPlaybar = lytPlaybar;
    this.lytPlaybarControls = lytPlaybarControls;
  }

  public abstract void setViewModel(@Nullable RPPlaybarActivityVM viewModel);

  @Nullable
  public RPPlaybarActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlaybarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the view is attached to it only when attachToRoot is
    // true.
    return ViewDataBinding.<PlaybarBinding>inflateInternal(inflater, R.layout.playbar, root, attachToRoot, component);
  }

  @NonNull
  public static PlaybarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, parent-dependent layout attributes on the playbar's root element are not
    // applied.
    return ViewDataBinding.<PlaybarBinding>inflateInternal(inflater, R.layout.playbar, null, false, component);
  }

  public static PlaybarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.playbar.
    return (PlaybarBinding)bind(component, view, R.layout.playbar);
  }
}
