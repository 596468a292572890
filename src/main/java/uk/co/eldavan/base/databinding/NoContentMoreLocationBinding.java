/*
 * Typed binding for the no_content_more_location layout, whose variable is an RPLocationFragmentVM
 * rather than the more-page view model. Static inflate and bind factories build an instance for
 * that layout id through ViewDataBinding. setViewModel is abstract here and is implemented by the
 * concrete class the data binding library provides. getViewModel returns the protected mViewModel
 * field, which that setter fills.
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
import uk.co.eldavan.base.viewmodel.fragment.location.RPLocationFragmentVM;

/**
 * Holds the views of R.layout.no_content_more_location. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class NoContentMoreLocationBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel stores a location view model, so getViewModel may
   * return null.
   */
  @Bindable
  protected RPLocationFragmentVM mViewModel;

  /**
   * The local field count tells the base class how many observable slots the concrete class
   * tracks.
   */
  protected NoContentMoreLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RPLocationFragmentVM viewModel);

  @Nullable
  public RPLocationFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NoContentMoreLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoContentMoreLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and the data binding library creates its generated
    // binding.
    return ViewDataBinding.<NoContentMoreLocationBinding>inflateInternal(inflater, R.layout.no_content_more_location, root, attachToRoot, component);
  }

  @NonNull
  public static NoContentMoreLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoContentMoreLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoContentMoreLocationBinding>inflateInternal(inflater, R.layout.no_content_more_location, null, false, component);
  }

  public static NoContentMoreLocationBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoContentMoreLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the generated class that the base bind builds; the result is cast to
    // this type.
    return (NoContentMoreLocationBinding)bind(component, view, R.layout.no_content_more_location);
  }
}
