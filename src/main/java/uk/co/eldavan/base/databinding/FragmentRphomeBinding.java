/*
 * Gives typed access to the home screen's app bar, toolbar, logo frames, cast button, vertical
 * list and tooltip container in R.layout.fragment_rphome. It also keeps two bindable inputs: an
 * RPHomeFragmentVM and an RPWrappedLinearLayoutManager for the list. Callers get an instance
 * through inflate, for a fresh view tree, or through bind, for an existing one. They then supply
 * each input through its own abstract setter. The included header row is exposed as its own
 * SectionHomeHeaderBinding rather than as a plain view.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPToolTipLayout;
import uk.co.eldavan.base.view.RPVerticalRecyclerView;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton;
import uk.co.eldavan.base.viewmodel.fragment.homefragments.home.RPHomeFragmentVM;

/**
 * Holds the views of R.layout.fragment_rphome. Every field is final and set once in the
 * constructor. The subclass FragmentRphomeBindingImpl supplies the setters and decides which
 * changes cause a rebind.
 */
public abstract class FragmentRphomeBinding extends ViewDataBinding {
  /**
   * Binding object for an included section. Its inner views are reached through that object's own
   * fields, not through fields of this class.
   */
  @NonNull
  public final SectionHomeHeaderBinding homeHeaderPlayableItemsRow;

  /**
   * The field's declared type is AimTextView, so only that type's API is available without a cast.
   */
  @NonNull
  public final AimTextView imgBtnMore;

  /**
   * Both logo fields are typed FrameLayout, so callers work with them as containers.
   */
  @NonNull
  public final FrameLayout imgVwLogo;

  @NonNull
  public final FrameLayout imgVwLogoColorBackground;

  @NonNull
  public final AppBarLayout lytAppBar;

  @NonNull
  public final ThemeableMediaRouteButton mediaRouterButton;

  @NonNull
  public final RPVerticalRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RPToolTipLayout tooltipContainer;

  /**
   * Bindable layout manager for the list. It stays null until the subclass setter stores one, and
   * getLayoutManager returns exactly what was stored.
   */
  @Bindable
  protected RPWrappedLinearLayoutManager mLayoutManager;

  /**
   * Bindable home view model. It is read directly by getViewModel and is null until set.
   */
  @Bindable
  protected RPHomeFragmentVM mViewModel;

  protected FragmentRphomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SectionHomeHeaderBinding homeHeaderPlayableItemsRow, AimTextView imgBtnMore,
      FrameLayout imgVwLogo, FrameLayout imgVwLogoColorBackground, AppBarLayout lytAppBar,
      ThemeableMediaRouteButton mediaRouterButton, RPVerticalRecyclerView recyclerView,
      Toolbar toolbar, RPToolTipLayout tooltipContainer) {
    // The local field count lets ViewDataBinding size its table of observed fields. Each view
    // argument is then stored once in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeHeaderPlayableItemsRow = homeHeaderPlayableItemsRow;
    this.imgBtnMore = imgBtnMore;
    this.imgVwLogo = imgVwLogo;
    this.imgVwLogoColorBackground = imgVwLogoColorBackground;
    this.lytAppBar = lytAppBar;
    this.mediaRouterButton = mediaRouterButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tooltipContainer = tooltipContainer;
  }

  /**
   * Set independently of the view model. Until each setter has stored its value, the matching
   * getter returns null.
   */
  public abstract void setLayoutManager(@Nullable RPWrappedLinearLayoutManager layoutManager);

  @Nullable
  public RPWrappedLinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setViewModel(@Nullable RPHomeFragmentVM viewModel);

  @Nullable
  public RPHomeFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRphomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRphomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRphomeBinding>inflateInternal(inflater, R.layout.fragment_rphome, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRphomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRphomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's XML layout params are not resolved
    // against a parent. The caller must attach the root itself.
    return ViewDataBinding.<FragmentRphomeBinding>inflateInternal(inflater, R.layout.fragment_rphome, null, false, component);
  }

  public static FragmentRphomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRphomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.fragment_rphome. Unlike inflate, this method is
    // not annotated @NonNull.
    return (FragmentRphomeBinding)bind(component, view, R.layout.fragment_rphome);
  }
}
