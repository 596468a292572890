/*
 * Gives typed access to the single RecyclerView in
 * R.layout.fragment_rpfavourite_stations_onboarding and holds the
 * RPFavouriteStationsOnBoardingFragmentVM that the layout's expressions read. A caller gets an
 * instance from an inflate overload, which builds a new view tree, or from bind, which wraps a
 * tree already built from the same layout. Both paths pass that layout id to ViewDataBinding. The
 * caller then supplies the view model through setViewModel, and getViewModel reads it back.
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

import fr.eldavan.android.viewmodel.fragment.RPFavouriteStationsOnBoardingFragmentVM;

import uk.co.eldavan.base.R;

/**
 * Holds the views of R.layout.fragment_rpfavourite_stations_onboarding. Every field is final and
 * set once in the constructor. The subclass FragmentRpfavouriteStationsOnboardingBindingImpl
 * supplies the setters and decides which changes cause a rebind.
 */
public abstract class FragmentRpfavouriteStationsOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recVwFavouriteStations;

  @Bindable
  protected RPFavouriteStationsOnBoardingFragmentVM mViewModel;

  protected FragmentRpfavouriteStationsOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recVwFavouriteStations) {
    // ViewDataBinding uses the local field count to size its table of observed fields for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.recVwFavouriteStations = recVwFavouriteStations;
  }

  public abstract void setViewModel(@Nullable RPFavouriteStationsOnBoardingFragmentVM viewModel);

  @Nullable
  public RPFavouriteStationsOnBoardingFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRpfavouriteStationsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers of this overload need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpfavouriteStationsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRpfavouriteStationsOnboardingBinding>inflateInternal(inflater, R.layout.fragment_rpfavourite_stations_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRpfavouriteStationsOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpfavouriteStationsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is attached to no ViewGroup and the
    // caller must add it.
    return ViewDataBinding.<FragmentRpfavouriteStationsOnboardingBinding>inflateInternal(inflater, R.layout.fragment_rpfavourite_stations_onboarding, null, false, component);
  }

  public static FragmentRpfavouriteStationsOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRpfavouriteStationsOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was built from this layout. Unlike the inflate overloads, bind
    // carries no @NonNull annotation.
    return (FragmentRpfavouriteStationsOnboardingBinding)bind(component, view, R.layout.fragment_rpfavourite_stations_onboarding);
  }
}
