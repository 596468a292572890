/*
 * Binds an RPPlayableItemVM to a row made of an image, three title texts, a prefix text, a play
 * button and a favourite button, and keeps those views in step with the view model through a bit
 * set of dirty flags. setViewModel and the change handlers that onFieldChange dispatches to do no
 * view work themselves: they set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock and pushes only the affected values into the views.
 * Observer slot 1 watches the view model, and slot 0 watches the isFavourite field it returns;
 * slot 0 is re-pointed on every favourite rebind. Clicks on the two buttons come back through
 * callbacks with source ids 1 and 2 and are routed by _internalCallbackOnClick to the view model.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * Implements the callback listener interface so that both button callbacks end up in the single
 * _internalCallbackOnClick method, told apart by source id.
 */
public class PlayableItemStyleOneBindingImpl extends PlayableItemStyleOneBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings is told there are no included layouts and no extra views to
     * collect by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackPlay;
    /**
     * Callback with source id 2, attached only to the favourite button; mCallbackPlay carries id 1
     * and goes on the play button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackFavourite;

    /**
     * mapBindings collects 10 views from the roots into an array, matching indices 0 to 9 used
     * below; the private constructor then casts each index to its view type.
     */
    public PlayableItemStyleOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private PlayableItemStyleOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 2 is the number of local observer slots, which matches the slots 0 and 1 passed to
        // updateRegistration.
        super(bindingComponent, roots[0], 2
            , (uk.co.eldavan.base.view.RPImageButton) bindings[8]
            , (android.widget.ImageView) bindings[0]
            , (uk.co.eldavan.base.view.RPAnimatedHapticImageButton) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find each view, so the views no longer carry
        // them.
        this.btnPlayerPlay.setTag(null);
        this.imageView.setTag(null);
        this.imgBtnFavourite.setTag(null);
        this.lytPlayFavWrapper.setTag(null);
        this.lytTitleThreeWrapper.setTag(null);
        // Index 1 is kept here instead of going to the base constructor, and executeBindings never
        // sets any value on it.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVwPrefix.setTag(null);
        this.txtVwTitleOne.setTag(null);
        this.txtVwTitleThree.setTag(null);
        this.txtVwTitleTwo.setTag(null);
        // Links this binding to its root views.
        setRootTag(roots);
        // listeners
        mCallbackPlay = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Both callbacks are created once per binding and are attached only on a full rebind, so
        // they must exist before invalidateAll below schedules the first pass.
        mCallbackFavourite = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x20, the full-rebind bit. Every mask in executeBindings includes it
     * (0x22, 0x23, 0x26, 0x2a, 0x32), so this one bit re-runs every block. It is also the only bit
     * that reads the is_tv resource and attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Pending means at least one dirty bit is still waiting for executeBindings to consume it.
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
     * Only the viewModel variable id is accepted; any other id returns false and changes nothing.
     * A value of another type for viewModel fails at the cast.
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
     * updateRegistration(1, ...) moves the slot-1 observer from the old model to the new one, and
     * a null model leaves the slot with nothing to watch. Bit 0x2 then marks every block derived
     * from the view model as dirty, and requestRebind schedules executeBindings.
     */
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The slot numbers match the updateRegistration calls: 0 is the isFavourite field and 1 is the
     * view model. Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFavourite((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports a change with the all-fields id, so each set of isFavourite sets
     * bit 0x1. That bit re-runs only the favourite-drawable block, whose mask is 0x23.
     */
    private boolean onChangeViewModelIsFavourite(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFavourite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps view-model notifications to bits: all-fields to 0x2, titleTwo to 0x4, newTagVisible to
     * 0x8 and titleThree to 0x10. Any other property id returns false and schedules nothing.
     */
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.titleTwo) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.newTagVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.titleThree) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared in one locked step, so a change that arrives during this
     * pass sets fresh bits for the next pass instead of being wiped. Values are read in blocks
     * guarded by masks, then written to views under the same masks. Example: a titleTwo change
     * sets 0x4. The mask 0x26 matches, so only the txtVwTitleTwo text is rebound, while 0x4 & 0x22
     * = 0 leaves line counts and visibilities untouched.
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
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFavourite = null;
        java.lang.String viewModelTitleTwoTextAndroidStringStringTitleTwo = null;
        java.lang.String viewModelImageUrl = null;
        int viewModelTitleThreeLineCount = 0;
        int viewModelTitleTwoLineCount = 0;
        boolean bindingNotTv = false;
        java.lang.Boolean viewModelIsFavouriteGet = null;
        int viewModelTitleOneVisibilityGoneInvisible = 0;
        boolean viewModelTitleThreeVisibility = false;
        boolean viewModelIsFavouriteBoolean = false;
        boolean viewModelTitleTwoVisibility = false;
        boolean viewModelNewTagVisibleBoolean = false;
        int viewModelTitleThreeVisibilityGoneInvisible = 0;
        java.lang.Boolean viewModelNewTagVisible = null;
        int viewModelTitleTwoVisibilityGoneInvisible = 0;
        boolean viewModelFavouriteVisibility = false;
        int viewModelFavouriteVisibilityGoneInvisible = 0;
        // Read once, so the whole pass works on one instance even if setViewModel runs at the same
        // time.
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
        java.lang.String viewModelTitleOneTextAndroidStringStringTitleOne = null;
        android.graphics.drawable.Drawable imgBtnFavouriteAndroidDrawableRpHeartsurroundFilledImgBtnFavouriteAndroidDrawableRpHeartsurroundGrey = null;
        boolean viewModelTitleOneVisibility = false;
        int viewModelIsFavouriteGetImgBtnFavouriteAndroidDrawableRpHeartsurroundFilledImgBtnFavouriteAndroidDrawableRpHeartsurroundGrey = 0;
        int viewModelNewTagVisibleViewVisibleViewGone = 0;

        // The negated is_tv flag later decides whether the favourite button is focusable and
        // clickable; it is only read on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            // read !@bool/is_tv
            bindingNotTv = !getRoot().getContext().getResources().getBoolean(R.bool.is_tv);
        }
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs on a full rebind or a new view model. With a null model every value keeps its
            // default: null text and URL, a line count of 0, and false visibility, which becomes
            // GONE.
            if (((dirtyFlags & 0x22L) != 0)) {
                viewModelImageUrl = null;
                viewModelTitleThreeLineCount = 0;
                viewModelTitleTwoLineCount = 0;
                viewModelTitleThreeVisibility = false;
                viewModelTitleTwoVisibility = false;
                viewModelFavouriteVisibility = false;
                viewModelTitleOneTextAndroidStringStringTitleOne = null;
                viewModelTitleOneVisibility = false;
                viewModelTitleOneLineCount = 0;


                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.titleThreeLineCount
                    viewModelTitleThreeLineCount = viewModel.getTitleThreeLineCount();
                    // read viewModel.titleTwoLineCount
                    viewModelTitleTwoLineCount = viewModel.getTitleTwoLineCount();
                    // read viewModel.titleThreeVisibility
                    viewModelTitleThreeVisibility = viewModel.getTitleThreeVisibility();
                    // read viewModel.titleTwoVisibility
                    viewModelTitleTwoVisibility = viewModel.getTitleTwoVisibility();
                    // read viewModel.favouriteVisibility
                    viewModelFavouriteVisibility = viewModel.getFavouriteVisibility();
                    // read viewModel.titleOne
                    viewModelTitleOneTextAndroidStringStringTitleOne = viewModel.getTitleOne();
                    // read viewModel.titleOneVisibility
                    viewModelTitleOneVisibility = viewModel.getTitleOneVisibility();
                    // read viewModel.titleOneLineCount
                    viewModelTitleOneLineCount = viewModel.getTitleOneLineCount();
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if (viewModelTitleOneVisibility) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if (((dirtyFlags & 0x22L) != 0)) {
                    if (viewModelTitleTwoVisibility) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if (((dirtyFlags & 0x22L) != 0)) {
                    if (viewModelTitleThreeVisibility) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if (((dirtyFlags & 0x22L) != 0)) {
                    if (viewModelFavouriteVisibility) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.titleOneVisibility ? View.VISIBLE : View.GONE
                viewModelTitleOneVisibilityGoneInvisible = ((viewModelTitleOneVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.titleTwoVisibility ? View.VISIBLE : View.GONE
                viewModelTitleTwoVisibilityGoneInvisible = ((viewModelTitleTwoVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.titleThreeVisibility ? View.VISIBLE : View.GONE
                viewModelTitleThreeVisibilityGoneInvisible = ((viewModelTitleThreeVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.favouriteVisibility ? View.VISIBLE : View.GONE
                viewModelFavouriteVisibilityGoneInvisible = ((viewModelFavouriteVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Favourite state, re-run by bit 0x1 (field changed), 0x2 (new model) or 0x20.
        if ((dirtyFlags & 0x23L) != 0) {


            if (((dirtyFlags & 0x23L) != 0)) {
                // read viewModel.isFavourite()
                if (viewModel != null) {
                    viewModelIsFavourite = viewModel.isFavourite();
                }

                // Re-points observer slot 0 at whatever field the current model returns, so later
                // sets on that field reach onChangeViewModelIsFavourite; with a null model the
                // slot watches nothing.
                updateRegistration(0, viewModelIsFavourite);


                // read viewModel.isFavourite().get()
                if (viewModelIsFavourite != null) {
                    viewModelIsFavouriteGet = viewModelIsFavourite.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing field or unset value
                // shows the grey heart.
                viewModelIsFavouriteBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFavouriteGet);

                // read viewModel.isFavourite().get() ? @drawable/rp_heartsurround_filled : @drawable/rp_heartsurround_grey
                viewModelIsFavouriteGetImgBtnFavouriteAndroidDrawableRpHeartsurroundFilledImgBtnFavouriteAndroidDrawableRpHeartsurroundGrey = ((viewModelIsFavouriteBoolean)) ? (R.drawable.rp_heartsurround_filled) : (R.drawable.rp_heartsurround_grey);

                if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModelIsFavouriteBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // Resolves the chosen drawable resource against the favourite button's own
                // context.
                imgBtnFavouriteAndroidDrawableRpHeartsurroundFilledImgBtnFavouriteAndroidDrawableRpHeartsurroundGrey = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgBtnFavourite.getContext(), viewModelIsFavouriteGetImgBtnFavouriteAndroidDrawableRpHeartsurroundFilledImgBtnFavouriteAndroidDrawableRpHeartsurroundGrey);
            }
        }
        // Bit 0x10 (titleThree notified), 0x2 or 0x20 re-reads only the third title text.
        if ((dirtyFlags & 0x32L) != 0) {


            if (((dirtyFlags & 0x32L) != 0)) {
                // read viewModel != null ? viewModel.titleThree : null
                if (viewModel != null) {
                    viewModelTitleThreeTextAndroidStringStringTitleThree = viewModel.getTitleThree();
                }
            }
        }
        // newTagVisible is read as a public field rather than through a getter; a null value
        // unboxes to false and hides the prefix.
        if ((dirtyFlags & 0x2aL) != 0) {


            if (((dirtyFlags & 0x2aL) != 0)) {
                // read viewModel != null ? viewModel.newTagVisible : null
                if (viewModel != null) {
                    viewModelNewTagVisible = viewModel.newTagVisible;
                }

                if ((dirtyFlags & 0x2aL) != 0) {
                    if (androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewTagVisible)) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.newTagVisible
                viewModelNewTagVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewTagVisible);


                // read viewModel.newTagVisible ? View.VISIBLE : View.GONE
                viewModelNewTagVisibleViewVisibleViewGone = ((viewModelNewTagVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Bit 0x4 (titleTwo notified), 0x2 or 0x20 re-reads only the second title text.
        if ((dirtyFlags & 0x26L) != 0) {


            if (((dirtyFlags & 0x26L) != 0)) {
                // read viewModel != null ? viewModel.titleTwo : null
                if (viewModel != null) {
                    viewModelTitleTwoTextAndroidStringStringTitleTwo = viewModel.getTitleTwo();
                }
            }
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnPlayerPlay.setOnClickListener(mCallbackPlay);
            this.imgBtnFavourite.setFocusable(bindingNotTv);
            // The third argument sets clickability, so where is_tv is true the favourite button is
            // neither clickable nor focusable, although its listener is still set.
            androidx.databinding.adapters.ViewBindingAdapter.setClickListener(this.imgBtnFavourite, mCallbackFavourite, bindingNotTv);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgBtnFavourite, imgBtnFavouriteAndroidDrawableRpHeartsurroundFilledImgBtnFavouriteAndroidDrawableRpHeartsurroundGrey);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Only the URL is passed; every other loading option is null or false in this layout.
            uk.co.eldavan.base.utils.RPDataBindingComponent.loadImage(this.imageView, viewModelImageUrl, (java.lang.Float)null, (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.String)null, (boolean) false, (uk.co.eldavan.base.utils.RPDataBindingComponent.ImageLoadCallback)null);
            this.imgBtnFavourite.setVisibility(viewModelFavouriteVisibilityGoneInvisible);
            this.lytTitleThreeWrapper.setVisibility(viewModelTitleThreeVisibilityGoneInvisible);
            // The prefix shares the third title's line count, the same value used for
            // txtVwTitleThree below.
            this.txtVwPrefix.setMaxLines(viewModelTitleThreeLineCount);
            this.txtVwTitleOne.setMaxLines(viewModelTitleOneLineCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleOne, viewModelTitleOneTextAndroidStringStringTitleOne);
            this.txtVwTitleOne.setVisibility(viewModelTitleOneVisibilityGoneInvisible);
            this.txtVwTitleThree.setMaxLines(viewModelTitleThreeLineCount);
            this.txtVwTitleTwo.setMaxLines(viewModelTitleTwoLineCount);
            this.txtVwTitleTwo.setVisibility(viewModelTitleTwoVisibilityGoneInvisible);
        }
        // Prefix visibility follows newTagVisible alone: VISIBLE when true, GONE when it is false
        // or null.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.txtVwPrefix.setVisibility(viewModelNewTagVisibleViewVisibleViewGone);
        }
        // Title three text is written under its own mask, so a titleThree notification does not
        // touch the other views.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleThree, viewModelTitleThreeTextAndroidStringStringTitleThree);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleTwo, viewModelTitleTwoTextAndroidStringStringTitleTwo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from the play button and calls togglePlayback; id 2 comes from the
        // favourite button and calls addRemoveFavourite. The model is read into a local once, so a
        // concurrent setViewModel cannot null it between the check and the call. With no model, a
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.togglePlayback();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.addRemoveFavourite();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
