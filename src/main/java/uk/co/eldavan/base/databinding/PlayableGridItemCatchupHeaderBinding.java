/*
 * Gives typed access to a header card layout whose card view wraps an included grid-item binding,
 * and offers two ways to get one: inflate builds a new view tree from the layout, and bind
 * attaches to a view already inflated from it. The overloads without a component fall through to
 * the deprecated ones, passing DataBindingUtil's default component. The view model is only stored
 * here, and a concrete subclass implements setViewModel and pushes the value into the views.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.viewmodel.view.RPHeaderPlayableItemVM;

/**
 * Holds the views of R.layout.playable_grid_item_catchup_header. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class PlayableGridItemCatchupHeaderBinding extends ViewDataBinding {
  /**
   * Clickable card around the included layout; PlayableGridItemCatchupHeaderBindingImpl attaches
   * the listener that forwards clicks to the view model.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Binding of the included grid-item layout; the parent hands its view model down to it and runs
   * its pending bindings.
   */
  @NonNull
  public final PlayableItemStyleGridBinding itemLyt;

  /**
   * Unlike the view fields this is not final: the subclass's setViewModel writes it and
   * getViewModel reads it back, null until a model is set.
   */
  @Bindable
  protected RPHeaderPlayableItemVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass can register change listeners
   * on.
   */
  protected PlayableGridItemCatchupHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, PlayableItemStyleGridBinding itemLyt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.itemLyt = itemLyt;
  }

  public abstract void setViewModel(@Nullable RPHeaderPlayableItemVM viewModel);

  @Nullable
  public RPHeaderPlayableItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PlayableGridItemCatchupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the new tree, and the tree is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableGridItemCatchupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayableGridItemCatchupHeaderBinding>inflateInternal(inflater, R.layout.playable_grid_item_catchup_header, root, attachToRoot, component);
  }

  @NonNull
  public static PlayableGridItemCatchupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view gets no container layout params until something adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableGridItemCatchupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayableGridItemCatchupHeaderBinding>inflateInternal(inflater, R.layout.playable_grid_item_catchup_header, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from playable_grid_item_catchup_header.
   */
  public static PlayableGridItemCatchupHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayableGridItemCatchupHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayableGridItemCatchupHeaderBinding)bind(component, view, R.layout.playable_grid_item_catchup_header);
  }
}
