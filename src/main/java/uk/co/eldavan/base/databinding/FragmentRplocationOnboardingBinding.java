/*
 * Gives typed access to the location onboarding screen in R.layout.fragment_rplocation_onboarding:
 * a card, a search bar frame, a search view, a cast button, a toolbar and a list of locations. It
 * also holds the RPLocationOnBoardingFragmentVM that the layout's expressions read. A caller gets
 * an instance through an inflate overload or through bind, then sets the view model through the
 * abstract setter. Unlike the location and home bindings, this class keeps no layout manager, so
 * the recycler view's layout manager is not exposed as a bindable property here.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.eldavan.android.viewmodel.fragment.RPLocationOnBoardingFragmentVM;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPSearchView;
import uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton;

/**
 * Holds the views of R.layout.fragment_rplocation_onboarding. Every field is final and set once in
 * the constructor. The subclass FragmentRplocationOnboardingBindingImpl supplies the setters and
 * decides which changes cause a rebind.
 */
public abstract class FragmentRplocationOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * Typed FrameLayout here, whereas FragmentRpmoreBinding's field of the same name is a
   * ContentFrame.
   */
  @NonNull
  public final FrameLayout lytSearchBar;

  @NonNull
  public final ThemeableMediaRouteButton mediaRouterButton;

  @NonNull
  public final RecyclerView recVwLocations;

  @NonNull
  public final RPSearchView search;

  /**
   * Spelled toolBar with a capital B, unlike the toolbar field of FragmentRphomeBinding. Code
   * shared between the two must use each name as it stands.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * Only bindable property of this class. It is null until the subclass's setter stores a view
   * model.
   */
  @Bindable
  protected RPLocationOnBoardingFragmentVM mViewModel;

  protected FragmentRplocationOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, FrameLayout lytSearchBar,
      ThemeableMediaRouteButton mediaRouterButton, RecyclerView recVwLocations,
      RPSearchView search, Toolbar toolBar) {
    // ViewDataBinding sizes its observed-field table from the local field count. The six views are
    // then each stored once in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.lytSearchBar = lytSearchBar;
    this.mediaRouterButton = mediaRouterButton;
    this.recVwLocations = recVwLocations;
    this.search = search;
    this.toolBar = toolBar;
  }

  /**
   * Storing the value and scheduling a rebind are left to the subclass. getViewModel only reads
   * the stored field.
   */
  public abstract void setViewModel(@Nullable RPLocationOnBoardingFragmentVM viewModel);

  @Nullable
  public RPLocationOnBoardingFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRplocationOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRplocationOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRplocationOnboardingBinding>inflateInternal(inflater, R.layout.fragment_rplocation_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRplocationOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRplocationOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's XML layout params are not
    // resolved and the caller must place the view.
    return ViewDataBinding.<FragmentRplocationOnboardingBinding>inflateInternal(inflater, R.layout.fragment_rplocation_onboarding, null, false, component);
  }

  public static FragmentRplocationOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRplocationOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was built from this layout. The method has no @NonNull annotation,
    // unlike the inflate overloads.
    return (FragmentRplocationOnboardingBinding)bind(component, view, R.layout.fragment_rplocation_onboarding);
  }
}
