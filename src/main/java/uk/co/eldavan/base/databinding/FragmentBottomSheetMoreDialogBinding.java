/*
 * Gives typed access to R.layout.fragment_bottom_sheet_more_dialog: an ImageView, a favourite
 * button of type RPAnimatedHapticImageButton, two AimTextView title lines, and one
 * RPMoreMenuFragmentVM slot. Instances come only from the inflate or bind factories. A caller then
 * sets the model through the subclass's setViewModel, after which getViewModel returns it.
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
import uk.co.eldavan.base.view.RPAnimatedHapticImageButton;
import uk.co.eldavan.base.viewmodel.fragment.moremenu.RPMoreMenuFragmentVM;

/**
 * Holds the views of R.layout.fragment_bottom_sheet_more_dialog. Every field is final and set once
 * in the constructor. The subclasses (FragmentBottomSheetMoreDialogBindingImpl,
 * FragmentBottomSheetMoreDialogBindingSw533dpImpl) supply the setters and decide which changes
 * cause a rebind.
 */
public abstract class FragmentBottomSheetMoreDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RPAnimatedHapticImageButton imgBtnFavourite;

  @NonNull
  public final AimTextView txtVwTitleOne;

  @NonNull
  public final AimTextView txtVwTitleTwo;

  @Bindable
  protected RPMoreMenuFragmentVM mViewModel;

  /**
   * The subclass takes the four view references from the mapped layout, and they are never
   * reassigned, so code can keep them for the life of the binding.
   */
  protected FragmentBottomSheetMoreDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, RPAnimatedHapticImageButton imgBtnFavourite,
      AimTextView txtVwTitleOne, AimTextView txtVwTitleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imgBtnFavourite = imgBtnFavourite;
    this.txtVwTitleOne = txtVwTitleOne;
    this.txtVwTitleTwo = txtVwTitleTwo;
  }

  /**
   * Abstract: the subclass stores the model in mViewModel and schedules a rebind. Until this is
   * called, getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable RPMoreMenuFragmentVM viewModel);

  @Nullable
  public RPMoreMenuFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBottomSheetMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form: it passes DataBindingUtil's default component on to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetMoreDialogBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_more_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the root's layout params
    // are not applied until the caller adds it to a container.
    return ViewDataBinding.<FragmentBottomSheetMoreDialogBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_more_dialog, null, false, component);
  }

  public static FragmentBottomSheetMoreDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetMoreDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view's hierarchy was inflated from
    // fragment_bottom_sheet_more_dialog.
    return (FragmentBottomSheetMoreDialogBinding)bind(component, view, R.layout.fragment_bottom_sheet_more_dialog);
  }
}
