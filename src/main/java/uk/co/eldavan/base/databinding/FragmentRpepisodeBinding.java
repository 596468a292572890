/*
 * Declares the typed binding for the fragment_rpepisode layout. Its public final fields hold the
 * layout's views once a subclass constructor passes them to super. Two @Bindable slots hold the
 * episode view model and a wrapped linear layout manager. Callers get an instance either from the
 * static inflate overloads, which inflate the layout, or from bind, which attaches to a view
 * already inflated from that layout. The setters are abstract, so the concrete subclass decides
 * how assigning a value marks bindings dirty and triggers a rebind, while the getters return
 * whatever was last stored.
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

import uk.co.eldavan.base.view.HeaderBottomImageView;
import uk.co.eldavan.base.view.RPAppBarLayout;
import uk.co.eldavan.base.view.RPDownloadButtonLargeView;
import uk.co.eldavan.base.view.RPFloatingActionButton;
import uk.co.eldavan.base.view.RPToolBar;
import uk.co.eldavan.base.view.RPToolTipLayout;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton;
import uk.co.eldavan.base.viewmodel.fragment.episode.RPEpisodeFragmentVM;

public abstract class FragmentRpepisodeBinding extends ViewDataBinding {
  @NonNull
  public final RPDownloadButtonLargeView btnDownload;

  @NonNull
  public final RPFloatingActionButton fab;

  @NonNull
  public final HeaderBottomImageView headerBottomDrawable;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgBtnMore;

  @NonNull
  public final RPAppBarLayout ltAppBar;

  @NonNull
  public final ThemeableMediaRouteButton mediaRouterButton;

  @NonNull
  public final RPToolBar toolBar;

  @NonNull
  public final RPToolTipLayout tooltipContainerActivityLevel;

  @NonNull
  public final AimTextView txtVwDescription;

  @NonNull
  public final AimTextView txtVwSectionTitle;

  /**
   * Stored by the concrete setViewModel; getViewModel returns it as is, which is null until a view
   * model has been set.
   */
  @Bindable
  protected RPEpisodeFragmentVM mViewModel;

  /**
   * Same contract as mViewModel: the subclass's setLayoutManager fills it, and it is null before
   * that.
   */
  @Bindable
  protected RPWrappedLinearLayoutManager mLayoutManager;

  /**
   * Receives views the subclass has already located in the inflated hierarchy; _localFieldCount
   * tells the base class how many observable slots to reserve for change tracking.
   */
  protected FragmentRpepisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPDownloadButtonLargeView btnDownload, RPFloatingActionButton fab,
      HeaderBottomImageView headerBottomDrawable, ImageView imageView, ImageView imgBtnMore,
      RPAppBarLayout ltAppBar, ThemeableMediaRouteButton mediaRouterButton, RPToolBar toolBar,
      RPToolTipLayout tooltipContainerActivityLevel, AimTextView txtVwDescription,
      AimTextView txtVwSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.fab = fab;
    this.headerBottomDrawable = headerBottomDrawable;
    this.imageView = imageView;
    this.imgBtnMore = imgBtnMore;
    this.ltAppBar = ltAppBar;
    this.mediaRouterButton = mediaRouterButton;
    this.toolBar = toolBar;
    this.tooltipContainerActivityLevel = tooltipContainerActivityLevel;
    this.txtVwDescription = txtVwDescription;
    this.txtVwSectionTitle = txtVwSectionTitle;
  }

  /**
   * The implementation must write the value into mViewModel, or getViewModel will keep returning
   * the old one.
   */
  public abstract void setViewModel(@Nullable RPEpisodeFragmentVM viewModel);

  @Nullable
  public RPEpisodeFragmentVM getViewModel() {
    return mViewModel;
  }

  public abstract void setLayoutManager(@Nullable RPWrappedLinearLayoutManager layoutManager);

  @Nullable
  public RPWrappedLinearLayoutManager getLayoutManager() {
    return mLayoutManager;
  }

  /**
   * Passes the app-wide default binding component; when attachToRoot is false, root only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentRpepisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRpepisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRpepisodeBinding>inflateInternal(inflater, uk.co.eldavan.base.R.layout.fragment_rpepisode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the result is detached and gets no
   * container layout parameters.
   */
  @NonNull
  public static FragmentRpepisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRpepisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRpepisodeBinding>inflateInternal(inflater, uk.co.eldavan.base.R.layout.fragment_rpepisode, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_rpepisode, again using the default component.
   */
  public static FragmentRpepisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRpepisodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRpepisodeBinding)bind(component, view, uk.co.eldavan.base.R.layout.fragment_rpepisode);
  }
}
