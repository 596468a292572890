/*
 * Gives typed access to R.layout.fragment_rpcovid: a ContentFrame search bar, a media route
 * button, an RPVerticalRecyclerView and a Toolbar. It also holds two variables, an
 * RPWrappedLinearLayoutManager and an RPCovid19FragmentVM. Callers create the binding with inflate
 * or bind, then call setLayoutManager and setViewModel on the subclass, which stores the values in
 * the protected fields that the getters read.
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
import uk.co.eldavan.base.viewmodel.fragment.covid19.RPCovid19FragmentVM;

/**
 * Holds the views of R.layout.fragment_rpcovid. Every field is final and set once in the
 * constructor. The subclass FragmentRpcovidBindingImpl supplies the setters and decides which
 * changes cause a rebind.
 */
public abstract class FragmentRpcovidBinding extends ViewDataBinding {
  @NonNull
  public final ContentFrame lytSearchBar;

  @NonNull
  public final ThemeableMediaRouteButton mediaRouterButton;

  @NonNull
  public final RPVerticalRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected RPWrappedLinearLayoutManager mLayoutManager;

  @Bindable
  protected RPCovid19FragmentVM mViewModel;

  /**
   * The four view references come from the mapped layout and are final. The two variables are not
   * constructor arguments and start out null.
   */
  protected FragmentRpcovidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentFrame lytSearchBar, ThemeableMediaRouteButton mediaRouterButton,
      RPVerticalRecyclerView recyclerView, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytSearchBar = lytSearchBar;
    this.mediaRouterButton = mediaRouterButton;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  /**
   * Both setters are abstract, and each variable is stored independently; nothing in this class
   * requires one to be set before the other.
   */
  public abstract void setLayoutManager(@Nullable RPWrappedLinearLayoutManager layoutManager);

  @Nullable
  public RPWrappedLinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  /**
   * The implementation stores the model in mViewModel and schedules a rebind. getViewModel returns
   * null until this has been called.
   */
  public abstract void setViewModel(@Nullable RPCovid19FragmentVM viewModel);

  @Nullable
  public RPCovid19FragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRpcovidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the overload that takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpcovidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRpcovidBinding>inflateInternal(inflater, R.layout.fragment_rpcovid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRpcovidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpcovidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent is used and nothing is attached, so the caller must place the
    // root itself.
    return ViewDataBinding.<FragmentRpcovidBinding>inflateInternal(inflater, R.layout.fragment_rpcovid, null, false, component);
  }

  public static FragmentRpcovidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRpcovidBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose hierarchy came from fragment_rpcovid.
    return (FragmentRpcovidBinding)bind(component, view, R.layout.fragment_rpcovid);
  }
}
