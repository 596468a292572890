/*
 * Declares the binding for the ob_favourite_show_item layout. It holds the image view and an
 * OnBoardingFavouriteShowVM variable whose setter a subclass supplies. Its static inflate and bind
 * methods hand the work to ViewDataBinding, which returns that subclass, and the overloads without
 * a component pass DataBindingUtil's default component.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.eldavan.android.viewmodel.view.OnBoardingFavouriteShowVM;

import uk.co.eldavan.base.R;

public abstract class ObFavouriteShowItemBinding extends ViewDataBinding {
  // Bindable Properties
  @Nullable
  @Bindable
  protected OnBoardingFavouriteShowVM mViewModel;

  // views
@NonNull
public final ImageView imageView;
  /**
   * localFieldCount tells the base class how many observed slots the subclass uses; the image view
   * arrives already located.
   */
  protected ObFavouriteShowItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , ImageView imageView
    ) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
  }
    public abstract void setViewModel(@Nullable OnBoardingFavouriteShowVM viewModel);
    /**
     * Returns mViewModel, which stays null until an implementation of setViewModel stores one.
     */
    @Nullable
    public OnBoardingFavouriteShowVM getViewModel() {
        return mViewModel;
    }
  // Static Inflate Methods
  @NonNull
  public static ObFavouriteShowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ObFavouriteShowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated view to that parent.
    return ViewDataBinding.<ObFavouriteShowItemBinding>inflateInternal(inflater, R.layout.ob_favourite_show_item, root, attachToRoot, component);
  }
  @NonNull
  public static ObFavouriteShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ObFavouriteShowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ObFavouriteShowItemBinding>inflateInternal(inflater, R.layout.ob_favourite_show_item, null, false, component);
  }
  // Static Binding Methods
  @NonNull
  public static ObFavouriteShowItemBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ObFavouriteShowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from ob_favourite_show_item; the cast assumes the binding created for it
    // is of this type.
    return (ObFavouriteShowItemBinding) bind(component, view, R.layout.ob_favourite_show_item);
  }
}
