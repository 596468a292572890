/*
 * Binds an RPPlayableItemVM to a variant of the same row that has an image, three title texts and
 * a prefix text but no play or favourite buttons, so there is no click handling or favourite
 * state. It uses the same dirty-flag scheme: setViewModel and onChangeViewModel only set bits, and
 * executeBindings takes and clears them under the lock, then applies just the affected values. A
 * single observer slot, 0, watches the view model. The bits are numbered differently from the
 * button variant: 0x1 is a new model or all fields changed, 0x2 is titleTwo, 0x4 is newTagVisible,
 * 0x8 is titleThree and 0x10 is a full rebind. Image loads are capped at RPTVUtils.getMaxImageSize
 * in both dimensions.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.BR;

/**
 * Implements no click callback interface, since this layout has no buttons to attach one to.
 */
public class PlayableItemStyleOneBindingSw533dpLandTelevisionImpl extends PlayableItemStyleOneBinding  {

    /**
     * Both are null, so mapBindings collects only tagged views, with no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings collects 7 views, matching indices 0 to 6 used below.
     */
    public PlayableItemStyleOneBindingSw533dpLandTelevisionImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private PlayableItemStyleOneBindingSw533dpLandTelevisionImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // One observer slot is declared, matching the single updateRegistration(0, ...) call. The
        // nulls leave btnPlayerPlay, imgBtnFavourite and lytPlayFavWrapper unset in this variant,
        // so code shared through the base type must allow those views to be null.
        super(bindingComponent, roots[0], 1
            , null
            , (android.widget.ImageView) bindings[0]
            , null
            , null
            , (android.widget.LinearLayout) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.lytTitleThreeWrapper.setTag(null);
        // Index 1 is kept only here and never receives a bound value.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVwPrefix.setTag(null);
        this.txtVwTitleOne.setTag(null);
        this.txtVwTitleThree.setTag(null);
        this.txtVwTitleTwo.setTag(null);
        setRootTag(roots);
        // Schedules the first full pass so the views reflect the view model, or its defaults,
        // before any change arrives.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x10. Every mask in executeBindings (0x11, 0x13, 0x15, 0x19) includes
     * it, so a single bit re-runs every block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the viewModel variable id and returns false for any other id, with no effect.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This variant uses slot 0 and bit 0x1 for the view model, where the button variant uses slot
     * 1 and bit 0x2; updateRegistration moves the observer from the old model to the new one.
     */
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only slot in use, so every other slot number returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps all-fields to 0x1, titleTwo to 0x2, newTagVisible to 0x4 and titleThree to 0x8; other
     * property ids return false and schedule nothing.
     */
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.titleTwo) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.newTagVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.titleThree) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, then reads and applies values block by block.
     * Example: a newTagVisible notification sets 0x4. The mask 0x15 matches and the prefix
     * visibility is rebound, while 0x4 & 0x11 = 0 skips image, line counts and title one, and 0x13
     * and 0x19 skip the other two title texts.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleThreeTextAndroidStringStringTitleThree = null;
        int viewModelTitleOneLineCount = 0;
        java.lang.String viewModelTitleTwoTextAndroidStringStringTitleTwo = null;
        java.lang.String viewModelImageUrl = null;
        int viewModelTitleThreeLineCount = 0;
        int viewModelTitleTwoLineCount = 0;
        // Held in a local so one pass sees a single model even if setViewModel runs at the same
        // time.
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
        java.lang.String viewModelTitleOneTextAndroidStringStringTitleOne = null;
        boolean viewModelTitleOneVisibility = false;
        int viewModelTitleOneVisibilityGoneInvisible = 0;
        boolean viewModelTitleThreeVisibility = false;
        int viewModelTitleThreeVisibilityGoneInvisible = 0;
        boolean viewModelTitleTwoVisibility = false;
        java.lang.Boolean viewModelNewTagVisible = null;
        boolean viewModelNewTagVisibleBoolean = false;
        int viewModelTitleTwoVisibilityGoneInvisible = 0;
        int viewModelNewTagVisibleViewVisibleViewGone = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs on a full rebind or a new model. With a null model the text and URL stay null,
            // the line counts stay 0, and the visibilities stay false, which becomes GONE.
            if (((dirtyFlags & 0x11L) != 0)) {
                viewModelTitleOneTextAndroidStringStringTitleOne = null;
                viewModelTitleOneVisibility = false;
                viewModelTitleOneLineCount = 0;
                viewModelTitleThreeVisibility = false;
                viewModelTitleTwoVisibility = false;
                viewModelImageUrl = null;
                viewModelTitleThreeLineCount = 0;
                viewModelTitleTwoLineCount = 0;


                if (viewModel != null) {
                    // read viewModel.titleOneVisibility
                    viewModelTitleOneVisibility = viewModel.getTitleOneVisibility();
                    // read viewModel.titleOne
                    viewModelTitleOneTextAndroidStringStringTitleOne = viewModel.getTitleOne();
                    // read viewModel.titleOneLineCount
                    viewModelTitleOneLineCount = viewModel.getTitleOneLineCount();
                    // read viewModel.titleThreeVisibility
                    viewModelTitleThreeVisibility = viewModel.getTitleThreeVisibility();
                    // read viewModel.titleTwoVisibility
                    viewModelTitleTwoVisibility = viewModel.getTitleTwoVisibility();
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.titleThreeLineCount
                    viewModelTitleThreeLineCount = viewModel.getTitleThreeLineCount();
                    // read viewModel.titleTwoLineCount
                    viewModelTitleTwoLineCount = viewModel.getTitleTwoLineCount();
                }
                if (((dirtyFlags & 0x11L) != 0)) {
                    if (viewModelTitleOneVisibility) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if (((dirtyFlags & 0x11L) != 0)) {
                    if (viewModelTitleThreeVisibility) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if (((dirtyFlags & 0x11L) != 0)) {
                    if (viewModelTitleTwoVisibility) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read viewModel.titleOneVisibility ? View.VISIBLE : View.GONE
                viewModelTitleOneVisibilityGoneInvisible = ((viewModelTitleOneVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.titleThreeVisibility ? View.VISIBLE : View.GONE
                viewModelTitleThreeVisibilityGoneInvisible = ((viewModelTitleThreeVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.titleTwoVisibility ? View.VISIBLE : View.GONE
                viewModelTitleTwoVisibilityGoneInvisible = ((viewModelTitleTwoVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {


            if (((dirtyFlags & 0x19L) != 0)) {
                // read viewModel != null ? viewModel.titleThree : null
                if (viewModel != null) {
                    viewModelTitleThreeTextAndroidStringStringTitleThree = viewModel.getTitleThree();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {


            // Bit 0x4, 0x1 or 0x10. The public newTagVisible field is read directly, and a null
            // value unboxes to false.
            if (((dirtyFlags & 0x15L) != 0)) {
                // read viewModel != null ? viewModel.newTagVisible : null
                if (viewModel != null) {
                    viewModelNewTagVisible = viewModel.newTagVisible;
                }

                if ((dirtyFlags & 0x15L) != 0) {
                    if (androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewTagVisible)) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.newTagVisible
                viewModelNewTagVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewTagVisible);


                // read viewModel.newTagVisible ? View.VISIBLE : View.GONE
                viewModelNewTagVisibleViewVisibleViewGone = ((viewModelNewTagVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {


            if (((dirtyFlags & 0x13L) != 0)) {
                // read viewModel != null ? viewModel.titleTwo : null
                if (viewModel != null) {
                    viewModelTitleTwoTextAndroidStringStringTitleTwo = viewModel.getTitleTwo();
                }
            }
        }
        // Unlike the button variant, both size arguments are RPTVUtils.getMaxImageSize rather than
        // null.
        if ((dirtyFlags & 0x11L) != 0) {

            uk.co.eldavan.base.utils.RPDataBindingComponent.loadImage(this.imageView, viewModelImageUrl, (java.lang.Float)null, uk.co.eldavan.base.tv.util.RPTVUtils.getMaxImageSize(), uk.co.eldavan.base.tv.util.RPTVUtils.getMaxImageSize(), (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.String)null, (boolean) false, (uk.co.eldavan.base.utils.RPDataBindingComponent.ImageLoadCallback)null);
            this.lytTitleThreeWrapper.setVisibility(viewModelTitleThreeVisibilityGoneInvisible);
            // The prefix reuses the third title's line count, the same value set on
            // txtVwTitleThree two lines below.
            this.txtVwPrefix.setMaxLines(viewModelTitleThreeLineCount);
            this.txtVwTitleOne.setMaxLines(viewModelTitleOneLineCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleOne, viewModelTitleOneTextAndroidStringStringTitleOne);
            this.txtVwTitleOne.setVisibility(viewModelTitleOneVisibilityGoneInvisible);
            this.txtVwTitleThree.setMaxLines(viewModelTitleThreeLineCount);
            this.txtVwTitleTwo.setMaxLines(viewModelTitleTwoLineCount);
            this.txtVwTitleTwo.setVisibility(viewModelTitleTwoVisibilityGoneInvisible);
        }
        // The prefix is VISIBLE only when newTagVisible unboxes to true; otherwise it is GONE.
        if ((dirtyFlags & 0x15L) != 0) {

            this.txtVwPrefix.setVisibility(viewModelNewTagVisibleViewVisibleViewGone);
        }
        // The third title text is rebound by its own notification bit 0x8, or by 0x1 or 0x10.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleThree, viewModelTitleThreeTextAndroidStringStringTitleThree);
        }
        // The second title text is rebound by bit 0x2, or by 0x1 or 0x10.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleTwo, viewModelTitleTwoTextAndroidStringStringTitleTwo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
