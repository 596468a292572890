/*
 * Declares the typed view holder for the intro activity layout, exposing its logo, progress and
 * text views as final fields and holding the bound intro view model. The static factories all go
 * through ViewDataBinding with R.layout.activity_rpintro and return the concrete subclass that
 * implements setViewModel.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.viewmodel.activity.intro.RPIntroActivityVM;

/**
 * Fields are set once, in the constructor, from views the subclass has mapped out of the layout.
 */
public abstract class ActivityRpintroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final CoordinatorLayout lytRoot;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtAdCount;

  @NonNull
  public final TextView txtAdText;

  @NonNull
  public final TextView txtVersion;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected RPIntroActivityVM mViewModel;

  protected ActivityRpintroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, CoordinatorLayout lytRoot, ProgressBar progress, TextView txtAdCount,
      TextView txtAdText, TextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.lytRoot = lytRoot;
    this.progress = progress;
    this.txtAdCount = txtAdCount;
    this.txtAdText = txtAdText;
    this.txtVersion = txtVersion;
  }

  public abstract void setViewModel(@Nullable RPIntroActivityVM viewModel);

  @Nullable
  public RPIntroActivityVM getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the layout is added to root
   * or root only provides layout parameters.
   */
  @NonNull
  public static ActivityRpintroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpintroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRpintroBinding>inflateInternal(inflater, R.layout.activity_rpintro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRpintroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the result is a detached view tree.
   */
  @NonNull
  @Deprecated
  public static ActivityRpintroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRpintroBinding>inflateInternal(inflater, R.layout.activity_rpintro, null, false, component);
  }

  public static ActivityRpintroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_rpintro; the cast assumes that layout.
   */
  @Deprecated
  public static ActivityRpintroBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRpintroBinding)bind(component, view, R.layout.activity_rpintro);
  }
}
