/*
 * Gives typed access to the views of the activity_rpsleep_timer layout and to an
 * RPSleepTimerActivityVM. The static inflate and bind overloads give
 * R.layout.activity_rpsleep_timer to ViewDataBinding, which builds the concrete binding and passes
 * thirteen views to the protected constructor. The constructor stores each view in a public final
 * field of matching type, so callers can reach the app bar, toolbar, radio buttons, text view and
 * route button without any lookup. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The view model stays null until the abstract setViewModel
 * runs.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMRadioButton;
import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton;
import uk.co.eldavan.base.viewmodel.activity.sleeptimer.RPSleepTimerActivityVM;

/**
 * Holds the views of R.layout.activity_rpsleep_timer. Every field is final and set once in the
 * constructor. The subclass ActivityRpsleepTimerBindingImpl supplies the setters and decides which
 * changes cause a rebind.
 */
public abstract class ActivityRpsleepTimerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout lytRoot;

  @NonNull
  public final LinearLayout lytSleepTime;

  /**
   * This is a ThemeableMediaRouteButton from the app's own view package, held so callers can reach
   * it directly.
   */
  @NonNull
  public final ThemeableMediaRouteButton mediaRouterButton;

  /**
   * Six AIMRadioButton fields follow (rad15Mins, rad1Hour, rad2Hours, rad30Mins, rad45Mins and
   * radOff), each a separate public view.
   */
  @NonNull
  public final AIMRadioButton rad15Mins;

  @NonNull
  public final AIMRadioButton rad1Hour;

  @NonNull
  public final AIMRadioButton rad2Hours;

  @NonNull
  public final AIMRadioButton rad30Mins;

  @NonNull
  public final AIMRadioButton rad45Mins;

  /**
   * This is a plain RadioGroup; its checked id gives callers one place to read the current
   * selection.
   */
  @NonNull
  public final RadioGroup radGroup;

  @NonNull
  public final AIMRadioButton radOff;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AimTextView txtSleepTime;

  @Bindable
  protected RPSleepTimerActivityVM mViewModel;

  /**
   * The thirteen view parameters arrive in alphabetical order of their field names and are stored
   * one to one. _localFieldCount tells ViewDataBinding how many observables the subclass tracks.
   */
  protected ActivityRpsleepTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout lytRoot, LinearLayout lytSleepTime,
      ThemeableMediaRouteButton mediaRouterButton, AIMRadioButton rad15Mins,
      AIMRadioButton rad1Hour, AIMRadioButton rad2Hours, AIMRadioButton rad30Mins,
      AIMRadioButton rad45Mins, RadioGroup radGroup, AIMRadioButton radOff, Toolbar toolBar,
      AimTextView txtSleepTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.lytRoot = lytRoot;
    this.lytSleepTime = lytSleepTime;
    this.mediaRouterButton = mediaRouterButton;
    this.rad15Mins = rad15Mins;
    this.rad1Hour = rad1Hour;
    this.rad2Hours = rad2Hours;
    this.rad30Mins = rad30Mins;
    this.rad45Mins = rad45Mins;
    this.radGroup = radGroup;
    this.radOff = radOff;
    this.toolBar = toolBar;
    this.txtSleepTime = txtSleepTime;
  }

  public abstract void setViewModel(@Nullable RPSleepTimerActivityVM viewModel);

  @Nullable
  public RPSleepTimerActivityVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated tree is not
   * attached to it.
   */
  @NonNull
  public static ActivityRpsleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpsleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRpsleepTimerBinding>inflateInternal(inflater, R.layout.activity_rpsleep_timer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters come only from the layout itself.
   */
  @NonNull
  public static ActivityRpsleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpsleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRpsleepTimerBinding>inflateInternal(inflater, R.layout.activity_rpsleep_timer, null, false, component);
  }

  /**
   * The cast holds only when view is the root of an activity_rpsleep_timer layout.
   */
  public static ActivityRpsleepTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRpsleepTimerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRpsleepTimerBinding)bind(component, view, R.layout.activity_rpsleep_timer);
  }
}
