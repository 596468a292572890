/*
 * Gives typed access to R.layout.fragment_rpdevices: a ContentFrame search bar, a media route
 * button, an RPVerticalRecyclerView and a Toolbar, plus an RPFragmentVM and an
 * RPWrappedLinearLayoutManager variable. FragmentRpdevicesBindingImpl implements both setters. It
 * observes the model and hands the layout manager to recyclerView, but it does not observe the
 * layout manager. Callers inflate or bind, then set both variables in any order.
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
import uk.co.eldavan.base.view.RPVerticalRecyclerView;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton;
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;

/**
 * Holds the views of R.layout.fragment_rpdevices. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class FragmentRpdevicesBinding extends ViewDataBinding {
  @NonNull
  public final ContentFrame lytSearchBar;

  @NonNull
  public final ThemeableMediaRouteButton mediaRouterButton;

  @NonNull
  public final RPVerticalRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected RPFragmentVM mViewModel;

  @Bindable
  protected RPWrappedLinearLayoutManager mLayoutManager;

  /**
   * The four view references are final and come from slots in the mapped layout. Both variables
   * start out null.
   */
  protected FragmentRpdevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentFrame lytSearchBar, ThemeableMediaRouteButton mediaRouterButton,
      RPVerticalRecyclerView recyclerView, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytSearchBar = lytSearchBar;
    this.mediaRouterButton = mediaRouterButton;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  /**
   * The implementation registers for the model's property notifications and schedules a rebind.
   * getViewModel returns null until this is called.
   */
  public abstract void setViewModel(@Nullable RPFragmentVM viewModel);

  @Nullable
  public RPFragmentVM getViewModel() {
    return mViewModel;
  }

  /**
   * Only a later call to this setter replaces the recycler view's layout manager, because the
   * stored object itself is not watched.
   */
  public abstract void setLayoutManager(@Nullable RPWrappedLinearLayoutManager layoutManager);

  @Nullable
  public RPWrappedLinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  @NonNull
  public static FragmentRpdevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the explicit-component
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpdevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRpdevicesBinding>inflateInternal(inflater, R.layout.fragment_rpdevices, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRpdevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpdevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must add the root to a
    // container.
    return ViewDataBinding.<FragmentRpdevicesBinding>inflateInternal(inflater, R.layout.fragment_rpdevices, null, false, component);
  }

  public static FragmentRpdevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRpdevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from fragment_rpdevices.
    return (FragmentRpdevicesBinding)bind(component, view, R.layout.fragment_rpdevices);
  }
}
