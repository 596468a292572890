/*
 * Declares the typed binding for equalizer_layout: the two views it exposes, the bindable spinner
 * listener, and static factories that either inflate the layout or bind a view that is already
 * inflated. EqualizerLayoutBindingImpl supplies the views from its mapped bindings and implements
 * the setter.
 */
package com.renvolia.framework.mvvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMSpinner;

import com.renvolia.framework.mvvvm.R;

/**
 * Abstract binding for the equalizer_layout layout: the preset spinner and the container of the
 * band bars.
 */
public abstract class EqualizerLayoutBinding extends ViewDataBinding {
  // Bindable Properties
  @Nullable
  @Bindable
  protected AIMSpinner.OnItemSelectedListener mOnItemSelectedListener;

  // views
@NonNull
public final LinearLayout lytEquBars;
@NonNull
public final AIMSpinner spinnerPresets;
  /**
   * localFieldCount is the number of observable fields the implementation tracks. The views arrive
   * already resolved and are kept as final public fields.
   */
  protected EqualizerLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , LinearLayout lytEquBars
    , AIMSpinner spinnerPresets
    ) {
    super(bindingComponent, root, localFieldCount);
    this.lytEquBars = lytEquBars;
    this.spinnerPresets = spinnerPresets;
  }
    /**
     * The implementation stores the listener, marks it dirty and requests a rebind. The getter
     * only returns the stored value, which may not have reached the spinner yet.
     */
    public abstract void setOnItemSelectedListener(@Nullable AIMSpinner.OnItemSelectedListener onItemSelectedListener);
    @Nullable
    public AIMSpinner.OnItemSelectedListener getOnItemSelectedListener() {
        return mOnItemSelectedListener;
    }
  // Static Inflate Methods
  @NonNull
  public static EqualizerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static EqualizerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root gives the inflated view its layout parameters and becomes its
    // parent only when attachToRoot is true.
    return ViewDataBinding.<EqualizerLayoutBinding>inflateInternal(inflater, R.layout.equalizer_layout, root, attachToRoot, component);
  }
  @NonNull
  public static EqualizerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static EqualizerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated layout gets no layout parameters from one and stays detached
    // until it is added somewhere.
    return ViewDataBinding.<EqualizerLayoutBinding>inflateInternal(inflater, R.layout.equalizer_layout, null, false, component);
  }
  // Static Binding Methods
  @NonNull
  public static EqualizerLayoutBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static EqualizerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from equalizer_layout.
    return (EqualizerLayoutBinding) bind(component, view, R.layout.equalizer_layout);
  }
}
