/*
 * Abstract binding for the fragment_rpshow layout: it keeps thirteen views from the layout plus
 * itemLyt, a nested binding for an included header layout. It also holds two bindable variables, a
 * wrapped linear layout manager and a show fragment view model. The setters are abstract, so
 * FragmentRpshowBindingImpl stores each value and decides which changes rebind, while the getters
 * return the last value stored, or null before any set. Each static inflate and bind factory ends
 * in ViewDataBinding.inflateInternal or bind with the fragment_rpshow id, using DataBindingUtil's
 * default component when none is given.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.HeaderBottomImageView;
import uk.co.eldavan.base.view.RPAppBarLayout;
import uk.co.eldavan.base.view.RPToolBar;
import uk.co.eldavan.base.view.RPToolTipLayout;
import uk.co.eldavan.base.view.RPVerticalRecyclerView;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton;
import uk.co.eldavan.base.viewmodel.fragment.show.RPShowFragmentVM;

/**
 * Holds the views of R.layout.fragment_rpshow. Every field is final and set once in the
 * constructor. The subclass FragmentRpshowBindingImpl supplies the setters and decides which
 * changes cause a rebind.
 */
public abstract class FragmentRpshowBinding extends ViewDataBinding {
  @NonNull
  public final HeaderBottomImageView headerBottomDrawable;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout imgVwLogo;

  @NonNull
  public final FrameLayout imgVwLogoColorBackground;

  /**
   * A child binding rather than a view: the header's own views and variables are reached through
   * this object, and its root view sits inside this layout.
   */
  @NonNull
  public final PlayableItemStyleShowEpisodeHeaderBinding itemLyt;

  @NonNull
  public final RPAppBarLayout ltAppBar;

  @NonNull
  public final FrameLayout lytOverlay;

  @NonNull
  public final ThemeableMediaRouteButton mediaRouterButton;

  @NonNull
  public final RPVerticalRecyclerView recyclerView;

  @NonNull
  public final RPToolBar toolBar;

  @NonNull
  public final RPToolTipLayout tooltipContainerActivityLevel;

  /**
   * The three title fields share a type, so only the field name tells them apart.
   */
  @NonNull
  public final AimTextView txtVwTitleOne;

  @NonNull
  public final AimTextView txtVwTitleThree;

  @NonNull
  public final AimTextView txtVwTitleTwo;

  /**
   * Stored by the subclass setter; null until setLayoutManager runs.
   */
  @Bindable
  protected RPWrappedLinearLayoutManager mLayoutManager;

  /**
   * Stored by the subclass setter; null until setViewModel runs.
   */
  @Bindable
  protected RPShowFragmentVM mViewModel;

  /**
   * The parameters follow the alphabetical order of the field names, so txtVwTitleThree comes
   * before txtVwTitleTwo. Several arguments share a type (three FrameLayouts and three
   * AimTextViews), so passing them out of order compiles but assigns views to the wrong fields.
   */
  protected FragmentRpshowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBottomImageView headerBottomDrawable, ImageView imageView, FrameLayout imgVwLogo,
      FrameLayout imgVwLogoColorBackground, PlayableItemStyleShowEpisodeHeaderBinding itemLyt,
      RPAppBarLayout ltAppBar, FrameLayout lytOverlay, ThemeableMediaRouteButton mediaRouterButton,
      RPVerticalRecyclerView recyclerView, RPToolBar toolBar,
      RPToolTipLayout tooltipContainerActivityLevel, AimTextView txtVwTitleOne,
      AimTextView txtVwTitleThree, AimTextView txtVwTitleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBottomDrawable = headerBottomDrawable;
    this.imageView = imageView;
    this.imgVwLogo = imgVwLogo;
    this.imgVwLogoColorBackground = imgVwLogoColorBackground;
    this.itemLyt = itemLyt;
    this.ltAppBar = ltAppBar;
    this.lytOverlay = lytOverlay;
    this.mediaRouterButton = mediaRouterButton;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tooltipContainerActivityLevel = tooltipContainerActivityLevel;
    this.txtVwTitleOne = txtVwTitleOne;
    this.txtVwTitleThree = txtVwTitleThree;
    this.txtVwTitleTwo = txtVwTitleTwo;
  }

  public abstract void setLayoutManager(@Nullable RPWrappedLinearLayoutManager layoutManager);

  @Nullable
  public RPWrappedLinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setViewModel(@Nullable RPShowFragmentVM viewModel);

  @Nullable
  public RPShowFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRpshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, which inflateInternal accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated tree stays
    // detached.
    return ViewDataBinding.<FragmentRpshowBinding>inflateInternal(inflater, R.layout.fragment_rpshow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRpshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the tree detached, with no parent layout params.
    return ViewDataBinding.<FragmentRpshowBinding>inflateInternal(inflater, R.layout.fragment_rpshow, null, false, component);
  }

  public static FragmentRpshowBinding bind(@NonNull View view) {
    // Attaches a binding to an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRpshowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_rpshow layout, because the binding is
    // looked up by that id before the cast.
    return (FragmentRpshowBinding)bind(component, view, R.layout.fragment_rpshow);
  }
}
