/*
 * Gives typed access to the views of playable_list_item: a card, two frames, two linear wrappers
 * and four text views. It also holds the binding of a nested playable_item_style_grid layout and a
 * slot for the RPPlayableItemVM they show. Callers get an instance in one of two ways: inflate
 * builds the layout and returns its binding, and bind attaches to views already inflated from it.
 * The overloads without a component fall back to DataBindingUtil's default component. Setting the
 * view model through the concrete subclass is what fills the views.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

/**
 * Holds the views of R.layout.playable_list_item. Every field is final and set once in the
 * constructor. The subclass PlayableListItemBindingImpl supplies the setters and decides which
 * changes cause a rebind.
 */
public abstract class PlayableListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout imgBtnFavourite;

  /**
   * A binding rather than a view: the nested layout's own views are reached through it.
   */
  @NonNull
  public final PlayableItemStyleGridBinding itemLyt;

  @NonNull
  public final FrameLayout lytProgress;

  @NonNull
  public final LinearLayout lytTitleThreeWrapper;

  @NonNull
  public final LinearLayout lytTxtWrapper;

  @NonNull
  public final AimTextView txtVwPrefix;

  @NonNull
  public final AimTextView txtVwTitleOne;

  @NonNull
  public final AimTextView txtVwTitleThree;

  @NonNull
  public final AimTextView txtVwTitleTwo;

  /**
   * Changed only through the subclass's setViewModel. The bindable mark gives it the BR.viewModel
   * id used for change notices.
   */
  @Bindable
  protected RPPlayableItemVM mViewModel;

  protected PlayableListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout imgBtnFavourite, PlayableItemStyleGridBinding itemLyt,
      FrameLayout lytProgress, LinearLayout lytTitleThreeWrapper, LinearLayout lytTxtWrapper,
      AimTextView txtVwPrefix, AimTextView txtVwTitleOne, AimTextView txtVwTitleThree,
      AimTextView txtVwTitleTwo) {
    // The local field count is the number of observables the subclass can watch at once.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgBtnFavourite = imgBtnFavourite;
    this.itemLyt = itemLyt;
    this.lytProgress = lytProgress;
    this.lytTitleThreeWrapper = lytTitleThreeWrapper;
    this.lytTxtWrapper = lytTxtWrapper;
    this.txtVwPrefix = txtVwPrefix;
    this.txtVwTitleOne = txtVwTitleOne;
    this.txtVwTitleThree = txtVwTitleThree;
    this.txtVwTitleTwo = txtVwTitleTwo;
  }

  /**
   * Abstract because choosing which views rebind belongs to the subclass.
   */
  public abstract void setViewModel(@Nullable RPPlayableItemVM viewModel);

  @Nullable
  public RPPlayableItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the inflated views are
    // not added to it.
    return ViewDataBinding.<PlayableListItemBinding>inflateInternal(inflater, R.layout.playable_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlayableListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is neither attached nor given a parent's layout
    // parameters.
    return ViewDataBinding.<PlayableListItemBinding>inflateInternal(inflater, R.layout.playable_list_item, null, false, component);
  }

  public static PlayableListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayableListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from playable_list_item, since the lookup uses
    // that layout id.
    return (PlayableListItemBinding)bind(component, view, R.layout.playable_list_item);
  }
}
