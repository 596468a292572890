/*
 * Declares the fragment_debug_home binding, which exposes no views and carries only a nullable
 * DebugHomeFragmentVM. The static inflate forms create the layout, and the bind forms wrap an
 * existing tree. Both paths go through the data binding mapper, which picks the concrete class
 * from the root's tag.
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

import com.renvolia.framework.debug.viewmodel.fragment.debugdialog.debughome.DebugHomeFragmentVM;

import com.renvolia.framework.debug.R;

/**
 * Abstract binding for the fragment_debug_home layout: the rows of the debug home page.
 */
public abstract class FragmentDebugHomeBinding extends ViewDataBinding {
  // Bindable Properties
  @Nullable
  @Bindable
  protected DebugHomeFragmentVM mViewModel;

  // views
  protected FragmentDebugHomeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    ) {
    // localFieldCount is the number of observables the concrete subclass will watch.
    super(bindingComponent, root, localFieldCount);
  }
    /**
     * The model is kept in mViewModel, which getViewModel returns.
     */
    public abstract void setViewModel(@Nullable DebugHomeFragmentVM viewModel);
    @Nullable
    public DebugHomeFragmentVM getViewModel() {
        return mViewModel;
    }
  // Static Inflate Methods
  @NonNull
  public static FragmentDebugHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentDebugHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters, and the inflated view is attached to it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentDebugHomeBinding>inflateInternal(inflater, R.layout.fragment_debug_home, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentDebugHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentDebugHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is created detached, with no layout parameters from a parent.
    return ViewDataBinding.<FragmentDebugHomeBinding>inflateInternal(inflater, R.layout.fragment_debug_home, null, false, component);
  }
  // Static Binding Methods
  @NonNull
  public static FragmentDebugHomeBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentDebugHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws unless the view's tag is "layout/fragment_debug_home_0".
    return (FragmentDebugHomeBinding) bind(component, view, R.layout.fragment_debug_home);
  }
}
