/*
 * Exposes the call-to-action button, subtitle and title views of R.layout.section_wwd_tooltip as
 * typed fields, along with the section view model bound to them. The inflate overloads create the
 * views from that layout, and the bind overloads wrap a view already inflated from it; overloads
 * without a component use DataBindingUtil's default. setViewModel is abstract, so the concrete
 * subclass decides which view model changes reach the three views.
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

import com.renvolia.framework.mvvvm.view.AimButton;
import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.viewmodel.view.RPSectionVM;

/**
 * Holds the views of R.layout.section_wwd_tooltip. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class SectionWwdTooltipBinding extends ViewDataBinding {
  @NonNull
  public final AimButton btnCallToAction;

  @NonNull
  public final AimTextView txtVwToolTipSubTitle;

  @NonNull
  public final AimTextView txtVwToolTipTitle;

  /**
   * Null until setViewModel stores a view model, so getViewModel may return null.
   */
  @Bindable
  protected RPSectionVM mViewModel;

  /**
   * The views arrive in the order button, subtitle, title. The two text views share a type, so
   * swapping them still compiles but binds the wrong views.
   */
  protected SectionWwdTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AimButton btnCallToAction, AimTextView txtVwToolTipSubTitle, AimTextView txtVwToolTipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallToAction = btnCallToAction;
    this.txtVwToolTipSubTitle = txtVwToolTipSubTitle;
    this.txtVwToolTipTitle = txtVwToolTipTitle;
  }

  public abstract void setViewModel(@Nullable RPSectionVM viewModel);

  @Nullable
  public RPSectionVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SectionWwdTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionWwdTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it.
    return ViewDataBinding.<SectionWwdTooltipBinding>inflateInternal(inflater, R.layout.section_wwd_tooltip, root, attachToRoot, component);
  }

  @NonNull
  public static SectionWwdTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionWwdTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root comes back detached, without parent layout params.
    return ViewDataBinding.<SectionWwdTooltipBinding>inflateInternal(inflater, R.layout.section_wwd_tooltip, null, false, component);
  }

  public static SectionWwdTooltipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionWwdTooltipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, so the view must have been inflated from
    // section_wwd_tooltip.
    return (SectionWwdTooltipBinding)bind(component, view, R.layout.section_wwd_tooltip);
  }
}
