/*
 * Declares the typed binding for the about activity layout: toolbar and web view fields, bindable
 * view model and url fields, and static factories. Overloads without a component pass the default
 * data binding component to their deprecated twins. Those twins inflate R.layout.activity_rpabout
 * or bind an existing view to it. Subclasses supply the two setters.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.webview.RPWebView;
import uk.co.eldavan.base.viewmodel.activity.RPActivityVM;

/**
 * Holds the views of R.layout.activity_rpabout. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class ActivityRpaboutBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RPWebView webView;

  /**
   * The implementation reads this when it binds the root background.
   */
  @Bindable
  protected RPActivityVM mViewModel;

  /**
   * The page the web view loads, set through setUrl.
   */
  @Bindable
  protected String mUrl;

  /**
   * _localFieldCount is handed to the base class, which tracks that many observed objects.
   */
  protected ActivityRpaboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolBar, RPWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable RPActivityVM viewModel);

  @Nullable
  public RPActivityVM getViewModel() {
    return mViewModel;
  }

  /**
   * The url is a plain String: the implementation only marks it dirty and does not observe it.
   */
  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated view.
   */
  @NonNull
  public static ActivityRpaboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpaboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRpaboutBinding>inflateInternal(inflater, R.layout.activity_rpabout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view.
   */
  @NonNull
  public static ActivityRpaboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpaboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRpaboutBinding>inflateInternal(inflater, R.layout.activity_rpabout, null, false, component);
  }

  /**
   * The view must have come from R.layout.activity_rpabout.
   */
  public static ActivityRpaboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRpaboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRpaboutBinding)bind(component, view, R.layout.activity_rpabout);
  }
}
