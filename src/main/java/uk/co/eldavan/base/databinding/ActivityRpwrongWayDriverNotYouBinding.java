/*
 * Gives typed access to the activity_rpwrong_way_driver_not_you layout: a single RPViewPager plus
 * two variables, an RPWrongWayDriverActivityVM and a FragmentPagerAdapter. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which builds the concrete subclass. That
 * subclass's setters fill mViewModel and mPagerAdapter, and the getters return the last values
 * set, or null before any set. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), which is null unless set.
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
import androidx.fragment.app.FragmentPagerAdapter;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPViewPager;
import uk.co.eldavan.base.viewmodel.activity.wwd.RPWrongWayDriverActivityVM;

/**
 * Holds the views of R.layout.activity_rpwrong_way_driver_not_you. Every field is final and set
 * once in the constructor. The subclass ActivityRpwrongWayDriverNotYouBindingImpl supplies the
 * setters and decides which changes cause a rebind.
 */
public abstract class ActivityRpwrongWayDriverNotYouBinding extends ViewDataBinding {
  @NonNull
  public final RPViewPager vwPager;

  @Bindable
  protected RPWrongWayDriverActivityVM mViewModel;

  @Bindable
  protected FragmentPagerAdapter mPagerAdapter;

  /**
   * _localFieldCount tells ViewDataBinding how many observed objects the subclass tracks.
   */
  protected ActivityRpwrongWayDriverNotYouBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RPViewPager vwPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vwPager = vwPager;
  }

  public abstract void setViewModel(@Nullable RPWrongWayDriverActivityVM viewModel);

  @Nullable
  public RPWrongWayDriverActivityVM getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, because the subclass decides which bindings a new adapter refreshes.
   */
  public abstract void setPagerAdapter(@Nullable FragmentPagerAdapter pagerAdapter);

  @Nullable
  public FragmentPagerAdapter getPagerAdapter() {
    return mPagerAdapter;
  }

  @NonNull
  public static ActivityRpwrongWayDriverNotYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpwrongWayDriverNotYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ActivityRpwrongWayDriverNotYouBinding>inflateInternal(inflater, R.layout.activity_rpwrong_way_driver_not_you, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRpwrongWayDriverNotYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpwrongWayDriverNotYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters until it is placed in a
    // container.
    return ViewDataBinding.<ActivityRpwrongWayDriverNotYouBinding>inflateInternal(inflater, R.layout.activity_rpwrong_way_driver_not_you, null, false, component);
  }

  public static ActivityRpwrongWayDriverNotYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRpwrongWayDriverNotYouBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_rpwrong_way_driver_not_you instead of inflating
    // it anew.
    return (ActivityRpwrongWayDriverNotYouBinding)bind(component, view, R.layout.activity_rpwrong_way_driver_not_you);
  }
}
