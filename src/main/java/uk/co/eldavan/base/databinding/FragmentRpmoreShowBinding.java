/*
 * Gives typed access to the swipe-refresh container and vertical recycler view of
 * R.layout.fragment_rpmore_show. It also holds the RPMoreShowFragmentVM and
 * RPWrappedLinearLayoutManager that the layout's expressions read. A caller gets an instance from
 * inflate or bind, then passes each input to its own abstract setter, and reads it back through a
 * getter that returns the stored field.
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
import uk.co.eldavan.base.view.RPVerticalRecyclerView;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.viewmodel.fragment.more.RPMoreShowFragmentVM;

/**
 * Holds the views of R.layout.fragment_rpmore_show. Every field is final and set once in the
 * constructor. The subclass FragmentRpmoreShowBindingImpl supplies the setters and decides which
 * changes cause a rebind.
 */
public abstract class FragmentRpmoreShowBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout lytSwipeRefresh;

  @NonNull
  public final RPVerticalRecyclerView recyclerView;

  /**
   * Bindable layout manager for recyclerView. It starts null and holds whatever the subclass
   * setter last stored.
   */
  @Bindable
  protected RPWrappedLinearLayoutManager mLayoutManager;

  /**
   * Bindable view model, null until the subclass's setter assigns it.
   */
  @Bindable
  protected RPMoreShowFragmentVM mViewModel;

  protected FragmentRpmoreShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout lytSwipeRefresh, RPVerticalRecyclerView recyclerView) {
    // ViewDataBinding uses the local field count to size its observed-field table. Both views are
    // then stored once.
    super(_bindingComponent, _root, _localFieldCount);
    this.lytSwipeRefresh = lytSwipeRefresh;
    this.recyclerView = recyclerView;
  }

  /**
   * Independent of setViewModel, so setting one input leaves the other unchanged.
   */
  public abstract void setLayoutManager(@Nullable RPWrappedLinearLayoutManager layoutManager);

  @Nullable
  public RPWrappedLinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setViewModel(@Nullable RPMoreShowFragmentVM viewModel);

  @Nullable
  public RPMoreShowFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRpmoreShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component before delegating to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpmoreShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRpmoreShowBinding>inflateInternal(inflater, R.layout.fragment_rpmore_show, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRpmoreShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpmoreShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent and without attaching it, so the caller must add the returned
    // root to a container.
    return ViewDataBinding.<FragmentRpmoreShowBinding>inflateInternal(inflater, R.layout.fragment_rpmore_show, null, false, component);
  }

  public static FragmentRpmoreShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRpmoreShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was built from R.layout.fragment_rpmore_show. This overload is not
    // marked @NonNull.
    return (FragmentRpmoreShowBinding)bind(component, view, R.layout.fragment_rpmore_show);
  }
}
