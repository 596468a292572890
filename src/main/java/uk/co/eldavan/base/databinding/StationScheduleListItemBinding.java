/*
 * Holds the schedule row's views and one bindable RPStationScheduleItemVM. The views are a card, a
 * favourite button, a progress frame, a wrapper, four text views and the binding of an included
 * playable-item layout. The constructor only stores what a subclass maps from the layout. The
 * factories inflate or bind R.layout.station_schedule_list_item, using the default component when
 * none is given.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPAnimatedHapticImageButton;
import uk.co.eldavan.base.viewmodel.view.RPStationScheduleItemVM;

/**
 * Holds the views of R.layout.station_schedule_list_item. Every field is final and set once in the
 * constructor. The subclasses (StationScheduleListItemBindingImpl,
 * StationScheduleListItemBindingSw533dpImpl) supply the setters and decide which changes cause a
 * rebind.
 */
public abstract class StationScheduleListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RPAnimatedHapticImageButton imgBtnFavourite;

  /**
   * itemLyt is the binding of an included layout, not a view; that layout's views and root are
   * reached through it.
   */
  @NonNull
  public final PlayableItemStyleStationScheduleItemBinding itemLyt;

  @NonNull
  public final FrameLayout lytProgress;

  @NonNull
  public final LinearLayout lytScheduleWrapper;

  @NonNull
  public final AimTextView txtVwTime;

  @NonNull
  public final AimTextView txtVwTitleLive;

  @NonNull
  public final AimTextView txtVwTitleOne;

  @NonNull
  public final AimTextView txtVwTitleTwo;

  /**
   * Stored by the subclass's setViewModel and returned by getViewModel; null before any set.
   */
  @Bindable
  protected RPStationScheduleItemVM mViewModel;

  /**
   * Takes nine views in declaration order. The subclass passes them in that same order, so adding
   * a view changes this signature and every subclass call.
   */
  protected StationScheduleListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, RPAnimatedHapticImageButton imgBtnFavourite,
      PlayableItemStyleStationScheduleItemBinding itemLyt, FrameLayout lytProgress,
      LinearLayout lytScheduleWrapper, AimTextView txtVwTime, AimTextView txtVwTitleLive,
      AimTextView txtVwTitleOne, AimTextView txtVwTitleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgBtnFavourite = imgBtnFavourite;
    this.itemLyt = itemLyt;
    this.lytProgress = lytProgress;
    this.lytScheduleWrapper = lytScheduleWrapper;
    this.txtVwTime = txtVwTime;
    this.txtVwTitleLive = txtVwTitleLive;
    this.txtVwTitleOne = txtVwTitleOne;
    this.txtVwTitleTwo = txtVwTitleTwo;
  }

  public abstract void setViewModel(@Nullable RPStationScheduleItemVM viewModel);

  @Nullable
  public RPStationScheduleItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StationScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false sizes the row by the parent's layout params without
    // adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parent-aware inflate ends here, with the layout resource fixed.
    return ViewDataBinding.<StationScheduleListItemBinding>inflateInternal(inflater, R.layout.station_schedule_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static StationScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StationScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's XML layout params are not applied until the row is added.
    return ViewDataBinding.<StationScheduleListItemBinding>inflateInternal(inflater, R.layout.station_schedule_list_item, null, false, component);
  }

  public static StationScheduleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StationScheduleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of station_schedule_list_item.
    return (StationScheduleListItemBinding)bind(component, view, R.layout.station_schedule_list_item);
  }
}
