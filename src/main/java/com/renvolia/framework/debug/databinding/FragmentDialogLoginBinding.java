/*
 * Declares the fragment_dialog_login binding, which holds a nullable DialogLoginFragmentVM and no
 * public views. Inflating or binding goes through the mapper, which checks the root tag and builds
 * FragmentDialogLoginBindingImpl. That concrete class then observes the model's passcode.
 */
package com.renvolia.framework.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.debug.viewmodel.fragment.debugdialog.dialoglogin.DialogLoginFragmentVM;

import com.renvolia.framework.debug.R;

/**
 * Abstract binding for the fragment_dialog_login layout: the passcode field and its submit
 * button.
 */
public abstract class FragmentDialogLoginBinding extends ViewDataBinding {
  // Bindable Properties
  @Nullable
  @Bindable
  protected DialogLoginFragmentVM mViewModel;

  // views
  protected FragmentDialogLoginBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    ) {
    // The concrete subclass passes 1 here, reserving one slot for the observed passcode LiveData.
    super(bindingComponent, root, localFieldCount);
  }
    /**
     * The concrete version marks the binding dirty and requests a rebind, so the field is
     * refreshed after the model is swapped.
     */
    public abstract void setViewModel(@Nullable DialogLoginFragmentVM viewModel);
    @Nullable
    public DialogLoginFragmentVM getViewModel() {
        return mViewModel;
    }
  // Static Inflate Methods
  @NonNull
  public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogLoginBinding>inflateInternal(inflater, R.layout.fragment_dialog_login, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is created detached for a caller that adds it later.
    return ViewDataBinding.<FragmentDialogLoginBinding>inflateInternal(inflater, R.layout.fragment_dialog_login, null, false, component);
  }
  // Static Binding Methods
  @NonNull
  public static FragmentDialogLoginBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentDialogLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The tag must be "layout/fragment_dialog_login_0" or the mapper throws; the cast relies on
    // that match.
    return (FragmentDialogLoginBinding) bind(component, view, R.layout.fragment_dialog_login);
  }
}
