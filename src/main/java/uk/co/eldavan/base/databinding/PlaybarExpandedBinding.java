/*
 * Declares the typed binding for the playbar_expanded layout: six view references captured once at
 * construction, plus a bindable RPPlaybarActivityVM slot. Callers get an instance through the
 * static inflate or bind factories. Each factory resolves to R.layout.playbar_expanded and uses
 * the default binding component unless one is passed. The subclass PlaybarExpandedBindingImpl does
 * the view lookup, the setter and the rebind logic.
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

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPAnimatedHapticImageButton;
import uk.co.eldavan.base.view.RPImageButton;
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;

/**
 * Holds the views of R.layout.playbar_expanded. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class PlaybarExpandedBinding extends ViewDataBinding {
  @NonNull
  public final RPImageButton btnPlayerPlayStopPause;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RPAnimatedHapticImageButton imgBtnFavourite;

  @NonNull
  public final RPImageButton imgBtnShare;

  @NonNull
  public final AimTextView txtVwTitleOne;

  @NonNull
  public final AimTextView txtVwTitleTwo;

  @Bindable
  protected RPPlaybarActivityVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * PlaybarExpandedBindingImpl passes 2.
   */
  protected PlaybarExpandedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPImageButton btnPlayerPlayStopPause, ImageView imageView,
      RPAnimatedHapticImageButton imgBtnFavourite, RPImageButton imgBtnShare,
      AimTextView txtVwTitleOne, AimTextView txtVwTitleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayerPlayStopPause = btnPlayerPlayStopPause;
    this.imageView = imageView;
    this.imgBtnFavourite = imgBtnFavourite;
    this.imgBtnShare = imgBtnShare;
    this.txtVwTitleOne = txtVwTitleOne;
    this.txtVwTitleTwo = txtVwTitleTwo;
  }

  /**
   * The implementation registers an observer on the new model, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable RPPlaybarActivityVM viewModel);

  @Nullable
  public RPPlaybarActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlaybarExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybarExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through inflater. With attachToRoot false, root only
    // supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<PlaybarExpandedBinding>inflateInternal(inflater, R.layout.playbar_expanded, root, attachToRoot, component);
  }

  @NonNull
  public static PlaybarExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybarExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view without parent-derived layout
    // parameters.
    return ViewDataBinding.<PlaybarExpandedBinding>inflateInternal(inflater, R.layout.playbar_expanded, null, false, component);
  }

  public static PlaybarExpandedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybarExpandedBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an already inflated playbar_expanded layout; the result is cast to
    // this type.
    return (PlaybarExpandedBinding)bind(component, view, R.layout.playbar_expanded);
  }
}
