/*
 * Holds the public views and @Bindable variables of the fragment_rpcatchup layout binding, and
 * provides the static inflate and bind entry points that create it. A concrete subclass supplies
 * setViewModel and setLayoutManager, and the getters here return the protected fields. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which hold the real work.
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
import uk.co.eldavan.base.view.RPVerticalRecyclerView;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton;
import uk.co.eldavan.base.viewmodel.fragment.homefragments.catchup.RPCatchupFragmentVM;

public abstract class FragmentRpcatchupBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected RPCatchupFragmentVM mViewModel;
  @Bindable
  protected RPWrappedLinearLayoutManager mLayoutManager;

  // views
  public final SectionCatchupHeaderBinding homeHeaderPlayableItemsRow;
  @NonNull
  public final AimTextView imgBtnMore;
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


  /**
   * The views arrive already located by the subclass. _localFieldCount tells the superclass how
   * many observable fields the subclass will register.
   */
  protected FragmentRpcatchupBinding(Object _bindingComponent, View _root, int _localFieldCount
          , SectionCatchupHeaderBinding homeHeaderPlayableItemsRow
          , AimTextView imgBtnMore
          , FrameLayout imgVwLogo
          , FrameLayout imgVwLogoColorBackground
          , AppBarLayout lytAppBar
          , ThemeableMediaRouteButton mediaRouterButton
          , RPVerticalRecyclerView recyclerView
          , Toolbar toolBar) {

      // The superclass must be set up before the final view fields are stored.
      super(_bindingComponent, _root, _localFieldCount);


      this.homeHeaderPlayableItemsRow = homeHeaderPlayableItemsRow;
          this.imgBtnMore = imgBtnMore;
          this.imgVwLogo = imgVwLogo;
          this.imgVwLogoColorBackground = imgVwLogoColorBackground;
          this.lytAppBar = lytAppBar;
          this.mediaRouterButton = mediaRouterButton;
          this.recyclerView = recyclerView;
          this.toolbar = toolBar;
    }
  //getters & setters
  public abstract void setViewModel(@Nullable RPCatchupFragmentVM ViewModel);
    public RPCatchupFragmentVM getViewModel() {
      return mViewModel;
    }
  /**
   * The setters are abstract, so each concrete binding decides what a new value triggers. The
   * getters return the stored field, which stays null until a value is stored.
   */
  public abstract void setLayoutManager(@Nullable RPWrappedLinearLayoutManager LayoutManager);
    public RPWrappedLinearLayoutManager getLayoutManager() {
      return mLayoutManager;
    }
  //static methods
  @NonNull
  public static FragmentRpcatchupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentRpcatchupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_rpcatchup and returns its binding. With
    // attachToParent false, the new view is not added to viewGroup, and viewGroup only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentRpcatchupBinding>inflateInternal(layoutInflater, R.layout.fragment_rpcatchup, viewGroup, attachToParent, component);
  }
  @NonNull
  public static FragmentRpcatchupBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentRpcatchupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
    // No parent is given, so the root view is created without layout parameters from a parent and
    // is left unattached.
    return ViewDataBinding.<FragmentRpcatchupBinding>inflateInternal(layoutInflater, R.layout.fragment_rpcatchup, null, false, component);
  }
  @NonNull
  public static FragmentRpcatchupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentRpcatchupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated. The cast relies on the view having come from
    // fragment_rpcatchup.
    return (FragmentRpcatchupBinding)bind(component, view, R.layout.fragment_rpcatchup);
  }
}
