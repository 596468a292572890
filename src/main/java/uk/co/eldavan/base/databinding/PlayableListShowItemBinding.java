/*
 * Declares the typed view holder for the show item layout, giving direct references to its
 * buttons, wrapper layouts, buffering view and text views. The static factories inflate or bind
 * the layout through ViewDataBinding. Callers then supply an RPPlayableItemVM and a showHeader
 * flag through the two abstract setters, and the getters read those values back from the protected
 * fields.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPPlayAnimationImageView;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

/**
 * Holds the views of R.layout.playable_list_show_item. Every field is final and set once in the
 * constructor. The subclass PlayableListShowItemBindingImpl supplies the setters and decides which
 * changes cause a rebind.
 */
public abstract class PlayableListShowItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlayerPlay;

  @NonNull
  public final FrameLayout lytDownload;

  @NonNull
  public final LinearLayout lytPlayFavWrapper;

  @NonNull
  public final LinearLayout lytTitleThreeWrapper;

  @NonNull
  public final RPPlayAnimationImageView prgBuffering;

  @NonNull
  public final AimTextView txtVwPrefix;

  @NonNull
  public final AimTextView txtVwSectionTitle;

  @NonNull
  public final AimTextView txtVwTitleOne;

  @NonNull
  public final AimTextView txtVwTitleThree;

  @NonNull
  public final AimTextView txtVwTitleTwo;

  /**
   * A boxed Boolean that stays null until a subclass stores a value, so readers of getShowHeader
   * must allow for null as well as false.
   */
  @Bindable
  protected Boolean mShowHeader;

  @Bindable
  protected RPPlayableItemVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may watch.
   * Every view argument must come from the same inflated layout as _root.
   */
  protected PlayableListShowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlayerPlay, FrameLayout lytDownload, LinearLayout lytPlayFavWrapper,
      LinearLayout lytTitleThreeWrapper, RPPlayAnimationImageView prgBuffering,
      AimTextView txtVwPrefix, AimTextView txtVwSectionTitle, AimTextView txtVwTitleOne,
      AimTextView txtVwTitleThree, AimTextView txtVwTitleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayerPlay = btnPlayerPlay;
    this.lytDownload = lytDownload;
    this.lytPlayFavWrapper = lytPlayFavWrapper;
    this.lytTitleThreeWrapper = lytTitleThreeWrapper;
    this.prgBuffering = prgBuffering;
    this.txtVwPrefix = txtVwPrefix;
    this.txtVwSectionTitle = txtVwSectionTitle;
    this.txtVwTitleOne = txtVwTitleOne;
    this.txtVwTitleThree = txtVwTitleThree;
    this.txtVwTitleTwo = txtVwTitleTwo;
  }

  /**
   * Implemented by the subclass, and getShowHeader returns only what that implementation stored in
   * mShowHeader.
   */
  public abstract void setShowHeader(@Nullable Boolean showHeader);

  @Nullable
  public Boolean getShowHeader() {
    return mShowHeader;
  }

  public abstract void setViewModel(@Nullable RPPlayableItemVM viewModel);

  @Nullable
  public RPPlayableItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayableListShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableListShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters, and the inflated view is added to
    // it only when attachToRoot is true.
    return ViewDataBinding.<PlayableListShowItemBinding>inflateInternal(inflater, R.layout.playable_list_show_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlayableListShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableListShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attaching means the root element's parent-dependent layout attributes
    // are not applied.
    return ViewDataBinding.<PlayableListShowItemBinding>inflateInternal(inflater, R.layout.playable_list_show_item, null, false, component);
  }

  public static PlayableListShowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayableListShowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from playable_list_show_item.
    return (PlayableListShowItemBinding)bind(component, view, R.layout.playable_list_show_item);
  }
}
