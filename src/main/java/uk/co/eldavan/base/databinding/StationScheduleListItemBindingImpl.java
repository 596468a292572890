/*
 * Keeps one station schedule row in step with an RPStationScheduleItemVM and passes the same view
 * model to an included item layout binding. From the view model it writes the time range, the two
 * titles, the live label, a progress panel, a favourite heart, and the background, text and alpha
 * values. Setters and observable callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose inputs changed. Bits 0 to 11 follow single inputs, bit 12 means everything, and higher
 * bits exist only inside one executeBindings pass to record which side of each condition was
 * taken. Row and heart clicks come back through _internalCallbackOnClick, which forwards them to
 * the playable item view model.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * Implements the click Listener so the two OnClickListener objects built in the constructor can
 * call back into this instance, each with its own numeric source id.
 */
public class StationScheduleListItemBindingImpl extends StationScheduleListItemBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Describes the 13 view slots and the layout included under slot 1; mapBindings uses it so the
     * included layout's root is resolved into its own binding at slot 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an id but no binding expression, so mapBindings can still place them
     * into a fixed slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Slot 1 is the ConstraintLayout that hosts the include; the include becomes slot 11,
        // which the private constructor casts to PlayableItemStyleStationScheduleItemBinding.
        sIncludes.setIncludes(1, 
            new String[] {"playable_item_style_station_schedule_item"},
            new int[] {11},
            new int[] {uk.co.eldavan.base.R.layout.playable_item_style_station_schedule_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // The card view is found by id and stored at slot 12, the last of the 13 slots passed to
        // mapBindings.
        sViewsWithIds.put(uk.co.eldavan.base.R.id.cardView, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views without ids are kept here by slot number: slot 0 is the clickable root row, slot 1 the
     * container holding the include, slot 10 the progress panel, and slot 2 a container whose
     * alpha follows isFutureContent.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback148;
    /**
     * mCallback147 (source id 1) serves clicks on the root row and mCallback148 (source id 2)
     * serves the favourite button; both are created once and handed to the same views on every
     * rebind.
     */
    private final android.view.View.OnClickListener mCallback147;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StationScheduleListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 13-element array indexed by slot, which the
        // private constructor then casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private StationScheduleListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local field ids (0 to 3) used by updateRegistration
        // and onFieldChange; each cast must match the slot that mapBindings assigned to that view.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[12]
            , (uk.co.eldavan.base.view.RPAnimatedHapticImageButton) bindings[8]
            , (uk.co.eldavan.base.databinding.PlayableItemStyleStationScheduleItemBinding) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
            );
        // Each bound view's tag is cleared once the view has been located and stored.
        this.imgBtnFavourite.setTag(null);
        // itemLyt is registered as a contained binding; its pending work is also checked in
        // hasPendingBindings and executed at the end of executeBindings.
        setContainedBinding(this.itemLyt);
        this.lytProgress.setTag(null);
        this.lytScheduleWrapper.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitleLive.setTag(null);
        this.txtVwTitleOne.setTag(null);
        this.txtVwTitleTwo.setTag(null);
        // setRootTag links this binding to the root view so the binding can be looked up again
        // from that view.
        setRootTag(root);
        // listeners
        mCallback148 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        // The ids given here are the sourceId values switched on in _internalCallbackOnClick: 1
        // for the row, 2 for the heart.
        mCallback147 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with bit 12 only, so the first
        // executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every block in executeBindings that writes a view tests a mask containing
                // 0x1000, so this single bit forces a full refresh.
                mDirtyFlags = 0x1000L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        itemLyt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A binding is pending if any of its own bits are set or if the included binding still
            // has work to do.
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
        // Only BR.viewModel is accepted. Any other id leaves the binding untouched and returns
        // false, which tells the caller the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPStationScheduleItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPStationScheduleItemVM ViewModel) {
        // Registration slot 3 moves the property-change listener to the new view model, so later
        // changes to its properties arrive at onFieldChange case 3.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is part of every view-model mask in executeBindings, so replacing the view
            // model refreshes all dependent views without setting bit 12.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The view updates are deferred to executeBindings, so several setter calls made together
        // can be applied in one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout receives the same lifecycle owner, so its own observable updates
        // follow the same lifecycle as this row.
        itemLyt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is playableItemVM, 2 is its
        // isFavourite field, 3 is the view model, and 1 is the included binding. Returning true
        // means a bit was set and a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlayableItemVM((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
            case 1 :
                return onChangeItemLyt((uk.co.eldavan.base.databinding.PlayableItemStyleStationScheduleItemBinding) object, fieldId);
            case 2 :
                return onChangeViewModelPlayableItemVMIsFavourite((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPStationScheduleItemVM) object, fieldId);
        }
        return false;
    }
    /**
     * A change to the whole object marks bit 0, which rereads titles, visibilities and the
     * favourite state. A titleTwo change marks only bit 4, which matches masks 0x101d and 0x1019
     * but not 0x1009, so only the second title's text is rewritten.
     */
    private boolean onChangeViewModelPlayableItemVM(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModelPlayableItemVM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.titleTwo) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only changes to the whole binding count. Bit 1 is not in mask 0x1ffd, so it reads nothing
     * from the view model and only leads to the executeBindingsOn call at the end of the pass.
     */
    private boolean onChangeItemLyt(uk.co.eldavan.base.databinding.PlayableItemStyleStationScheduleItemBinding ItemLyt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the isFavourite field sets bit 2, which matches 0x101d and 0x100d: the field
     * is read again, re-registered, and the heart drawable is reloaded.
     */
    private boolean onChangeViewModelPlayableItemVMIsFavourite(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPlayableItemVMIsFavourite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each view model property maps to its own bit. playableItemVM shares bit 0 with changes
     * inside the playable item, so swapping that object re-registers slot 0 and refreshes all its
     * dependents. Unrecognised property ids return false.
     */
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPStationScheduleItemVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.isFutureContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.isLive) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.colorHint) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.startTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.endTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.playableItemVM) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, and every later read in this pass uses that
        // snapshot. The locals below start at 0, false or null, which are the values a null view
        // model produces.
        uk.co.eldavan.base.viewmodel.view.RPStationScheduleItemVM viewModel = mViewModel;
        int viewModelProgress = 0;
        java.lang.String viewModelStartTime = null;
        boolean viewModelIsLive = false;
        java.lang.String viewModelEndTime = null;
        int txtVwTitleLiveVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPlayableItemVMTitleTwo = null;
        android.graphics.drawable.Drawable viewModelPlayableItemVMIsFavouriteBooleanTrueViewModelFalseImgBtnFavouriteAndroidDrawableRpHeartsurroundFilledImgBtnFavouriteAndroidDrawableRpHeartsurroundGrey = null;
        java.lang.String viewModelPlayableItemVMTitleOne = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPlayableItemVMIsFavourite = null;
        java.lang.Boolean viewModelPlayableItemVMIsFavouriteGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPlayableItemVMIsFavouriteGet = false;
        boolean viewModelPlayableItemVMTitleOneVisibility = false;
        boolean viewModelPlayableItemVMTitleTwoVisibility = false;
        int viewModelPlayableItemVMTitleOneVisibilityViewVISIBLEViewGONE = 0;
        int viewModelColorHintSafeUnboxViewModelColorHint = 0;
        boolean viewModelDarkModeEnabled = false;
        int lytProgressVisibilityViewVISIBLEViewINVISIBLE = 0;
        java.lang.Integer viewModelColorHint = null;
        boolean viewModelIsFutureContent = false;
        boolean viewModelIsFutureContentNot = false;
        boolean viewModelIsLiveNot = false;
        boolean viewModelIsFutureContentNotViewModelIsLiveNotBooleanFalse = false;
        int imgBtnFavouriteVisibilityViewVISIBLEViewGONE = 0;
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModelPlayableItemVM = null;
        java.lang.String viewModelStartTimeViewModelEndTime = null;
        int viewModelPlayableItemVMTitleTwoVisibilityViewVISIBLEViewGONE = 0;
        int txtVwTitleOneAndroidColorDarkModeEnabledAndroidRColorWhiteAndroidColorCardTitleBlack = 0;
        int txtVwTitleTwoAndroidColorDarkModeEnabledAndroidRColorGreyD8AndroidColorCardTitleBlack = 0;
        int mboundView0AndroidColorDarkModeEnabledAndroidRColorGreyE8AndroidColorTransparent = 0;
        int mboundView0AndroidColorIsFutureContentAndroidColorTransparent = 0;

        // 0x1ffd covers bits 0 and 2 to 12, every input bit except bit 1. When only the included
        // binding changed, nothing is read from the view model.
        if ((dirtyFlags & 0x1ffdL) != 0) {


            // 0x1808 is bit 12, bit 11 (progress) or bit 3 (the view model); with a null view
            // model the progress stays 0.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
            }
            // When isLive is true, both the live label and the progress layout become VISIBLE.
            // When it is false, the label becomes GONE but the progress layout becomes INVISIBLE,
            // so the progress area keeps its space in the row.
            if ((dirtyFlags & 0x1088L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLive
                        viewModelIsLive = viewModel.isLive;
                    }
                // The bits set here only record which side of isLive was taken; they stay in the
                // local copy and never reach mDirtyFlags.
                if((dirtyFlags & 0x1088L) != 0) {
                    if(viewModelIsLive) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read viewModel.isLive ? View.VISIBLE : View.GONE
                    txtVwTitleLiveVisibilityViewVISIBLEViewGONE = ((viewModelIsLive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isLive ? View.VISIBLE : View.INVISIBLE
                    lytProgressVisibilityViewVISIBLEViewINVISIBLE = ((viewModelIsLive) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // safeUnbox turns a null colorHint into 0 for the panel background, while the live
            // label's tint helper is handed the raw, possibly null, Integer.
            if ((dirtyFlags & 0x1108L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.colorHint
                        viewModelColorHint = viewModel.colorHint;
                    }


                    // read safeUnbox(viewModel.colorHint)
                    viewModelColorHintSafeUnboxViewModelColorHint = androidx.databinding.ViewDataBinding.safeUnbox(viewModelColorHint);
            }
            // 0x101d covers bits 0, 2, 3, 4 and 12, so the playable item is reread whenever it,
            // its isFavourite field, its titleTwo, the whole view model or everything changes.
            if ((dirtyFlags & 0x101dL) != 0) {


                    // read viewModel.playableItemVM
                    viewModelPlayableItemVM = viewModel != null ? viewModel.playableItemVM : null;
                // Slot 0 is moved to the current playable item, so its later property changes
                // reach onChangeViewModelPlayableItemVM.
                updateRegistration(0, viewModelPlayableItemVM);


                // With no playable item both visibility flags stay false, so both title views
                // become GONE and titleOne's text becomes null.
                if ((dirtyFlags & 0x1009L) != 0) {

                        if (viewModelPlayableItemVM != null) {
                            // read viewModel.playableItemVM.titleOneVisibility
                            viewModelPlayableItemVMTitleOneVisibility = viewModelPlayableItemVM.getTitleOneVisibility();
                            // read viewModel.playableItemVM.titleOne
                            viewModelPlayableItemVMTitleOne = viewModelPlayableItemVM.getTitleOne();
                            // read viewModel.playableItemVM.titleTwoVisibility
                            viewModelPlayableItemVMTitleTwoVisibility = viewModelPlayableItemVM.getTitleTwoVisibility();
                        }
                    // These bits record the visibility branches for this pass only; the GONE or
                    // VISIBLE values come from the ternaries below.
                    if((dirtyFlags & 0x1009L) != 0) {
                        if(viewModelPlayableItemVMTitleOneVisibility) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if((dirtyFlags & 0x1009L) != 0) {
                        if(viewModelPlayableItemVMTitleTwoVisibility) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }


                        // read viewModel.playableItemVM.titleOneVisibility ? View.VISIBLE : View.GONE
                        viewModelPlayableItemVMTitleOneVisibilityViewVISIBLEViewGONE = ((viewModelPlayableItemVMTitleOneVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.playableItemVM.titleTwoVisibility ? View.VISIBLE : View.GONE
                        viewModelPlayableItemVMTitleTwoVisibilityViewVISIBLEViewGONE = ((viewModelPlayableItemVMTitleTwoVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Bit 4 is in this mask but not in 0x1009, so a titleTwo change rewrites only that
                // text and leaves both visibilities alone.
                if ((dirtyFlags & 0x1019L) != 0) {

                        if (viewModelPlayableItemVM != null) {
                            // read viewModel.playableItemVM.titleTwo
                            viewModelPlayableItemVMTitleTwo = viewModelPlayableItemVM.getTitleTwo();
                        }
                }
                if ((dirtyFlags & 0x100dL) != 0) {

                        if (viewModelPlayableItemVM != null) {
                            // read viewModel.playableItemVM.isFavourite
                            viewModelPlayableItemVMIsFavourite = viewModelPlayableItemVM.isFavourite();
                        }
                    // Slot 2 follows the current isFavourite field, so toggling it later sets bit
                    // 2; when the playable item is null, a null field is passed here.
                    updateRegistration(2, viewModelPlayableItemVMIsFavourite);


                        // A null field and a null value both unbox to false. In either case the
                        // heart falls back to the grey drawable.
                        if (viewModelPlayableItemVMIsFavourite != null) {
                            // read viewModel.playableItemVM.isFavourite.get()
                            viewModelPlayableItemVMIsFavouriteGet = viewModelPlayableItemVMIsFavourite.get();
                        }


                        // read safeUnbox(viewModel.playableItemVM.isFavourite.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPlayableItemVMIsFavouriteGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayableItemVMIsFavouriteGet);
                    if((dirtyFlags & 0x100dL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelPlayableItemVMIsFavouriteGet) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }


                        // read viewModel.playableItemVM.isFavourite.get() ? @drawable/rp_heartsurround_filled : @drawable/rp_heartsurround_grey
                        viewModelPlayableItemVMIsFavouriteBooleanTrueViewModelFalseImgBtnFavouriteAndroidDrawableRpHeartsurroundFilledImgBtnFavouriteAndroidDrawableRpHeartsurroundGrey = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPlayableItemVMIsFavouriteGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgBtnFavourite.getContext(), R.drawable.rp_heartsurround_filled)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgBtnFavourite.getContext(), R.drawable.rp_heartsurround_grey)));
                }
            }
            // The colours are fetched again from each text view's resources on every pass that
            // sets bit 6, 3 or 12.
            if ((dirtyFlags & 0x1048L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.darkModeEnabled
                        viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                    }
                if((dirtyFlags & 0x1048L) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x1000000L) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.darkModeEnabled ? @android:color/white : @color/card_title_black
                    txtVwTitleOneAndroidColorDarkModeEnabledAndroidRColorWhiteAndroidColorCardTitleBlack = ((viewModelDarkModeEnabled) ? (getColorFromResource(txtVwTitleOne, android.R.color.white)) : (getColorFromResource(txtVwTitleOne, R.color.card_title_black)));
                    // read viewModel.darkModeEnabled ? @color/grey_d8 : @color/card_title_black
                    txtVwTitleTwoAndroidColorDarkModeEnabledAndroidRColorGreyD8AndroidColorCardTitleBlack = ((viewModelDarkModeEnabled) ? (getColorFromResource(txtVwTitleTwo, R.color.grey_d8)) : (getColorFromResource(txtVwTitleTwo, R.color.card_title_black)));
            }
            // 0x10e8 adds the isLive and dark mode bits to the isFutureContent bit. Those inputs
            // feed expressions that also depend on isFutureContent, so its value has to be read
            // for them too.
            if ((dirtyFlags & 0x10e8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFutureContent
                        viewModelIsFutureContent = viewModel.isFutureContent;
                    }
                // Marking 0x1000000 for future content asks for the dark-mode background lookup
                // further down; for past or current items that lookup is skipped.
                if((dirtyFlags & 0x1068L) != 0) {
                    if(viewModelIsFutureContent) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x1028L) != 0) {
                    if(viewModelIsFutureContent) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // Marking 0x40000 when the item is not future content makes the later block read
                // isLive. For future content the favourite expression is false without needing
                // isLive.
                if((dirtyFlags & 0x10a8L) != 0) {
                        // read !viewModel.isFutureContent
                        viewModelIsFutureContentNot = !viewModelIsFutureContent;
                    if((dirtyFlags & 0x10a8L) != 0) {
                        if(viewModelIsFutureContentNot) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                }
            }
            // 0x1608 is bits 9, 10, 3 and 12. Java string concatenation writes a null time as
            // "null": start "09:00" and end "10:00" give "09:00 - 10:00", while a null start gives
            // "null - 10:00".
            if ((dirtyFlags & 0x1608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startTime
                        viewModelStartTime = viewModel.startTime;
                        // read viewModel.endTime
                        viewModelEndTime = viewModel.endTime;
                    }


                    // read viewModel.startTime + " - "
                    viewModelStartTimeViewModelEndTime = (viewModelStartTime) + (" - ");


                    // read viewModel.startTime + " - " + viewModel.endTime
                    viewModelStartTimeViewModelEndTime = (viewModelStartTimeViewModelEndTime) + (viewModelEndTime);
            }
        }
        // the live flag is only needed when the item is not future content
        if ((dirtyFlags & 0x40000L) != 0) {

                // isLive is read here as well because the first read happens only under mask
                // 0x1088. When the pass was triggered by isFutureContent alone, this is where
                // viewModelIsLive gets its real value.
                if (viewModel != null) {
                    // read viewModel.isLive
                    viewModelIsLive = viewModel.isLive;
                }
            // Repeats the branch marking from the first isLive block, using the value just read.
            if((dirtyFlags & 0x1088L) != 0) {
                if(viewModelIsLive) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000000L;
                }
            }


                // read !viewModel.isLive
                viewModelIsLiveNot = !viewModelIsLive;
        }
        // the dark mode background is only needed for future content
        if ((dirtyFlags & 0x1000000L) != 0) {

                // Dark mode is otherwise read only under mask 0x1048. When only isFutureContent
                // changed, this block supplies the value for the future-content background.
                if (viewModel != null) {
                    // read viewModel.darkModeEnabled
                    viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                }
            if((dirtyFlags & 0x1048L) != 0) {
                if(viewModelDarkModeEnabled) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x1000000L) != 0) {
                if(viewModelDarkModeEnabled) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }


                // read viewModel.darkModeEnabled ? @android:color/transparent : @color/grey_e8
                mboundView0AndroidColorDarkModeEnabledAndroidRColorGreyE8AndroidColorTransparent = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView0, android.R.color.transparent)) : (getColorFromResource(mboundView0, R.color.grey_e8)));
        }
        // Example: an item that is not future content and not live gives true, so the heart is
        // VISIBLE. A live item or a future item gives GONE, and for a future item !isLive is never
        // evaluated.
        if ((dirtyFlags & 0x10a8L) != 0) {

                // read !viewModel.isFutureContent ? !viewModel.isLive : false
                viewModelIsFutureContentNotViewModelIsLiveNotBooleanFalse = ((viewModelIsFutureContentNot) ? (viewModelIsLiveNot) : (false));
            if((dirtyFlags & 0x10a8L) != 0) {
                if(viewModelIsFutureContentNotViewModelIsLiveNotBooleanFalse) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read (!viewModel.isFutureContent ? !viewModel.isLive : false) ? View.VISIBLE : View.GONE
                imgBtnFavouriteVisibilityViewVISIBLEViewGONE = ((viewModelIsFutureContentNotViewModelIsLiveNotBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1068L) != 0) {

                // read viewModel.isFutureContent ? (viewModel.darkModeEnabled ? @android:color/transparent : @color/grey_e8) : @android:color/transparent
                mboundView0AndroidColorIsFutureContentAndroidColorTransparent = ((viewModelIsFutureContent) ? (mboundView0AndroidColorDarkModeEnabledAndroidRColorGreyE8AndroidColorTransparent) : (getColorFromResource(mboundView0, android.R.color.transparent)));
        }
        // batch finished
        if ((dirtyFlags & 0x10a8L) != 0) {

            this.imgBtnFavourite.setVisibility(imgBtnFavouriteVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100dL) != 0) {

            // Both heart drawables are looked up through AppCompatResources with the button's
            // context, and the chosen one is set on every pass that matches 0x100d, even when the
            // favourite state itself is unchanged.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgBtnFavourite, viewModelPlayableItemVMIsFavouriteBooleanTrueViewModelFalseImgBtnFavouriteAndroidDrawableRpHeartsurroundFilledImgBtnFavouriteAndroidDrawableRpHeartsurroundGrey);
        }
        // 0x1028 is bit 5 (isFutureContent), bit 3 or bit 12.
        if ((dirtyFlags & 0x1028L) != 0) {

            // The third argument is the clickable state. For future content the heart and the
            // whole row still get their listeners but are marked not clickable; otherwise both are
            // clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setClickListener(this.imgBtnFavourite, this.mCallback148, viewModelIsFutureContentNot);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, this.mCallback147, viewModelIsFutureContentNot);
            // Alpha is set only when the build SDK is 11 or higher. Future content dims the
            // schedule wrapper and the slot 2 container to 0.6, and other items restore them to
            // 1.0.
            if(getBuildSdkInt() >= 11) {

                this.lytScheduleWrapper.setAlpha(viewModelIsFutureContent ? 0.6f : 1.0f);
                this.mboundView2.setAlpha(viewModelIsFutureContent ? 0.6f : 1.0f);
            }
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            // The included binding gets the same view model on bits 3 or 12; its own flags then
            // decide what it redraws.
            this.itemLyt.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1088L) != 0) {

            this.lytProgress.setVisibility(lytProgressVisibilityViewVISIBLEViewINVISIBLE);
            this.txtVwTitleLive.setVisibility(txtVwTitleLiveVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1068L) != 0) {

            this.mboundView0.setBackgroundColor(mboundView0AndroidColorIsFutureContentAndroidColorTransparent);
        }
        // The panel background and the live label's tint both follow colorHint, so a colorHint
        // change rewrites both in one step.
        if ((dirtyFlags & 0x1108L) != 0) {

            this.mboundView10.setBackgroundColor(viewModelColorHintSafeUnboxViewModelColorHint);
            uk.co.eldavan.base.view.DBGlobalKt.setBackgroundDrawableTint(this.txtVwTitleLive, viewModelColorHint);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // The progress value goes through a binding helper for the progress panel on bits 11,
            // 3 or 12; a null view model writes 0.
            com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanelKt.setProgress(this.mboundView10, viewModelProgress);
        }
        if ((dirtyFlags & 0x1608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTime, viewModelStartTimeViewModelEndTime);
        }
        // Title one's text and both title visibilities share mask 0x1009, so all three come from
        // the same read of the playable item.
        if ((dirtyFlags & 0x1009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleOne, viewModelPlayableItemVMTitleOne);
            this.txtVwTitleOne.setVisibility(viewModelPlayableItemVMTitleOneVisibilityViewVISIBLEViewGONE);
            this.txtVwTitleTwo.setVisibility(viewModelPlayableItemVMTitleTwoVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1048L) != 0) {

            // Both text colours switch together with bit 6, using the colours resolved in the dark
            // mode block above.
            this.txtVwTitleOne.setTextColor(txtVwTitleOneAndroidColorDarkModeEnabledAndroidRColorWhiteAndroidColorCardTitleBlack);
            this.txtVwTitleTwo.setTextColor(txtVwTitleTwoAndroidColorDarkModeEnabledAndroidRColorGreyD8AndroidColorCardTitleBlack);
        }
        if ((dirtyFlags & 0x1019L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleTwo, viewModelPlayableItemVMTitleTwo);
        }
        // The included binding runs its own pending bindings last, after this row's views, within
        // the same pass.
        executeBindingsOn(itemLyt);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.eldavan.base.viewmodel.view.RPStationScheduleItemVM viewModel = null;
        // viewModel.playableItemVM != null
        boolean viewModelPlayableItemVMJavaLangObjectNull = false;
        // viewModel.playableItemVM
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModelPlayableItemVM = null;

        // Source 1 is the row click, forwarded to onServiceSelected, and source 2 is the heart,
        // forwarded to addRemoveFavourite. mViewModel and its playableItemVM are read at click
        // time, and a null at either level or an unknown source id makes the click do nothing.
        switch (sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                        // read viewModel.playableItemVM
                        viewModelPlayableItemVM = viewModel.playableItemVM;
                        // read viewModel.playableItemVM != null
                        viewModelPlayableItemVMJavaLangObjectNull = (viewModelPlayableItemVM) != (null);
                    if (viewModelPlayableItemVMJavaLangObjectNull) {



                        // read viewModel.playableItemVM.onServiceSelected()
                        viewModelPlayableItemVM.onServiceSelected();
                    }
                }
                break;
            }
            // The heart click reads the view model the same way as the row click but calls
            // addRemoveFavourite. The heart icon then updates only through the isFavourite
            // registration on slot 2.
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                        // read viewModel.playableItemVM
                        viewModelPlayableItemVM = viewModel.playableItemVM;
                        // read viewModel.playableItemVM != null
                        viewModelPlayableItemVMJavaLangObjectNull = (viewModelPlayableItemVM) != (null);
                    if (viewModelPlayableItemVMJavaLangObjectNull) {



                        // read viewModel.playableItemVM.addRemoveFavourite()
                        viewModelPlayableItemVM.addRemoveFavourite();
                    }
                }
                break;
            }
        }
    }
    
    /* flag mapping
        flag 0 (0x1L): viewModel.playableItemVM
        flag 1 (0x2L): itemLyt
        flag 2 (0x4L): viewModel.playableItemVM.isFavourite
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.playableItemVM.titleTwo
        flag 5 (0x20L): viewModel.isFutureContent
        flag 6 (0x40L): viewModel.darkModeEnabled
        flag 7 (0x80L): viewModel.isLive
        flag 8 (0x100L): viewModel.colorHint
        flag 9 (0x200L): viewModel.startTime
        flag 10 (0x400L): viewModel.endTime
        flag 11 (0x800L): viewModel.progress
        flag 12 (0x1000L): null
    flag mapping end*/
}
