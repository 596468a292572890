/*
 * Gives typed access to the artwork and two title views of the station header layout and to seven
 * bindable variables. These are the item and station view models, an image-load callback, a
 * small-icon switch, a required image width and height, and a fallback URL. Each variable has an
 * abstract setter and a getter that returns the protected field as last stored, null until set.
 * The static inflate overloads build a binding from R.layout.playable_item_style_station_header,
 * and the bind overloads attach one to views already inflated from it. Overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent().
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

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.viewmodel.fragment.station.RPStationFragmentVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

/**
 * Holds the views of R.layout.playable_item_style_station_header. Every field is final and set
 * once in the constructor. The subclass PlayableItemStyleStationHeaderBindingImpl supplies the
 * setters and decides which changes cause a rebind.
 */
public abstract class PlayableItemStyleStationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AimTextView txtVwTitleOne;

  @NonNull
  public final AimTextView txtVwTitleTwo;

  /**
   * Null until setImageLoadCallback stores one; getImageLoadCallback returns it as is.
   */
  @Bindable
  protected RPDataBindingComponent.ImageLoadCallback mImageLoadCallback;

  /**
   * Boxed, so it can be null as well as true or false. Code that unboxes getShowSmallIcon must
   * check for null first.
   */
  @Bindable
  protected Boolean mShowSmallIcon;

  /**
   * A boxed Integer, so null is possible and is distinct from 0.
   */
  @Bindable
  protected Integer mRequiredImageHeight;

  /**
   * Like the height, a boxed Integer that may be null and is then distinct from 0.
   */
  @Bindable
  protected Integer mRequiredImageWidth;

  /**
   * Null until setFallbackUrl stores a value.
   */
  @Bindable
  protected String mFallbackUrl;

  /**
   * The station-level view model, held alongside the item's own mViewModel; both are null until
   * set.
   */
  @Bindable
  protected RPStationFragmentVM mStationViewModel;

  @Bindable
  protected RPPlayableItemVM mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observed objects can be
   * registered.
   */
  protected PlayableItemStyleStationHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, AimTextView txtVwTitleOne,
      AimTextView txtVwTitleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.txtVwTitleOne = txtVwTitleOne;
    this.txtVwTitleTwo = txtVwTitleTwo;
  }

  public abstract void setImageLoadCallback(@Nullable RPDataBindingComponent.ImageLoadCallback imageLoadCallback);

  @Nullable
  public RPDataBindingComponent.ImageLoadCallback getImageLoadCallback() {
    return mImageLoadCallback;
  }

  public abstract void setShowSmallIcon(@Nullable Boolean showSmallIcon);

  @Nullable
  public Boolean getShowSmallIcon() {
    return mShowSmallIcon;
  }

  public abstract void setRequiredImageHeight(@Nullable Integer requiredImageHeight);

  @Nullable
  public Integer getRequiredImageHeight() {
    return mRequiredImageHeight;
  }

  public abstract void setRequiredImageWidth(@Nullable Integer requiredImageWidth);

  @Nullable
  public Integer getRequiredImageWidth() {
    return mRequiredImageWidth;
  }

  public abstract void setFallbackUrl(@Nullable String fallbackUrl);

  @Nullable
  public String getFallbackUrl() {
    return mFallbackUrl;
  }

  public abstract void setStationViewModel(@Nullable RPStationFragmentVM stationViewModel);

  @Nullable
  public RPStationFragmentVM getStationViewModel() {
    return mStationViewModel;
  }

  public abstract void setViewModel(@Nullable RPPlayableItemVM viewModel);

  @Nullable
  public RPPlayableItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayableItemStyleStationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableItemStyleStationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent is used only to produce layout parameters, and the views
    // are not added to it.
    return ViewDataBinding.<PlayableItemStyleStationHeaderBinding>inflateInternal(inflater, R.layout.playable_item_style_station_header, root, attachToRoot, component);
  }

  @NonNull
  public static PlayableItemStyleStationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableItemStyleStationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container.
    return ViewDataBinding.<PlayableItemStyleStationHeaderBinding>inflateInternal(inflater, R.layout.playable_item_style_station_header, null, false, component);
  }

  public static PlayableItemStyleStationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayableItemStyleStationHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the base bind to this layout's binding type.
    return (PlayableItemStyleStationHeaderBinding)bind(component, view, R.layout.playable_item_style_station_header);
  }
}
