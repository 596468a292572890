/*
 * Gives typed access to the views of the activity_rpshow layout and to an RPShowActivityVM. The
 * inflate and bind overloads hand R.layout.activity_rpshow to ViewDataBinding, which creates the
 * concrete binding and passes the views it found to the protected constructor. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). getViewModel returns
 * null until the abstract setViewModel stores a value.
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

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.ContentFrame;
import uk.co.eldavan.base.view.RPSlidingUpPanelLayout;
import uk.co.eldavan.base.viewmodel.activity.show.RPShowActivityVM;

/**
 * Holds the views of R.layout.activity_rpshow. Every field is final and set once in the
 * constructor. The subclass ActivityRpshowBindingImpl supplies the setters and decides which
 * changes cause a rebind.
 */
public abstract class ActivityRpshowBinding extends ViewDataBinding {
  /**
   * This is a binding for an included layout, not a View; its root view comes from its getRoot().
   */
  @NonNull
  public final ExpandablePlaybarLayoutBinding expandedPlaybarLayout;

  @NonNull
  public final ContentFrame lytContentFrame;

  @NonNull
  public final RPSlidingUpPanelLayout slidingLayout;

  @Bindable
  protected RPShowActivityVM mViewModel;

  /**
   * The view arguments must be the views of an activity_rpshow layout. _localFieldCount tells
   * ViewDataBinding how many observable objects the subclass will track.
   */
  protected ActivityRpshowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandablePlaybarLayoutBinding expandedPlaybarLayout, ContentFrame lytContentFrame,
      RPSlidingUpPanelLayout slidingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandedPlaybarLayout = expandedPlaybarLayout;
    this.lytContentFrame = lytContentFrame;
    this.slidingLayout = slidingLayout;
  }

  public abstract void setViewModel(@Nullable RPShowActivityVM viewModel);

  @Nullable
  public RPShowActivityVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated views are added to root; with false, root only provides
   * layout parameters.
   */
  @NonNull
  public static ActivityRpshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRpshowBinding>inflateInternal(inflater, R.layout.activity_rpshow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRpshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRpshowBinding>inflateInternal(inflater, R.layout.activity_rpshow, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_rpshow layout for the cast to hold.
   */
  public static ActivityRpshowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRpshowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRpshowBinding)bind(component, view, R.layout.activity_rpshow);
  }
}
