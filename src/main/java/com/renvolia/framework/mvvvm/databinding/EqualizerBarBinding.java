/*
 * Declares the typed handle for the equalizer_bar layout: the seek bar view as a public field, the
 * band and decibel strings as bindable properties, and static factories that inflate the layout or
 * bind an existing view. Subclasses supply the setters; the getters here only return the protected
 * fields, so a setter must store into them for the getters to see the value. Every factory passes
 * R.layout.equalizer_bar, which is how the mapper picks the concrete binding.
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

import com.renvolia.framework.mvvvm.view.AIMSeekBar;

import com.renvolia.framework.mvvvm.R;

/**
 * Abstract binding for the equalizer_bar layout: one band's seek bar with its frequency and
 * decibel labels.
 */
public abstract class EqualizerBarBinding extends ViewDataBinding {
  // Bindable Properties
  @Nullable
  @Bindable
  protected String mBand;
  @Nullable
  @Bindable
  protected String mDecibels;

  // views
@NonNull
public final AIMSeekBar seekBar;
  /**
   * seekBar arrives already found among the inflated views; localFieldCount is how many observable
   * fields the subclass tracks.
   */
  protected EqualizerBarBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
    , AIMSeekBar seekBar
    ) {
    super(bindingComponent, root, localFieldCount);
    this.seekBar = seekBar;
  }
    public abstract void setBand(@Nullable String band);
    @Nullable
    public String getBand() {
        return mBand;
    }
    public abstract void setDecibels(@Nullable String decibels);
    @Nullable
    public String getDecibels() {
        return mDecibels;
    }
  // Static Inflate Methods
  @NonNull
  public static EqualizerBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The short forms fill in the default binding component from DataBindingUtil and delegate to
    // the deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static EqualizerBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EqualizerBarBinding>inflateInternal(inflater, R.layout.equalizer_bar, root, attachToRoot, component);
  }
  @NonNull
  public static EqualizerBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static EqualizerBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<EqualizerBarBinding>inflateInternal(inflater, R.layout.equalizer_bar, null, false, component);
  }
  // Static Binding Methods
  @NonNull
  public static EqualizerBarBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static EqualizerBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is applied to whatever the lookup by layout id returns; a null result passes
    // through the cast as null.
    return (EqualizerBarBinding) bind(component, view, R.layout.equalizer_bar);
  }
}
