/*
 * Gives typed entry points for the layout R.layout.fragment_rpwrong_way_driver_you_one. The
 * inflate overloads build the view tree and its binding together, and the bind overloads wrap a
 * view tree that already exists. Each overload without a component argument passes
 * DataBindingUtil's default component to the deprecated overload, which does the work through
 * ViewDataBinding. No views or variables are exposed, so a binding of this type carries only what
 * ViewDataBinding holds.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.R;

/**
 * Holds the views of R.layout.fragment_rpwrong_way_driver_you_one. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class FragmentRpwrongWayDriverYouOneBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass watches; ViewDataBinding
   * sizes its listener slots from it.
   */
  protected FragmentRpwrongWayDriverYouOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRpwrongWayDriverYouOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpwrongWayDriverYouOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRpwrongWayDriverYouOneBinding>inflateInternal(inflater, R.layout.fragment_rpwrong_way_driver_you_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRpwrongWayDriverYouOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpwrongWayDriverYouOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRpwrongWayDriverYouOneBinding>inflateInternal(inflater, R.layout.fragment_rpwrong_way_driver_you_one, null, false, component);
  }

  public static FragmentRpwrongWayDriverYouOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRpwrongWayDriverYouOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this same layout.
    return (FragmentRpwrongWayDriverYouOneBinding)bind(component, view, R.layout.fragment_rpwrong_way_driver_you_one);
  }
}
