package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

/**
 * Base type for the playable_item_style_grid layout. It holds the viewModel and rectangularImage
 * variables; the concrete subclass implements the setters so that it can mark itself dirty and
 * rebind.
 */
public abstract class PlayableItemStyleGridBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected RPPlayableItemVM mViewModel;
    @Bindable
    protected String mRectangularImage;

    /**
     * Inflates the view.
     * @param inflater The LayoutInflater object.
     * @param parent Optional view to be the parent of the generated hierarchy (if attachToParent is true),
     *    or else simply an object that provides a set of LayoutParams values for root
     *    of the returned hierarchy (if attachToParent is false.)
     * @param attachToParent Whether the inflated hierarchy should be attached to the
     *           parent parameter.
     * @return The inflated binding.
     */
    @NonNull
    public static PlayableItemStyleGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the process-wide default DataBindingComponent, so callers need not pass one.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view.
     * @param inflater The LayoutInflater object.
     * @param parent Optional view to be the parent of the generated hierarchy (if attachToParent is true),
     *    or else simply an object that provides a set of LayoutParams values for root
     *    of the returned hierarchy (if attachToParent is false.)
     * @param attachToParent Whether the inflated hierarchy should be attached to the
     *           parent parameter.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The inflated binding.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static PlayableItemStyleGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only because the layout id fixed here maps to a subclass of this type.
        return (PlayableItemStyleGridBinding)ViewDataBinding.inflateInternal(inflater, uk.co.eldavan.base.R.layout.playable_item_style_grid, parent, attachToParent, bindingComponent);
    }

    /**
     * inflates the view.
     * @param inflater The LayoutInflater object.
     * @return The inflated binding.
     */
    @NonNull
    public static PlayableItemStyleGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflates the view.
     * @param inflater The LayoutInflater object.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The inflated binding.
     * @deprecated use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static PlayableItemStyleGridBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the hierarchy is returned detached and without parent layout
        // params.
        return (PlayableItemStyleGridBinding)ViewDataBinding.inflateInternal(inflater, uk.co.eldavan.base.R.layout.playable_item_style_grid,
                null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view to a new binding.
     */
    @NonNull
    public static PlayableItemStyleGridBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view to a new binding.
     * @deprecated use {@link #bind(View)} instead.
     */
    @Deprecated
    @NonNull
    public static PlayableItemStyleGridBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a playable_item_style_grid hierarchy, or the cast to this
        // type does not hold.
        return (PlayableItemStyleGridBinding)bind(bindingComponent, view, uk.co.eldavan.base.R.layout.playable_item_style_grid);
    }

    /**
     * _localFieldCount is the number of observer slots the subclass registers; each view argument
     * is stored unchanged in a final field.
     */
    protected PlayableItemStyleGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnPlayerPlay
        , android.widget.ImageView btnServiceGroup
        , android.widget.ImageView imageView
        , android.widget.FrameLayout lytFavouriteIndicator
        , uk.co.eldavan.base.view.RPPlayAnimationImageView prgBuffering
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlayerPlay = btnPlayerPlay;
        this.btnServiceGroup = btnServiceGroup;
        this.imageView = imageView;
        this.lytFavouriteIndicator = lytFavouriteIndicator;
        this.prgBuffering = prgBuffering;
    }
    @NonNull
    public final android.widget.ImageView btnPlayerPlay;
    @NonNull
    public final android.widget.ImageView btnServiceGroup;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.FrameLayout lytFavouriteIndicator;
    @NonNull
    public final uk.co.eldavan.base.view.RPPlayAnimationImageView prgBuffering;

    /**
     * Abstract so that each subclass can register the observer, set its dirty flag and request a
     * rebind; getViewModel returns the stored field directly.
     */
    public abstract void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel);
    @Nullable
    public uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM getViewModel() {
        return mViewModel;
    }
    /**
     * Stores the image value for the layout; the subclass decides when it is applied.
     */
    public abstract void setRectangularImage(@Nullable String RectangularImage);
    @Nullable
    public String getRectangularImage() {
        return mRectangularImage;
    }
}
