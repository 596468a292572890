/*
 * Typed binding for the no_content_more_layout_favourite_shows layout. Static inflate and bind
 * factories create an instance for that layout id through ViewDataBinding, and the data binding
 * library supplies the concrete NoContentMoreLayoutFavouriteShowsBindingImpl. The RPMoreFragmentVM
 * given to setViewModel is kept in the protected mViewModel field, and getViewModel returns it.
 * The shape matches the default more-page binding; only the layout id differs.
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
 * Holds the views of R.layout.no_content_more_layout_favourite_shows. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class NoContentMoreLayoutFavouriteShowsBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel stores a view model; getViewModel returns whatever is
   * here.
   */
  @Bindable
  protected RPMoreFragmentVM mViewModel;

  /**
   * The local field count sets how many observable slots the base class tracks; the shown subclass
   * uses 1.
   */
  protected NoContentMoreLayoutFavouriteShowsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RPMoreFragmentVM viewModel);

  @Nullable
  public RPMoreFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NoContentMoreLayoutFavouriteShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; with attachToRoot false the parent only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoContentMoreLayoutFavouriteShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and the data binding library builds its generated
    // binding.
    return ViewDataBinding.<NoContentMoreLayoutFavouriteShowsBinding>inflateInternal(inflater, R.layout.no_content_more_layout_favourite_shows, root, attachToRoot, component);
  }

  @NonNull
  public static NoContentMoreLayoutFavouriteShowsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoContentMoreLayoutFavouriteShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoContentMoreLayoutFavouriteShowsBinding>inflateInternal(inflater, R.layout.no_content_more_layout_favourite_shows, null, false, component);
  }

  public static NoContentMoreLayoutFavouriteShowsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoContentMoreLayoutFavouriteShowsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the generated class the base bind creates; the result is cast to this
    // type.
    return (NoContentMoreLayoutFavouriteShowsBinding)bind(component, view, R.layout.no_content_more_layout_favourite_shows);
  }
}
