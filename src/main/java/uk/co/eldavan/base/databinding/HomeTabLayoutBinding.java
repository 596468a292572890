/*
 * Wraps one inflated tab layout that exposes an icon image, a title text view and a small dot
 * view, with three bound variables: a tab index, an icon drawable and a view model. inflate
 * creates the views from home_tab_layout, and bind wraps a tree already built from it. Both routes
 * reach the data binding library with that layout id. The setters are abstract and left to
 * subclasses, which store each value and refresh the views; the getters here only read back what
 * was stored.
 */
package uk.co.eldavan.base.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPImageView;
import uk.co.eldavan.base.viewmodel.view.RPHomeTabLayoutVM;

/**
 * Holds the views of R.layout.home_tab_layout. Every field is final and set once in the
 * constructor. The subclasses (HomeTabLayoutBindingImpl, HomeTabLayoutBindingSw533dpImpl) supply
 * the setters and decide which changes cause a rebind.
 */
public abstract class HomeTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RPImageView imageViewIcon;

  @NonNull
  public final AimTextView txtVwTitle;

  @NonNull
  public final View vwDot;

  /**
   * Boxed, so it can hold null, which is its value until setTabIdx runs; null is distinct from
   * index 0.
   */
  @Bindable
  protected Integer mTabIdx;

  /**
   * Null until setIcon stores a drawable.
   */
  @Bindable
  protected Drawable mIcon;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable
  protected RPHomeTabLayoutVM mViewModel;

  protected HomeTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPImageView imageViewIcon, AimTextView txtVwTitle, View vwDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewIcon = imageViewIcon;
    this.txtVwTitle = txtVwTitle;
    this.vwDot = vwDot;
  }

  public abstract void setTabIdx(@Nullable Integer tabIdx);

  @Nullable
  public Integer getTabIdx() {
    return mTabIdx;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setViewModel(@Nullable RPHomeTabLayoutVM viewModel);

  @Nullable
  public RPHomeTabLayoutVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<HomeTabLayoutBinding>inflateInternal(inflater, R.layout.home_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes of the root element have nothing to apply to, and the
    // caller must attach the returned view itself.
    return ViewDataBinding.<HomeTabLayoutBinding>inflateInternal(inflater, R.layout.home_tab_layout, null, false, component);
  }

  public static HomeTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree inflated from home_tab_layout.
    return (HomeTabLayoutBinding)bind(component, view, R.layout.home_tab_layout);
  }
}
