/*
 * Abstract data binding for the section_generic_item_row layout. It holds a more button, a
 * boundary-detecting recycler view and an RPSectionVM that the concrete subclass binds. Callers
 * build an instance with inflate, from scratch, or with bind, from a view already inflated from
 * this layout. The overloads that omit a component pass DataBindingUtil's default
 * DataBindingComponent on to the overloads that take one.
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
import uk.co.eldavan.base.view.RPBoundaryDetectRecyclerView;
import uk.co.eldavan.base.viewmodel.view.RPSectionVM;

/**
 * Holds the views of R.layout.section_generic_item_row. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class SectionGenericItemRowBinding extends ViewDataBinding {
  /**
   * The button that the subclass binds to the view model's more text and visibility.
   */
  @NonNull
  public final AimButton imgBtnMore;

  @NonNull
  public final RPBoundaryDetectRecyclerView recyclerView;

  /**
   * The subclass's setViewModel writes this field and getViewModel reads it; it stays null until
   * set.
   */
  @Bindable
  protected RPSectionVM mViewModel;

  protected SectionGenericItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AimButton imgBtnMore, RPBoundaryDetectRecyclerView recyclerView) {
    // The base class keeps the component and root view, and _localFieldCount gives the number of
    // observed slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtnMore = imgBtnMore;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable RPSectionVM viewModel);

  @Nullable
  public RPSectionVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SectionGenericItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionGenericItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.section_generic_item_row, adding the result to root only when attachToRoot
    // is true.
    return ViewDataBinding.<SectionGenericItemRowBinding>inflateInternal(inflater, R.layout.section_generic_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static SectionGenericItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionGenericItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's XML layout parameters are not applied to the returned
    // view.
    return ViewDataBinding.<SectionGenericItemRowBinding>inflateInternal(inflater, R.layout.section_generic_item_row, null, false, component);
  }

  public static SectionGenericItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionGenericItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from section_generic_item_row; the binding returned for it
    // is cast to this type.
    return (SectionGenericItemRowBinding)bind(component, view, R.layout.section_generic_item_row);
  }
}
