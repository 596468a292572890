/*
 * Abstract binding for the fragment_rpsearch layout: it keeps six views from the layout (two
 * ContentFrame containers, a media route button, a vertical recycler view, a search view and a
 * toolbar) and two bindable variables, a wrapped linear layout manager and a search fragment view
 * model. The setters are abstract, so FragmentRpsearchBindingImpl stores each value and decides
 * which changes cause a rebind. The getters return the last value stored, or null before any set.
 * Each static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with the
 * fragment_rpsearch id, supplying DataBindingUtil's default component when none is given.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.ContentFrame;
import uk.co.eldavan.base.view.RPSearchView;
import uk.co.eldavan.base.view.RPVerticalRecyclerView;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton;
import uk.co.eldavan.base.viewmodel.fragment.homefragments.search.RPSearchFragmentVM;

/**
 * Holds the views of R.layout.fragment_rpsearch. Every field is final and set once in the
 * constructor. The subclass FragmentRpsearchBindingImpl supplies the setters and decides which
 * changes cause a rebind.
 */
public abstract class FragmentRpsearchBinding extends ViewDataBinding {
  @NonNull
  public final ContentFrame lytSearchBar;

  @NonNull
  public final ContentFrame lytToolBar;

  @NonNull
  public final ThemeableMediaRouteButton mediaRouterButton;

  @NonNull
  public final RPVerticalRecyclerView recyclerView;

  @NonNull
  public final RPSearchView search;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stored by the subclass setter; this class only returns it, so getLayoutManager is null until
   * setLayoutManager runs.
   */
  @Bindable
  protected RPWrappedLinearLayoutManager mLayoutManager;

  /**
   * Same rule as the layout manager: null until setViewModel stores a value.
   */
  @Bindable
  protected RPSearchFragmentVM mViewModel;

  /**
   * The view arguments are matched by position, and lytSearchBar and lytToolBar share the type
   * ContentFrame, so passing them in the wrong order compiles but swaps the two fields.
   */
  protected FragmentRpsearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentFrame lytSearchBar, ContentFrame lytToolBar,
      ThemeableMediaRouteButton mediaRouterButton, RPVerticalRecyclerView recyclerView,
      RPSearchView search, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytSearchBar = lytSearchBar;
    this.lytToolBar = lytToolBar;
    this.mediaRouterButton = mediaRouterButton;
    this.recyclerView = recyclerView;
    this.search = search;
    this.toolbar = toolbar;
  }

  public abstract void setLayoutManager(@Nullable RPWrappedLinearLayoutManager layoutManager);

  @Nullable
  public RPWrappedLinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setViewModel(@Nullable RPSearchFragmentVM viewModel);

  @Nullable
  public RPSearchFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRpsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component installed through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated tree stays
    // detached.
    return ViewDataBinding.<FragmentRpsearchBinding>inflateInternal(inflater, R.layout.fragment_rpsearch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRpsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree with no parent layout params.
    return ViewDataBinding.<FragmentRpsearchBinding>inflateInternal(inflater, R.layout.fragment_rpsearch, null, false, component);
  }

  public static FragmentRpsearchBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRpsearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_rpsearch layout, because the binding is
    // looked up by that layout id before the cast.
    return (FragmentRpsearchBinding)bind(component, view, R.layout.fragment_rpsearch);
  }
}
