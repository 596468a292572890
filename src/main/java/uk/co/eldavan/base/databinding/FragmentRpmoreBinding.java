/*
 * Gives typed access to the views of R.layout.fragment_rpmore: a search bar frame, a swipe-refresh
 * container, a tooltip anchor and container, a cast button, a toolbar and a vertical list. One
 * part of the layout is held as a ViewStubProxy rather than a view. It also keeps a bindable
 * RPMoreFragmentVM and a bindable RPWrappedLinearLayoutManager, each set through its own abstract
 * setter. Instances come from inflate, for a new tree, or from bind, for a tree already built from
 * this layout.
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
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.ContentFrame;
import uk.co.eldavan.base.view.RPToolTipLayout;
import uk.co.eldavan.base.view.RPVerticalRecyclerView;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton;
import uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM;

/**
 * Holds the views of R.layout.fragment_rpmore. Every field is final and set once in the
 * constructor. The subclass FragmentRpmoreBindingImpl supplies the setters and decides which
 * changes cause a rebind.
 */
public abstract class FragmentRpmoreBinding extends ViewDataBinding {
  /**
   * Typed ContentFrame here, whereas the location onboarding binding's field of the same name is a
   * FrameLayout.
   */
  @NonNull
  public final ContentFrame lytSearchBar;

  @NonNull
  public final SwipeRefreshLayout lytSwipeRefresh;

  @NonNull
  public final FrameLayout lytToolTipAnchor;

  @NonNull
  public final ThemeableMediaRouteButton mediaRouterButton;

  @NonNull
  public final RPVerticalRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RPToolTipLayout tooltipContainer;

  /**
   * Wraps a ViewStub rather than a finished view. Until the stub is inflated, the proxy's root
   * view is null. Code that touches the stub's contents should check isInflated first.
   */
  @NonNull
  public final ViewStubProxy viewStub;

  /**
   * Bindable layout manager for recyclerView. It is null until the subclass setter stores one.
   */
  @Bindable
  protected RPWrappedLinearLayoutManager mLayoutManager;

  /**
   * Bindable view model of this screen. getViewModel returns it unchanged, so it reads null before
   * any assignment.
   */
  @Bindable
  protected RPMoreFragmentVM mViewModel;

  protected FragmentRpmoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentFrame lytSearchBar, SwipeRefreshLayout lytSwipeRefresh, FrameLayout lytToolTipAnchor,
      ThemeableMediaRouteButton mediaRouterButton, RPVerticalRecyclerView recyclerView,
      Toolbar toolBar, RPToolTipLayout tooltipContainer, ViewStubProxy viewStub) {
    // The local field count sizes ViewDataBinding's table of observed fields. The eight
    // constructor-supplied members are then stored once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.lytSearchBar = lytSearchBar;
    this.lytSwipeRefresh = lytSwipeRefresh;
    this.lytToolTipAnchor = lytToolTipAnchor;
    this.mediaRouterButton = mediaRouterButton;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tooltipContainer = tooltipContainer;
    this.viewStub = viewStub;
  }

  /**
   * Set separately from the view model. Either input can be present while the other is still null.
   */
  public abstract void setLayoutManager(@Nullable RPWrappedLinearLayoutManager layoutManager);

  @Nullable
  public RPWrappedLinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setViewModel(@Nullable RPMoreFragmentVM viewModel);

  @Nullable
  public RPMoreFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRpmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRpmoreBinding>inflateInternal(inflater, R.layout.fragment_rpmore, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRpmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached, so the caller must add it to
    // a container.
    return ViewDataBinding.<FragmentRpmoreBinding>inflateInternal(inflater, R.layout.fragment_rpmore, null, false, component);
  }

  public static FragmentRpmoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRpmoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.fragment_rpmore. The result is not annotated
    // @NonNull, unlike inflate's.
    return (FragmentRpmoreBinding)bind(component, view, R.layout.fragment_rpmore);
  }
}
