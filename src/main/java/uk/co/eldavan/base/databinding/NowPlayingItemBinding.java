/*
 * Gives typed access to a now-playing row's image view, its two text views and its
 * RPNowPlayingTrackVM. It also supplies static factories that either inflate
 * R.layout.now_playing_item or wrap a view already inflated from it. Each short factory passes
 * DataBindingUtil's default component to a longer deprecated overload, which does the work through
 * ViewDataBinding.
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
import uk.co.eldavan.base.viewmodel.view.RPNowPlayingTrackVM;

/**
 * Holds the views of R.layout.now_playing_item. Every field is final and set once in the
 * constructor. The subclass NowPlayingItemBindingImpl supplies the setters and decides which
 * changes cause a rebind.
 */
public abstract class NowPlayingItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AimTextView txtVwTitleOne;

  @NonNull
  public final AimTextView txtVwTitleTwo;

  @Bindable
  protected RPNowPlayingTrackVM mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   */
  protected NowPlayingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, AimTextView txtVwTitleOne, AimTextView txtVwTitleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.txtVwTitleOne = txtVwTitleOne;
    this.txtVwTitleTwo = txtVwTitleTwo;
  }

  public abstract void setViewModel(@Nullable RPNowPlayingTrackVM viewModel);

  @Nullable
  public RPNowPlayingTrackVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NowPlayingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new view is added to root; when root is null nothing is attached.
   */
  @NonNull
  @Deprecated
  public static NowPlayingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NowPlayingItemBinding>inflateInternal(inflater, R.layout.now_playing_item, root, attachToRoot, component);
  }

  @NonNull
  public static NowPlayingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NowPlayingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the view itself.
    return ViewDataBinding.<NowPlayingItemBinding>inflateInternal(inflater, R.layout.now_playing_item, null, false, component);
  }

  public static NowPlayingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NowPlayingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding by layout id ties the view to now_playing_item, and the cast narrows the framework's
    // result to this type.
    return (NowPlayingItemBinding)bind(component, view, R.layout.now_playing_item);
  }
}
