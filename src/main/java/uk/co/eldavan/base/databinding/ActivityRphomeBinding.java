/*
 * Declares the typed view holder for the home activity layout. It exposes the layout's views as
 * final fields, keeps the bound home view model, and offers static factories that either inflate
 * the layout or attach to an already inflated view. Each factory goes through ViewDataBinding with
 * R.layout.activity_rphome, so the object returned is the concrete subclass that does the binding
 * work and implements the abstract setViewModel.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.ContentFrame;
import uk.co.eldavan.base.view.RPHomeTabLayout;
import uk.co.eldavan.base.view.RPSlidingUpPanelLayout;
import uk.co.eldavan.base.view.RPToolTipLayout;
import uk.co.eldavan.base.viewmodel.activity.home.RPHomeActivityVM;

/**
 * Field values are set once, by the subclass constructor, from the views it maps out of the
 * layout; none are reassigned afterwards.
 */
public abstract class ActivityRphomeBinding extends ViewDataBinding {
  /**
   * Binding of the included playbar layout rather than a plain view, so that layout's views and
   * view model are reached through it.
   */
  @NonNull
  public final ExpandablePlaybarLayoutBinding expandedPlaybarLayout;

  @NonNull
  public final ContentFrame lytContentFrame;

  @NonNull
  public final CoordinatorLayout lytCoordinator;

  @NonNull
  public final RelativeLayout lytwebInstreamAd;

  @NonNull
  public final RPSlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TabItem tabItemDiscovery;

  @NonNull
  public final TabItem tabItemHome;

  @NonNull
  public final TabItem tabItemSearch;

  @NonNull
  public final RPHomeTabLayout tabLayout;

  @NonNull
  public final RPToolTipLayout tooltipContainerActivityLevel;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected RPHomeActivityVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track for change callbacks.
   */
  protected ActivityRphomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandablePlaybarLayoutBinding expandedPlaybarLayout, ContentFrame lytContentFrame,
      CoordinatorLayout lytCoordinator, RelativeLayout lytwebInstreamAd,
      RPSlidingUpPanelLayout slidingLayout, TabItem tabItemDiscovery, TabItem tabItemHome,
      TabItem tabItemSearch, RPHomeTabLayout tabLayout,
      RPToolTipLayout tooltipContainerActivityLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandedPlaybarLayout = expandedPlaybarLayout;
    this.lytContentFrame = lytContentFrame;
    this.lytCoordinator = lytCoordinator;
    this.lytwebInstreamAd = lytwebInstreamAd;
    this.slidingLayout = slidingLayout;
    this.tabItemDiscovery = tabItemDiscovery;
    this.tabItemHome = tabItemHome;
    this.tabItemSearch = tabItemSearch;
    this.tabLayout = tabLayout;
    this.tooltipContainerActivityLevel = tooltipContainerActivityLevel;
  }

  public abstract void setViewModel(@Nullable RPHomeActivityVM viewModel);

  @Nullable
  public RPHomeActivityVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated layout is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityRphomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRphomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRphomeBinding>inflateInternal(inflater, R.layout.activity_rphome, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the root view gets no parent layout parameters
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityRphomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRphomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRphomeBinding>inflateInternal(inflater, R.layout.activity_rphome, null, false, component);
  }

  public static ActivityRphomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view that already holds this layout; the cast assumes the view was inflated from
   * activity_rphome.
   */
  @Deprecated
  public static ActivityRphomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRphomeBinding)bind(component, view, R.layout.activity_rphome);
  }
}
