/*
 * Declares the typed view holder for the group row layout. Its static factories inflate or bind
 * that layout through ViewDataBinding and return it as this type. Callers then pass an
 * RPPlayableGroupItemVM to setViewModel, which the subclass implements, and getViewModel reads
 * back the stored reference.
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
import uk.co.eldavan.base.viewmodel.view.RPPlayableGroupItemVM;

/**
 * Holds the views of R.layout.playable_list_item_group. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class PlayableListItemGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AimTextView txtVwTitleOne;

  @NonNull
  public final AimTextView txtVwTitleTwo;

  @Bindable
  protected RPPlayableGroupItemVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register
   * listeners on. The three views must come from the same inflated layout as _root.
   */
  protected PlayableListItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, AimTextView txtVwTitleOne, AimTextView txtVwTitleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.txtVwTitleOne = txtVwTitleOne;
    this.txtVwTitleTwo = txtVwTitleTwo;
  }

  /**
   * In the subclass shown, a null argument is accepted, stored as is and drops the listener on the
   * previous model.
   */
  public abstract void setViewModel(@Nullable RPPlayableGroupItemVM viewModel);

  @Nullable
  public RPPlayableGroupItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayableListItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableListItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters for the layout's root element, and
    // the result is added to root only when attachToRoot is true.
    return ViewDataBinding.<PlayableListItemGroupBinding>inflateInternal(inflater, R.layout.playable_list_item_group, root, attachToRoot, component);
  }

  @NonNull
  public static PlayableListItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableListItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the root element's layout attributes that depend on a
    // parent are not applied.
    return ViewDataBinding.<PlayableListItemGroupBinding>inflateInternal(inflater, R.layout.playable_list_item_group, null, false, component);
  }

  public static PlayableListItemGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayableListItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from playable_list_item_group.
    return (PlayableListItemGroupBinding)bind(component, view, R.layout.playable_list_item_group);
  }
}
