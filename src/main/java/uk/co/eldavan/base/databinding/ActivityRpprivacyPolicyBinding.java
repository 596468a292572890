/*
 * Exposes the content frame of the privacy policy layout and its RPActivityVM to callers, with
 * static factories that inflate R.layout.activity_rpprivacy_policy or attach to a view already
 * inflated from it. Each factory ends in ViewDataBinding, which picks and builds the concrete
 * subclass; getViewModel returns what its setter last stored.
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

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.viewmodel.activity.RPActivityVM;

/**
 * Holds the views of R.layout.activity_rpprivacy_policy. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class ActivityRpprivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout lytContentFrame;

  @Bindable
  protected RPActivityVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; both subclasses
   * pass 1.
   */
  protected ActivityRpprivacyPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout lytContentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytContentFrame = lytContentFrame;
  }

  public abstract void setViewModel(@Nullable RPActivityVM viewModel);

  @Nullable
  public RPActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRpprivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpprivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRpprivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_rpprivacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRpprivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpprivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRpprivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_rpprivacy_policy, null, false, component);
  }

  public static ActivityRpprivacyPolicyBinding bind(@NonNull View view) {
    // Meant for a view inflated from activity_rpprivacy_policy; the overload below casts the
    // result on that assumption.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRpprivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRpprivacyPolicyBinding)bind(component, view, R.layout.activity_rpprivacy_policy);
  }
}
