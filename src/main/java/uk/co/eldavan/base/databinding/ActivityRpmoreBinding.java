/*
 * Exposes the six views of the more layout and its RPMoreActivityVM to callers, with static
 * factories that inflate R.layout.activity_rpmore or attach to a view already inflated from it.
 * Each factory ends in ViewDataBinding, which builds the concrete subclass. The view model setter
 * is abstract here, and getViewModel returns whatever that setter last stored in mViewModel.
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

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.ContentFrame;
import uk.co.eldavan.base.view.RPSlidingUpPanelLayout;
import uk.co.eldavan.base.view.RPToolTipLayout;
import uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton;
import uk.co.eldavan.base.viewmodel.activity.more.RPMoreActivityVM;

/**
 * Holds the views of R.layout.activity_rpmore. Every field is final and set once in the
 * constructor. The subclass ActivityRpmoreBindingImpl supplies the setters and decides which
 * changes cause a rebind.
 */
public abstract class ActivityRpmoreBinding extends ViewDataBinding {
  /**
   * The playbar include arrives as a binding of its own, so its inner views are reached through
   * this object rather than as fields here.
   */
  @NonNull
  public final ExpandablePlaybarLayoutBinding expandedPlaybarLayout;

  @NonNull
  public final ContentFrame lytContentFrame;

  @NonNull
  public final ThemeableMediaRouteButton mediaRouterButton;

  @NonNull
  public final RPSlidingUpPanelLayout slidingLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RPToolTipLayout tooltipContainerActivityLevel;

  @Bindable
  protected RPMoreActivityVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for this binding.
   */
  protected ActivityRpmoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandablePlaybarLayoutBinding expandedPlaybarLayout, ContentFrame lytContentFrame,
      ThemeableMediaRouteButton mediaRouterButton, RPSlidingUpPanelLayout slidingLayout,
      Toolbar toolBar, RPToolTipLayout tooltipContainerActivityLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandedPlaybarLayout = expandedPlaybarLayout;
    this.lytContentFrame = lytContentFrame;
    this.mediaRouterButton = mediaRouterButton;
    this.slidingLayout = slidingLayout;
    this.toolBar = toolBar;
    this.tooltipContainerActivityLevel = tooltipContainerActivityLevel;
  }

  public abstract void setViewModel(@Nullable RPMoreActivityVM viewModel);

  @Nullable
  public RPMoreActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRpmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_rpmore under root, attaching it there only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<ActivityRpmoreBinding>inflateInternal(inflater, R.layout.activity_rpmore, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRpmoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRpmoreBinding>inflateInternal(inflater, R.layout.activity_rpmore, null, false, component);
  }

  public static ActivityRpmoreBinding bind(@NonNull View view) {
    // Meant for a view inflated from activity_rpmore; the overload below casts the result on that
    // assumption.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRpmoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRpmoreBinding)bind(component, view, R.layout.activity_rpmore);
  }
}
