/*
 * Holds typed access to the title text view of a location suggestion row and to its
 * RPSimpleListItemVM. It offers factories that inflate R.layout.ob_location_suggestion_item or
 * bind a view already made from it. Each factory without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated one that calls
 * ViewDataBinding.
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
import uk.co.eldavan.base.viewmodel.view.RPSimpleListItemVM;

/**
 * Holds the views of R.layout.ob_location_suggestion_item. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class ObLocationSuggestionItemBinding extends ViewDataBinding {
  @NonNull
  public final AimTextView txtVwTitle;

  @Bindable
  protected RPSimpleListItemVM mViewModel;

  /**
   * ObLocationSuggestionItemBindingImpl passes slot 2 of its mapped views here as the title.
   */
  protected ObLocationSuggestionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable RPSimpleListItemVM viewModel);

  @Nullable
  public RPSimpleListItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ObLocationSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObLocationSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is true the new row is added to it; with a null root
    // nothing is attached.
    return ViewDataBinding.<ObLocationSuggestionItemBinding>inflateInternal(inflater, R.layout.ob_location_suggestion_item, root, attachToRoot, component);
  }

  @NonNull
  public static ObLocationSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObLocationSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container's layout parameters are applied and the caller adds
    // the view.
    return ViewDataBinding.<ObLocationSuggestionItemBinding>inflateInternal(inflater, R.layout.ob_location_suggestion_item, null, false, component);
  }

  public static ObLocationSuggestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ObLocationSuggestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by this layout's id and casts the framework result to this type.
    return (ObLocationSuggestionItemBinding)bind(component, view, R.layout.ob_location_suggestion_item);
  }
}
