/*
 * Declares the typed binding for rp_titleview_layout: seven view references captured once at
 * construction, plus a bindable RPTitleBarVM. The views are four RPPlaybackButton controls, a
 * nowPlayingCard LinearLayout, an RPSearchOrbView and one TextView title. The static inflate and
 * bind factories all resolve to R.layout.rp_titleview_layout and use the default binding component
 * unless one is passed. A subclass supplies the view lookup, setViewModel and the rebind logic.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.tv.view.RPPlaybackButton;
import uk.co.eldavan.base.tv.viewmodel.RPTitleBarVM;
import uk.co.eldavan.base.view.RPSearchOrbView;

/**
 * Holds the views of R.layout.rp_titleview_layout. Every field is final and set once in the
 * constructor. The subclass RpTitleviewLayoutBindingImpl supplies the setters and decides which
 * changes cause a rebind.
 */
public abstract class RpTitleviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RPPlaybackButton btnPlayerFavourite;

  @NonNull
  public final RPPlaybackButton btnPlayerPlayStop;

  @NonNull
  public final RPPlaybackButton btnPlayerSeekBackward;

  @NonNull
  public final RPPlaybackButton btnPlayerSeekForward;

  @NonNull
  public final LinearLayout nowPlayingCard;

  @NonNull
  public final RPSearchOrbView searchOrbView;

  @NonNull
  public final TextView txtVwTitle;

  @Bindable
  protected RPTitleBarVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. Each view argument
   * must be the matching view of the inflated layout.
   */
  protected RpTitleviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPPlaybackButton btnPlayerFavourite, RPPlaybackButton btnPlayerPlayStop,
      RPPlaybackButton btnPlayerSeekBackward, RPPlaybackButton btnPlayerSeekForward,
      LinearLayout nowPlayingCard, RPSearchOrbView searchOrbView, TextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayerFavourite = btnPlayerFavourite;
    this.btnPlayerPlayStop = btnPlayerPlayStop;
    this.btnPlayerSeekBackward = btnPlayerSeekBackward;
    this.btnPlayerSeekForward = btnPlayerSeekForward;
    this.nowPlayingCard = nowPlayingCard;
    this.searchOrbView = searchOrbView;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable RPTitleBarVM viewModel);

  @Nullable
  public RPTitleBarVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RpTitleviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RpTitleviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<RpTitleviewLayoutBinding>inflateInternal(inflater, R.layout.rp_titleview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RpTitleviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RpTitleviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view without parent-derived layout
    // parameters.
    return ViewDataBinding.<RpTitleviewLayoutBinding>inflateInternal(inflater, R.layout.rp_titleview_layout, null, false, component);
  }

  public static RpTitleviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RpTitleviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an already inflated rp_titleview_layout; the result is cast to this
    // type.
    return (RpTitleviewLayoutBinding)bind(component, view, R.layout.rp_titleview_layout);
  }
}
