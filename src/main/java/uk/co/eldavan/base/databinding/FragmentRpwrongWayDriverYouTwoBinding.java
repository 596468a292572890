/*
 * Gives typed entry points for R.layout.fragment_rpwrong_way_driver_you_two together with its done
 * button and its view model variable. The inflate overloads build the tree and its binding
 * together, the bind overloads wrap an existing tree, and each overload lacking a component passes
 * DataBindingUtil's default component on. setViewModel is abstract; the subclass stores the model
 * in mViewModel, which getViewModel returns as is.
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

import com.renvolia.framework.mvvvm.view.AimButton;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.viewmodel.activity.wwd.RPWrongWayDriverActivityVM;

/**
 * Holds the views of R.layout.fragment_rpwrong_way_driver_you_two. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class FragmentRpwrongWayDriverYouTwoBinding extends ViewDataBinding {
  /**
   * Taken from the mapped views by the subclass constructor, so it is set before any binding pass
   * runs.
   */
  @NonNull
  public final AimButton btnDone;

  @Bindable
  protected RPWrongWayDriverActivityVM mViewModel;

  protected FragmentRpwrongWayDriverYouTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AimButton btnDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
  }

  public abstract void setViewModel(@Nullable RPWrongWayDriverActivityVM viewModel);

  @Nullable
  public RPWrongWayDriverActivityVM getViewModel() {
    // Null until setViewModel has run, or after it was given null.
    return mViewModel;
  }

  @NonNull
  public static FragmentRpwrongWayDriverYouTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpwrongWayDriverYouTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id through DataBindingUtil and returns the binding
    // created for its root.
    return ViewDataBinding.<FragmentRpwrongWayDriverYouTwoBinding>inflateInternal(inflater, R.layout.fragment_rpwrong_way_driver_you_two, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRpwrongWayDriverYouTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpwrongWayDriverYouTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentRpwrongWayDriverYouTwoBinding>inflateInternal(inflater, R.layout.fragment_rpwrong_way_driver_you_two, null, false, component);
  }

  public static FragmentRpwrongWayDriverYouTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRpwrongWayDriverYouTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this same layout.
    return (FragmentRpwrongWayDriverYouTwoBinding)bind(component, view, R.layout.fragment_rpwrong_way_driver_you_two);
  }
}
