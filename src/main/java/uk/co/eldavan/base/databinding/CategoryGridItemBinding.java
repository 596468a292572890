/*
 * Gives the category grid tile layout a typed binding, with its card, root frame and title view as
 * fields and an RPSimpleGridItemVM as its one variable. It has the same fields and view model type
 * as the A to Z tile binding. Every factory here names R.layout.category_grid_item, so the two
 * layouts are inflated and bound separately.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.viewmodel.view.RPSimpleGridItemVM;

/**
 * Holds the views of R.layout.category_grid_item. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class CategoryGridItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AimTextView titleView;

  /**
   * Null until the subclass's setViewModel stores one; getViewModel returns it as stored.
   */
  @Bindable
  protected RPSimpleGridItemVM mViewModel;

  /**
   * Protected, so only the subclass calls this, passing views it has already found in the inflated
   * layout.
   */
  protected CategoryGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout frameLayout, AimTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable RPSimpleGridItemVM viewModel);

  @Nullable
  public RPSimpleGridItemVM getViewModel() {
    return mViewModel;
  }

  /**
   * Builds a new tile. Pass the parent and false to get the parent's layout params without
   * attaching.
   */
  @NonNull
  public static CategoryGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryGridItemBinding>inflateInternal(inflater, R.layout.category_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryGridItemBinding>inflateInternal(inflater, R.layout.category_grid_item, null, false, component);
  }

  /**
   * Binds an existing view of this layout using the default component.
   */
  public static CategoryGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast because the library's bind is typed to the general binding class.
    return (CategoryGridItemBinding)bind(component, view, R.layout.category_grid_item);
  }
}
