/*
 * Gives the TV home layout a typed handle: its content frame and vertical recycler view as fields,
 * plus a view model slot that the concrete subclass fills through setViewModel. Callers get an
 * instance from an inflate or bind factory. Each factory hands R.layout.activity_tvhome to the
 * data binding library, which builds the subclass that turns view model changes into view updates.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.tv.viewmodel.RPTVHomeActivityVM;
import uk.co.eldavan.base.view.RPVerticalRecyclerView;

/**
 * Holds the views of R.layout.activity_tvhome. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class ActivityTvhomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout lytContentFrame;

  @NonNull
  public final RPVerticalRecyclerView recyclerView;

  @Bindable
  protected RPTVHomeActivityVM mViewModel;

  protected ActivityTvhomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout lytContentFrame, RPVerticalRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytContentFrame = lytContentFrame;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable RPTVHomeActivityVM viewModel);

  /**
   * Null until setViewModel is called, and again after it is called with null.
   */
  @Nullable
  public RPTVHomeActivityVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the library's default component. With attachToRoot false, root only supplies layout
   * params and the view is not added to it.
   */
  @NonNull
  public static ActivityTvhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTvhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTvhomeBinding>inflateInternal(inflater, R.layout.activity_tvhome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTvhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root view to a
   * parent.
   */
  @NonNull
  @Deprecated
  public static ActivityTvhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTvhomeBinding>inflateInternal(inflater, R.layout.activity_tvhome, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityTvhomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTvhomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTvhomeBinding)bind(component, view, R.layout.activity_tvhome);
  }
}
