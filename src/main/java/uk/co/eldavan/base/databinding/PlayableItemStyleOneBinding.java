/*
 * Declares the view fields and view-model slot shared by the style-one item layout variants, and
 * offers static factories to inflate R.layout.playable_item_style_one or bind an existing view.
 * The overloads without a component fetch DataBindingUtil.getDefaultComponent() and delegate to
 * the ones that take one, which pass the layout id to the ViewDataBinding helpers. The constructor
 * only stores the views it is given, in parameter order.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPAnimatedHapticImageButton;
import uk.co.eldavan.base.view.RPImageButton;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

/**
 * Holds the views of R.layout.playable_item_style_one. Every field is final and set once in the
 * constructor. The subclasses (PlayableItemStyleOneBindingImpl,
 * PlayableItemStyleOneBindingSw533dpLandTelevisionImpl) supply the setters and decide which
 * changes cause a rebind. btnPlayerPlay, imgBtnFavourite, lytPlayFavWrapper stay null in the
 * variants whose layout lacks them.
 */
public abstract class PlayableItemStyleOneBinding extends ViewDataBinding {
  @Nullable
  public final RPImageButton btnPlayerPlay;

  @NonNull
  public final ImageView imageView;

  @Nullable
  public final RPAnimatedHapticImageButton imgBtnFavourite;

  @Nullable
  public final LinearLayout lytPlayFavWrapper;

  @NonNull
  public final LinearLayout lytTitleThreeWrapper;

  @NonNull
  public final AimTextView txtVwPrefix;

  @NonNull
  public final AimTextView txtVwTitleOne;

  @NonNull
  public final AimTextView txtVwTitleThree;

  @NonNull
  public final AimTextView txtVwTitleTwo;

  /**
   * Written only through the subclasses' setViewModel; getViewModel returns it unchanged, null
   * before any model is set.
   */
  @Bindable
  protected RPPlayableItemVM mViewModel;

  protected PlayableItemStyleOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPImageButton btnPlayerPlay, ImageView imageView,
      RPAnimatedHapticImageButton imgBtnFavourite, LinearLayout lytPlayFavWrapper,
      LinearLayout lytTitleThreeWrapper, AimTextView txtVwPrefix, AimTextView txtVwTitleOne,
      AimTextView txtVwTitleThree, AimTextView txtVwTitleTwo) {
    // _localFieldCount is the number of observable objects the concrete subclass listens to,
    // passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayerPlay = btnPlayerPlay;
    this.imageView = imageView;
    this.imgBtnFavourite = imgBtnFavourite;
    this.lytPlayFavWrapper = lytPlayFavWrapper;
    this.lytTitleThreeWrapper = lytTitleThreeWrapper;
    this.txtVwPrefix = txtVwPrefix;
    this.txtVwTitleOne = txtVwTitleOne;
    this.txtVwTitleThree = txtVwTitleThree;
    this.txtVwTitleTwo = txtVwTitleTwo;
  }

  public abstract void setViewModel(@Nullable RPPlayableItemVM viewModel);

  @Nullable
  public RPPlayableItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayableItemStyleOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fixes the component to the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableItemStyleOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayableItemStyleOneBinding>inflateInternal(inflater, R.layout.playable_item_style_one, root, attachToRoot, component);
  }

  @NonNull
  public static PlayableItemStyleOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableItemStyleOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<PlayableItemStyleOneBinding>inflateInternal(inflater, R.layout.playable_item_style_one, null, false, component);
  }

  public static PlayableItemStyleOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayableItemStyleOneBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; nothing new is inflated.
    return (PlayableItemStyleOneBinding)bind(component, view, R.layout.playable_item_style_one);
  }
}
