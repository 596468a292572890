/*
 * Gives typed access to R.layout.fragment_rpaz: a FastScroller, a ContentFrame search bar, a media
 * route button, an RPVerticalRecyclerView and a Toolbar, plus one RPAZFragmentVM slot. Callers
 * create it with an inflate or bind factory and then call setViewModel. The concrete subclass
 * keeps the model in mViewModel for getViewModel.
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

import com.futuremind.recyclerviewfastscroll.FastScroller;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.ContentFrame;
import uk.co.eldavan.base.view.RPVerticalRecyclerView;
import uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton;
import uk.co.eldavan.base.viewmodel.fragment.az.RPAZFragmentVM;

/**
 * Holds the views of R.layout.fragment_rpaz. Every field is final and set once in the constructor.
 * The subclass FragmentRpazBindingImpl supplies the setters and decides which changes cause a
 * rebind.
 */
public abstract class FragmentRpazBinding extends ViewDataBinding {
  @NonNull
  public final FastScroller fastscroll;

  @NonNull
  public final ContentFrame lytSearchBar;

  @NonNull
  public final ThemeableMediaRouteButton mediaRouterButton;

  @NonNull
  public final RPVerticalRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected RPAZFragmentVM mViewModel;

  /**
   * The subclass resolves these five views from the inflated tree. Each is final, so references
   * taken from the binding stay valid for its whole life.
   */
  protected FragmentRpazBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FastScroller fastscroll, ContentFrame lytSearchBar,
      ThemeableMediaRouteButton mediaRouterButton, RPVerticalRecyclerView recyclerView,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fastscroll = fastscroll;
    this.lytSearchBar = lytSearchBar;
    this.mediaRouterButton = mediaRouterButton;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  /**
   * Abstract: the subclass must store the model and request a rebind. mViewModel stays null until
   * the first call.
   */
  public abstract void setViewModel(@Nullable RPAZFragmentVM viewModel);

  @Nullable
  public RPAZFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRpazBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the overload that accepts one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpazBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRpazBinding>inflateInternal(inflater, R.layout.fragment_rpaz, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRpazBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpazBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached, and its XML layout params
    // unapplied, until the caller places it.
    return ViewDataBinding.<FragmentRpazBinding>inflateInternal(inflater, R.layout.fragment_rpaz, null, false, component);
  }

  public static FragmentRpazBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRpazBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a hierarchy inflated from fragment_rpaz.
    return (FragmentRpazBinding)bind(component, view, R.layout.fragment_rpaz);
  }
}
