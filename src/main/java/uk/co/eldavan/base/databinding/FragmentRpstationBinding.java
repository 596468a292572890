/*
 * Abstract binding for the fragment_rpstation layout: it holds ten views from the layout, among
 * them a floating action button, an app bar, a toolbar, a tooltip container and three
 * FrameLayouts. It also holds itemLyt, a nested binding for an included station header layout, and
 * one bindable station fragment view model. setViewModel is abstract, so
 * FragmentRpstationBindingImpl stores the model and decides when to rebind, while getViewModel
 * returns the stored reference, or null before any set. The static inflate and bind factories end
 * in ViewDataBinding.inflateInternal or bind with the fragment_rpstation id, supplying
 * DataBindingUtil's default component when none is given.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.ContentFrame;
import uk.co.eldavan.base.view.HeaderBottomImageView;
import uk.co.eldavan.base.view.RPAppBarLayout;
import uk.co.eldavan.base.view.RPFloatingActionButton;
import uk.co.eldavan.base.view.RPToolBar;
import uk.co.eldavan.base.view.RPToolTipLayout;
import uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton;
import uk.co.eldavan.base.viewmodel.fragment.station.RPStationFragmentVM;

/**
 * Holds the views of R.layout.fragment_rpstation. Every field is final and set once in the
 * constructor. The subclass FragmentRpstationBindingImpl supplies the setters and decides which
 * changes cause a rebind.
 */
public abstract class FragmentRpstationBinding extends ViewDataBinding {
  @NonNull
  public final RPFloatingActionButton fab;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final HeaderBottomImageView headerBottomDrawable;

  @NonNull
  public final FrameLayout imgVwLogoColorBackground;

  /**
   * A child binding, not a view: the header's views and variables are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final PlayableItemStyleStationHeaderBinding itemLyt;

  @NonNull
  public final RPAppBarLayout ltAppBar;

  @NonNull
  public final ContentFrame lytContentFrame;

  @NonNull
  public final FrameLayout lytOverlay;

  @NonNull
  public final ThemeableMediaRouteButton mediaRouterButton;

  @NonNull
  public final RPToolBar toolBar;

  @NonNull
  public final RPToolTipLayout tooltipContainerActivityLevel;

  /**
   * Written only by the subclass setter; null until setViewModel runs.
   */
  @Bindable
  protected RPStationFragmentVM mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names. frameLayout,
   * imgVwLogoColorBackground and lytOverlay are all FrameLayouts, so swapping any two compiles but
   * assigns views to the wrong fields.
   */
  protected FragmentRpstationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPFloatingActionButton fab, FrameLayout frameLayout,
      HeaderBottomImageView headerBottomDrawable, FrameLayout imgVwLogoColorBackground,
      PlayableItemStyleStationHeaderBinding itemLyt, RPAppBarLayout ltAppBar,
      ContentFrame lytContentFrame, FrameLayout lytOverlay,
      ThemeableMediaRouteButton mediaRouterButton, RPToolBar toolBar,
      RPToolTipLayout tooltipContainerActivityLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.frameLayout = frameLayout;
    this.headerBottomDrawable = headerBottomDrawable;
    this.imgVwLogoColorBackground = imgVwLogoColorBackground;
    this.itemLyt = itemLyt;
    this.ltAppBar = ltAppBar;
    this.lytContentFrame = lytContentFrame;
    this.lytOverlay = lytOverlay;
    this.mediaRouterButton = mediaRouterButton;
    this.toolBar = toolBar;
    this.tooltipContainerActivityLevel = tooltipContainerActivityLevel;
  }

  public abstract void setViewModel(@Nullable RPStationFragmentVM viewModel);

  @Nullable
  public RPStationFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRpstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, which inflateInternal accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the tree is returned detached.
    return ViewDataBinding.<FragmentRpstationBinding>inflateInternal(inflater, R.layout.fragment_rpstation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRpstationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated tree detached.
    return ViewDataBinding.<FragmentRpstationBinding>inflateInternal(inflater, R.layout.fragment_rpstation, null, false, component);
  }

  public static FragmentRpstationBinding bind(@NonNull View view) {
    // Attaches a binding to a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRpstationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_rpstation layout; the lookup uses that id
    // before the cast.
    return (FragmentRpstationBinding)bind(component, view, R.layout.fragment_rpstation);
  }
}
