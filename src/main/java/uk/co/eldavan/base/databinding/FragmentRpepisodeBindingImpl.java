/*
 * Binds an episode screen's view tree to an RPEpisodeFragmentVM and sends the screen's button
 * clicks back to that view model or to its headerPlayableItemVM. Observers sit on the view model
 * and on four nested observables: the header colour holder, the playable item, its favourite flag
 * and the play bar. Each property change they report becomes one bit in mDirtyFlags, and a later
 * executeBindings pass takes a snapshot of those bits and re-reads and re-applies only the view
 * values whose masks overlap them. Bit 0x2000000, set by invalidateAll, is in every mask, so a
 * full invalidation refreshes every view and is also the only pass that attaches the click
 * listeners. The included indicator layout is a child binding whose invalidation, lifecycle owner
 * and pending state follow this one.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import uk.co.eldavan.base.BR;

/**
 * Implementing the callback Listener lets each of the seven click listeners below report a numeric
 * source id, from 1 to 7, into _internalCallbackOnClick, which maps that id to one view model
 * action.
 */
public class FragmentRpepisodeBindingImpl extends FragmentRpepisodeBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Describes the 26 binding slots that mapBindings fills; the include table and the id table
     * below must agree with the slot indexes used in the constructor's casts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Slot 12 is the LinearLayout that hosts the included indicator layout; the include's own
        // binding object is stored in slot 23, which is why mboundView121 is read from
        // bindings[23].
        sIncludes.setIncludes(12, 
            new String[] {"dab_service_indicator_layout"},
            new int[] {23},
            new int[] {uk.co.eldavan.base.R.layout.dab_service_indicator_layout});
        // Views in this table are located by resource id instead of a binding tag because no
        // expression sets anything on them; they still get slots so they can be handed to the
        // superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 24 is the ImageView passed as the fifth view to the superclass constructor.
        sViewsWithIds.put(uk.co.eldavan.base.R.id.imgBtnMore, 24);
        // Slot 25 is the tooltip container passed to the superclass as its RPToolTipLayout field.
        sViewsWithIds.put(uk.co.eldavan.base.R.id.tooltipContainerActivityLevel, 25);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 11: clicks on it report id 1, which calls viewModel.close(), and a full pass tints its
     * icon white.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Slot 12: the host of the included indicator layout; the include's visibility is set on the
     * include's root, not on this view.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Child binding for the included layout; executeBindings pushes the indicator text and
     * visibility into it and then runs its bindings in the same pass.
     */
    @NonNull
    private final uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding mboundView121;
    /**
     * Slot 13: shown when mediaRouterVisible is false and hidden when it is true, the opposite of
     * mediaRouterButton.
     */
    @NonNull
    private final android.view.View mboundView13;
    /**
     * Slot 15: its background is a solid colour drawable chosen by darkModeEnabled.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Slot 17: clicks on it report id 3, which calls viewModel.onMoreSelected().
     */
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    /**
     * Slot 19: favourite button, visible only when the item cannot be downloaded; its heart
     * drawable follows isFavourite and clicks report id 4.
     */
    @NonNull
    private final uk.co.eldavan.base.view.RPFloatingActionButton mboundView19;
    /**
     * Slot 2: its background is the header bottom colour darkened by 20 percent.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Slot 22: clicks on it report id 7, which calls onShare() on the playable item.
     */
    @NonNull
    private final uk.co.eldavan.base.view.RPFloatingActionButton mboundView22;
    /**
     * Slot 3: its top margin follows topNotchInset, the same value applied to the toolbar.
     */
    @NonNull
    private final uk.co.eldavan.base.view.ContentFrame mboundView3;
    /**
     * Slot 4: its alpha follows headerStationInfoAlpha.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Slot 6 shows titleOne, slot 7 shows the series name and slot 8 shows titleThree with its own
     * line limit.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView6;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView7;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Attached to btnDownload; id 5 calls downloadOrDelete() on the playable item.
     */
    private final android.view.View.OnClickListener mCallback52;
    /**
     * Attached to mboundView22; id 7 shares the item.
     */
    private final android.view.View.OnClickListener mCallback54;
    /**
     * Attached to fab; id 6 calls togglePlayback() on the playable item.
     */
    private final android.view.View.OnClickListener mCallback53;
    /**
     * Attached to mboundView17; id 3 opens the more menu.
     */
    private final android.view.View.OnClickListener mCallback50;
    /**
     * Attached to mboundView11; id 1 closes the screen.
     */
    private final android.view.View.OnClickListener mCallback48;
    /**
     * Attached to mboundView19; id 4 calls addRemoveFavourite(). mCallback49, above, is attached
     * to txtVwDescription with id 2.
     */
    private final android.view.View.OnClickListener mCallback51;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks the root's view tree and returns a 26-entry array of
     * views and include bindings, indexed as the static tables describe.
     */
    public FragmentRpepisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentRpepisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 tells the superclass how many observable slots to keep: slot 0 headerVM, 1
        // headerPlayableItemVM, 2 isFavourite, 3 playBar and 4 viewModel. The cast order must
        // match the superclass field order, so bindings[20] becomes btnDownload, bindings[21]
        // becomes fab, and so on.
        super(bindingComponent, root, 5
            , (uk.co.eldavan.base.view.RPDownloadButtonLargeView) bindings[20]
            , (uk.co.eldavan.base.view.RPFloatingActionButton) bindings[21]
            , (uk.co.eldavan.base.view.HeaderBottomImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (uk.co.eldavan.base.view.RPAppBarLayout) bindings[1]
            , (uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton) bindings[14]
            , (uk.co.eldavan.base.view.RPToolBar) bindings[10]
            , (uk.co.eldavan.base.view.RPToolTipLayout) bindings[25]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[16]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[18]
            );
        // Clearing the tags removes the markers mapBindings used to find each view, so those
        // markers do not remain on the views afterwards.
        this.btnDownload.setTag(null);
        this.fab.setTag(null);
        this.headerBottomDrawable.setTag(null);
        this.imageView.setTag(null);
        this.ltAppBar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView121 = (uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding) bindings[23];
        // Registers the include as a child binding so that it is tied to this binding's lifecycle
        // and rebinding.
        setContainedBinding(this.mboundView121);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (uk.co.eldavan.base.view.RPFloatingActionButton) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (uk.co.eldavan.base.view.RPFloatingActionButton) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (uk.co.eldavan.base.view.ContentFrame) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mediaRouterButton.setTag(null);
        this.toolBar.setTag(null);
        this.txtVwDescription.setTag(null);
        this.txtVwSectionTitle.setTag(null);
        // Links the root view to this binding object, so that looking up the binding from the root
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback49 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        // Each listener forwards to _internalCallbackOnClick with the id given here; the field
        // suffixes do not match the ids, for example mCallback52 carries id 5.
        mCallback52 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 5);
        mCallback54 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 7);
        mCallback53 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 6);
        mCallback50 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 3);
        mCallback48 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        mCallback51 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones initial value of mDirtyFlags with the full-invalidation bit and
        // schedules the first pass, which is the pass that attaches these listeners to their
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, which discards any partial bits; 0x2000000 is
                // part of every mask in executeBindings, so nothing is lost.
                mDirtyFlags = 0x2000000L;
        }
        // The include is invalidated as well, so the next pass that runs executeBindingsOn also
        // refreshes it fully.
        mboundView121.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The dirty bits are read under the same lock that the observer callbacks use to write
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, work pending in the included layout still counts as
        // pending.
        if (mboundView121.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids fall through and return false, which tells the caller that this
        // layout has no such variable.
        if (BR.layoutManager == variableId) {
            setLayoutManager((uk.co.eldavan.base.view.RPWrappedLinearLayoutManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.episode.RPEpisodeFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLayoutManager(@Nullable uk.co.eldavan.base.view.RPWrappedLinearLayoutManager LayoutManager) {
        // Only the reference is stored here; no dirty bit is set and no rebind is requested.
        this.mLayoutManager = LayoutManager;
    }
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.episode.RPEpisodeFragmentVM ViewModel) {
        // Moves observable slot 4 from the previous view model to this one, or clears it on null,
        // so that property changes on the new object reach onFieldChange with localFieldId 4.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in every property mask of executeBindings, so a new view model
            // causes every value that depends on it to be re-read.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now; several setter calls made before it
        // runs are merged into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same lifecycle owner, so LiveData bound inside it is observed
        // for the same lifetime.
        mboundView121.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so each case has to use the
        // same numbering. A true result tells the superclass to request a rebind, and false
        // ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderVM((uk.co.eldavan.base.viewmodel.view.RPHeaderVM) object, fieldId);
            case 1 :
                return onChangeViewModelHeaderPlayableItemVM((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
            case 2 :
                return onChangeViewModelHeaderPlayableItemVMIsFavourite((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPlayBar((uk.co.eldavan.base.viewmodel.view.RPPlayBarVM) object, fieldId);
            case 4 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.episode.RPEpisodeFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderVM(uk.co.eldavan.base.viewmodel.view.RPHeaderVM ViewModel, int fieldId) {
        // BR._all means that the whole observable was reported changed; here that sets bit 0x1,
        // which is only in the header colour mask 0x2000051.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        else if (fieldId == BR.headerBottomColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    /**
     * Example: a titleTwo change sets 0x200. In executeBindings, 0x200 & 0x2001f96 is non-zero, so
     * the item is re-read and registered again; 0x200 & 0x2000212 is non-zero, so getTitleTwo()
     * runs; and only txtVwDescription's text is set again.
     */
    private boolean onChangeViewModelHeaderPlayableItemVM(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        else if (fieldId == BR.titleThree) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        else if (fieldId == BR.titleTwo) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        else if (fieldId == BR.downloaded) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        else if (fieldId == BR.requested) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
            return true;
        }
        else if (fieldId == BR.downloadProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
            return true;
        }
        return false;
    }
    /**
     * An ObservableField reports its changes as BR._all, so that is the only id handled here; bit
     * 0x4 is in mask 0x2000016, which recomputes the heart drawable.
     */
    private boolean onChangeViewModelHeaderPlayableItemVMIsFavourite(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHeaderPlayableItemVMIsFavourite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    /**
     * Both play bar properties, and the play bar as a whole, lead to the same block of mask
     * 0x3006018, which reads playButton, currentService and viewModel.service together for one
     * setPlayButton call.
     */
    private boolean onChangeViewModelPlayBar(uk.co.eldavan.base.viewmodel.view.RPPlayBarVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        else if (fieldId == BR.currentService) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
            return true;
        }
        else if (fieldId == BR.playButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
            return true;
        }
        return false;
    }
    /**
     * Each property of the view model maps to its own bit. Every view-model mask also contains
     * 0x10, so a whole-object change (_all) refreshes all of them at once.
     */
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.episode.RPEpisodeFragmentVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        else if (fieldId == BR.headerOffsetChangeListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
            return true;
        }
        else if (fieldId == BR.topNotchInset) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
            return true;
        }
        else if (fieldId == BR.headerStationInfoAlpha) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
            return true;
        }
        else if (fieldId == BR.headerPlayableItemVM) {
            // A property change of headerPlayableItemVM reuses bit 0x2, the same bit that the
            // item's own _all change sets, because either way every value read from the item has
            // to be read again.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        else if (fieldId == BR.series) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
            return true;
        }
        else if (fieldId == BR.bottomHeaderHeight) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
            return true;
        }
        else if (fieldId == BR.showDABIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                }
            return true;
        }
        else if (fieldId == BR.dabIndicatorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
                }
            return true;
        }
        else if (fieldId == BR.mediaRouterVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
                }
            return true;
        }
        else if (fieldId == BR.service) {
            synchronized(this) {
                    // Bit 0x1000000 is only in mask 0x3006018, so a service change also re-reads
                    // the play bar and refreshes the play button.
                    mDirtyFlags |= 0x1000000L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets fresh bits in mDirtyFlags and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works on a single object
        // even if setViewModel runs concurrently. Each local below keeps its default of null,
        // false or 0 when its block is skipped or viewModel is null.
        uk.co.eldavan.base.viewmodel.fragment.episode.RPEpisodeFragmentVM viewModel = mViewModel;
        uk.co.eldavan.base.viewmodel.view.RPHeaderVM viewModelHeaderVM = null;
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModelHeaderPlayableItemVM = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHeaderPlayableItemVMIsFavourite = null;
        uk.co.eldavan.base.viewmodel.view.RPPlayBarVM viewModelPlayBar = null;
        uk.co.eldavan.base.model.SeriesOnDemandFeed.Series viewModelSeries = null;
        int viewModelHeaderVMHeaderBottomColorDarkened = 0;
        java.lang.String viewModelHeaderPlayableItemVMTitleOne = null;
        java.lang.String viewModelHeaderPlayableItemVMTitleTwo = null;
        java.lang.String viewModelHeaderPlayableItemVMTitleThree = null;
        java.lang.String viewModelHeaderPlayableItemVMImageUrl = null;
        boolean viewModelHeaderPlayableItemVMCanDownload = false;
        boolean viewModelHeaderPlayableItemVMTitleTwoVisibility = false;
        boolean viewModelHeaderPlayableItemVMTitleThreeVisibility = false;
        int viewModelHeaderPlayableItemVMTitleTwoLineCount = 0;
        int viewModelHeaderPlayableItemVMTitleThreeLineCount = 0;
        int viewModelHeaderPlayableItemVMCanDownloadViewVISIBLEViewGONE = 0;
        int viewModelHeaderPlayableItemVMCanDownloadViewGONEViewVISIBLE = 0;
        int viewModelHeaderPlayableItemVMTitleTwoVisibilityViewVISIBLEViewGONE = 0;
        int viewModelHeaderPlayableItemVMTitleThreeVisibilityViewVISIBLEViewGONE = 0;
        java.lang.Float viewModelHeaderPlayableItemVMDownloadProgress = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderPlayableItemVMDownloaded = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderPlayableItemVMRequested = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderPlayableItemVMIsFavouriteGet = false;
        android.graphics.drawable.Drawable viewModelHeaderPlayableItemVMIsFavouriteHeartDrawable = null;
        boolean viewModelDarkModeEnabled = false;
        int viewModelDarkModeEnabledHeaderBottomDrawableColor = 0;
        int viewModelDarkModeEnabledMboundView15Color = 0;
        int viewModelDarkModeEnabledTxtVwSectionTitleColor = 0;
        int viewModelDarkModeEnabledTxtVwDescriptionColor = 0;
        int viewModelTopNotchInset = 0;
        boolean viewModelMediaRouterVisible = false;
        int viewModelMediaRouterVisibleViewGONEViewVISIBLE = 0;
        int viewModelMediaRouterVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSeriesName = null;
        int viewModelSeriesViewVISIBLEViewGONE = 0;
        uk.co.eldavan.base.model.Services.Service viewModelService = null;
        uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton viewModelPlayBarPlayButton = null;
        uk.co.eldavan.base.model.Services.Service viewModelPlayBarCurrentService = null;
        java.lang.String viewModelDabIndicatorText = null;
        boolean viewModelShowDABIndicator = false;
        int viewModelShowDABIndicatorViewVISIBLEViewGONE = 0;
        float viewModelBottomHeaderHeight = 0;
        float viewModelHeaderStationInfoAlpha = 0;
        uk.co.eldavan.base.view.RPAppBarLayout.OffsetChangeListener viewModelHeaderOffsetChangeListener = null;

        // Mask 0x3ffffdf covers bits 0 to 25 except 0x20 (layoutManager), so when only
        // layoutManager is dirty, this whole read phase is skipped.
        if ((dirtyFlags & 0x3ffffdfL) != 0) {

            if ((dirtyFlags & 0x2000051L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerVM
                        viewModelHeaderVM = viewModel.headerVM;
                    }
                    // Registering in slot 0 moves the observer to the current headerVM, or drops
                    // it when headerVM is null, so later headerBottomColor changes come in through
                    // onChangeViewModelHeaderVM.
                    updateRegistration(0, viewModelHeaderVM);

                    // header bottom colour blended 20% towards black
                    viewModelHeaderVMHeaderBottomColorDarkened = androidx.core.graphics.ColorUtils.blendARGB(androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderVM != null ? viewModelHeaderVM.headerBottomColor : null), 0xff000000, 0.2F);
            }
            // This mask combines every item-related bit with 0x10, so the item reference is
            // fetched again whenever any of its properties or the view model changes.
            if ((dirtyFlags & 0x2001f96L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerPlayableItemVM
                        viewModelHeaderPlayableItemVM = viewModel.headerPlayableItemVM;
                    }
                    // Slot 1 follows the current item; replacing headerPlayableItemVM moves the
                    // observer, so changes on the old item no longer mark this binding dirty.
                    updateRegistration(1, viewModelHeaderPlayableItemVM);

                // titleThree has its own bit 0x100; it is also re-read on 0x2 and 0x10, when the
                // item itself may be a different object.
                if ((dirtyFlags & 0x2000112L) != 0) {
                    if (viewModelHeaderPlayableItemVM != null) {
                        // read viewModel.headerPlayableItemVM.titleThree
                        viewModelHeaderPlayableItemVMTitleThree = viewModelHeaderPlayableItemVM.getTitleThree();
                    }
                }
                // These six values have no bit of their own, so they are refreshed only when the
                // item or the view model changes as a whole. A change to canDownload alone does
                // not reach the views until one of those events happens.
                if ((dirtyFlags & 0x2000012L) != 0) {

                        if (viewModelHeaderPlayableItemVM != null) {
                            // read viewModel.headerPlayableItemVM.titleOne
                            viewModelHeaderPlayableItemVMTitleOne = viewModelHeaderPlayableItemVM.getTitleOne();
                            // read viewModel.headerPlayableItemVM.canDownload
                            viewModelHeaderPlayableItemVMCanDownload = viewModelHeaderPlayableItemVM.canDownload();
                            // read viewModel.headerPlayableItemVM.titleTwoVisibility
                            viewModelHeaderPlayableItemVMTitleTwoVisibility = viewModelHeaderPlayableItemVM.getTitleTwoVisibility();
                            // read viewModel.headerPlayableItemVM.titleTwoLineCount
                            viewModelHeaderPlayableItemVMTitleTwoLineCount = viewModelHeaderPlayableItemVM.getTitleTwoLineCount();
                            // read viewModel.headerPlayableItemVM.titleThreeLineCount
                            viewModelHeaderPlayableItemVMTitleThreeLineCount = viewModelHeaderPlayableItemVM.getTitleThreeLineCount();
                            // read viewModel.headerPlayableItemVM.titleThreeVisibility
                            viewModelHeaderPlayableItemVMTitleThreeVisibility = viewModelHeaderPlayableItemVM.getTitleThreeVisibility();
                        }
                    if((dirtyFlags & 0x2000012L) != 0) {
                        if(viewModelHeaderPlayableItemVMCanDownload) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    if((dirtyFlags & 0x2000012L) != 0) {
                        if(viewModelHeaderPlayableItemVMTitleTwoVisibility) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                    if((dirtyFlags & 0x2000012L) != 0) {
                        if(viewModelHeaderPlayableItemVMTitleThreeVisibility) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }


                        // read viewModel.headerPlayableItemVM.canDownload ? View.VISIBLE : View.GONE
                        viewModelHeaderPlayableItemVMCanDownloadViewVISIBLEViewGONE = (viewModelHeaderPlayableItemVMCanDownload) ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read viewModel.headerPlayableItemVM.titleTwoVisibility ? View.VISIBLE : View.GONE
                        viewModelHeaderPlayableItemVMTitleTwoVisibilityViewVISIBLEViewGONE = (viewModelHeaderPlayableItemVMTitleTwoVisibility) ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read viewModel.headerPlayableItemVM.titleThreeVisibility ? View.VISIBLE : View.GONE
                        viewModelHeaderPlayableItemVMTitleThreeVisibilityViewVISIBLEViewGONE = (viewModelHeaderPlayableItemVMTitleThreeVisibility) ? android.view.View.VISIBLE : android.view.View.GONE;
                    if((dirtyFlags & 0x2000012L) != 0) {
                        if(!viewModelHeaderPlayableItemVMCanDownload) {
                                dirtyFlags |= 0x800000000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000000L;
                        }
                    }


                        // read !viewModel.headerPlayableItemVM.canDownload ? View.VISIBLE : View.GONE
                        viewModelHeaderPlayableItemVMCanDownloadViewGONEViewVISIBLE = ((!viewModelHeaderPlayableItemVMCanDownload) ? android.view.View.VISIBLE : android.view.View.GONE);
                }
                // The image URL is re-read on its own bit 0x80, and the image is loaded again only
                // when this mask matches.
                if ((dirtyFlags & 0x2000092L) != 0) {

                        if (viewModelHeaderPlayableItemVM != null) {
                            // read viewModel.headerPlayableItemVM.imageUrl
                            viewModelHeaderPlayableItemVMImageUrl = viewModelHeaderPlayableItemVM.getImageUrl();
                        }
                }
                if ((dirtyFlags & 0x2001012L) != 0) {

                        if (viewModelHeaderPlayableItemVM != null) {
                            // read viewModel.headerPlayableItemVM.downloadProgress
                            viewModelHeaderPlayableItemVMDownloadProgress = viewModelHeaderPlayableItemVM.downloadProgress;
                        }
                }
                // safeUnbox turns a null item or a null downloaded value into false, so the
                // download button then shows the not-downloaded state.
                if ((dirtyFlags & 0x2000412L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.headerPlayableItemVM.downloaded)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderPlayableItemVMDownloaded = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderPlayableItemVM != null ? viewModelHeaderPlayableItemVM.downloaded : null);
                }
                // isFavourite is itself an observable field that gets its own slot 2, so toggling
                // the flag triggers this block without the item reporting a change.
                if ((dirtyFlags & 0x2000016L) != 0) {

                        if (viewModelHeaderPlayableItemVM != null) {
                            // read viewModel.headerPlayableItemVM.isFavourite
                            viewModelHeaderPlayableItemVMIsFavourite = viewModelHeaderPlayableItemVM.isFavourite();
                        }
                        // With a null item the field is null and slot 2 is cleared, and safeUnbox
                        // below yields false, which selects the heart-outline drawable.
                        updateRegistration(2, viewModelHeaderPlayableItemVMIsFavourite);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.headerPlayableItemVM.isFavourite.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderPlayableItemVMIsFavouriteGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderPlayableItemVMIsFavourite != null ? viewModelHeaderPlayableItemVMIsFavourite.get() : null);
                    if((dirtyFlags & 0x2000016L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderPlayableItemVMIsFavouriteGet) {
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                        }
                    }


                        // read viewModel.headerPlayableItemVM.isFavourite.get() ? full heart : heart outline
                        viewModelHeaderPlayableItemVMIsFavouriteHeartDrawable = (androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderPlayableItemVMIsFavouriteGet) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView19.getContext(), uk.co.eldavan.base.R.drawable.rp_heartfull_red) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView19.getContext(), uk.co.eldavan.base.R.drawable.rp_heartsurround_black);
                }
                // As with downloaded, a null requested value unboxes to false.
                if ((dirtyFlags & 0x2000812L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.headerPlayableItemVM.requested)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderPlayableItemVMRequested = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderPlayableItemVM != null ? viewModelHeaderPlayableItemVM.requested : null);
                }
                if ((dirtyFlags & 0x2000212L) != 0) {

                        if (viewModelHeaderPlayableItemVM != null) {
                            // read viewModel.headerPlayableItemVM.titleTwo
                            viewModelHeaderPlayableItemVMTitleTwo = viewModelHeaderPlayableItemVM.getTitleTwo();
                        }
                }
            }
            // One dark-mode flag selects four colours at once: two backgrounds, which use
            // background_dark or background, and two text colours, which use white or grey_3a. All
            // four are read through the target view's context.
            if ((dirtyFlags & 0x2100010L) != 0) {

                        // read viewModel.darkModeEnabled
                        viewModelDarkModeEnabled = viewModel != null ? viewModel.darkModeEnabled : false;
                    if((dirtyFlags & 0x2100010L) != 0) {
                        if(viewModelDarkModeEnabled) {
                                dirtyFlags |= 0x800000000L;
                                dirtyFlags |= 0x8000000000L;
                                dirtyFlags |= 0x20000000000L;
                                dirtyFlags |= 0x2000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                                dirtyFlags |= 0x4000000000L;
                                dirtyFlags |= 0x10000000000L;
                                dirtyFlags |= 0x1000000000000L;
                        }
                    }


                        // read viewModel.darkModeEnabled ? background_dark : background
                        viewModelDarkModeEnabledHeaderBottomDrawableColor = getColorFromResource(headerBottomDrawable, viewModelDarkModeEnabled ? uk.co.eldavan.base.R.color.background_dark : uk.co.eldavan.base.R.color.background);
                        // read viewModel.darkModeEnabled ? background_dark : background
                        viewModelDarkModeEnabledMboundView15Color = viewModelDarkModeEnabled ? getColorFromResource(mboundView15, uk.co.eldavan.base.R.color.background_dark) : getColorFromResource(mboundView15, uk.co.eldavan.base.R.color.background);
                        // read viewModel.darkModeEnabled ? white : grey_3a
                        viewModelDarkModeEnabledTxtVwSectionTitleColor = viewModelDarkModeEnabled ? getColorFromResource(txtVwSectionTitle, android.R.color.white) : getColorFromResource(txtVwSectionTitle, uk.co.eldavan.base.R.color.grey_3a);
                        // read viewModel.darkModeEnabled ? white : grey_3a
                        viewModelDarkModeEnabledTxtVwDescriptionColor = viewModelDarkModeEnabled ? getColorFromResource(txtVwDescription, android.R.color.white) : getColorFromResource(txtVwDescription, uk.co.eldavan.base.R.color.grey_3a);
            }
            // The inset is an int but is later cast to float for both margin setters; with no view
            // model it is 0, which gives zero top margin.
            if ((dirtyFlags & 0x2010010L) != 0) {

                        // read viewModel.topNotchInset
                        viewModelTopNotchInset = viewModel != null ? viewModel.topNotchInset : 0;
            }
            // The two visibilities computed here are always opposite: with mediaRouterVisible
            // true, the router button is VISIBLE and mboundView13 is GONE, and the reverse when it
            // is false.
            if ((dirtyFlags & 0x2800010L) != 0) {

                    // read viewModel.mediaRouterVisible
                    viewModelMediaRouterVisible = viewModel != null ? viewModel.mediaRouterVisible : false;
                    if((dirtyFlags & 0x2800010L) != 0) {
                        if(viewModelMediaRouterVisible) {
                                dirtyFlags |= 0x200000000L;
                                dirtyFlags |= 0x8000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                                dirtyFlags |= 0x4000000000000L;
                        }
                    }


                        // read viewModel.mediaRouterVisible ? View.GONE : View.VISIBLE
                        viewModelMediaRouterVisibleViewGONEViewVISIBLE = (viewModelMediaRouterVisible) ? android.view.View.GONE : android.view.View.VISIBLE;
                        // read viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
                        viewModelMediaRouterVisibleViewVISIBLEViewGONE = (viewModelMediaRouterVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // A null series hides mboundView7 and leaves its text null; a non-null series shows
            // its name.
            if ((dirtyFlags & 0x2040010L) != 0) {

                        // read viewModel.series
                        viewModelSeries = viewModel != null ? viewModel.series : null;
                    if((dirtyFlags & 0x2040010L) != 0) {
                        if(viewModelSeries != null) {
                                dirtyFlags |= 0x200000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000000L;
                        }
                    }


                        // read viewModel.series.name
                        viewModelSeriesName = viewModelSeries != null ? viewModelSeries.name : null;
                        // read viewModel.series != null ? View.VISIBLE : View.GONE
                        viewModelSeriesViewVISIBLEViewGONE = (viewModelSeries != null) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // playBar and service are read together in one block, so a change to either re-reads
            // both; service comes from the view model, not from the play bar.
            if ((dirtyFlags & 0x3006018L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.playBar
                        viewModelPlayBar = viewModel.playBar;
                        // read viewModel.service
                        viewModelService = viewModel.service;
                    }
                    // Slot 3 follows the current play bar so that its playButton and
                    // currentService changes reach onChangeViewModelPlayBar.
                    updateRegistration(3, viewModelPlayBar);


                    if (viewModelPlayBar != null) {
                        // read viewModel.playBar.playButton
                        viewModelPlayBarPlayButton = viewModelPlayBar.playButton;
                        // read viewModel.playBar.currentService
                        viewModelPlayBarCurrentService = viewModelPlayBar.currentService;
                    }
            }
            if ((dirtyFlags & 0x2400010L) != 0) {

                    // read viewModel.dabIndicatorText
                    viewModelDabIndicatorText = viewModel != null ? viewModel.dabIndicatorText : null;
            }
            // The visibility computed here is applied to the include's root view, not to its host
            // mboundView12.
            if ((dirtyFlags & 0x2200010L) != 0) {

                        // read viewModel.showDABIndicator
                        viewModelShowDABIndicator = viewModel != null ? viewModel.showDABIndicator : false;
                    if((dirtyFlags & 0x2200010L) != 0) {
                        if(viewModelShowDABIndicator) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }


                        // read viewModel.showDABIndicator ? View.VISIBLE : View.GONE
                        viewModelShowDABIndicatorViewVISIBLEViewGONE = (viewModelShowDABIndicator) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // bottomHeaderHeight, headerStationInfoAlpha and headerOffsetChangeListener each come
            // from a single view-model property with its own bit and fall back to 0 or null
            // without a view model.
            if ((dirtyFlags & 0x2080010L) != 0) {

                        // read viewModel.bottomHeaderHeight
                        viewModelBottomHeaderHeight = viewModel != null ? viewModel.bottomHeaderHeight : 0;
            }
            if ((dirtyFlags & 0x2020010L) != 0) {

                        // read viewModel.headerStationInfoAlpha
                        viewModelHeaderStationInfoAlpha = viewModel != null ? viewModel.headerStationInfoAlpha : 0;
            }
            if ((dirtyFlags & 0x2008010L) != 0) {

                        // read viewModel.headerOffsetChangeListener
                        viewModelHeaderOffsetChangeListener = viewModel != null ? viewModel.headerOffsetChangeListener : null;
            }
        }

        // Only a full invalidation reaches this block. It is where every click listener is
        // attached and where the fixed settings are applied: app bar scrolling enabled, icon tint
        // and an empty toolbar title.
        if ((dirtyFlags & 0x2000000L) != 0) {

            this.btnDownload.setOnClickListener(mCallback52);
            this.fab.setOnClickListener(mCallback53);
            // Passing false keeps app bar scrolling enabled; this is applied once per full pass
            // and is not tied to any view model value.
            uk.co.eldavan.base.view.RPAppBarLayout.setScrollingDisabled(this.ltAppBar, false);
            this.mboundView11.setOnClickListener(mCallback48);
            // The tint is fixed white, looked up from the root view's resources, independent of
            // dark mode.
            uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.mboundView11, getRoot().getContext().getResources().getColor(android.R.color.white));
            this.mboundView17.setOnClickListener(mCallback50);
            this.mboundView19.setOnClickListener(mCallback51);
            this.mboundView22.setOnClickListener(mCallback54);
            this.toolBar.setTitle((java.lang.CharSequence) null);
            this.txtVwDescription.setOnClickListener(mCallback49);
        }
        // The three download setters run under separate masks, so a progress update alone touches
        // only setDownloadProgress.
        if ((dirtyFlags & 0x2000412L) != 0) {

            uk.co.eldavan.base.view.RPDownloadButtonView.setDownloaded(this.btnDownload, androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderPlayableItemVMDownloaded);
        }
        if ((dirtyFlags & 0x2000812L) != 0) {

            uk.co.eldavan.base.view.RPDownloadButtonView.setDownloading(this.btnDownload, androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderPlayableItemVMRequested);
        }
        // The progress is passed as a Float and may be null when there is no item or no progress
        // value.
        if ((dirtyFlags & 0x2001012L) != 0) {

            uk.co.eldavan.base.view.RPDownloadButtonView.setDownloadProgress(this.btnDownload, viewModelHeaderPlayableItemVMDownloadProgress);
        }
        // btnDownload and mboundView19 take opposite visibilities from canDownload, so exactly one
        // of them is shown: the download button when canDownload is true, the favourite button
        // otherwise.
        if ((dirtyFlags & 0x2000012L) != 0) {

            this.btnDownload.setVisibility(viewModelHeaderPlayableItemVMCanDownloadViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(viewModelHeaderPlayableItemVMCanDownloadViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelHeaderPlayableItemVMTitleOne);
            this.mboundView8.setMaxLines(viewModelHeaderPlayableItemVMTitleThreeLineCount);
            this.mboundView8.setVisibility(viewModelHeaderPlayableItemVMTitleThreeVisibilityViewVISIBLEViewGONE);
            this.txtVwDescription.setMaxLines(viewModelHeaderPlayableItemVMTitleTwoLineCount);
            this.txtVwDescription.setVisibility(viewModelHeaderPlayableItemVMTitleTwoVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3006018L) != 0) {

            // All three values go in one call, which receives whatever the read phase found,
            // including nulls when the view model or play bar is absent.
            uk.co.eldavan.base.view.RPFloatingActionButton.setPlayButton(this.fab, viewModelPlayBarPlayButton, viewModelService, viewModelPlayBarCurrentService);
        }
        if ((dirtyFlags & 0x2080010L) != 0) {

            uk.co.eldavan.base.view.HeaderBottomImageView.setLayoutHeight(this.headerBottomDrawable, viewModelBottomHeaderHeight);
        }
        // The four dark-mode colours are applied together, with mboundView15's colour first
        // converted into a ColorDrawable for its background.
        if ((dirtyFlags & 0x2100010L) != 0) {

            uk.co.eldavan.base.view.HeaderBottomImageView.setImageIconColor(this.headerBottomDrawable, viewModelDarkModeEnabledHeaderBottomDrawableColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView15, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkModeEnabledMboundView15Color));
            this.txtVwDescription.setTextColor(viewModelDarkModeEnabledTxtVwDescriptionColor);
            this.txtVwSectionTitle.setTextColor(viewModelDarkModeEnabledTxtVwSectionTitleColor);
        }
        if ((dirtyFlags & 0x2000092L) != 0) {

            // Only the URL varies here; the remaining options are passed as nulls plus a true
            // flag, and no load callback is supplied.
            uk.co.eldavan.base.utils.RPDataBindingComponent.loadImage(this.imageView, viewModelHeaderPlayableItemVMImageUrl, (java.lang.Float)null, (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.String)null, true, (uk.co.eldavan.base.utils.RPDataBindingComponent.ImageLoadCallback)null);
        }
        if ((dirtyFlags & 0x2008010L) != 0) {

            // Passing the view model's listener replaces whatever was attached before; without a
            // view model, null is passed.
            uk.co.eldavan.base.view.RPAppBarLayout.setOnOffsetChangedListener(this.ltAppBar, viewModelHeaderOffsetChangeListener);
        }
        if ((dirtyFlags & 0x2200010L) != 0) {

            // Visibility is set on the include's root, so the whole indicator layout appears or
            // disappears as a unit.
            this.mboundView121.getRoot().setVisibility(viewModelShowDABIndicatorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2400010L) != 0) {

            // The text goes through the include's own setter, which marks the include dirty;
            // executeBindingsOn at the end of this method then applies it in the same pass.
            this.mboundView121.setIndicatorText(viewModelDabIndicatorText);
        }
        if ((dirtyFlags & 0x2800010L) != 0) {

            this.mboundView13.setVisibility(viewModelMediaRouterVisibleViewGONEViewVISIBLE);
            this.mediaRouterButton.setVisibility(viewModelMediaRouterVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2000016L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView19, viewModelHeaderPlayableItemVMIsFavouriteHeartDrawable);
        }
        if ((dirtyFlags & 0x2000051L) != 0) {

            // The colour computed in the header colour block is applied as a plain background
            // colour, not through a drawable.
            this.mboundView2.setBackgroundColor(viewModelHeaderVMHeaderBottomColorDarkened);
        }
        if ((dirtyFlags & 0x2010010L) != 0) {

            // ContentFrame and RPToolBar both get the same top margin, so the content and the
            // toolbar move down together by the inset.
            uk.co.eldavan.base.view.ContentFrame.setLayoutMarginTop(this.mboundView3, (float) viewModelTopNotchInset);
            uk.co.eldavan.base.view.RPToolBar.setLayoutMarginTop(this.toolBar, (float) viewModelTopNotchInset);
        }
        if ((dirtyFlags & 0x2020010L) != 0) {
                // api target 11

            if (getBuildSdkInt() >= 11) {
                // The alpha is only applied when the build SDK is 11 or higher.
                this.mboundView4.setAlpha(viewModelHeaderStationInfoAlpha);
            }
        }
        if ((dirtyFlags & 0x2040010L) != 0) {

            // The text and the visibility share mask 0x2040010, so the series name and whether it
            // is shown always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSeriesName);
            this.mboundView7.setVisibility(viewModelSeriesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2000112L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelHeaderPlayableItemVMTitleThree);
        }
        // The line limit and visibility of txtVwDescription come from mask 0x2000012; its text has
        // its own bit, so a titleTwo change updates only the text.
        if ((dirtyFlags & 0x2000212L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwDescription, viewModelHeaderPlayableItemVMTitleTwo);
        }
        // Runs the included binding's pending work after this binding's setters, so the indicator
        // text set above is shown in this same pass.
        executeBindingsOn(mboundView121);

    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is the second argument given to each listener in the constructor. Ids 1 to
        // 3 act on the view model and 4 to 7 act on its headerPlayableItemVM; an unknown id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.episode.RPEpisodeFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null ? viewModel.close() : null
                if (viewModelJavaLangObjectNull) {
                // Close is only called when a view model is set; without one, the click is
                // ignored.
                viewModel.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.episode.RPEpisodeFragmentVM viewModel = mViewModel;
                // viewModel != null ? viewModel.showDescriptionPopUpWindow() : null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 2 comes from taps on txtVwDescription.
                    viewModel.showDescriptionPopUpWindow();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.episode.RPEpisodeFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null ? viewModel.onMoreSelected() : null
                if (viewModelJavaLangObjectNull) {
                // Id 3 comes from mboundView17.
                viewModel.onMoreSelected();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.headerPlayableItemVM != null
                boolean viewModelHeaderPlayableItemVMJavaLangObjectNull = false;
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.episode.RPEpisodeFragmentVM viewModel = mViewModel;
                // viewModel.headerPlayableItemVM
                uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModelHeaderPlayableItemVM = null;

                // Ids 4 to 7 check both the view model and its playable item before calling the
                // item, so a click before either exists does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelHeaderPlayableItemVM = viewModel.headerPlayableItemVM;

                    viewModelHeaderPlayableItemVMJavaLangObjectNull = (viewModelHeaderPlayableItemVM) != (null);
                    if (viewModelHeaderPlayableItemVMJavaLangObjectNull) {

                        // Only the item's favourite state is changed here; the heart icon updates
                        // later through the observer in slot 2 when isFavourite changes.
                        viewModelHeaderPlayableItemVM.addRemoveFavourite();
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.headerPlayableItemVM != null
                boolean viewModelHeaderPlayableItemVMJavaLangObjectNull = false;
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.episode.RPEpisodeFragmentVM viewModel = mViewModel;
                // viewModel.headerPlayableItemVM
                uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModelHeaderPlayableItemVM = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelHeaderPlayableItemVM = viewModel.headerPlayableItemVM;

                    viewModelHeaderPlayableItemVMJavaLangObjectNull = (viewModelHeaderPlayableItemVM) != (null);
                    if (viewModelHeaderPlayableItemVMJavaLangObjectNull) {

                        // Id 5 comes from btnDownload, which is only visible when the item can be
                        // downloaded.
                        viewModelHeaderPlayableItemVM.downloadOrDelete();
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.headerPlayableItemVM != null
                boolean viewModelHeaderPlayableItemVMJavaLangObjectNull = false;
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.episode.RPEpisodeFragmentVM viewModel = mViewModel;
                // viewModel.headerPlayableItemVM
                uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModelHeaderPlayableItemVM = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelHeaderPlayableItemVM = viewModel.headerPlayableItemVM;

                    viewModelHeaderPlayableItemVMJavaLangObjectNull = (viewModelHeaderPlayableItemVM) != (null);
                    if (viewModelHeaderPlayableItemVMJavaLangObjectNull) {

                        // Id 6 comes from fab, whose appearance is set separately by
                        // setPlayButton.
                        viewModelHeaderPlayableItemVM.togglePlayback();
                    }
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel.headerPlayableItemVM != null
                boolean viewModelHeaderPlayableItemVMJavaLangObjectNull = false;
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.episode.RPEpisodeFragmentVM viewModel = mViewModel;
                // viewModel.headerPlayableItemVM
                uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModelHeaderPlayableItemVM = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelHeaderPlayableItemVM = viewModel.headerPlayableItemVM;

                    viewModelHeaderPlayableItemVMJavaLangObjectNull = (viewModelHeaderPlayableItemVM) != (null);
                    if (viewModelHeaderPlayableItemVMJavaLangObjectNull) {

                        // Id 7 comes from mboundView22.
                        viewModelHeaderPlayableItemVM.onShare();
                    }
                }
                break;
            }
        }
    }
        /* flag mapping
            flag 0 (0x1L): viewModel.headerVM
            flag 1 (0x2L): viewModel.headerPlayableItemVM
            flag 2 (0x4L): viewModel.headerPlayableItemVM.isFavourite
            flag 3 (0x8L): viewModel.playBar
            flag 4 (0x10L): viewModel
            flag 5 (0x20L): layoutManager
            flag 6 (0x40L): viewModel.headerVM.headerBottomColor
            flag 7 (0x80L): viewModel.headerPlayableItemVM.imageUrl
            flag 8 (0x100L): viewModel.headerPlayableItemVM.titleThree
            flag 9 (0x200L): viewModel.headerPlayableItemVM.titleTwo
            flag 10 (0x400L): viewModel.headerPlayableItemVM.downloaded
            flag 11 (0x800L): viewModel.headerPlayableItemVM.requested
            flag 12 (0x1000L): viewModel.headerPlayableItemVM.downloadProgress
            flag 13 (0x2000L): viewModel.playBar.currentService
            flag 14 (0x4000L): viewModel.playBar.playButton
            flag 15 (0x8000L): viewModel.headerOffsetChangeListener
            flag 16 (0x10000L): viewModel.topNotchInset
            flag 17 (0x20000L): viewModel.headerStationInfoAlpha
            flag 18 (0x40000L): viewModel.series
            flag 19 (0x80000L): viewModel.bottomHeaderHeight
            flag 20 (0x100000L): viewModel.darkModeEnabled
            flag 21 (0x200000L): viewModel.showDABIndicator
            flag 22 (0x400000L): viewModel.dabIndicatorText
            flag 23 (0x800000L): viewModel.mediaRouterVisible
            flag 24 (0x1000000L): viewModel.service
            flag 25 (0x2000000L): null
        flag mapping end*/
}
