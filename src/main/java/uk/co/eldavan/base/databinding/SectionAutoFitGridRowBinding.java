/*
 * Declares the typed views and the view-model slot for the section_auto_fit_grid_row layout, along
 * with static factories that inflate or bind that layout. A subclass supplies setViewModel and the
 * binding logic. Overloads without a component fall back to the default component.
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

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPAutoFitRecyclerView;
import uk.co.eldavan.base.viewmodel.view.RPSectionVM;

public abstract class SectionAutoFitGridRowBinding extends ViewDataBinding {
  @NonNull
  public final AimTextView imgBtnMore;
  @NonNull
  public final RPAutoFitRecyclerView recyclerView;
  @NonNull
  public final AimTextView txtVwSectionTitle;
  /**
   * This is set by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * view model is assigned.
   */
  @Bindable
  protected RPSectionVM mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass registers.
   */
  protected SectionAutoFitGridRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AimTextView imgBtnMore, RPAutoFitRecyclerView recyclerView,
      AimTextView txtVwSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtnMore = imgBtnMore;
    this.recyclerView = recyclerView;
    this.txtVwSectionTitle = txtVwSectionTitle;
  }

  public abstract void setViewModel(@Nullable RPSectionVM viewModel);

  @Nullable
  public RPSectionVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SectionAutoFitGridRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionAutoFitGridRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionAutoFitGridRowBinding>inflateInternal(inflater, R.layout.section_auto_fit_grid_row, root, attachToRoot, component);
  }

  @NonNull
  public static SectionAutoFitGridRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SectionAutoFitGridRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<SectionAutoFitGridRowBinding>inflateInternal(inflater, R.layout.section_auto_fit_grid_row, null, false, component);
  }

  public static SectionAutoFitGridRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionAutoFitGridRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view's binding was created for section_auto_fit_grid_row.
    return (SectionAutoFitGridRowBinding)bind(component, view, R.layout.section_auto_fit_grid_row);
  }
}
