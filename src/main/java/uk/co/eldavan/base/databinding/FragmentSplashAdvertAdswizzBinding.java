/*
 * Gives typed entry points for the audio advert splash layout, exposing its skip button, its
 * companion image view and its view model variable. The inflate overloads build the view tree and
 * its binding together, while the bind overloads wrap a tree that already exists. Each overload
 * without a component hands DataBindingUtil's default component to the deprecated overload, which
 * calls ViewDataBinding. setViewModel is abstract; the subclass stores the model in mViewModel,
 * which getViewModel returns unchanged.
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

import com.renvolia.framework.mvvvm.view.AimButton;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.viewmodel.fragment.splashad.RPSplashAdSwizzFragmentVM;

/**
 * Holds the views of R.layout.fragment_splash_advert_adswizz. Every field is final and set once in the
 * constructor; the generated subclass supplies the setters and decides which changes rebind.
 */
public abstract class FragmentSplashAdvertAdswizzBinding extends ViewDataBinding {
  /**
   * Taken from the mapped views by the subclass constructor, so it is set before the first binding
   * pass.
   */
  @NonNull
  public final AimButton btnSkip;

  /**
   * Found by its id rather than by a binding tag; no binding expression in the subclass writes to
   * it.
   */
  @NonNull
  public final ImageView imgVwCompanion;

  @Bindable
  protected RPSplashAdSwizzFragmentVM mViewModel;

  protected FragmentSplashAdvertAdswizzBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AimButton btnSkip, ImageView imgVwCompanion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.imgVwCompanion = imgVwCompanion;
  }

  public abstract void setViewModel(@Nullable RPSplashAdSwizzFragmentVM viewModel);

  @Nullable
  public RPSplashAdSwizzFragmentVM getViewModel() {
    // Null until setViewModel has run, or after it was given null.
    return mViewModel;
  }

  @NonNull
  public static FragmentSplashAdvertAdswizzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashAdvertAdswizzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id through DataBindingUtil and returns the binding
    // created for its root.
    return ViewDataBinding.<FragmentSplashAdvertAdswizzBinding>inflateInternal(inflater, R.layout.fragment_splash_advert_adswizz, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSplashAdvertAdswizzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashAdvertAdswizzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentSplashAdvertAdswizzBinding>inflateInternal(inflater, R.layout.fragment_splash_advert_adswizz, null, false, component);
  }

  public static FragmentSplashAdvertAdswizzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashAdvertAdswizzBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this same layout.
    return (FragmentSplashAdvertAdswizzBinding)bind(component, view, R.layout.fragment_splash_advert_adswizz);
  }
}
