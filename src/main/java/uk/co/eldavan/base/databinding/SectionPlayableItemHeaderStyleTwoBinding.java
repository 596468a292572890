/*
 * Declares the style-two section header's views, a bindable view model slot and static inflate and
 * bind helpers for R.layout.section_playable_item_header_style_two.
 * SectionPlayableItemHeaderStyleTwoBindingImpl is the subclass that fills them.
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
import uk.co.eldavan.base.viewmodel.view.RPSectionVM;

/**
 * Holds the views of R.layout.section_playable_item_header_style_two. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class SectionPlayableItemHeaderStyleTwoBinding extends ViewDataBinding {
  /**
   * Its visibility follows showMore in SectionPlayableItemHeaderStyleTwoBindingImpl.
   */
  @NonNull
  public final ImageView imgBtnMore;

  /**
   * Shown only when the view model's sub-title is non-empty, and coloured by dark mode.
   */
  @NonNull
  public final AimTextView txtVwSectionSubTitle;

  /**
   * Title text, set from viewModel.title.
   */
  @NonNull
  public final AimTextView txtVwSectionTitle;

  /**
   * Bindable slot written by the subclass's setViewModel.
   */
  @Bindable
  protected RPSectionVM mViewModel;

  protected SectionPlayableItemHeaderStyleTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBtnMore, AimTextView txtVwSectionSubTitle,
      AimTextView txtVwSectionTitle) {
    // SectionPlayableItemHeaderStyleTwoBindingImpl passes 1 here for its single observed object,
    // the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtnMore = imgBtnMore;
    this.txtVwSectionSubTitle = txtVwSectionSubTitle;
    this.txtVwSectionTitle = txtVwSectionTitle;
  }

  public abstract void setViewModel(@Nullable RPSectionVM viewModel);

  @Nullable
  public RPSectionVM getViewModel() {
    // Whatever setViewModel last stored, possibly null.
    return mViewModel;
  }

  @NonNull
  public static SectionPlayableItemHeaderStyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and delegate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionPlayableItemHeaderStyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // SectionOnAirItemsRowBindingImpl reaches this layout as an include rather than through these
    // helpers.
    return ViewDataBinding.<SectionPlayableItemHeaderStyleTwoBinding>inflateInternal(inflater, R.layout.section_playable_item_header_style_two, root, attachToRoot, component);
  }

  @NonNull
  public static SectionPlayableItemHeaderStyleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionPlayableItemHeaderStyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root null and attachToRoot false: the view is returned detached.
    return ViewDataBinding.<SectionPlayableItemHeaderStyleTwoBinding>inflateInternal(inflater, R.layout.section_playable_item_header_style_two, null, false, component);
  }

  public static SectionPlayableItemHeaderStyleTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionPlayableItemHeaderStyleTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (SectionPlayableItemHeaderStyleTwoBinding)bind(component, view, R.layout.section_playable_item_header_style_two);
  }
}
