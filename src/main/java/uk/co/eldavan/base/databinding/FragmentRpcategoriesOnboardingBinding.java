/*
 * Gives typed access to R.layout.fragment_rpcategories_onboarding: a media route button, the
 * recVwCategories RecyclerView and a Toolbar, plus one RPCategoriesOnBoardingFragmentVM slot. An
 * instance is obtained through inflate or bind, and the model is then supplied through the
 * subclass's setViewModel. getViewModel only reads the stored field back.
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
import androidx.recyclerview.widget.RecyclerView;

import fr.eldavan.android.viewmodel.fragment.RPCategoriesOnBoardingFragmentVM;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton;

/**
 * Holds the views of R.layout.fragment_rpcategories_onboarding. Every field is final and set once
 * in the constructor. The subclass FragmentRpcategoriesOnboardingBindingImpl supplies the setters
 * and decides which changes cause a rebind.
 */
public abstract class FragmentRpcategoriesOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ThemeableMediaRouteButton mediaRouterButton;

  @NonNull
  public final RecyclerView recVwCategories;

  @NonNull
  public final Toolbar toolBar;

  @Bindable
  protected RPCategoriesOnBoardingFragmentVM mViewModel;

  /**
   * The subclass passes in the three views found in the inflated tree. They are assigned once here
   * and cannot change afterwards.
   */
  protected FragmentRpcategoriesOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ThemeableMediaRouteButton mediaRouterButton,
      RecyclerView recVwCategories, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaRouterButton = mediaRouterButton;
    this.recVwCategories = recVwCategories;
    this.toolBar = toolBar;
  }

  /**
   * Abstract: the implementation records the model in mViewModel and schedules a rebind. Before
   * the first call, getViewModel yields null.
   */
  public abstract void setViewModel(@Nullable RPCategoriesOnBoardingFragmentVM viewModel);

  @Nullable
  public RPCategoriesOnBoardingFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRpcategoriesOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpcategoriesOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRpcategoriesOnboardingBinding>inflateInternal(inflater, R.layout.fragment_rpcategories_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRpcategoriesOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpcategoriesOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller is responsible for adding the
    // returned root to a container.
    return ViewDataBinding.<FragmentRpcategoriesOnboardingBinding>inflateInternal(inflater, R.layout.fragment_rpcategories_onboarding, null, false, component);
  }

  public static FragmentRpcategoriesOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRpcategoriesOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from fragment_rpcategories_onboarding.
    return (FragmentRpcategoriesOnboardingBinding)bind(component, view, R.layout.fragment_rpcategories_onboarding);
  }
}
