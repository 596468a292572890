/*
 * Declares the bindable state of R.layout.no_content_layout: an image, a title, a sub-title and a
 * show flag, each with a getter and an abstract setter. It also provides static factories that
 * either inflate the layout or attach to an already inflated view. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the
 * actual inflating or binding through ViewDataBinding.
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

import uk.co.eldavan.base.R;

/**
 * Holds the views of R.layout.no_content_layout. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class NoContentLayoutBinding extends ViewDataBinding {
  /**
   * The fields are protected so subclass setters can write them. The getters read them directly
   * and never trigger a rebind.
   */
  @Bindable
  protected Drawable mEmptyStateDrawable;

  @Bindable
  protected String mEmptyStateTitle;

  @Bindable
  protected String mEmptyStateSubTitle;

  /**
   * Defaults to false until setShowEmptyState is called.
   */
  @Bindable
  protected boolean mShowEmptyState;

  /**
   * _localFieldCount is the number of observable slots the subclass reserves, passed straight to
   * ViewDataBinding.
   */
  protected NoContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEmptyStateDrawable(@Nullable Drawable emptyStateDrawable);

  @Nullable
  public Drawable getEmptyStateDrawable() {
    return mEmptyStateDrawable;
  }

  public abstract void setEmptyStateTitle(@Nullable String emptyStateTitle);

  @Nullable
  public String getEmptyStateTitle() {
    return mEmptyStateTitle;
  }

  public abstract void setEmptyStateSubTitle(@Nullable String emptyStateSubTitle);

  @Nullable
  public String getEmptyStateSubTitle() {
    return mEmptyStateSubTitle;
  }

  public abstract void setShowEmptyState(boolean showEmptyState);

  public boolean getShowEmptyState() {
    return mShowEmptyState;
  }

  @NonNull
  public static NoContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the same meaning as in LayoutInflater.inflate: when it is true, the
    // inflated root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoContentLayoutBinding>inflateInternal(inflater, R.layout.no_content_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NoContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add binding.getRoot() to
    // a container itself.
    return ViewDataBinding.<NoContentLayoutBinding>inflateInternal(inflater, R.layout.no_content_layout, null, false, component);
  }

  public static NoContentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoContentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding made for this layout id. The cast assumes the view
    // was inflated from no_content_layout.
    return (NoContentLayoutBinding)bind(component, view, R.layout.no_content_layout);
  }
}
