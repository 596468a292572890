/*
 * Declares the share row's two views, an image and a text, together with the bindable app icon and
 * app name that a subclass writes into them. Every inflate and bind factory passes
 * R.layout.share_intent_row. The overloads without a component fill in DataBindingUtil's default
 * component.
 */
package uk.co.eldavan.base.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.R;

/**
 * Holds the views of R.layout.share_intent_row. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class ShareIntentRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Read by getAppImage. Only the abstract setter changes it, so the subclass can mark the value
   * dirty in the same call.
   */
  @Bindable
  protected Drawable mAppImage;

  @Bindable
  protected String mAppName;

  /**
   * _localFieldCount is how many observable slots the subclass uses; the two views come from the
   * subclass's map of the layout.
   */
  protected ShareIntentRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setAppImage(@Nullable Drawable appImage);

  @Nullable
  public Drawable getAppImage() {
    return mAppImage;
  }

  public abstract void setAppName(@Nullable String appName);

  @Nullable
  public String getAppName() {
    return mAppName;
  }

  @NonNull
  public static ShareIntentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false gives the row the parent's layout params without adding
    // it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareIntentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parent-aware inflation ends here, with the row's layout resource fixed.
    return ViewDataBinding.<ShareIntentRowBinding>inflateInternal(inflater, R.layout.share_intent_row, root, attachToRoot, component);
  }

  @NonNull
  public static ShareIntentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareIntentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied until the caller adds the row
    // somewhere.
    return ViewDataBinding.<ShareIntentRowBinding>inflateInternal(inflater, R.layout.share_intent_row, null, false, component);
  }

  public static ShareIntentRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareIntentRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view that is already inflated; the view is expected to be the root of
    // share_intent_row.
    return (ShareIntentRowBinding)bind(component, view, R.layout.share_intent_row);
  }
}
