/*
 * Wraps the share bottom sheet layout: a recycler view, the title text view and a slot for an
 * RPShareSheetVM. Each static factory ends in the data binding library with
 * R.layout.bottom_sheet_share_dialog. The library returns the subclass that applies the view model
 * to the title and the background.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.viewmodel.view.RPShareSheetVM;

/**
 * Holds the views of R.layout.bottom_sheet_share_dialog. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class BottomSheetShareDialogBinding extends ViewDataBinding {
  /**
   * Found by id rather than by binding tag, and nothing in this binding writes to it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives both the share title text and a dark mode text colour from the subclass.
   */
  @NonNull
  public final TextView title;

  @Bindable
  protected RPShareSheetVM mViewModel;

  protected BottomSheetShareDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * Implemented by the subclass, which also registers for the view model's shareTitle and
   * darkModeEnabled changes.
   */
  public abstract void setViewModel(@Nullable RPShareSheetVM viewModel);

  @Nullable
  public RPShareSheetVM getViewModel() {
    return mViewModel;
  }

  /**
   * Resolves the default component and defers to the four-argument inflate.
   */
  @NonNull
  public static BottomSheetShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetShareDialogBinding>inflateInternal(inflater, R.layout.bottom_sheet_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the sheet's root is returned unattached.
    return ViewDataBinding.<BottomSheetShareDialogBinding>inflateInternal(inflater, R.layout.bottom_sheet_share_dialog, null, false, component);
  }

  public static BottomSheetShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library builds the binding class registered for this layout.
    return (BottomSheetShareDialogBinding)bind(component, view, R.layout.bottom_sheet_share_dialog);
  }
}
