/*
 * Typed handle to the activity_rpeasy_mode layout: two image buttons, a switch, six bindings of
 * the included easy_mode_service_button layout and one of the included playbar layout, plus an
 * RPEasyModeActivityVM variable. Every inflate and bind method gives R.layout.activity_rpeasy_mode
 * to the data binding library, which builds the concrete subclass ActivityRpeasyModeBindingImpl.
 * That subclass implements setViewModel and hands the view model on to the included bindings.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPImageButton;
import uk.co.eldavan.base.viewmodel.activity.easymode.RPEasyModeActivityVM;

/**
 * Holds the views of R.layout.activity_rpeasy_mode. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class ActivityRpeasyModeBinding extends ViewDataBinding {
  @NonNull
  public final RPImageButton btnClose;

  /**
   * The six service buttons are separate bindings of one included layout, each with its own
   * variables.
   */
  @NonNull
  public final EasyModeServiceButtonBinding btnServiceFive;

  @NonNull
  public final EasyModeServiceButtonBinding btnServiceFour;

  @NonNull
  public final EasyModeServiceButtonBinding btnServiceOne;

  @NonNull
  public final EasyModeServiceButtonBinding btnServiceSix;

  @NonNull
  public final EasyModeServiceButtonBinding btnServiceThree;

  @NonNull
  public final EasyModeServiceButtonBinding btnServiceTwo;

  @NonNull
  public final RPImageButton btnSettings;

  /**
   * Binding of the included playbar layout; its views are fields of that binding.
   */
  @NonNull
  public final PlaybarBinding lytPlaybar;

  @NonNull
  public final SwitchCompat switchWwd;

  @Bindable
  protected RPEasyModeActivityVM mViewModel;

  /**
   * The subclass supplies the views in this parameter order, which differs from the order of its
   * binding slots.
   */
  protected ActivityRpeasyModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPImageButton btnClose, EasyModeServiceButtonBinding btnServiceFive,
      EasyModeServiceButtonBinding btnServiceFour, EasyModeServiceButtonBinding btnServiceOne,
      EasyModeServiceButtonBinding btnServiceSix, EasyModeServiceButtonBinding btnServiceThree,
      EasyModeServiceButtonBinding btnServiceTwo, RPImageButton btnSettings,
      PlaybarBinding lytPlaybar, SwitchCompat switchWwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnServiceFive = btnServiceFive;
    this.btnServiceFour = btnServiceFour;
    this.btnServiceOne = btnServiceOne;
    this.btnServiceSix = btnServiceSix;
    this.btnServiceThree = btnServiceThree;
    this.btnServiceTwo = btnServiceTwo;
    this.btnSettings = btnSettings;
    this.lytPlaybar = lytPlaybar;
    this.switchWwd = switchWwd;
  }

  public abstract void setViewModel(@Nullable RPEasyModeActivityVM viewModel);

  @Nullable
  public RPEasyModeActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRpeasyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set by DataBindingUtil.setDefaultComponent, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpeasyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends only layout parameters, and the caller adds the view.
    return ViewDataBinding.<ActivityRpeasyModeBinding>inflateInternal(inflater, R.layout.activity_rpeasy_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRpeasyModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpeasyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityRpeasyModeBinding>inflateInternal(inflater, R.layout.activity_rpeasy_mode, null, false, component);
  }

  public static ActivityRpeasyModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRpeasyModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view inflated from this layout. The cast holds because the layout
    // id fixes the class.
    return (ActivityRpeasyModeBinding)bind(component, view, R.layout.activity_rpeasy_mode);
  }
}
