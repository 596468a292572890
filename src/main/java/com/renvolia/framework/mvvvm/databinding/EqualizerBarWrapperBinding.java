/*
 * Declares the typed handle for the equalizer_bar_wrapper layout, which exposes no views as
 * fields, only five bindable properties: dB, frequencyBand, maxDB, minDB and
 * onProgressChangeListener. Subclasses implement the setters; each getter returns the protected
 * field as it stands, so a subclass setter must store into that field for the getter to see the
 * value. The static factories inflate equalizer_bar_wrapper or bind an existing view and return
 * the result as this type.
 */
package com.renvolia.framework.mvvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMEqualizerBar;

import com.renvolia.framework.mvvvm.R;

/**
 * Abstract binding for the equalizer_bar_wrapper layout: an AIMEqualizerBar bound to a band's
 * frequency, level range and level, with the listener told of the user's changes.
 */
public abstract class EqualizerBarWrapperBinding extends ViewDataBinding {
  // Bindable Properties
  @Nullable
  @Bindable
  protected Integer mDB;
  /**
   * Like mDB, these are boxed Integer, so each is null until its setter runs; unboxing a getter
   * result before then throws NullPointerException.
   */
  @Nullable
  @Bindable
  protected Integer mFrequencyBand;
  @Nullable
  @Bindable
  protected Integer mMaxDB;
  @Nullable
  @Bindable
  protected Integer mMinDB;
  /**
   * Only held here; this class never passes the listener to any view.
   */
  @Nullable
  @Bindable
  protected AIMEqualizerBar.AIMEqualizerBarListener mOnProgressChangeListener;

  // views
  protected EqualizerBarWrapperBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    ) {
    // Unlike the equalizer_bar binding, no views are passed in, since none are exposed as fields.
    super(bindingComponent, root, localFieldCount);
  }
    /**
     * Abstract, so this class cannot store a value itself; the matching getter sees only what a
     * subclass writes to mDB.
     */
    public abstract void setDB(@Nullable Integer dB);
    @Nullable
    public Integer getDB() {
        return mDB;
    }
    public abstract void setFrequencyBand(@Nullable Integer frequencyBand);
    @Nullable
    public Integer getFrequencyBand() {
        return mFrequencyBand;
    }
    public abstract void setMaxDB(@Nullable Integer maxDB);
    @Nullable
    public Integer getMaxDB() {
        return mMaxDB;
    }
    public abstract void setMinDB(@Nullable Integer minDB);
    @Nullable
    public Integer getMinDB() {
        return mMinDB;
    }
    public abstract void setOnProgressChangeListener(@Nullable AIMEqualizerBar.AIMEqualizerBarListener onProgressChangeListener);
    @Nullable
    public AIMEqualizerBar.AIMEqualizerBarListener getOnProgressChangeListener() {
        return mOnProgressChangeListener;
    }
  // Static Inflate Methods
  @NonNull
  public static EqualizerBarWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The short forms fill in the default binding component from DataBindingUtil and delegate to
    // the deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static EqualizerBarWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EqualizerBarWrapperBinding>inflateInternal(inflater, R.layout.equalizer_bar_wrapper, root, attachToRoot, component);
  }
  @NonNull
  public static EqualizerBarWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static EqualizerBarWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<EqualizerBarWrapperBinding>inflateInternal(inflater, R.layout.equalizer_bar_wrapper, null, false, component);
  }
  // Static Binding Methods
  @NonNull
  public static EqualizerBarWrapperBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static EqualizerBarWrapperBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup is by layout id; a null result passes through the cast as null rather than throwing.
    return (EqualizerBarWrapperBinding) bind(component, view, R.layout.equalizer_bar_wrapper);
  }
}
