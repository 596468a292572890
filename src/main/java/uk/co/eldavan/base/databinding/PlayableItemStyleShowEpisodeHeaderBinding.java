/*
 * Gives typed access to the four views of the show-episode header layout and to its two bindable
 * variables, the playable item and the play bar. The static inflate overloads build a binding from
 * R.layout.playable_item_style_show_episode_header. The bind overloads attach a binding to views
 * already inflated from that layout. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to their counterparts. Each getter returns whatever the
 * matching abstract setter last stored in its protected field.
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

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPImageButton;
import uk.co.eldavan.base.viewmodel.view.RPPlayBarVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

/**
 * Holds the views of R.layout.playable_item_style_show_episode_header. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class PlayableItemStyleShowEpisodeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RPImageButton btnPlayerPlay;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AimTextView txtVwTitleOne;

  @NonNull
  public final AimTextView txtVwTitleTwo;

  /**
   * Returned unchanged by getViewModel; it stays null until a setViewModel implementation stores a
   * value.
   */
  @Bindable
  protected RPPlayableItemVM mViewModel;

  /**
   * Returned unchanged by getPlayBar; it stays null until a setPlayBar implementation stores a
   * value.
   */
  @Bindable
  protected RPPlayBarVM mPlayBar;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observed objects can be
   * registered through updateRegistration. The four views arrive already located in the inflated
   * layout.
   */
  protected PlayableItemStyleShowEpisodeHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RPImageButton btnPlayerPlay, ImageView imageView,
      AimTextView txtVwTitleOne, AimTextView txtVwTitleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayerPlay = btnPlayerPlay;
    this.imageView = imageView;
    this.txtVwTitleOne = txtVwTitleOne;
    this.txtVwTitleTwo = txtVwTitleTwo;
  }

  public abstract void setViewModel(@Nullable RPPlayableItemVM viewModel);

  @Nullable
  public RPPlayableItemVM getViewModel() {
    return mViewModel;
  }

  public abstract void setPlayBar(@Nullable RPPlayBarVM playBar);

  @Nullable
  public RPPlayBarVM getPlayBar() {
    return mPlayBar;
  }

  @NonNull
  public static PlayableItemStyleShowEpisodeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableItemStyleShowEpisodeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent is used only to produce layout parameters, and the
    // views are not added to it.
    return ViewDataBinding.<PlayableItemStyleShowEpisodeHeaderBinding>inflateInternal(inflater, R.layout.playable_item_style_show_episode_header, root, attachToRoot, component);
  }

  @NonNull
  public static PlayableItemStyleShowEpisodeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayableItemStyleShowEpisodeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<PlayableItemStyleShowEpisodeHeaderBinding>inflateInternal(inflater, R.layout.playable_item_style_show_episode_header, null, false, component);
  }

  public static PlayableItemStyleShowEpisodeHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayableItemStyleShowEpisodeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is narrowed to this layout's binding
    // type.
    return (PlayableItemStyleShowEpisodeHeaderBinding)bind(component, view, R.layout.playable_item_style_show_episode_header);
  }
}
