/*
 * Connects a station screen's layout to an RPStationFragmentVM, including two included
 * sub-layouts: a station header item and a DAB service indicator. The constructor looks up all 21
 * views, clears their tags and builds five click callbacks. Changes to the view model, its play
 * bar, header VM, header playable item or that item's favourite flag set bits in a shared
 * dirty-flag mask through onFieldChange. executeBindings then takes the mask under a lock,
 * re-reads only the properties whose bits are set, pushes them into the views, and runs the two
 * child bindings. Clicks come back through _internalCallbackOnClick, which sends them to
 * view-model methods by callback id.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * Implements the callback Listener so that each OnClickListener built with this binding and an id
 * sends its click to _internalCallbackOnClick with that id.
 */
public class FragmentRpstationBindingImpl extends FragmentRpstationBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Maps the two include points to their binding slots, so mapBindings can build the child
     * bindings in slots 16 and 17.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but are only looked up by it, not tagged for binding expressions;
     * their slots (18 to 20) go straight to the superclass constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 21 must equal the slot count passed to mapBindings, covering slots 0 to 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The include inside the view in slot 5 is bound as a
        // PlayableItemStyleStationHeaderBinding placed in slot 16.
        sIncludes.setIncludes(5, 
            new String[] {"playable_item_style_station_header"},
            new int[] {16},
            new int[] {R.layout.playable_item_style_station_header});
        // The include inside the view in slot 9 becomes the DAB indicator binding in slot 17,
        // which this class keeps privately as mboundView91.
        sIncludes.setIncludes(9, 
            new String[] {"dab_service_indicator_layout"},
            new int[] {17},
            new int[] {R.layout.dab_service_indicator_layout});
        // Each put maps a resource id to the slot where mapBindings stores the matching view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 18);
        sViewsWithIds.put(R.id.lytContentFrame, 19);
        sViewsWithIds.put(R.id.tooltipContainerActivityLevel, 20);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * These bound views are not passed to the superclass, so only this class can reach them. They
     * are read from the bindings array in the private constructor.
     */
    private final android.widget.FrameLayout mboundView10;
    private final android.widget.ImageView mboundView11;
    private final uk.co.eldavan.base.view.RPFloatingActionButton mboundView13;
    private final uk.co.eldavan.base.view.RPFloatingActionButton mboundView15;
    private final uk.co.eldavan.base.view.ContentFrame mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.ImageView mboundView8;
    private final android.widget.LinearLayout mboundView9;
    /**
     * Child binding for the included DAB indicator. Its root visibility and indicator text are set
     * from the view model in executeBindings.
     */
    private final uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding mboundView91;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * One click listener per clickable view. The id each is built with selects its case in
     * _internalCallbackOnClick: 1 close, 2 schedule, 3 favourite, 4 play, 5 share.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Public entry point. It maps the inflated hierarchy under root into a 21-slot array and hands
     * it to the private constructor.
     */
    public FragmentRpstationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array from mapBindings. Slot numbers in the casts below must match those
     * used in the static tables and in the layout.
     */
    private FragmentRpstationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local field ids. It matches updateRegistration ids 0
        // to 5 and the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (uk.co.eldavan.base.view.RPFloatingActionButton) bindings[14]
            , (android.widget.FrameLayout) bindings[18]
            , (uk.co.eldavan.base.view.HeaderBottomImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (uk.co.eldavan.base.databinding.PlayableItemStyleStationHeaderBinding) bindings[16]
            , (uk.co.eldavan.base.view.RPAppBarLayout) bindings[1]
            , (uk.co.eldavan.base.view.ContentFrame) bindings[19]
            , (android.widget.FrameLayout) bindings[3]
            , (uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton) bindings[12]
            , (uk.co.eldavan.base.view.RPToolBar) bindings[7]
            , (uk.co.eldavan.base.view.RPToolTipLayout) bindings[20]
            );
        // Clearing each view's tag after lookup leaves tags free for other use once the views are
        // found.
        this.fab.setTag(null);
        this.headerBottomDrawable.setTag(null);
        this.imgVwLogoColorBackground.setTag(null);
        // Registering the included binding as contained ties it to this binding, so lifecycle and
        // rebind requests reach it.
        setContainedBinding(this.itemLyt);
        this.ltAppBar.setTag(null);
        this.lytOverlay.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (uk.co.eldavan.base.view.RPFloatingActionButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (uk.co.eldavan.base.view.RPFloatingActionButton) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (uk.co.eldavan.base.view.ContentFrame) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView91 = (uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding) bindings[17];
        // Same containment link for the DAB indicator child, which is not exposed by the
        // superclass.
        setContainedBinding(this.mboundView91);
        this.mediaRouterButton.setTag(null);
        this.toolBar.setTag(null);
        // Ties the root view to this binding so the binding can later be found from the root.
        setRootTag(root);
        // listeners
        mCallback3 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 3);
        // Listeners are created after every view field is assigned, so nothing can click through
        // before the views are ready.
        mCallback4 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 4);
        mCallback5 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 5);
        mCallback1 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        mCallback2 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings sets static values, listeners and
        // every view-model-driven property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, because observable callbacks may set bits from other
        // threads while a rebind reads them.
        synchronized(this) {
                // Bit 0x1000000 is the full-rebind bit. Every mask tested in executeBindings
                // includes it, so this single bit makes each section run. Example: 0x1000000 &
                // 0x1000220 is nonzero, so the app bar height is applied.
                mDirtyFlags = 0x1000000L;
        }
        // Child bindings are invalidated as well, because their own dirty flags are separate from
        // this binding's mask.
        itemLyt.invalidateAll();
        mboundView91.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // share one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or either child reports pending
        // bindings. Each is checked in turn, and the first true result ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemLyt.hasPendingBindings()) {
            return true;
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a layout variable by BR id. Only viewModel is known here. Any other id leaves the
     * binding unchanged and returns false so the caller can tell the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if a value of another type is passed for the
            // viewModel id.
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.station.RPStationFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(uk.co.eldavan.base.viewmodel.fragment.station.RPStationFragmentVM ViewModel) {
        // Moves observation on local field id 5 from the previous view model to this one. Passing
        // null stops observing.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 stands for the whole view model. Nearly every mask in executeBindings
            // includes it, so a new view model refreshes all dependent views.
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of this binding's own viewModel property know it changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both children so their observers follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        itemLyt.setLifecycleOwner(lifecycleOwner);
        mboundView91.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification to a handler by the local field id used in updateRegistration.
     * A true result means a dirty bit was set and a rebind is needed. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderPlayableItemVMIsFavourite((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPlayBar((uk.co.eldavan.base.viewmodel.view.RPPlayBarVM) object, fieldId);
            case 2 :
                return onChangeViewModelHeaderVM((uk.co.eldavan.base.viewmodel.view.RPHeaderVM) object, fieldId);
            case 3 :
                return onChangeItemLyt((uk.co.eldavan.base.databinding.PlayableItemStyleStationHeaderBinding) object, fieldId);
            case 4 :
                return onChangeViewModelHeaderPlayableItemVM((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
            case 5 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.station.RPStationFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * The favourite flag is an ObservableField, so it only reports BR._all. That sets bit 0x1,
     * which only the favourite-icon section (mask 0x1000031) checks.
     */
    private boolean onChangeViewModelHeaderPlayableItemVMIsFavourite(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHeaderPlayableItemVMIsFavourite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each play-bar property has its own bit: _all gives 0x2, currentService 0x40 and playButton
     * 0x80. All three are in mask 0x10040e2, so any of them redoes the play button binding.
     */
    private boolean onChangeViewModelPlayBar(uk.co.eldavan.base.viewmodel.view.RPPlayBarVM ViewModelPlayBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.currentService) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.playButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A headerVM-wide change sets 0x4 and a drawable change sets 0x100. Both fall in mask
     * 0x1000124, which sets the logo background.
     */
    private boolean onChangeViewModelHeaderVM(uk.co.eldavan.base.viewmodel.view.RPHeaderVM ViewModelHeaderVM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.imgVwLogoColorBackgroundDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is set for any change in the header child binding. It is the only bit missing from
     * the outer mask 0x1fffff7, so this change alone re-reads no view-model values but still runs
     * the child's bindings at the end.
     */
    private boolean onChangeItemLyt(uk.co.eldavan.base.databinding.PlayableItemStyleStationHeaderBinding ItemLyt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is shared with the view model's headerPlayableItemVM property, so replacing the
     * item and changing it inside lead to the same rebind.
     */
    private boolean onChangeViewModelHeaderPlayableItemVM(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModelHeaderPlayableItemVM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each view-model property change to its own bit. A few share bits with nested objects:
     * headerVM uses 0x4 and headerPlayableItemVM uses 0x10, the same bits their objects' own _all
     * notifications set. Unknown field ids return false.
     */
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.station.RPStationFragmentVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.headerHeight) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.headerOffsetChangeListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.headerVM) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.headerBackgroundScale) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.topNotchInset) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.headerStationInfoAlpha) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.headerPlayableItemVM) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.service) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.imageLoadCallback) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.showSmallStationLogo) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.bottomHeaderHeight) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.usingCustomWebUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.scheduleAvailable) {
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
        return false;
    }

    /**
     * Applies pending changes to the views. Values are read only for dirty bits, kept in locals,
     * and then pushed to the views in a second pass. Children are executed last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A change that arrives during the
        // rebind sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the view model is null. For example,
        // visibility for the schedule view becomes GONE and the header bottom view stays VISIBLE.
        int viewModelHeaderHeight = 0;
        android.graphics.drawable.Drawable viewModelFavouriteDrawable = null;
        float viewModelHeaderStationInfoAlpha = 0f;
        int viewModelUsingCustomWebUrlViewGONEViewVISIBLE = 0;
        int colorFromResourceViewModelDarkModeEnabledBackgroundDarkBackground = 0;
        float viewModelBottomHeaderHeight = 0f;
        int viewModelTopNotchInset = 0;
        int viewModelMediaRouterVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDabIndicatorText = null;
        float viewModelHeaderBackgroundScale = 0f;
        boolean viewModelShowSmallStationLogo = false;
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModelHeaderPlayableItemVM = null;
        uk.co.eldavan.base.utils.RPDataBindingComponent.ImageLoadCallback viewModelImageLoadCallback = null;
        android.graphics.drawable.Drawable viewModelHeaderVMImgVwLogoColorBackgroundDrawable = null;
        java.lang.String viewModelServiceImageUrl = null;
        uk.co.eldavan.base.model.Services.Service viewModelPlayBarCurrentService = null;
        uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton viewModelPlayBarPlayButton = null;
        uk.co.eldavan.base.view.RPAppBarLayout.OffsetChangeListener viewModelHeaderOffsetChangeListener = null;
        uk.co.eldavan.base.model.Services.Service viewModelService = null;
        // The field is read once, so the whole pass uses one view model even if setViewModel runs
        // at the same time.
        uk.co.eldavan.base.viewmodel.fragment.station.RPStationFragmentVM viewModel = mViewModel;
        int viewModelShowDABIndicatorViewVISIBLEViewGONE = 0;
        int viewModelScheduleAvailableViewVISIBLEViewGONE = 0;

        // 0x1fffff7 covers bits 0 to 24 except 0x8. Example: a change only in the header child
        // binding gives 0x8 & 0x1fffff7 = 0, so this whole block is skipped.
        if ((dirtyFlags & 0x1fffff7L) != 0) {
            // Play-bar bits (0x2, 0x40, 0x80), service (0x4000), the view model (0x20) and full
            // rebind all lead here, because the play button depends on service as well as the play
            // bar.
            if ((dirtyFlags & 0x10040e2L) != 0) {
                uk.co.eldavan.base.viewmodel.view.RPPlayBarVM viewModelPlayBar = null;

                if (viewModel != null) {
                    // read viewModel.playBar
                    viewModelPlayBar = viewModel.playBar;
                    // read viewModel.service
                    viewModelService = viewModel.service;
                }
                // Re-pointing registration 1 at the current play bar, or dropping it when null,
                // keeps its currentService and playButton changes flowing into
                // onChangeViewModelPlayBar.
                updateRegistration(1, viewModelPlayBar);

                if (viewModelPlayBar != null) {
                    // read viewModel.playBar.playButton
                    viewModelPlayBarPlayButton = viewModelPlayBar.playButton;
                    // read viewModel.playBar.currentService
                    viewModelPlayBarCurrentService = viewModelPlayBar.currentService;
                }

                // The image URL is fetched only for service, view-model or full-rebind bits. A
                // play-bar-only change leaves viewModelServiceImageUrl null, but the fallback URL
                // is not re-applied in that case.
                if ((dirtyFlags & 0x1004020L) != 0 && viewModelService != null) {
                    // read viewModel.service.getImageUrl()
                    viewModelServiceImageUrl = viewModelService.getImageUrl();
                }
            }
            if ((dirtyFlags & 0x1008020L) != 0 && viewModel != null) {
                // read viewModel.imageLoadCallback
                viewModelImageLoadCallback = viewModel.imageLoadCallback;
            }
            if ((dirtyFlags & 0x1400020L) != 0 && viewModel != null) {
                // read viewModel.dabIndicatorText
                viewModelDabIndicatorText = viewModel.dabIndicatorText;
            }
            // Mask 0x1100020 is the scheduleAvailable bit, the view model or full rebind. Example:
            // scheduleAvailable true yields VISIBLE, applied to mboundView10 below.
            if ((dirtyFlags & 0x1100020L) != 0) {
                boolean viewModelScheduleAvailable = false;

                if (viewModel != null) {
                    // read viewModel.scheduleAvailable
                    viewModelScheduleAvailable = viewModel.scheduleAvailable;
                }
                // These extra high bits are set only in the local copy and are never stored back
                // into mDirtyFlags.
                dirtyFlags |= viewModelScheduleAvailable ? 0x4000000L : 0x2000000L;

                // read viewModel.scheduleAvailable ? View.VISIBLE : View.GONE
                viewModelScheduleAvailableViewVISIBLEViewGONE = ((viewModelScheduleAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A header VM change (0x4), its drawable (0x100), the view model (0x20) or full rebind
            // re-reads the drawable and re-registers local field 2.
            if ((dirtyFlags & 0x1000124L) != 0) {
                uk.co.eldavan.base.viewmodel.view.RPHeaderVM viewModelHeaderVM = null;

                if (viewModel != null) {
                    // read viewModel.headerVM
                    viewModelHeaderVM = viewModel.headerVM;
                }
                // Observing the current header VM makes a later change to its drawable set bit
                // 0x100 through onChangeViewModelHeaderVM.
                updateRegistration(2, viewModelHeaderVM);

                if (viewModelHeaderVM != null) {
                    // read viewModel.headerVM.imgVwLogoColorBackgroundDrawable
                    viewModelHeaderVMImgVwLogoColorBackgroundDrawable = viewModelHeaderVM.imgVwLogoColorBackgroundDrawable;
                }
            }
            if ((dirtyFlags & 0x1200020L) != 0) {
                boolean viewModelShowDABIndicator = false;

                if (viewModel != null) {
                    // read viewModel.showDABIndicator
                    viewModelShowDABIndicator = viewModel.showDABIndicator;
                }
                dirtyFlags |= viewModelShowDABIndicator ? 0x40000000L : 0x20000000L;

                // read viewModel.showDABIndicator ? View.VISIBLE : View.GONE
                viewModelShowDABIndicatorViewVISIBLEViewGONE = ((viewModelShowDABIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Covers the favourite flag (0x1), the header item (0x10), the view model and full
            // rebind. The item and its flag are re-read together so both registrations follow the
            // current objects.
            if ((dirtyFlags & 0x1000031L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelHeaderPlayableItemVMIsFavourite = null;

                if (viewModel != null) {
                    // read viewModel.headerPlayableItemVM
                    viewModelHeaderPlayableItemVM = viewModel.headerPlayableItemVM;
                }
                // Registration 4 watches the header item for _all changes. Registration 0 below
                // watches its favourite field, so toggling the flag marks only 0x1.
                updateRegistration(4, viewModelHeaderPlayableItemVM);

                if (viewModelHeaderPlayableItemVM != null) {
                    // read viewModel.headerPlayableItemVM.isFavourite
                    viewModelHeaderPlayableItemVMIsFavourite = viewModelHeaderPlayableItemVM.isFavourite();
                }
                // With a null item the field is null and the registration is dropped. safeUnbox
                // then turns the null value into false, which picks the outline heart drawable.
                updateRegistration(0, viewModelHeaderPlayableItemVMIsFavourite);

                // read viewModel.headerPlayableItemVM.isFavourite.get()
                boolean viewModelIsFavourite = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderPlayableItemVMIsFavourite != null ? viewModelHeaderPlayableItemVMIsFavourite.get() : null);
                dirtyFlags |= viewModelIsFavourite ? 0x100000000L : 0x80000000L;

                // The drawable is resolved from mboundView13's context, the same view that
                // displays it in the second pass.
                viewModelFavouriteDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView13.getContext(), viewModelIsFavourite ? R.drawable.rp_heartfull_red : R.drawable.rp_heartsurround_black);
            }
            // Example: darkModeEnabled true resolves R.color.background_dark, and false or a null
            // view model resolves R.color.background. The color is later applied to
            // headerBottomDrawable.
            if ((dirtyFlags & 0x1080020L) != 0) {
                boolean viewModelDarkModeEnabled = false;

                if (viewModel != null) {
                    // read viewModel.darkModeEnabled
                    viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                }
                dirtyFlags |= viewModelDarkModeEnabled ? 0x400000000L : 0x200000000L;

                // read getColorFromResource(headerBottomDrawable, viewModel.darkModeEnabled ? R.color.background_dark : R.color.background)
                colorFromResourceViewModelDarkModeEnabledBackgroundDarkBackground = getColorFromResource(headerBottomDrawable, viewModelDarkModeEnabled ? R.color.background_dark : R.color.background);
            }
            // The result is inverted: a custom web URL hides the header bottom view (GONE), and
            // otherwise it is VISIBLE.
            if ((dirtyFlags & 0x1040020L) != 0) {
                boolean viewModelUsingCustomWebUrl = false;

                if (viewModel != null) {
                    // read viewModel.usingCustomWebUrl
                    viewModelUsingCustomWebUrl = viewModel.usingCustomWebUrl;
                }
                dirtyFlags |= viewModelUsingCustomWebUrl ? 0x10000000L : 0x8000000L;

                // read viewModel.usingCustomWebUrl ? View.GONE : View.VISIBLE
                viewModelUsingCustomWebUrlViewGONEViewVISIBLE = ((viewModelUsingCustomWebUrl) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1020020L) != 0 && viewModel != null) {
                // read viewModel.bottomHeaderHeight
                viewModelBottomHeaderHeight = viewModel.bottomHeaderHeight;
            }
            if ((dirtyFlags & 0x1001020L) != 0 && viewModel != null) {
                // read viewModel.topNotchInset
                viewModelTopNotchInset = viewModel.topNotchInset;
            }
            // mediaRouterVisible picks VISIBLE or GONE for the media route button. A null view
            // model leaves it GONE.
            if ((dirtyFlags & 0x1800020L) != 0) {
                boolean viewModelMediaRouterVisible = false;

                if (viewModel != null) {
                    // read viewModel.mediaRouterVisible
                    viewModelMediaRouterVisible = viewModel.mediaRouterVisible;
                }
                dirtyFlags |= viewModelMediaRouterVisible ? 0x1000000000L : 0x800000000L;

                // read viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
                viewModelMediaRouterVisibleViewVISIBLEViewGONE = ((viewModelMediaRouterVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1000820L) != 0 && viewModel != null) {
                // read viewModel.headerBackgroundScale
                viewModelHeaderBackgroundScale = viewModel.headerBackgroundScale;
            }
            if ((dirtyFlags & 0x1000220L) != 0 && viewModel != null) {
                // read viewModel.headerHeight
                viewModelHeaderHeight = viewModel.headerHeight;
            }
            if ((dirtyFlags & 0x1002020L) != 0 && viewModel != null) {
                // read viewModel.headerStationInfoAlpha
                viewModelHeaderStationInfoAlpha = viewModel.headerStationInfoAlpha;
            }
            if ((dirtyFlags & 0x1010020L) != 0 && viewModel != null) {
                // read viewModel.showSmallStationLogo
                viewModelShowSmallStationLogo = viewModel.showSmallStationLogo;
            }
            if ((dirtyFlags & 0x1000420L) != 0 && viewModel != null) {
                // read viewModel.headerOffsetChangeListener
                viewModelHeaderOffsetChangeListener = viewModel.headerOffsetChangeListener;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000000L) != 0) {
            // Only the full-rebind bit applies these settings: click listeners, the fixed 600 by
            // 600 requested image size, the white icon tint and a null toolbar title. Property
            // changes never touch them again.
            this.fab.setOnClickListener(mCallback4);
            this.itemLyt.setRequiredImageWidth(600);
            this.itemLyt.setRequiredImageHeight(600);
            this.mboundView11.setOnClickListener(mCallback2);
            this.mboundView13.setOnClickListener(mCallback3);
            this.mboundView15.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback1);
            // Reads the white color from the root's resources through the deprecated
            // single-argument getColor, which ignores the theme.
            uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.mboundView8, getRoot().getContext().getResources().getColor(android.R.color.white));
            this.toolBar.setTitle((java.lang.CharSequence) null);
        }
        if ((dirtyFlags & 0x10040e2L) != 0) {
            // Takes the play button, the view model's service and the play bar's current service
            // together. Any of the three may be null when its owner is missing.
            uk.co.eldavan.base.view.RPFloatingActionButton.setPlayButton(this.fab, viewModelPlayBarPlayButton, viewModelService, viewModelPlayBarCurrentService);
        }
        if ((dirtyFlags & 0x1020020L) != 0) {
            uk.co.eldavan.base.view.HeaderBottomImageView.setLayoutHeight(this.headerBottomDrawable, viewModelBottomHeaderHeight);
        }
        if ((dirtyFlags & 0x1040020L) != 0) {
            this.headerBottomDrawable.setVisibility(viewModelUsingCustomWebUrlViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1080020L) != 0) {
            uk.co.eldavan.base.view.HeaderBottomImageView.setImageIconColor(this.headerBottomDrawable, colorFromResourceViewModelDarkModeEnabledBackgroundDarkBackground);
        }
        // Null is passed through when the header VM or its drawable is missing.
        if ((dirtyFlags & 0x1000124L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imgVwLogoColorBackground, viewModelHeaderVMImgVwLogoColorBackgroundDrawable);
        }
        if ((dirtyFlags & 0x1000820L) != 0) {
            // The check guards setScaleX/setScaleY, which need API 11. The same scale applies on
            // both axes to the logo background and the overlay, so they stay aligned.
            if (getBuildSdkInt() >= 11) {

                this.imgVwLogoColorBackground.setScaleX(viewModelHeaderBackgroundScale);
                this.imgVwLogoColorBackground.setScaleY(viewModelHeaderBackgroundScale);

                this.lytOverlay.setScaleX(viewModelHeaderBackgroundScale);
                this.lytOverlay.setScaleY(viewModelHeaderBackgroundScale);
            }
        }
        // Unlike the icon section, this mask leaves out 0x1. A favourite toggle changes only the
        // heart drawable and does not re-send the item to the child binding.
        if ((dirtyFlags & 0x1000030L) != 0) {
            this.itemLyt.setViewModel(viewModelHeaderPlayableItemVM);
        }
        // The child receives the whole station view model on any 0x20 or full-rebind pass, even
        // when viewModel is null.
        if ((dirtyFlags & 0x1000020L) != 0) {
            this.itemLyt.setStationViewModel(viewModel);
        }
        // Service-driven fallback image for the header child. It is null when the view model or
        // its service is null.
        if ((dirtyFlags & 0x1004020L) != 0) {
            this.itemLyt.setFallbackUrl(viewModelServiceImageUrl);
        }
        if ((dirtyFlags & 0x1008020L) != 0) {
            this.itemLyt.setImageLoadCallback(viewModelImageLoadCallback);
        }
        if ((dirtyFlags & 0x1010020L) != 0) {
            this.itemLyt.setShowSmallIcon(viewModelShowSmallStationLogo);
        }
        if ((dirtyFlags & 0x1000220L) != 0) {
            uk.co.eldavan.base.view.RPImageView.setLayoutHeight(this.ltAppBar, viewModelHeaderHeight);
        }
        if ((dirtyFlags & 0x1000420L) != 0) {
            uk.co.eldavan.base.view.RPAppBarLayout.setOnOffsetChangedListener(this.ltAppBar, viewModelHeaderOffsetChangeListener);
        }
        if ((dirtyFlags & 0x1100020L) != 0) {
            this.mboundView10.setVisibility(viewModelScheduleAvailableViewVISIBLEViewGONE);
        }
        // Applies the favourite or outline heart resolved in the first pass to mboundView13, which
        // is also the view whose click toggles the favourite.
        if ((dirtyFlags & 0x1000031L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView13, viewModelFavouriteDrawable);
        }
        if ((dirtyFlags & 0x1001020L) != 0) {
            // The inset is held as an int but both margin setters take a float. Example: an inset
            // of 24 becomes 24.0f for the content frame and the toolbar.
            float viewModelTopNotchInsetFloat = viewModelTopNotchInset;
            uk.co.eldavan.base.view.ContentFrame.setLayoutMarginTop(this.mboundView4, viewModelTopNotchInsetFloat);
            uk.co.eldavan.base.view.RPToolBar.setLayoutMarginTop(this.toolBar, viewModelTopNotchInsetFloat);
        }
        if ((dirtyFlags & 0x1002020L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.mboundView5.setAlpha(viewModelHeaderStationInfoAlpha);
            }
        }
        // The DAB indicator is shown or hidden through its child binding's root view, and its text
        // is set separately below.
        if ((dirtyFlags & 0x1200020L) != 0) {
            this.mboundView91.getRoot().setVisibility(viewModelShowDABIndicatorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1400020L) != 0) {
            this.mboundView91.setIndicatorText(viewModelDabIndicatorText);
        }
        if ((dirtyFlags & 0x1800020L) != 0) {
            this.mediaRouterButton.setVisibility(viewModelMediaRouterVisibleViewVISIBLEViewGONE);
        }
        // Children run after this binding has given them their variables, so they bind the values
        // set in this same pass.
        executeBindingsOn(itemLyt);
        executeBindingsOn(mboundView91);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.headerPlayableItemVM != null
        boolean viewModelHeaderPlayableItemVMJavaLangObjectNull = false;
        // viewModel.headerPlayableItemVM
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModelHeaderPlayableItemVM = null;
        // viewModel
        uk.co.eldavan.base.viewmodel.fragment.station.RPStationFragmentVM viewModel = mViewModel;

        // The source id is the one given to each OnClickListener in the constructor. An id with no
        // case does nothing.
        switch(sourceId) {
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Share, play and favourite clicks need both the view model and its header item.
                // If either is null the click is ignored.
                if (viewModelJavaLangObjectNull) {
                    // viewModel.headerPlayableItemVM
                    viewModelHeaderPlayableItemVM = viewModel.headerPlayableItemVM;
                    // viewModel.headerPlayableItemVM != null
                    viewModelHeaderPlayableItemVMJavaLangObjectNull = (viewModelHeaderPlayableItemVM) != (null);
                    if (viewModelHeaderPlayableItemVMJavaLangObjectNull) {
                        viewModelHeaderPlayableItemVM.onShare();
                    }
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Callback 1 is wired to mboundView8, which also gets the white icon tint.
                    viewModel.close();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.headerPlayableItemVM
                    viewModelHeaderPlayableItemVM = viewModel.headerPlayableItemVM;
                    // viewModel.headerPlayableItemVM != null
                    viewModelHeaderPlayableItemVMJavaLangObjectNull = (viewModelHeaderPlayableItemVM) != (null);
                    if (viewModelHeaderPlayableItemVMJavaLangObjectNull) {
                        // Callback 4 is wired to the fab, whose look setPlayButton sets from the
                        // play bar state.
                        viewModelHeaderPlayableItemVM.togglePlayback();
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Callback 2 is wired to mboundView11. It lives inside mboundView10, which is
                    // visible only when scheduleAvailable is true.
                    viewModel.showSchedule();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.headerPlayableItemVM
                    viewModelHeaderPlayableItemVM = viewModel.headerPlayableItemVM;
                    // viewModel.headerPlayableItemVM != null
                    viewModelHeaderPlayableItemVMJavaLangObjectNull = (viewModelHeaderPlayableItemVM) != (null);
                    if (viewModelHeaderPlayableItemVMJavaLangObjectNull) {
                        // The icon does not change here directly. A change in the item's
                        // observable favourite flag sets bit 0x1, and the next rebind swaps the
                        // heart drawable.
                        viewModelHeaderPlayableItemVM.addRemoveFavourite();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
