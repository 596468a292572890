/*
 * Gives typed access to the image view, the favourite-indicator frame and the title text of the
 * playable_item_style_two layout, plus a slot for the RPPlayableItemVM shown in them. Callers get
 * an instance in one of two ways: inflate builds the layout and returns its binding, and bind
 * attaches to a view that was already inflated from that layout. The overloads without a component
 * use DataBindingUtil's default component. After creation, the concrete subclass's setViewModel
 * decides what the three views display.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

/**
 * Holds the views of R.layout.playable_item_style_two. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class PlayableItemStyleTwoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout lytFavouriteIndicator;

  @NonNull
  public final AimTextView txtVwTitleOne;

  /**
   * Written only through the subclass's setViewModel and read back by getViewModel. Being bindable
   * gives it a BR.viewModel id, which the subclass uses with notifyPropertyChanged.
   */
  @Bindable
  protected RPPlayableItemVM mViewModel;

  protected PlayableItemStyleTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, FrameLayout lytFavouriteIndicator, AimTextView txtVwTitleOne) {
    // The local field count tells the base class how many observables the subclass may watch at
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.lytFavouriteIndicator = lytFavouriteIndicator;
    this.txtVwTitleOne = txtVwTitleOne;
  }

  public abstract void setViewModel(@Nullable RPPlayableItemVM viewModel);

  @Nullable
  public RPPlayableItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayableItemStyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableItemStyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new views are not
    // added to it, as LayoutInflater defines.
    return ViewDataBinding.<PlayableItemStyleTwoBinding>inflateInternal(inflater, R.layout.playable_item_style_two, root, attachToRoot, component);
  }

  @NonNull
  public static PlayableItemStyleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableItemStyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent there are no layout parameters to take, and the result is not attached
    // anywhere.
    return ViewDataBinding.<PlayableItemStyleTwoBinding>inflateInternal(inflater, R.layout.playable_item_style_two, null, false, component);
  }

  public static PlayableItemStyleTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayableItemStyleTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from playable_item_style_two, because the lookup is
    // keyed by that layout id.
    return (PlayableItemStyleTwoBinding)bind(component, view, R.layout.playable_item_style_two);
  }
}
