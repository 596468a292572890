/*
 * Gives typed access to the one-day schedule layout: a single vertical list view set at
 * construction, plus two bindable variables. The variables are a wrapped linear layout manager and
 * the day's view model; only a subclass's setters store them, and these getters read them back.
 * Callers create the binding with inflate, attached to a parent or not, or wrap an existing view
 * with bind. Every path without an explicit component uses DataBindingUtil's default one and ends
 * in inflateInternal or bind with the day layout id.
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
import uk.co.eldavan.base.view.RPVerticalRecyclerView;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.viewmodel.fragment.station.schedule.day.RPStationScheduleDayFragmentVM;

/**
 * Holds the views of R.layout.fragment_rpstation_schedule_day. Every field is final and set once
 * in the constructor. The subclass FragmentRpstationScheduleDayBindingImpl supplies the setters
 * and decides which changes cause a rebind.
 */
public abstract class FragmentRpstationScheduleDayBinding extends ViewDataBinding {
  @NonNull
  public final RPVerticalRecyclerView recyclerView;

  /**
   * Null until a subclass setter stores one; getLayoutManager returns it as is.
   */
  @Bindable
  protected RPWrappedLinearLayoutManager mLayoutManager;

  @Bindable
  protected RPStationScheduleDayFragmentVM mViewModel;

  /**
   * Only the list view is handed in; the base class keeps the component, the root and the count of
   * observable slots.
   */
  protected FragmentRpstationScheduleDayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RPVerticalRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setLayoutManager(@Nullable RPWrappedLinearLayoutManager layoutManager);

  @Nullable
  public RPWrappedLinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  public abstract void setViewModel(@Nullable RPStationScheduleDayFragmentVM viewModel);

  @Nullable
  public RPStationScheduleDayFragmentVM getViewModel() {
    return mViewModel;
  }

  /**
   * Passing false for attachToRoot still lets a non-null root supply layout params for the
   * inflated view.
   */
  @NonNull
  public static FragmentRpstationScheduleDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpstationScheduleDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRpstationScheduleDayBinding>inflateInternal(inflater, R.layout.fragment_rpstation_schedule_day, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRpstationScheduleDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpstationScheduleDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRpstationScheduleDayBinding>inflateInternal(inflater, R.layout.fragment_rpstation_schedule_day, null, false, component);
  }

  /**
   * Reuses an inflated view instead of inflating again, through the default component.
   */
  public static FragmentRpstationScheduleDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRpstationScheduleDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRpstationScheduleDayBinding)bind(component, view, R.layout.fragment_rpstation_schedule_day);
  }
}
