/*
 * Exposes the content frame of the onboarding layout and its RPOnBoardingActivityVM to callers,
 * with static factories that inflate R.layout.activity_rponboarding or attach to a view already
 * inflated from it. Each factory ends in ViewDataBinding, which builds the concrete subclass;
 * getViewModel returns what that subclass's setter last stored.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.eldavan.android.viewmodel.activity.RPOnBoardingActivityVM;

import uk.co.eldavan.base.R;

/**
 * Holds the views of R.layout.activity_rponboarding. Every field is final and set once in the
 * constructor. The subclass ActivityRponboardingBindingImpl supplies the setters and decides which
 * changes cause a rebind.
 */
public abstract class ActivityRponboardingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout lytContentFrame;

  @Bindable
  protected RPOnBoardingActivityVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected ActivityRponboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout lytContentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytContentFrame = lytContentFrame;
  }

  public abstract void setViewModel(@Nullable RPOnBoardingActivityVM viewModel);

  @Nullable
  public RPOnBoardingActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRponboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRponboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRponboardingBinding>inflateInternal(inflater, R.layout.activity_rponboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRponboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRponboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRponboardingBinding>inflateInternal(inflater, R.layout.activity_rponboarding, null, false, component);
  }

  public static ActivityRponboardingBinding bind(@NonNull View view) {
    // Meant for a view inflated from activity_rponboarding; the overload below casts the result on
    // that assumption.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRponboardingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRponboardingBinding)bind(component, view, R.layout.activity_rponboarding);
  }
}
