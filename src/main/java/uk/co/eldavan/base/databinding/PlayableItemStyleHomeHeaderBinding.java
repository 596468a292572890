/*
 * Declares the play button and artwork fields of the home header card and its view-model slot,
 * with static factories that inflate R.layout.playable_item_style_home_header or bind an existing
 * view; each overload without a component fetches DataBindingUtil.getDefaultComponent() and
 * delegates to the one that takes it.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPImageButton;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

/**
 * Holds the views of R.layout.playable_item_style_home_header. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class PlayableItemStyleHomeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RPImageButton btnPlayerPlay;

  @NonNull
  public final ImageView imageView;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel; null until a model
   * is set.
   */
  @Bindable
  protected RPPlayableItemVM mViewModel;

  protected PlayableItemStyleHomeHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RPImageButton btnPlayerPlay, ImageView imageView) {
    // PlayableItemStyleHomeHeaderBindingImpl passes 1 here, for its one observed view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayerPlay = btnPlayerPlay;
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable RPPlayableItemVM viewModel);

  @Nullable
  public RPPlayableItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayableItemStyleHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableItemStyleHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has nothing to attach to and the inflated view is returned on
    // its own.
    return ViewDataBinding.<PlayableItemStyleHomeHeaderBinding>inflateInternal(inflater, R.layout.playable_item_style_home_header, root, attachToRoot, component);
  }

  @NonNull
  public static PlayableItemStyleHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableItemStyleHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayableItemStyleHomeHeaderBinding>inflateInternal(inflater, R.layout.playable_item_style_home_header, null, false, component);
  }

  public static PlayableItemStyleHomeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayableItemStyleHomeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from this layout instead of inflating a new one.
    return (PlayableItemStyleHomeHeaderBinding)bind(component, view, R.layout.playable_item_style_home_header);
  }
}
