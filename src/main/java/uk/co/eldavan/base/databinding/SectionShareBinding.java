/*
 * Exposes the share button and section title of R.layout.section_share as typed fields, plus the
 * share view model that feeds them. An inflate overload builds the views from that layout, and
 * bind wraps a view already inflated from it. Overloads without a component fall back to
 * DataBindingUtil's default component. setViewModel is left to the subclass, which stores into
 * mViewModel and schedules the rebind that pushes the title and button text into the views.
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
import uk.co.eldavan.base.viewmodel.view.RPSectionShareVM;

/**
 * Holds the views of R.layout.section_share. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class SectionShareBinding extends ViewDataBinding {
  @NonNull
  public final AimButton btnShare;

  @NonNull
  public final AimTextView txtVwSectionTitle;

  /**
   * Written only by the subclass's setViewModel, so it stays null until then and getViewModel may
   * return null.
   */
  @Bindable
  protected RPSectionShareVM mViewModel;

  /**
   * The subclass passes views already resolved from the layout and 1 as _localFieldCount, one slot
   * for observing the view model.
   */
  protected SectionShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AimButton btnShare, AimTextView txtVwSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.txtVwSectionTitle = txtVwSectionTitle;
  }

  public abstract void setViewModel(@Nullable RPSectionShareVM viewModel);

  @Nullable
  public RPSectionShareVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SectionShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and creation of the binding to ViewDataBinding.inflateInternal with this
    // layout id.
    return ViewDataBinding.<SectionShareBinding>inflateInternal(inflater, R.layout.section_share, root, attachToRoot, component);
  }

  @NonNull
  public static SectionShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root comes back detached.
    return ViewDataBinding.<SectionShareBinding>inflateInternal(inflater, R.layout.section_share, null, false, component);
  }

  public static SectionShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, so the view must have been inflated from
    // section_share.
    return (SectionShareBinding)bind(component, view, R.layout.section_share);
  }
}
