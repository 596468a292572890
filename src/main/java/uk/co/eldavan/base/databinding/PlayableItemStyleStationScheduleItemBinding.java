/*
 * Gives typed access to the reminder button and the artwork of the station schedule item layout
 * and to its one bindable variable, an RPStationScheduleItemVM. The static inflate overloads build
 * a binding from R.layout.playable_item_style_station_schedule_item. The bind overloads attach one
 * to views already inflated from that layout. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to their counterparts.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPImageButton;
import uk.co.eldavan.base.viewmodel.view.RPStationScheduleItemVM;

/**
 * Holds the views of R.layout.playable_item_style_station_schedule_item. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class PlayableItemStyleStationScheduleItemBinding extends ViewDataBinding {
  @NonNull
  public final RPImageButton btnReminder;

  @NonNull
  public final ImageView imageView;

  /**
   * Null until a setViewModel implementation stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected RPStationScheduleItemVM mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observed objects can be
   * registered; the two views arrive already located in the layout.
   */
  protected PlayableItemStyleStationScheduleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RPImageButton btnReminder, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReminder = btnReminder;
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable RPStationScheduleItemVM viewModel);

  @Nullable
  public RPStationScheduleItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayableItemStyleStationScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableItemStyleStationScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the views are not
    // added to it.
    return ViewDataBinding.<PlayableItemStyleStationScheduleItemBinding>inflateInternal(inflater, R.layout.playable_item_style_station_schedule_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlayableItemStyleStationScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableItemStyleStationScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<PlayableItemStyleStationScheduleItemBinding>inflateInternal(inflater, R.layout.playable_item_style_station_schedule_item, null, false, component);
  }

  public static PlayableItemStyleStationScheduleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayableItemStyleStationScheduleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding from the base bind to this layout's binding type.
    return (PlayableItemStyleStationScheduleItemBinding)bind(component, view, R.layout.playable_item_style_station_schedule_item);
  }
}
