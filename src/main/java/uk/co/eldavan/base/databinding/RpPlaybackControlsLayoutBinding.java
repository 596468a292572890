/*
 * Declares the typed binding for rp_playback_controls_layout: ten view references captured once at
 * construction, plus a bindable RPPlaybackControllerVM. The views are six RPPlaybackButton
 * controls, a wrapper LinearLayout, an RPSearchOrbView and two AimTextView titles. Instances come
 * from the static inflate and bind factories. These resolve to
 * R.layout.rp_playback_controls_layout and use the default binding component unless one is passed.
 * A subclass supplies the view lookup, setViewModel and the rebind logic.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.tv.view.RPPlaybackButton;
import uk.co.eldavan.base.tv.viewmodel.RPPlaybackControllerVM;
import uk.co.eldavan.base.view.RPSearchOrbView;

/**
 * Holds the views of R.layout.rp_playback_controls_layout. Every field is final and set once in
 * the constructor. The subclass RpPlaybackControlsLayoutBindingImpl supplies the setters and
 * decides which changes cause a rebind.
 */
public abstract class RpPlaybackControlsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RPPlaybackButton btnPlayerFavourite;

  @NonNull
  public final RPPlaybackButton btnPlayerNext;

  @NonNull
  public final RPPlaybackButton btnPlayerPlayStop;

  @NonNull
  public final RPPlaybackButton btnPlayerPrevious;

  @NonNull
  public final RPPlaybackButton btnPlayerSeekBackward;

  @NonNull
  public final RPPlaybackButton btnPlayerSeekForward;

  @NonNull
  public final LinearLayout lytPlaybackControlsWrapper;

  @NonNull
  public final RPSearchOrbView searchOrbView;

  @NonNull
  public final AimTextView txtVwTitleOne;

  @NonNull
  public final AimTextView txtVwTitleTwo;

  @Bindable
  protected RPPlaybackControllerVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The view arguments
   * must be the matching views of the inflated layout, in the order listed.
   */
  protected RpPlaybackControlsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RPPlaybackButton btnPlayerFavourite, RPPlaybackButton btnPlayerNext,
      RPPlaybackButton btnPlayerPlayStop, RPPlaybackButton btnPlayerPrevious,
      RPPlaybackButton btnPlayerSeekBackward, RPPlaybackButton btnPlayerSeekForward,
      LinearLayout lytPlaybackControlsWrapper, RPSearchOrbView searchOrbView,
      AimTextView txtVwTitleOne, AimTextView txtVwTitleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayerFavourite = btnPlayerFavourite;
    this.btnPlayerNext = btnPlayerNext;
    this.btnPlayerPlayStop = btnPlayerPlayStop;
    this.btnPlayerPrevious = btnPlayerPrevious;
    this.btnPlayerSeekBackward = btnPlayerSeekBackward;
    this.btnPlayerSeekForward = btnPlayerSeekForward;
    this.lytPlaybackControlsWrapper = lytPlaybackControlsWrapper;
    this.searchOrbView = searchOrbView;
    this.txtVwTitleOne = txtVwTitleOne;
    this.txtVwTitleTwo = txtVwTitleTwo;
  }

  public abstract void setViewModel(@Nullable RPPlaybackControllerVM viewModel);

  @Nullable
  public RPPlaybackControllerVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RpPlaybackControlsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RpPlaybackControlsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through inflater. With attachToRoot false, root only
    // supplies layout parameters and the new view is not added to it.
    return ViewDataBinding.<RpPlaybackControlsLayoutBinding>inflateInternal(inflater, R.layout.rp_playback_controls_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RpPlaybackControlsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RpPlaybackControlsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view without parent-derived layout
    // parameters.
    return ViewDataBinding.<RpPlaybackControlsLayoutBinding>inflateInternal(inflater, R.layout.rp_playback_controls_layout, null, false, component);
  }

  public static RpPlaybackControlsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RpPlaybackControlsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an already inflated rp_playback_controls_layout; the result is cast
    // to this type.
    return (RpPlaybackControlsLayoutBinding)bind(component, view, R.layout.rp_playback_controls_layout);
  }
}
