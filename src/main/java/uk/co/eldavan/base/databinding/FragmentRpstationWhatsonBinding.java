/*
 * Wraps the what's on layout of a station in a typed binding with one vertical list view fixed at
 * construction. It has two bindable variables, the what's on view model and a wrapped linear
 * layout manager. The abstract setters leave storing and rebinding to
 * FragmentRpstationWhatsonBindingImpl, which decides how each variable reaches the list. The
 * static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_rpstation_whatson, using DataBindingUtil's default component when none is
 * given.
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
import uk.co.eldavan.base.viewmodel.fragment.station.whatson.RPStationWhatsOnFragmentVM;

/**
 * Holds the views of R.layout.fragment_rpstation_whatson. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class FragmentRpstationWhatsonBinding extends ViewDataBinding {
  @NonNull
  public final RPVerticalRecyclerView recyclerView;

  /**
   * Stored by setViewModel in the subclass, which also observes it; null until then.
   */
  @Bindable
  protected RPStationWhatsOnFragmentVM mViewModel;

  /**
   * Stored by the subclass and handed to recyclerView on the next binding pass, null included.
   */
  @Bindable
  protected RPWrappedLinearLayoutManager mLayoutManager;

  protected FragmentRpstationWhatsonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RPVerticalRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable RPStationWhatsOnFragmentVM viewModel);

  @Nullable
  public RPStationWhatsOnFragmentVM getViewModel() {
    return mViewModel;
  }

  public abstract void setLayoutManager(@Nullable RPWrappedLinearLayoutManager layoutManager);

  @Nullable
  public RPWrappedLinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  /**
   * The default component is whatever DataBindingUtil.setDefaultComponent last installed, and may
   * be null.
   */
  @NonNull
  public static FragmentRpstationWhatsonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpstationWhatsonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRpstationWhatsonBinding>inflateInternal(inflater, R.layout.fragment_rpstation_whatson, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRpstationWhatsonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent to give layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentRpstationWhatsonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRpstationWhatsonBinding>inflateInternal(inflater, R.layout.fragment_rpstation_whatson, null, false, component);
  }

  public static FragmentRpstationWhatsonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds the binding for a view built from the what's on layout and casts it to this type.
   */
  @Deprecated
  public static FragmentRpstationWhatsonBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRpstationWhatsonBinding)bind(component, view, R.layout.fragment_rpstation_whatson);
  }
}
