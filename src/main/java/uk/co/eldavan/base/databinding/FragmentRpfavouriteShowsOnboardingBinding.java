/*
 * Declares the typed binding for the fragment_rpfavourite_shows_onboarding layout. It exposes the
 * layout's RecyclerView and a @Bindable slot for the favourite-shows onboarding view model. Every
 * static inflate and bind overload ends in a ViewDataBinding call with this layout's resource id.
 * The abstract setViewModel leaves dirty tracking and rebinding to the Impl subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import fr.eldavan.android.viewmodel.fragment.RPFavouriteShowsOnBoardingFragmentVM;

public abstract class FragmentRpfavouriteShowsOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recVwFavouriteShows;

  /**
   * Written by the subclass's setViewModel; getViewModel hands it back, or null before any view
   * model is set.
   */
  @Bindable
  protected RPFavouriteShowsOnBoardingFragmentVM mViewModel;

  /**
   * The RecyclerView arrives already resolved from the inflated hierarchy, and this class only
   * keeps the reference.
   */
  protected FragmentRpfavouriteShowsOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recVwFavouriteShows) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recVwFavouriteShows = recVwFavouriteShows;
  }

  /**
   * FragmentRpfavouriteShowsOnboardingBindingImpl stores the value in mViewModel, registers for
   * its property changes and requests a rebind.
   */
  public abstract void setViewModel(@Nullable RPFavouriteShowsOnBoardingFragmentVM viewModel);

  @Nullable
  public RPFavouriteShowsOnBoardingFragmentVM getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the default binding component; attachToRoot decides
   * whether the new view is added to root.
   */
  @NonNull
  public static FragmentRpfavouriteShowsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRpfavouriteShowsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRpfavouriteShowsOnboardingBinding>inflateInternal(inflater, uk.co.eldavan.base.R.layout.fragment_rpfavourite_shows_onboarding, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent by passing null and false through the two-argument form.
   */
  @NonNull
  public static FragmentRpfavouriteShowsOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRpfavouriteShowsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRpfavouriteShowsOnboardingBinding>inflateInternal(inflater, uk.co.eldavan.base.R.layout.fragment_rpfavourite_shows_onboarding, null, false, component);
  }

  /**
   * Attaches to an existing view from this layout, using the default component.
   */
  public static FragmentRpfavouriteShowsOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRpfavouriteShowsOnboardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRpfavouriteShowsOnboardingBinding)bind(component, view, uk.co.eldavan.base.R.layout.fragment_rpfavourite_shows_onboarding);
  }
}
