/*
 * Gives typed access to the swipe-refresh container, vertical recycler view and search view of
 * R.layout.fragment_rplocation. It also holds the RPLocationFragmentVM and
 * RPWrappedLinearLayoutManager that the layout's expressions read. Instances come from inflate,
 * which builds a new tree, or from bind, which wraps an existing one. The two inputs are then
 * supplied through separate abstract setters and read back through plain getters.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPSearchView;
import uk.co.eldavan.base.view.RPVerticalRecyclerView;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.viewmodel.fragment.location.RPLocationFragmentVM;

/**
 * Holds the views of R.layout.fragment_rplocation. Every field is final and set once in the
 * constructor. The subclass FragmentRplocationBindingImpl supplies the setters and decides which
 * changes cause a rebind.
 */
public abstract class FragmentRplocationBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout lytSwipeRefresh;

  @NonNull
  public final RPVerticalRecyclerView recyclerView;

  @NonNull
  public final RPSearchView search;

  /**
   * Bindable layout manager for recyclerView. It is null until the subclass setter stores one.
   */
  @Bindable
  protected RPWrappedLinearLayoutManager mLayoutManager;

  /**
   * Bindable location view model. getViewModel returns this field as is, so it reads null before
   * any assignment.
   */
  @Bindable
  protected RPLocationFragmentVM mViewModel;

  protected FragmentRplocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout lytSwipeRefresh, RPVerticalRecyclerView recyclerView,
      RPSearchView search) {
    // The local field count passed here sizes ViewDataBinding's table of observed fields. The
    // three views are then stored once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.lytSwipeRefresh = lytSwipeRefresh;
    this.recyclerView = recyclerView;
    this.search = search;
  }

  /**
   * Independent of setViewModel. Setting one input leaves the other unchanged, and still null if
   * it was never set.
   */
  public abstract void setLayoutManager(@Nullable RPWrappedLinearLayoutManager layoutManager);

  @Nullable
  public RPWrappedLinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setViewModel(@Nullable RPLocationFragmentVM viewModel);

  @Nullable
  public RPLocationFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRplocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRplocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRplocationBinding>inflateInternal(inflater, R.layout.fragment_rplocation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRplocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRplocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean nothing is attached. The caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentRplocationBinding>inflateInternal(inflater, R.layout.fragment_rplocation, null, false, component);
  }

  public static FragmentRplocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRplocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, which assumes the view was built from
    // R.layout.fragment_rplocation. This overload carries no @NonNull annotation.
    return (FragmentRplocationBinding)bind(component, view, R.layout.fragment_rplocation);
  }
}
