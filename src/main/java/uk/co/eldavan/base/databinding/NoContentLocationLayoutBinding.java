/*
 * Declares the bindable state of R.layout.no_content_location_layout. This is the same image,
 * title, sub-title and show flag as in NoContentLayoutBinding, plus an RPSectionVM view model.
 * Each value has a getter and an abstract setter for the generated subclass to implement. The
 * static inflate and bind overloads supply DataBindingUtil.getDefaultComponent() when no component
 * is given, then hand the layout id to ViewDataBinding.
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
import uk.co.eldavan.base.viewmodel.view.RPSectionVM;

/**
 * Holds the views of R.layout.no_content_location_layout. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class NoContentLocationLayoutBinding extends ViewDataBinding {
  @Bindable
  protected Drawable mEmptyStateDrawable;

  @Bindable
  protected String mEmptyStateTitle;

  @Bindable
  protected String mEmptyStateSubTitle;

  @Bindable
  protected boolean mShowEmptyState;

  /**
   * The section view model. NoContentLocationLayoutBindingImpl registers it as an observable and
   * reads locationEnabled from it.
   */
  @Bindable
  protected RPSectionVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass reserves, passed straight to
   * ViewDataBinding.
   */
  protected NoContentLocationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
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

  /**
   * Unlike the four plain values, a view model set here is also watched for its own property
   * changes by the subclass.
   */
  public abstract void setViewModel(@Nullable RPSectionVM viewModel);

  @Nullable
  public RPSectionVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NoContentLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the same meaning as in LayoutInflater.inflate: when it is true, the
    // inflated root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoContentLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoContentLocationLayoutBinding>inflateInternal(inflater, R.layout.no_content_location_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NoContentLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoContentLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<NoContentLocationLayoutBinding>inflateInternal(inflater, R.layout.no_content_location_layout, null, false, component);
  }

  public static NoContentLocationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoContentLocationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding made for this layout id. The cast assumes the view
    // came from no_content_location_layout.
    return (NoContentLocationLayoutBinding)bind(component, view, R.layout.no_content_location_layout);
  }
}
