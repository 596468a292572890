/*
 * Binds one playable list item layout to a view model. It keeps references to the views and
 * records which view-model properties changed as bits in a dirty-flag mask. On each rebind it
 * writes texts, max line counts, visibilities, text colours, progress and the favourite icon into
 * those views. setViewModel and the field-change callbacks set bits and request a rebind, and
 * executeBindings takes and clears the mask under a lock before updating only the view groups
 * whose bits are set. Clicks on three views reach _internalCallbackOnClick through listener
 * objects carrying ids 1 to 3, and that method calls the matching view-model action. The included
 * itemLyt binding gets the same view model, and invalidation, pending checks, the lifecycle owner
 * and binding execution are passed on to it.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.generated.callback.OnClickListener;

public class PlayableListItemBindingImpl extends PlayableListItemBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Describes a 15-slot binding array in which the view at slot 1 holds one included grid
     * layout, whose binding is stored at slot 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
            new String[] {"playable_item_style_grid"},
            new int[] {11},
            new int[] {R.layout.playable_item_style_grid});
        // Views that have ids but no bound expressions are mapped to slots 12 to 14, so
        // mapBindings can place cardView, lytTxtWrapper and imgBtnFavourite in the array the
        // superclass constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 12);
        sViewsWithIds.put(R.id.lytTxtWrapper, 13);
        sViewsWithIds.put(R.id.imgBtnFavourite, 14);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.isFavourite
        flag 1 (0x2L): itemLyt
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.darkModeEnabled
        flag 4 (0x10L): viewModel.titleTwo
        flag 5 (0x20L): viewModel.newTagVisible
        flag 6 (0x40L): viewModel.titleThree
        flag 7 (0x80L): viewModel.progress
        flag 8 (0x100L): full rebind
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * Views held by slot index rather than by id: slot 0 is the root, 1 wraps the included layout,
     * 10 is the progress panel, 7 is an image shown only for the downloads section, and 8 is the
     * favourite button.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final uk.co.eldavan.base.view.RPAnimatedHapticImageButton mboundView8;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on. They are
     * created once in the constructor and attached to their views only during a full rebind.
     */
    private final android.view.View.OnClickListener mCallback79;
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback78;

    /**
     * Maps the inflated view tree into the 15-slot array, using the include and id tables above,
     * and then hands that array to the private constructor.
     */
    public PlayableListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PlayableListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of observed local fields, ids 0 to 2, which onFieldChange
        // dispatches on. The remaining arguments are the views at the listed slots, cast to their
        // declared types.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (uk.co.eldavan.base.databinding.PlayableItemStyleGridBinding) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            );
        // Registers the included binding so that its changes arrive through onFieldChange as local
        // field 1 and set flag 0x2.
        setContainedBinding(this.itemLyt);
        // Tags are cleared once the views have been mapped into slots, so the markers used to
        // locate them do not stay on the views.
        this.lytProgress.setTag(null);
        this.lytTitleThreeWrapper.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (uk.co.eldavan.base.view.RPAnimatedHapticImageButton) bindings[8];
        this.mboundView8.setTag(null);
        this.txtVwPrefix.setTag(null);
        this.txtVwTitleOne.setTag(null);
        this.txtVwTitleThree.setTag(null);
        this.txtVwTitleTwo.setTag(null);
        // Attaches this binding to the root view so that it can be found from the view.
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 3);
        mCallback77 = new OnClickListener(this, 1);
        mCallback78 = new OnClickListener(this, 2);
        // Sets the full-rebind flag so that the first executeBindings pass fills every view, and
        // not only those whose properties have already changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flag rather than OR-ing it in, leaving only flag 8 (0x100).
                // Every group mask in executeBindings contains 0x100, so all groups run. For
                // example, 0x104 & 0x100 is nonzero.
                mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated as well, so it also rebinds in full on its next
        // pass.
        itemLyt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag means a pass is owed. Otherwise the answer depends on whether the
            // included binding still has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemLyt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. Any other id leaves the state unchanged and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel) {
        // Observes the new view model under local field id 2, so its property notifications reach
        // onChangeViewModel. This replaces any earlier registration for that id.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) appears in every view-model-driven group mask, so a new view model
            // refreshes everything except the listeners, which are set only on a full rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemLyt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the isFavourite field registered in executeBindings, id 1 is itemLyt and
        // id 2 is the view model. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFavourite((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemLyt((uk.co.eldavan.base.databinding.PlayableItemStyleGridBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification on the favourite field sets flag 0 (0x1). Any other field
     * id returns false, and no rebind follows.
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
     * A whole-object change in the included binding sets flag 1 (0x2). No group in executeBindings
     * tests that bit on its own, so the only effect is the nested pass at the end.
     */
    private boolean onChangeItemLyt(uk.co.eldavan.base.databinding.PlayableItemStyleGridBinding ItemLyt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each property notification to its own flag. Properties without a branch here, such as
     * titleOne or favouriteVisibility, are only reread when the whole view model is flagged (0x4)
     * or on a full rebind.
     */
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.titleTwo) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.newTagVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.titleThree) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change arriving while views are being
        // written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsFavouriteGet = null;
        boolean darkModeEnabled = false;
        java.lang.String titleTwo = null;
        boolean viewModelTitleTwoVisibility = false;
        boolean viewModelNewTagVisible = false;
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
        int viewModelTitleTwoLineCount = 0;
        int viewModelTitleThreeLineCount = 0;
        int viewModelTitleThreeVisibilityViewVISIBLEViewGONE = 0;
        int viewModelProgressBarVisibilityViewVISIBLEViewGONE = 0;
        int viewModelTitleTwoVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelTitleThreeVisibility = false;
        java.lang.String titleThree = null;
        int viewModelTitleOneLineCount = 0;
        boolean viewModelProgressBarVisibility = false;
        boolean viewModelFavouriteVisibility = false;
        int viewModelDarkModeEnabledViewModelTitleOneColorAndroidRColorWhiteViewModelTitleOneColorCardTitleBlack = 0;
        int viewModelDarkModeEnabledViewModelTitleThreeColorGrey_c4ViewModelTitleThreeColorCardTitleGrey = 0;
        boolean viewModelTitleOneVisibility = false;
        uk.co.eldavan.base.model.section.RPSection.SectionType sectionType = null;
        int viewModelNewTagVisibleViewVISIBLEViewGONE = 0;
        int progress = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFavourite = null;
        boolean viewModelIsFavouriteBoolean = false;
        android.graphics.drawable.Drawable ViewModelIsFavouriteBooleanTrueViewModelIsFavouriteBooleanFalse = null;
        java.lang.String titleOne = null;
        int viewModelSectionTypeDownloadsViewVISIBLEViewGONE = 0;
        boolean viewModelSectionTypeDownloads = false;
        boolean viewModelSectionTypeNotDownloads = false;
        boolean viewModelFavouriteVisibilityViewModelSectionTypeNotDownloads = false;
        int viewModelFavouriteVisibilityViewEventViewGONE = 0;
        int viewModelDarkModeEnabledViewModelTitleTwoColorGrey_d8ViewModelTitleTwoColorCardTitleBlack = 0;
        int viewModelTitleOneVisibilityViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelNewTagVisibleValue = null;

        // 0x1fd covers flags 0 and 2 to 8, leaving out flag 1. A change in itemLyt alone needs no
        // values read here, only the nested pass at the end.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // 0x104 means a new view model or a full rebind. These properties have no individual
            // flags.
            if ((dirtyFlags & 0x104L) != 0) {
                    // With a null view model the defaults remain: visibilities false, so views are
                    // GONE, line counts 0 and titles null.
                    if (viewModel != null) {
                        // read viewModel.titleTwoLineCount
                        viewModelTitleTwoLineCount = viewModel.getTitleTwoLineCount();
                        // read viewModel.titleOneVisibility
                        viewModelTitleOneVisibility = viewModel.getTitleOneVisibility();
                        // read viewModel.titleThreeLineCount
                        viewModelTitleThreeLineCount = viewModel.getTitleThreeLineCount();
                        // read viewModel.progressBarVisibility
                        viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                        // read viewModel.titleTwoVisibility
                        viewModelTitleTwoVisibility = viewModel.getTitleTwoVisibility();
                        // read viewModel.titleThreeVisibility
                        viewModelTitleThreeVisibility = viewModel.getTitleThreeVisibility();
                        // read viewModel.titleOne
                        titleOne = viewModel.getTitleOne();
                        // read viewModel.favouriteVisibility
                        viewModelFavouriteVisibility = viewModel.getFavouriteVisibility();
                        // read viewModel.sectionType
                        sectionType = viewModel.sectionType;
                        // read viewModel.titleOneLineCount
                        viewModelTitleOneLineCount = viewModel.getTitleOneLineCount();
                    }
                if((dirtyFlags & 0x104L) != 0) {
                    if(viewModelTitleOneVisibility) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x104L) != 0) {
                    if(viewModelProgressBarVisibility) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x104L) != 0) {
                    if(viewModelTitleTwoVisibility) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x104L) != 0) {
                    if(viewModelTitleThreeVisibility) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // The branch bit 0x100000 is set only when favouriteVisibility is true. The
                // sectionType check further down reads that bit.
                if((dirtyFlags & 0x104L) != 0) {
                    if(viewModelFavouriteVisibility) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.titleOneVisibility ? View.VISIBLE : View.GONE
                    viewModelTitleOneVisibilityViewVISIBLEViewGONE = ((viewModelTitleOneVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.progressBarVisibility ? View.VISIBLE : View.GONE
                    viewModelProgressBarVisibilityViewVISIBLEViewGONE = ((viewModelProgressBarVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.titleTwoVisibility ? View.VISIBLE : View.GONE
                    viewModelTitleTwoVisibilityViewVISIBLEViewGONE = ((viewModelTitleTwoVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.titleThreeVisibility ? View.VISIBLE : View.GONE
                    viewModelTitleThreeVisibilityViewVISIBLEViewGONE = ((viewModelTitleThreeVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.sectionType == RPSection.SectionType.DOWNLOADS
                    viewModelSectionTypeDownloads = ((sectionType) == (uk.co.eldavan.base.model.section.RPSection.SectionType.DOWNLOADS));
                // mboundView7 is visible only for the DOWNLOADS section. A null sectionType
                // compares unequal, so the view is GONE.
                if((dirtyFlags & 0x104L) != 0) {
                    if(viewModelSectionTypeDownloads) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read (viewModel.sectionType == RPSection.SectionType.DOWNLOADS) ? View.VISIBLE : View.GONE
                    viewModelSectionTypeDownloadsViewVISIBLEViewGONE = ((viewModelSectionTypeDownloads) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x184 is progress, the view model, or a full rebind. With no view model, progress
            // stays 0.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        progress = viewModel.progress;
                    }
            }
            // 0x105 is the favourite field itself, a new view model, or a full rebind.
            if ((dirtyFlags & 0x105L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFavourite()
                            viewModelIsFavourite = viewModel.isFavourite();
                        }
                        // Registration runs again on every such pass, so the observed field
                        // follows whatever instance isFavourite() returns now, including null when
                        // there is no view model.
                        updateRegistration(0, viewModelIsFavourite);


                        if (viewModelIsFavourite != null) {
                            // read viewModel.isFavourite().get()
                            viewModelIsFavouriteGet = viewModelIsFavourite.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFavourite().get())
                        viewModelIsFavouriteBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFavouriteGet);
                if((dirtyFlags & 0x105L) != 0) {
                    if(viewModelIsFavouriteBoolean) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // Both heart drawables are resolved with the favourite button's own context.
                ViewModelIsFavouriteBooleanTrueViewModelIsFavouriteBooleanFalse = ((viewModelIsFavouriteBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.rp_heartsurround_filled)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.rp_heartsurround_grey)));
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleThree
                        titleThree = viewModel.getTitleThree();
                    }
            }
            // 0x10c is darkModeEnabled, the view model, or a full rebind. Without a view model
            // darkModeEnabled stays false, which gives the light-theme colours.
            if ((dirtyFlags & 0x10cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.darkModeEnabled
                            darkModeEnabled = viewModel.darkModeEnabled;
                        }
                if ((dirtyFlags & 0x10cL) != 0) {
                    if(darkModeEnabled) {
                            dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                    } else {
                            dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x10cL) != 0) {
                    if(darkModeEnabled) {
                            dirtyFlags |= 0x400000L;
                    } else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read darkModeEnabled ? @android:color/white : @color/card_title_black
                    viewModelDarkModeEnabledViewModelTitleOneColorAndroidRColorWhiteViewModelTitleOneColorCardTitleBlack = ((darkModeEnabled) ? (getColorFromResource(txtVwTitleOne, android.R.color.white)) : (getColorFromResource(txtVwTitleOne, R.color.card_title_black)));
                    // read darkModeEnabled ? @color/grey_c4 : @color/card_title_grey
                    viewModelDarkModeEnabledViewModelTitleThreeColorGrey_c4ViewModelTitleThreeColorCardTitleGrey = ((darkModeEnabled) ? (getColorFromResource(txtVwTitleThree, R.color.grey_c4)) : (getColorFromResource(txtVwTitleThree, R.color.card_title_grey)));
                    // read darkModeEnabled ? @color/grey_d8 : @color/card_title_black
                    viewModelDarkModeEnabledViewModelTitleTwoColorGrey_d8ViewModelTitleTwoColorCardTitleBlack = ((darkModeEnabled) ? (getColorFromResource(txtVwTitleTwo, R.color.grey_d8)) : (getColorFromResource(txtVwTitleTwo, R.color.card_title_black)));
            }
            // 0x124 is newTagVisible, the view model, or a full rebind. A null value unboxes to
            // false, which hides txtVwPrefix.
            if ((dirtyFlags & 0x124L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.newTagVisible
                            viewModelNewTagVisibleValue = viewModel.newTagVisible;
                        }


                        // read ViewModelNewTagVisible
                        viewModelNewTagVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewTagVisibleValue);
                if((dirtyFlags & 0x124L) != 0) {
                    if(viewModelNewTagVisible) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read ViewModelNewTagVisible ? View.VISIBLE : View.GONE
                    viewModelNewTagVisibleViewVISIBLEViewGONE = ((viewModelNewTagVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x114 is titleTwo, the view model, or a full rebind. Without a view model the text
            // stays null.
            if ((dirtyFlags & 0x114L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.titleTwo
                            titleTwo = viewModel.getTitleTwo();
                        }
            }
        }
        // batch finished

            // read viewModel.sectionType != RPSection.SectionType.DOWNLOADS, only needed while favouriteVisibility holds
            viewModelSectionTypeNotDownloads = ((dirtyFlags & 0x100000L) != 0) && ((sectionType) != (uk.co.eldavan.base.model.section.RPSection.SectionType.DOWNLOADS));
        // The favourite button is shown only when favouriteVisibility holds and the section is not
        // DOWNLOADS. For example: true and DOWNLOADS gives GONE, true and another type gives
        // VISIBLE, and false gives GONE whatever the type.
        if ((dirtyFlags & 0x104L) != 0) {

                // read viewModel.favouriteVisibility ? (viewModel.sectionType != RPSection.SectionType.DOWNLOADS) : false
                viewModelFavouriteVisibilityViewModelSectionTypeNotDownloads = ((viewModelFavouriteVisibility) ? (viewModelSectionTypeNotDownloads) : (false));
            if((dirtyFlags & 0x104L) != 0) {
                if(viewModelFavouriteVisibilityViewModelSectionTypeNotDownloads) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }


                // read (viewModel.favouriteVisibility && (viewModel.sectionType != RPSection.SectionType.DOWNLOADS)) ? View.VISIBLE : View.GONE
                viewModelFavouriteVisibilityViewEventViewGONE = ((viewModelFavouriteVisibilityViewModelSectionTypeNotDownloads) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applies every value that has no flag of its own. itemLyt gets the same view model here.
        // txtVwPrefix takes its max lines from titleThreeLineCount, the same count used by
        // txtVwTitleThree.
        if ((dirtyFlags & 0x104L) != 0) {

            this.itemLyt.setViewModel(viewModel);
            this.lytProgress.setVisibility(viewModelProgressBarVisibilityViewVISIBLEViewGONE);
            this.lytTitleThreeWrapper.setVisibility(viewModelTitleThreeVisibilityViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelSectionTypeDownloadsViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelFavouriteVisibilityViewEventViewGONE);
            this.txtVwPrefix.setMaxLines(viewModelTitleThreeLineCount);
            this.txtVwTitleOne.setMaxLines(viewModelTitleOneLineCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleOne, titleOne);
            this.txtVwTitleOne.setVisibility(viewModelTitleOneVisibilityViewVISIBLEViewGONE);
            this.txtVwTitleThree.setMaxLines(viewModelTitleThreeLineCount);
            this.txtVwTitleTwo.setMaxLines(viewModelTitleTwoLineCount);
            this.txtVwTitleTwo.setVisibility(viewModelTitleTwoVisibilityViewVISIBLEViewGONE);
        }
        // The click listeners and the fixed icon colour of mboundView7 do not depend on the view
        // model, so they are applied only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView0.setOnClickListener(mCallback77);
            uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.mboundView7, getColorFromResource(mboundView7, R.color.grey_86));
            this.mboundView7.setOnClickListener(mCallback78);
            this.mboundView8.setOnClickListener(mCallback79);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Progress goes to the panel through a static helper and not through a setter on the
            // view.
            com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanelKt.setProgress(this.mboundView10, progress);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // The heart drawable chosen above is applied when the favourite field, the view model
            // or everything changed.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, ViewModelIsFavouriteBooleanTrueViewModelIsFavouriteBooleanFalse);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            this.txtVwPrefix.setVisibility(viewModelNewTagVisibleViewVISIBLEViewGONE);
        }
        // The three title colours change together whenever darkModeEnabled is reread.
        if ((dirtyFlags & 0x10cL) != 0) {

            this.txtVwTitleOne.setTextColor(viewModelDarkModeEnabledViewModelTitleOneColorAndroidRColorWhiteViewModelTitleOneColorCardTitleBlack);
            this.txtVwTitleThree.setTextColor(viewModelDarkModeEnabledViewModelTitleThreeColorGrey_c4ViewModelTitleThreeColorCardTitleGrey);
            this.txtVwTitleTwo.setTextColor(viewModelDarkModeEnabledViewModelTitleTwoColorGrey_d8ViewModelTitleTwoColorCardTitleBlack);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleThree, titleThree);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleTwo, titleTwo);
        }
        // The included binding runs last, so it already sees the view model assigned to it above.
        executeBindingsOn(itemLyt);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local before the null check, so a concurrent
        // setViewModel cannot clear it between the check and the call. A null view model makes the
        // click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A click on the root view selects the item.
                    viewModel.onServiceSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A click on mboundView7, the image shown only in the downloads section, asks
                    // the view model to delete the download.
                    viewModel.deleteDownload();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A click on the favourite button toggles the favourite state. The new state
                    // reaches the icon through the observed isFavourite field and flag 0x1.
                    viewModel.addRemoveFavourite();
                }
                break;
            }
        }
    }
}
