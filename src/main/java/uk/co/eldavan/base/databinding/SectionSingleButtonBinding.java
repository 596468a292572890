/*
 * Exposes the single button of R.layout.section_single_button as a typed field, together with the
 * section view model bound to it. The inflate overloads inflate that layout, and the bind
 * overloads wrap a view already inflated from it; those without a component use DataBindingUtil's
 * default. The subclass implements setViewModel, storing into mViewModel and scheduling a rebind
 * of the button text, the click handler and the side padding.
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

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.viewmodel.view.RPSectionVM;

/**
 * Holds the views of R.layout.section_single_button. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class SectionSingleButtonBinding extends ViewDataBinding {
  @NonNull
  public final AimButton btnSingle;

  /**
   * Null until setViewModel stores a value, and getViewModel returns it as it is.
   */
  @Bindable
  protected RPSectionVM mViewModel;

  /**
   * The subclass passes 1 for _localFieldCount, the one slot it uses to observe the view model.
   */
  protected SectionSingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AimButton btnSingle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSingle = btnSingle;
  }

  public abstract void setViewModel(@Nullable RPSectionVM viewModel);

  @Nullable
  public RPSectionVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SectionSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root's layout params are still applied to
    // the inflated view.
    return ViewDataBinding.<SectionSingleButtonBinding>inflateInternal(inflater, R.layout.section_single_button, root, attachToRoot, component);
  }

  @NonNull
  public static SectionSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the view comes back detached, with no parent layout params.
    return ViewDataBinding.<SectionSingleButtonBinding>inflateInternal(inflater, R.layout.section_single_button, null, false, component);
  }

  public static SectionSingleButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionSingleButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding type is created or found for the view.
    return (SectionSingleButtonBinding)bind(component, view, R.layout.section_single_button);
  }
}
