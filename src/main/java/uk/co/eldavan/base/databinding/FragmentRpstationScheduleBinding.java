/*
 * Exposes the station schedule layout as a typed object with four view references fixed at
 * construction. It also holds two bindable variables, a FragmentManager and the schedule view
 * model, which the getters read back, and static factories that build or look up the binding. Each
 * inflate overload without a component fetches DataBindingUtil's default component and hands off
 * to the overload that takes one. That overload passes the schedule layout id to
 * ViewDataBinding.inflateInternal, and bind does the same for a view that is already inflated.
 * Storing a variable is left to the abstract setters, so the getters only report what a subclass
 * has stored.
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
import androidx.fragment.app.FragmentManager;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.ContentFrame;
import uk.co.eldavan.base.view.RPStationScheduleViewPager;
import uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton;
import uk.co.eldavan.base.viewmodel.fragment.station.schedule.RPStationScheduleFragmentVM;

/**
 * Holds the views of R.layout.fragment_rpstation_schedule. Every field is final and set once in
 * the constructor. The subclass FragmentRpstationScheduleBindingImpl supplies the setters and
 * decides which changes cause a rebind.
 */
public abstract class FragmentRpstationScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ContentFrame lytSearchBar;

  @NonNull
  public final ThemeableMediaRouteButton mediaRouterButton;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RPStationScheduleViewPager viewPager;

  /**
   * Null until a subclass stores a value; getFragmentManager returns it unchanged.
   */
  @Bindable
  protected FragmentManager mFragmentManager;

  @Bindable
  protected RPStationScheduleFragmentVM mViewModel;

  /**
   * The local field count tells ViewDataBinding how many observable slots to reserve; the four
   * views arrive already found in the inflated layout and stay fixed.
   */
  protected FragmentRpstationScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentFrame lytSearchBar, ThemeableMediaRouteButton mediaRouterButton,
      Toolbar toolBar, RPStationScheduleViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytSearchBar = lytSearchBar;
    this.mediaRouterButton = mediaRouterButton;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  public abstract void setFragmentManager(@Nullable FragmentManager fragmentManager);

  @Nullable
  public FragmentManager getFragmentManager() {
    return mFragmentManager;
  }

  public abstract void setViewModel(@Nullable RPStationScheduleFragmentVM viewModel);

  @Nullable
  public RPStationScheduleFragmentVM getViewModel() {
    return mViewModel;
  }

  /**
   * When root is given it supplies layout params for the new views even if attachToRoot is false;
   * true also adds them to root.
   */
  @NonNull
  public static FragmentRpstationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpstationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRpstationScheduleBinding>inflateInternal(inflater, R.layout.fragment_rpstation_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRpstationScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * There is no parent and no attaching, so the root view of the layout gets no layout params from
   * a container.
   */
  @NonNull
  @Deprecated
  public static FragmentRpstationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRpstationScheduleBinding>inflateInternal(inflater, R.layout.fragment_rpstation_schedule, null, false, component);
  }

  public static FragmentRpstationScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for the view under the schedule layout id and casts the result to this
   * type.
   */
  @Deprecated
  public static FragmentRpstationScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRpstationScheduleBinding)bind(component, view, R.layout.fragment_rpstation_schedule);
  }
}
