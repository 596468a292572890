/*
 * Holds the title text view of the sticky section header and one bindable RPSectionVM, the same
 * view model type the tooltip section binding takes. Its factories inflate or bind
 * R.layout.whats_on_sticky_section_header. Those without a component use DataBindingUtil's
 * default.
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

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.viewmodel.view.RPSectionVM;

/**
 * Holds the views of R.layout.whats_on_sticky_section_header. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class WhatsOnStickySectionHeaderBinding extends ViewDataBinding {
  /**
   * The only view besides the root that the subclass binds.
   */
  @NonNull
  public final AimTextView txtVwSectionTitle;

  /**
   * Null until setViewModel runs; the subclass observes it in slot 0.
   */
  @Bindable
  protected RPSectionVM mViewModel;

  /**
   * Receives the title view from the subclass's map of the layout.
   */
  protected WhatsOnStickySectionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AimTextView txtVwSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtVwSectionTitle = txtVwSectionTitle;
  }

  public abstract void setViewModel(@Nullable RPSectionVM viewModel);

  @Nullable
  public RPSectionVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WhatsOnStickySectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhatsOnStickySectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parent-aware inflate ends here, with the layout resource fixed.
    return ViewDataBinding.<WhatsOnStickySectionHeaderBinding>inflateInternal(inflater, R.layout.whats_on_sticky_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static WhatsOnStickySectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhatsOnStickySectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view.
    return ViewDataBinding.<WhatsOnStickySectionHeaderBinding>inflateInternal(inflater, R.layout.whats_on_sticky_section_header, null, false, component);
  }

  public static WhatsOnStickySectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhatsOnStickySectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of whats_on_sticky_section_header.
    return (WhatsOnStickySectionHeaderBinding)bind(component, view, R.layout.whats_on_sticky_section_header);
  }
}
