/*
 * Typed binding for the no_content_more_layout_favourite_stations layout. Its static inflate and
 * bind factories go through ViewDataBinding with that layout id, and the data binding library
 * creates NoContentMoreLayoutFavouriteStationsBindingImpl as the concrete class. An
 * RPMoreFragmentVM passed to setViewModel ends up in the protected mViewModel field, which
 * getViewModel returns. The structure is the same as the other more-page bindings; only the layout
 * id differs.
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
import uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM;

/**
 * Holds the views of R.layout.no_content_more_layout_favourite_stations. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class NoContentMoreLayoutFavouriteStationsBinding extends ViewDataBinding {
  /**
   * Stays null until setViewModel in the subclass stores a view model, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected RPMoreFragmentVM mViewModel;

  /**
   * The local field count is how many observable slots the base class keeps; the shown subclass
   * passes 1.
   */
  protected NoContentMoreLayoutFavouriteStationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RPMoreFragmentVM viewModel);

  @Nullable
  public RPMoreFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NoContentMoreLayoutFavouriteStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; with attachToRoot false the view is not added
    // to the parent, which only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoContentMoreLayoutFavouriteStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id, and the data binding library builds the generated
    // binding for it.
    return ViewDataBinding.<NoContentMoreLayoutFavouriteStationsBinding>inflateInternal(inflater, R.layout.no_content_more_layout_favourite_stations, root, attachToRoot, component);
  }

  @NonNull
  public static NoContentMoreLayoutFavouriteStationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view stays detached and gets no layout parameters
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoContentMoreLayoutFavouriteStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoContentMoreLayoutFavouriteStationsBinding>inflateInternal(inflater, R.layout.no_content_more_layout_favourite_stations, null, false, component);
  }

  public static NoContentMoreLayoutFavouriteStationsBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoContentMoreLayoutFavouriteStationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which generated binding the base bind builds; the result is cast to
    // this type.
    return (NoContentMoreLayoutFavouriteStationsBinding)bind(component, view, R.layout.no_content_more_layout_favourite_stations);
  }
}
