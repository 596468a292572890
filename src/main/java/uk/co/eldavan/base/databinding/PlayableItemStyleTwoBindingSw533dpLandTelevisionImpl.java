/*
 * Binds an RPPlayableItemVM to the artwork, title and favourite mark of playable_item_style_two,
 * whose views here come as an array of roots. Changes never touch views directly. setViewModel and
 * the two observers only raise bits in mDirtyFlags and ask for a rebind. executeBindings then
 * consumes those bits under the lock and writes what the bits select. Slot 1 observes the view
 * model. Slot 0 observes the isFavourite field, and each pass rebinds that slot so it tracks the
 * field of the current view model.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The overlay of a TV grid card: the artwork with the favourite mark and, over the bottom, the
 * item's title. Merged into the card's ConstraintLayout.
 */
public class PlayableItemStyleTwoBindingSw533dpLandTelevisionImpl extends PlayableItemStyleTwoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no views are found by id alone, so the three tagged views are
        // all that mapBindings returns.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PlayableItemStyleTwoBindingSw533dpLandTelevisionImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Scans all of the root views and returns a three-slot array in the order the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlayableItemStyleTwoBindingSw533dpLandTelevisionImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The first root serves as getRoot(). The count of 2 covers observer slots 0 and 1.
        super(bindingComponent, root[0], 2
            , (android.widget.ImageView) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            );
        // Clears tags that existed only so mapBindings could find these views.
        this.imageView.setTag(null);
        this.lytFavouriteIndicator.setTag(null);
        this.txtVwTitleOne.setTag(null);
        // Stores this binding on the root views so a later bind over them returns it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is contained in both masks used later (0x6 and 0x7), so the first pass
                // writes image, title and indicator.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any pending bit, and also before invalidateAll, when every bit starts set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, since this layout declares only viewModel.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel) {
        // Observes the new view model in slot 1 and drops the previous one. Passing null leaves
        // the slot unobserved.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 & 0x6 and 0x2 & 0x7 are both non-zero, so every view is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Defers the view writes to executeBindings instead of applying them here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot says which observable changed. True leads the base class to request a rebind,
        // and any other slot gives false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFavourite((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFavourite(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFavourite, int fieldId) {
        // ObservableField announces its changes with BR._all, so every set of the favourite flag
        // sets bit 0x1 here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel, int fieldId) {
        // Only notifyChange on the view model is handled here. Notifications for one named
        // property return false and leave the views unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock keeps bits set during the pass for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read keeps the pass consistent if setViewModel runs on another thread.
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelTitleOne = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFavourite = null;
        boolean viewModelFavouriteIndicatorVisibility = false;
        boolean viewModelIsFavouriteGet = false;
        int viewModelFavouriteIndicatorViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // For a favourite-only change, 0x1 & 0x6 = 0, so neither the URL nor the title is
                // read or written.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getImageUrl
                            viewModelImageUrl = viewModel.getImageUrl();
                        }
                }
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTitleOne
                            viewModelTitleOne = viewModel.getTitleOne();
                        }
                }
                if ((dirtyFlags & 0x7L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFavourite
                            viewModelIsFavourite = viewModel.isFavourite();
                        }
                        // Each pass re-attaches slot 0 to the current field, or to null when there
                        // is no view model.
                        updateRegistration(0, viewModelIsFavourite);
                }
                if ((dirtyFlags & 0x7L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getFavouriteIndicatorVisibility
                            viewModelFavouriteIndicatorVisibility = viewModel.getFavouriteIndicatorVisibility();
                        }
                }
                if ((dirtyFlags & 0x7L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(((viewModelIsFavourite) != (null)) ? (viewModelIsFavourite.get()) : (null))
                        viewModelIsFavouriteGet = androidx.databinding.ViewDataBinding.safeUnbox(((viewModelIsFavourite) != (null)) ? (viewModelIsFavourite.get()) : (null));
                }
                if ((dirtyFlags & 0x7L) != 0) {

                        // read ((viewModelIsFavouriteGet && viewModelFavouriteIndicatorVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                        viewModelFavouriteIndicatorViewVISIBLEViewGONE = ((viewModelIsFavouriteGet && viewModelFavouriteIndicatorVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives a null URL if there is no view model; all other optional arguments are null
            // or false.
            uk.co.eldavan.base.utils.RPDataBindingComponent.loadImage(this.imageView, viewModelImageUrl, (java.lang.Float) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.String) null, false, (uk.co.eldavan.base.utils.RPDataBindingComponent.ImageLoadCallback) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleOne, viewModelTitleOne);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any dirty bit reaches this line, so toggling the favourite updates only the
            // indicator.
            this.lytFavouriteIndicator.setVisibility(viewModelFavouriteIndicatorViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isFavourite
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
