/*
 * Exposes the single image view of a favourite-station onboarding item together with its
 * OnBoardingFavouriteStationVM. It provides factories that inflate
 * R.layout.ob_favourite_station_item or attach to an existing view of that layout. The forms
 * without a component forward DataBindingUtil's default component to the deprecated forms, which
 * call into ViewDataBinding.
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

import fr.eldavan.android.viewmodel.view.OnBoardingFavouriteStationVM;

import uk.co.eldavan.base.R;

/**
 * Holds the views of R.layout.ob_favourite_station_item. Every field is final and set once in the
 * constructor. The subclass ObFavouriteStationItemBindingImpl supplies the setters and decides
 * which changes cause a rebind.
 */
public abstract class ObFavouriteStationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected OnBoardingFavouriteStationVM mViewModel;

  /**
   * The subclass passes how many observable slots it uses; this class registers none itself.
   */
  protected ObFavouriteStationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable OnBoardingFavouriteStationVM viewModel);

  @Nullable
  public OnBoardingFavouriteStationVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ObFavouriteStationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObFavouriteStationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot then has no effect and the view comes back unattached.
    return ViewDataBinding.<ObFavouriteStationItemBinding>inflateInternal(inflater, R.layout.ob_favourite_station_item, root, attachToRoot, component);
  }

  @NonNull
  public static ObFavouriteStationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObFavouriteStationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent and false for attaching.
    return ViewDataBinding.<ObFavouriteStationItemBinding>inflateInternal(inflater, R.layout.ob_favourite_station_item, null, false, component);
  }

  public static ObFavouriteStationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ObFavouriteStationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up by this layout id and narrows the result to this binding type.
    return (ObFavouriteStationItemBinding)bind(component, view, R.layout.ob_favourite_station_item);
  }
}
