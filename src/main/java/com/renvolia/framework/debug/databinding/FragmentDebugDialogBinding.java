/*
 * Declares the fragment_debug_dialog binding: the toolbar and the content frame as final fields, a
 * nullable view model, and static entry points. The entry points either inflate the layout or bind
 * an existing view, and each one ends in the mapper's getDataBinder. The forms without a component
 * argument fill in the default component, and the forms that take an explicit component are
 * deprecated.
 */
package com.renvolia.framework.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.debug.viewmodel.fragment.debugdialog.DebugDialogFragmentVM;

import com.renvolia.framework.debug.R;

/**
 * Abstract binding for the fragment_debug_dialog layout: the toolbar and the frame the debug
 * pages are shown in.
 */
public abstract class FragmentDebugDialogBinding extends ViewDataBinding {
  // Bindable Properties
  @Nullable
  @Bindable
  protected DebugDialogFragmentVM mViewModel;

  // views
@NonNull
public final FrameLayout fragmentContent;
@NonNull
public final Toolbar toolbar;
  /**
   * The view arguments come from the subclass after it has found them in the inflated tree; the
   * fields are final, so they are set only here.
   */
  protected FragmentDebugDialogBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , FrameLayout fragmentContent
    , Toolbar toolbar
    ) {
    super(bindingComponent, root, localFieldCount);
    this.fragmentContent = fragmentContent;
    this.toolbar = toolbar;
  }
    /**
     * Each subclass decides whether setting the model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable DebugDialogFragmentVM viewModel);
    @Nullable
    public DebugDialogFragmentVM getViewModel() {
        return mViewModel;
    }
  // Static Inflate Methods
  @NonNull
  public static FragmentDebugDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentDebugDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters, and the inflated view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentDebugDialogBinding>inflateInternal(inflater, R.layout.fragment_debug_dialog, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentDebugDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentDebugDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false leave the result detached, with no layout parameters from
    // a parent.
    return ViewDataBinding.<FragmentDebugDialogBinding>inflateInternal(inflater, R.layout.fragment_debug_dialog, null, false, component);
  }
  // Static Binding Methods
  @NonNull
  public static FragmentDebugDialogBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentDebugDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must be "layout/fragment_debug_dialog_0" or the mapper throws
    // IllegalArgumentException; the cast relies on that match.
    return (FragmentDebugDialogBinding) bind(component, view, R.layout.fragment_debug_dialog);
  }
}
