/*
 * Binds one schedule row to an RPStationScheduleItemVM and its nested RPPlayableItemVM. The
 * constructor collects the row's views from the inflated root, wires two click callbacks and marks
 * every binding stale. setViewModel and the property-change handlers record what changed as bits
 * in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits, reads
 * only the view-model values whose bits are set, and pushes them into texts, visibilities,
 * colours, alpha, the favourite icon and the included item layout. Clicks come back through
 * _internalCallbackOnClick, which forwards them to the nested playable item view model when both
 * view models are present.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

public class StationScheduleListItemBindingSw533dpImpl extends StationScheduleListItemBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Declares one included layout, attached under binding index 1, whose binding lands at index
     * 11 of the 13-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression are looked up by id; the card view is stored
     * at index 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 13 must match the bindings array length passed to mapBindings, indices 0 to 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"playable_item_style_station_schedule_item"},
            new int[] {11},
            new int[] {R.layout.playable_item_style_station_schedule_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views with no id of their own are reachable only through their slot in the bindings array: 1
     * is this ConstraintLayout, 10 the progress panel, 2 the inner LinearLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Callback with source id 1. It is attached to the root row and reaches
     * _internalCallbackOnClick case 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Callback with source id 2. It is attached to the favourite button and reaches
     * _internalCallbackOnClick case 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills a 13-entry array with views and the included
     * binding, indexed as set up in sIncludes and sViewsWithIds.
     */
    public StationScheduleListItemBindingSw533dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private StationScheduleListItemBindingSw533dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding tracks; localFieldId 0 to 3 in
        // onFieldChange index these slots.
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
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.imgBtnFavourite.setTag(null);
        // Links the included item binding to this one; invalidateAll, hasPendingBindings and
        // executeBindings also act on it.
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
        // Stores this binding on the root view so the binding can later be retrieved from the
        // view.
        setRootTag(root);
        // listeners
        mCallback9 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        mCallback10 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        // Overwrites the all-ones starting value of mDirtyFlags with the full-refresh bit, so the
        // first executeBindings recomputes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 is the full-refresh flag. Every mask tested in executeBindings
                // includes it, so one bit forces every group to be recomputed and reapplied. This
                // is an assignment, not an OR, so any earlier bits are replaced.
                mDirtyFlags = 0x800L;
        }
        // The included layout has its own dirty state, so it must be invalidated separately.
        itemLyt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any local bit is set or the included binding still has work of
        // its own.
        synchronized(this) {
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
        // Only BR.viewModel is accepted. Any other id returns false and leaves state unchanged. A
        // value of the wrong type fails the cast with a ClassCastException, while null is
        // accepted.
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
        // Observes the new view model as slot 3, replacing any previous registration, so its
        // property notifications reach onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the whole view model as replaced; every group mask includes it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included layout observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.itemLyt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Translates a change in observable slot 0 to 3 into dirty bits. A true result tells the
        // framework a rebind is needed, and an unknown slot returns false. Slots: 0 nested
        // playable item VM, 1 included binding, 2 isFavourite field, 3 the schedule item VM.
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
     * Only a whole-object change (bit 0x1) or a titleTwo change (bit 0x10) is tracked here. Any
     * other property id returns false and causes no rebind.
     */
    private boolean onChangeViewModelPlayableItemVM(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModelPlayableItemVM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        else if (fieldId == BR.titleTwo) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 is the only low bit left out of the 0xffd mask, so a change reported only by the
     * included binding recomputes nothing here. executeBindingsOn still refreshes the included
     * binding on the next pass.
     */
    private boolean onChangeItemLyt(uk.co.eldavan.base.databinding.PlayableItemStyleStationScheduleItemBinding ItemLyt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 covers replacement or change of the isFavourite observable field.
     */
    private boolean onChangeViewModelPlayableItemVMIsFavourite(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPlayableItemVMIsFavourite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Maps each schedule-item property to its own bit: isFutureContent 0x20, isLive 0x40,
     * colorHint 0x80, startTime 0x100, endTime 0x200, progress 0x400. A change of playableItemVM
     * reuses bit 0x1, the same bit as a whole change of the nested view model.
     */
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPStationScheduleItemVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        else if (fieldId == BR.isFutureContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        else if (fieldId == BR.isLive) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                return true;
            }
        }
        else if (fieldId == BR.colorHint) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                return true;
            }
        }
        else if (fieldId == BR.startTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                return true;
            }
        }
        else if (fieldId == BR.endTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                return true;
            }
        }
        else if (fieldId == BR.playableItemVM) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock. A change arriving while the
        // views are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null, false or 0, so a null viewModel binds those defaults. For
        // example, isLive false hides the live label and makes the progress layout invisible.
        uk.co.eldavan.base.viewmodel.view.RPStationScheduleItemVM viewModel = mViewModel;
        java.lang.Integer viewModelColorHint = null;
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModelPlayableItemVM = null;
        boolean viewModelIsLive = false;
        java.lang.String viewModelStartTime = null;
        float ANDROID_IOS_ALPHA_LOSS = 0f;
        java.lang.String viewModelIsFutureContentViewModelEndTime = null;
        java.lang.String viewModelPlayableItemVMTitleOne = null;
        boolean isViewModelPlayableItemVMTitleOneVisibility = false;
        boolean viewModelIsFutureContent = false;
        boolean notViewModelIsFutureContent = false;
        boolean viewModelIsFutureContentViewModelIsLive = false;
        java.lang.String viewModelPlayableItemVMTitleTwo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPlayableItemVMIsFavourite = false;
        boolean isViewModelPlayableItemVMTitleTwoVisibility = false;
        java.lang.Boolean viewModelPlayableItemVMIsFavouriteGet = null;
        java.lang.String viewModelStartTimeViewModelEndTime = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPlayableItemVMIsFavourite = null;
        int colorHint = 0;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableImgBtnFavouriteContextImgBtnFavouriteViewModelPlayableItemVMIsFavouriteR = null;
        int colorHintAndroidRColorTransparent = 0;
        int viewModelProgress = 0;
        int viewModelIsFutureContentImgBtnFavouriteViewInvisibleImgBtnFavouriteViewVisible = 0;
        int lytProgressViewVisibilityVariable = 0;
        int txtVwTitleLiveViewVisibilityVariable = 0;
        int viewModelPlayableItemVMTitleOneVisibilityTxtVwTitleOneViewVisibleTxtVwTitleOneViewGone = 0;
        int viewModelPlayableItemVMTitleTwoVisibilityTxtVwTitleTwoViewVisibleTxtVwTitleTwoViewGone = 0;

        // 0xffd is every low bit except 0x2, so values are read here unless only the included
        // binding changed.
        if ((dirtyFlags & 0xffdL) != 0) {


                // 0xc08 covers full refresh, view model replaced, or progress changed.
                if ((dirtyFlags & 0xc08L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.progress
                            viewModelProgress = viewModel.progress;
                        }
                }
                // The live flag drives two views differently. The live title becomes GONE and
                // frees its space, while the progress layout becomes INVISIBLE and keeps its
                // space.
                if ((dirtyFlags & 0x848L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isLive
                            viewModelIsLive = viewModel.isLive;
                        }
                    if((dirtyFlags & 0x848L) != 0) {
                        if(viewModelIsLive) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                        // read viewModel.isLive ? View.VISIBLE : View.GONE
                        txtVwTitleLiveViewVisibilityVariable = ((viewModelIsLive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.isLive ? View.VISIBLE : View.INVISIBLE
                        lytProgressViewVisibilityVariable = ((viewModelIsLive) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // safeUnbox turns a null colour into 0, which is what the progress panel receives.
                // The live label's tint call gets the boxed value, null included.
                if ((dirtyFlags & 0x888L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.colorHint
                            viewModelColorHint = viewModel.colorHint;
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.colorHint)
                        colorHint = androidx.databinding.ViewDataBinding.safeUnbox(viewModelColorHint);
                }
                // 0x81d is every bit whose result depends on the nested view model: full refresh,
                // replaced VM, playableItemVM or its _all, titleTwo, and isFavourite.
                if ((dirtyFlags & 0x81dL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.playableItemVM
                            viewModelPlayableItemVM = viewModel.playableItemVM;
                        }
                        // Re-registers slot 0 on the current nested view model, so a newly
                        // assigned one is observed and the old one no longer is.
                        updateRegistration(0, viewModelPlayableItemVM);


                        // Titles and their visibilities are read together under 0x809. A titleTwo
                        // change alone (0x10) does not reach this block and updates only the text
                        // at 0x819.
                        if ((dirtyFlags & 0x809L) != 0) {

                                if (viewModelPlayableItemVM != null) {
                                    // read viewModel.playableItemVM.titleOneVisibility
                                    isViewModelPlayableItemVMTitleOneVisibility = viewModelPlayableItemVM.getTitleOneVisibility();
                                    // read viewModel.playableItemVM.titleOne
                                    viewModelPlayableItemVMTitleOne = viewModelPlayableItemVM.getTitleOne();
                                    // read viewModel.playableItemVM.titleTwoVisibility
                                    isViewModelPlayableItemVMTitleTwoVisibility = viewModelPlayableItemVM.getTitleTwoVisibility();
                                }
                            if((dirtyFlags & 0x809L) != 0) {
                                if(isViewModelPlayableItemVMTitleOneVisibility) {
                                        dirtyFlags |= 0x80000L;
                                }
                                else {
                                        dirtyFlags |= 0x40000L;
                                }
                            }
                            if((dirtyFlags & 0x809L) != 0) {
                                if(isViewModelPlayableItemVMTitleTwoVisibility) {
                                        dirtyFlags |= 0x8000000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000000L;
                                }
                            }


                                // read viewModel.playableItemVM.titleOneVisibility ? View.VISIBLE : View.GONE
                                viewModelPlayableItemVMTitleOneVisibilityTxtVwTitleOneViewVisibleTxtVwTitleOneViewGone = ((isViewModelPlayableItemVMTitleOneVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                                // read viewModel.playableItemVM.titleTwoVisibility ? View.VISIBLE : View.GONE
                                viewModelPlayableItemVMTitleTwoVisibilityTxtVwTitleTwoViewVisibleTxtVwTitleTwoViewGone = ((isViewModelPlayableItemVMTitleTwoVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                        if ((dirtyFlags & 0x819L) != 0) {


                                if (viewModelPlayableItemVM != null) {
                                    // read viewModel.playableItemVM.titleTwo
                                    viewModelPlayableItemVMTitleTwo = viewModelPlayableItemVM.getTitleTwo();
                                }
                        }
                        // 0x80d covers the favourite icon: full refresh, replaced VM, nested VM
                        // change, or the isFavourite field itself.
                        if ((dirtyFlags & 0x80dL) != 0) {


                                if (viewModelPlayableItemVM != null) {
                                    // read viewModel.playableItemVM.isFavourite
                                    viewModelPlayableItemVMIsFavourite = viewModelPlayableItemVM.isFavourite();
                                }
                                // Observes the isFavourite field as slot 2, so toggling it redraws
                                // the icon without any other change.
                                updateRegistration(2, viewModelPlayableItemVMIsFavourite);


                                if (viewModelPlayableItemVMIsFavourite != null) {
                                    // read viewModel.playableItemVM.isFavourite.get()
                                    viewModelPlayableItemVMIsFavouriteGet = viewModelPlayableItemVMIsFavourite.get();
                                }


                                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playableItemVM.isFavourite.get())
                                androidxDatabindingViewDataBindingSafeUnboxViewModelPlayableItemVMIsFavourite = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayableItemVMIsFavouriteGet);
                            // A true value picks the filled heart drawable; false or null, after
                            // safeUnbox, picks the grey one.
                            if((dirtyFlags & 0x80dL) != 0) {
                                if(androidxDatabindingViewDataBindingSafeUnboxViewModelPlayableItemVMIsFavourite) {
                                        dirtyFlags |= 0x2000000L;
                                }
                                else {
                                        dirtyFlags |= 0x1000000L;
                                }
                            }


                                // read viewModel.playableItemVM.isFavourite.get() ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imgBtnFavourite.getContext(), R.drawable.rp_heartsurround_filled) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imgBtnFavourite.getContext(), R.drawable.rp_heartsurround_grey)
                                androidxAppcompatContentResResourcesGetDrawableImgBtnFavouriteContextImgBtnFavouriteViewModelPlayableItemVMIsFavouriteR = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPlayableItemVMIsFavourite) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgBtnFavourite.getContext(), R.drawable.rp_heartsurround_filled)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgBtnFavourite.getContext(), R.drawable.rp_heartsurround_grey)));
                        }
                }
                // 0x868 includes the isLive bit as well as isFutureContent. The negated future
                // flag computed here is needed again below, when the favourite button's visibility
                // is worked out from both flags.
                if ((dirtyFlags & 0x868L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isFutureContent
                            viewModelIsFutureContent = viewModel.isFutureContent;
                        }
                        if((dirtyFlags & 0x828L) != 0) {
                            if(viewModelIsFutureContent) {
                                    dirtyFlags |= 0x200000L;
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                    // Future content gets the grey_e8 background and half alpha, so it reads as
                    // dimmed. Otherwise the background is transparent and alpha is 1.0.
                    if ((dirtyFlags & 0x828L) != 0) {


                            // read viewModel.isFutureContent ? @color/grey_e8 : @android:color/transparent
                            colorHintAndroidRColorTransparent = getColorFromResource(mboundView0, ((viewModelIsFutureContent) ? (R.color.grey_e8) : (android.R.color.transparent)));


                            // read viewModel.isFutureContent ? 0.5f : 1.0f
                            ANDROID_IOS_ALPHA_LOSS = ((viewModelIsFutureContent) ? (0.5f) : (1.0f));
                    }


                        // read !viewModel.isFutureContent
                        notViewModelIsFutureContent = !viewModelIsFutureContent;
                    // Bit 0x8000 is recorded only when the item is not future content. It gates
                    // the isLive read below, so !isLive is computed only in that case.
                    if((dirtyFlags & 0x868L) != 0) {
                        if(notViewModelIsFutureContent) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
                // 0xb08 covers full refresh, replaced VM, startTime or endTime. For example,
                // "09:00" and "10:00" give "09:00 - 10:00".
                if ((dirtyFlags & 0xb08L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.startTime
                            viewModelStartTime = viewModel.startTime;
                            // read viewModel.endTime
                            viewModelIsFutureContentViewModelEndTime = viewModel.endTime;
                        }


                        // read viewModel.startTime + " - " + viewModel.endTime
                        viewModelStartTimeViewModelEndTime = viewModelStartTime + " - " + viewModelIsFutureContentViewModelEndTime;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLive
                    viewModelIsLive = viewModel.isLive;
                }
            if((dirtyFlags & 0x848L) != 0) {
                if(viewModelIsLive) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x10000000L;
                }
            }


                // read !viewModel.isLive
                viewModelIsFutureContentViewModelIsLive = !viewModelIsLive;
        }

        // Favourite visibility is (!isFutureContent && !isLive). For example, future false and
        // live false give VISIBLE, future false and live true give GONE, and future true gives
        // GONE without reading isLive.
        if ((dirtyFlags & 0x868L) != 0) {

                // read !viewModel.isFutureContent ? !viewModel.isLive : false
                viewModelIsFutureContentViewModelIsLive = ((notViewModelIsFutureContent) ? (viewModelIsFutureContentViewModelIsLive) : (false));
            if((dirtyFlags & 0x868L) != 0) {
                if(viewModelIsFutureContentViewModelIsLive) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read (!viewModel.isFutureContent && !viewModel.isLive) ? View.VISIBLE : View.GONE
                viewModelIsFutureContentImgBtnFavouriteViewInvisibleImgBtnFavouriteViewVisible = ((viewModelIsFutureContentViewModelIsLive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // From here each view is written only when its group's bits are set, using values computed
        // above.
        if ((dirtyFlags & 0x80dL) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgBtnFavourite, androidxAppcompatContentResResourcesGetDrawableImgBtnFavouriteContextImgBtnFavouriteViewModelPlayableItemVMIsFavouriteR);
        }
        if ((dirtyFlags & 0x868L) != 0) {

                this.imgBtnFavourite.setVisibility(viewModelIsFutureContentImgBtnFavouriteViewInvisibleImgBtnFavouriteViewVisible);
        }
        if ((dirtyFlags & 0x828L) != 0) {

                // The favourite button and the root row keep their listeners, but they are
                // clickable only when the item is not future content.
                androidx.databinding.adapters.ViewBindingAdapter.setClickListener(this.imgBtnFavourite, mCallback10, notViewModelIsFutureContent);
                this.mboundView0.setBackgroundColor(colorHintAndroidRColorTransparent);
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, mCallback9, notViewModelIsFutureContent);
            // View.setAlpha exists from API 11, so older platforms skip the dimming.
            if (getBuildSdkInt() >= 11) {

                this.lytScheduleWrapper.setAlpha(ANDROID_IOS_ALPHA_LOSS);
                this.mboundView2.setAlpha(ANDROID_IOS_ALPHA_LOSS);
            }
        }
        // The included item layout receives the same schedule-item view model, on full refresh or
        // when the view model is replaced.
        if ((dirtyFlags & 0x808L) != 0) {

                this.itemLyt.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x848L) != 0) {

                this.lytProgress.setVisibility(lytProgressViewVisibilityVariable);
                this.txtVwTitleLive.setVisibility(txtVwTitleLiveViewVisibilityVariable);
        }
        if ((dirtyFlags & 0x888L) != 0) {

                this.mboundView10.setBackgroundColor(colorHint);
                uk.co.eldavan.base.view.DBGlobalKt.setBackgroundDrawableTint(this.txtVwTitleLive, viewModelColorHint);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

                // Pushes the progress value into the horizontal progress panel at index 10.
                com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanelKt.setProgress(this.mboundView10, viewModelProgress);
        }
        if ((dirtyFlags & 0xb08L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTime, viewModelStartTimeViewModelEndTime);
        }
        // Title one text and both title visibilities share the 0x809 mask because they are read
        // together above.
        if ((dirtyFlags & 0x809L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleOne, viewModelPlayableItemVMTitleOne);
                this.txtVwTitleOne.setVisibility(viewModelPlayableItemVMTitleOneVisibilityTxtVwTitleOneViewVisibleTxtVwTitleOneViewGone);
                this.txtVwTitleTwo.setVisibility(viewModelPlayableItemVMTitleTwoVisibilityTxtVwTitleTwoViewVisibleTxtVwTitleTwoViewGone);
        }
        if ((dirtyFlags & 0x819L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleTwo, viewModelPlayableItemVMTitleTwo);
        }
        // Runs the included layout's own pending bindings after this one's, on every pass.
        executeBindingsOn(itemLyt);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id comes from the callback objects built in the constructor: 1 for the row, 2
        // for the favourite button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.eldavan.base.viewmodel.view.RPStationScheduleItemVM viewModel = mViewModel;


                // mViewModel is read once into a local, so a concurrent setViewModel cannot change
                // it between the null check and the call. A null view model makes the click do
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.playableItemVM != null
                    boolean viewModelPlayableItemVMJavaLangObjectNull = false;
                    // viewModel.playableItemVM
                    uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModelPlayableItemVM = viewModel.playableItemVM;

                    viewModelPlayableItemVMJavaLangObjectNull = (viewModelPlayableItemVM) != (null);
                    if (viewModelPlayableItemVMJavaLangObjectNull) {


                        // Runs only when both the schedule item VM and its nested playable item VM
                        // are non-null.
                        viewModelPlayableItemVM.onServiceSelected();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.eldavan.base.viewmodel.view.RPStationScheduleItemVM viewModel = mViewModel;
                // viewModel.playableItemVM
                uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModelPlayableItemVM = null;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reads the nested view model after the outer null check. If it is null, the
                    // favourite tap is ignored.
                    viewModelPlayableItemVM = viewModel.playableItemVM;

                    boolean viewModelPlayableItemVMJavaLangObjectNull = false;


                    viewModelPlayableItemVMJavaLangObjectNull = (viewModelPlayableItemVM) != (null);
                    if (viewModelPlayableItemVMJavaLangObjectNull) {


                        // Toggles the favourite through the nested view model. The icon changes
                        // later, through the isFavourite observable in slot 2.
                        viewModelPlayableItemVM.addRemoveFavourite();
                    }
                }
                break;
            }
        }
    }
}
