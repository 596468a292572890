/*
 * Abstract binding for the fragment_rpprivacy_policy layout: it holds the layout's RPWebView and
 * three bindable variables (a fragment view model, a url string and a JavaScriptInterface). The
 * setters are abstract, so FragmentRpprivacyPolicyBindingImpl stores each value, marks it dirty
 * and schedules a rebind, while the getters here return whatever was last stored, or null before
 * any set. Each static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind
 * with this layout id. The two-argument forms supply DataBindingUtil's default component when the
 * caller gives none.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.webview.JavaScriptInterface;
import uk.co.eldavan.base.view.webview.RPWebView;
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;

/**
 * Holds the views of R.layout.fragment_rpprivacy_policy. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class FragmentRpprivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final RPWebView webView;

  /**
   * Written only by the subclass setter; getViewModel returns this reference as is, so it stays
   * null until setViewModel runs.
   */
  @Bindable
  protected RPFragmentVM mViewModel;

  @Bindable
  protected String mUrl;

  @Bindable
  protected JavaScriptInterface mJsInterface;

  /**
   * _localFieldCount tells ViewDataBinding how many observable variables the subclass will
   * register; the subclass passes 1, for the view model alone.
   */
  protected FragmentRpprivacyPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RPWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable RPFragmentVM viewModel);

  @Nullable
  public RPFragmentVM getViewModel() {
    return mViewModel;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  public abstract void setJsInterface(@Nullable JavaScriptInterface jsInterface);

  @Nullable
  public JavaScriptInterface getJsInterface() {
    return mJsInterface;
  }

  @NonNull
  public static FragmentRpprivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was installed through DataBindingUtil and may be null,
    // which inflateInternal accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpprivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and attaches it only when attachToRoot is
    // true; if attachToRoot is false, root only supplies layout params. The result is cast to this
    // type, so the layout id must map to this binding.
    return ViewDataBinding.<FragmentRpprivacyPolicyBinding>inflateInternal(inflater, R.layout.fragment_rpprivacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRpprivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRpprivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated tree detached, with no layout params
    // from a parent.
    return ViewDataBinding.<FragmentRpprivacyPolicyBinding>inflateInternal(inflater, R.layout.fragment_rpprivacy_policy, null, false, component);
  }

  public static FragmentRpprivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRpprivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_rpprivacy_policy layout, since the
    // returned binding is looked up by that layout id before the cast.
    return (FragmentRpprivacyPolicyBinding)bind(component, view, R.layout.fragment_rpprivacy_policy);
  }
}
