/*
 * Abstract data binding for the section_home_header layout, which is bound to an
 * RPHomeHeaderSectionVM rather than the RPSectionVM used by the other sections. It exposes five
 * views: a CircleRecyclerView, the root LinearLayout, an RPTouchForwardingLinearLayout and two
 * title text views. The static inflate and bind factories create or attach
 * R.layout.section_home_header through ViewDataBinding, using DataBindingUtil's default component
 * when none is given.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPTouchForwardingLinearLayout;
import uk.co.eldavan.base.view.crv.CircleRecyclerView;
import uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM;

/**
 * Holds the views of R.layout.section_home_header. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class SectionHomeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CircleRecyclerView recyclerView;

  /**
   * Kept as a named field, so callers can reach the layout's root LinearLayout directly.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RPTouchForwardingLinearLayout touchForwardingLayout;

  @NonNull
  public final AimTextView txtVwTitleOne;

  @NonNull
  public final AimTextView txtVwTitleTwo;

  @Bindable
  protected RPHomeHeaderSectionVM mViewModel;

  protected SectionHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleRecyclerView recyclerView, LinearLayout rootLayout,
      RPTouchForwardingLinearLayout touchForwardingLayout, AimTextView txtVwTitleOne,
      AimTextView txtVwTitleTwo) {
    // The base class stores the component and root view, and sizes its observer table from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.touchForwardingLayout = touchForwardingLayout;
    this.txtVwTitleOne = txtVwTitleOne;
    this.txtVwTitleTwo = txtVwTitleTwo;
  }

  public abstract void setViewModel(@Nullable RPHomeHeaderSectionVM viewModel);

  @Nullable
  public RPHomeHeaderSectionVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SectionHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<SectionHomeHeaderBinding>inflateInternal(inflater, R.layout.section_home_header, root, attachToRoot, component);
  }

  @NonNull
  public static SectionHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root element's layout parameters from
    // the XML are not applied.
    return ViewDataBinding.<SectionHomeHeaderBinding>inflateInternal(inflater, R.layout.section_home_header, null, false, component);
  }

  public static SectionHomeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionHomeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated section_home_header layout; the binding returned
    // for it is cast to this type.
    return (SectionHomeHeaderBinding)bind(component, view, R.layout.section_home_header);
  }
}
