/*
 * Abstract data binding for the section_cathchup_header layout. Its static inflate and bind
 * factories create or attach the layout through ViewDataBinding, which returns the concrete
 * subclass. Callers then use the recycler view field and hand over an RPSectionVM through the
 * abstract setter. Overloads without a component argument pass DataBindingUtil's default
 * DataBindingComponent.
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
import uk.co.eldavan.base.view.RPBoundaryDetectRecyclerView;
import uk.co.eldavan.base.viewmodel.view.RPSectionVM;

/**
 * Holds the views of R.layout.section_cathchup_header. Every field is final and set once in the
 * constructor. The subclass SectionCathchupHeaderBindingImpl supplies the setters and decides
 * which changes cause a rebind.
 */
public abstract class SectionCathchupHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RPBoundaryDetectRecyclerView recyclerView;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it unchanged, so
   * it reads null until a view model has been set.
   */
  @Bindable
  protected RPSectionVM mViewModel;

  protected SectionCathchupHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RPBoundaryDetectRecyclerView recyclerView) {
    // _localFieldCount is the number of observable slots the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable RPSectionVM viewModel);

  @Nullable
  public RPSectionVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SectionCathchupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionCathchupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root, if given, only supplies layout parameters for the
    // inflated view, and the view is not added to it.
    return ViewDataBinding.<SectionCathchupHeaderBinding>inflateInternal(inflater, R.layout.section_cathchup_header, root, attachToRoot, component);
  }

  @NonNull
  public static SectionCathchupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionCathchupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters declared on the layout's root element are not applied,
    // just as with LayoutInflater.inflate and a null root.
    return ViewDataBinding.<SectionCathchupHeaderBinding>inflateInternal(inflater, R.layout.section_cathchup_header, null, false, component);
  }

  public static SectionCathchupHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionCathchupHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated section_cathchup_header layout; whatever
    // binding ViewDataBinding finds or builds for it is cast to this type.
    return (SectionCathchupHeaderBinding)bind(component, view, R.layout.section_cathchup_header);
  }
}
