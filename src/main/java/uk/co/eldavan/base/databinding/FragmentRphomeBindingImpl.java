/*
 * Connects the home screen's view hierarchy to an RPHomeFragmentVM and an
 * RPWrappedLinearLayoutManager. Each setter or observed-field change ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits, reads only the
 * view-model values whose bits are set, and pushes them into the views and the two included
 * bindings. Nested objects (headerSectionVM, its headerVM, homeToolbarLayoutVM and its
 * settingsVisible field) are re-registered for observation on each pass, so replacing them on the
 * view model moves the observers. Taps on the more container and the settings button come back
 * through _internalCallbackOnClick and are forwarded to the current view model.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * Implements the click-listener bridge so that both click callbacks below route to
 * _internalCallbackOnClick with a source id (1 or 2).
 */
public class FragmentRphomeBindingImpl extends FragmentRphomeBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Describes which slots of the 17-entry bindings array hold included layouts rather than plain
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to their fixed slots in the bindings array,
     * so mapBindings can still find them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 17 so that it matches the slot count passed to mapBindings; slots run from 0 to
        // 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The LinearLayout in slot 7 hosts the DAB indicator layout, and its binding is stored in
        // slot 12, which becomes mboundView71.
        sIncludes.setIncludes(7, 
            new String[] {"dab_service_indicator_layout"},
            new int[] {12},
            new int[] {uk.co.eldavan.base.R.layout.dab_service_indicator_layout});
        // The ContentFrame in slot 10 hosts the home header section, and its binding is stored in
        // slot 13, which becomes homeHeaderPlayableItemsRow.
        sIncludes.setIncludes(10, 
            new String[] {"section_home_header"},
            new int[] {13},
            new int[] {uk.co.eldavan.base.R.layout.section_home_header});
        // Slots 14 to 16 hold the toolbar, the more button and the tooltip container; they are
        // exposed through the superclass but are never written in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(uk.co.eldavan.base.R.id.toolbar, 14);
        sViewsWithIds.put(uk.co.eldavan.base.R.id.imgBtnMore, 15);
        sViewsWithIds.put(uk.co.eldavan.base.R.id.tooltipContainer, 16);
    }
    /**
     * One bit per pending change: 0x1 to 0x20 for the six observed objects (local ids 0 to 5),
     * 0x40 for the layout manager, 0x80 to 0x10000 for individual properties, and 0x20000 for a
     * full rebind. The all-ones start value is replaced by invalidateAll at the end of the
     * constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final uk.co.eldavan.base.view.ContentFrame mboundView10;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView2;
    @NonNull
    private final uk.co.eldavan.base.view.ContentFrame mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Binding of the included DAB indicator layout; its root visibility and indicator text are
     * driven from homeToolbarLayoutVM.
     */
    @NonNull
    private final uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding mboundView71;
    @NonNull
    private final uk.co.eldavan.base.view.RPImageButton mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Both click listeners are created once in the constructor and are attached to their views
     * only when a full rebind (bit 0x20000) runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Inflation entry point: mapBindings walks the root and fills a 17-slot array, using the
     * include and id tables above, before the private constructor casts each slot.
     */
    public FragmentRphomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRphomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 tells the base class how many local observable fields (ids 0 to 5) it must track
        // for onFieldChange. The casts must match the view types in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 6
            , (uk.co.eldavan.base.databinding.SectionHomeHeaderBinding) bindings[13]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[15]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton) bindings[9]
            , (uk.co.eldavan.base.view.RPVerticalRecyclerView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (uk.co.eldavan.base.view.RPToolTipLayout) bindings[16]
            );
        // Registers the included header binding as a child so that it is tied to this binding.
        setContainedBinding(this.homeHeaderPlayableItemsRow);
        // Clears the tag that marked each view for binding lookup, now that the view is held in a
        // field.
        this.imgVwLogo.setTag(null);
        this.imgVwLogoColorBackground.setTag(null);
        this.lytAppBar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (uk.co.eldavan.base.view.ContentFrame) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (uk.co.eldavan.base.view.ContentFrame) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Slot 12 is filled by the include on slot 7 and holds a binding object, not a View, so it
        // gets setContainedBinding instead of setTag.
        this.mboundView71 = (uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding) bindings[12];
        setContainedBinding(this.mboundView71);
        this.mboundView8 = (uk.co.eldavan.base.view.RPImageButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mediaRouterButton.setTag(null);
        this.recyclerView.setTag(null);
        // setRootTag links the root view back to this binding so that the binding can later be
        // retrieved from the root.
        setRootTag(root);
        // listeners
        mCallback5 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        // Source ids 2 and 1 are the keys that _internalCallbackOnClick switches on: 2 opens
        // settings, and 1 is the "more" action.
        mCallback4 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Must run after every field above is assigned, because invalidateAll calls into
        // mboundView71 and homeHeaderPlayableItemsRow.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and both included bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough, because every read and apply mask in
                // executeBindings includes 0x20000, except the layout-manager block (0x20040) and
                // the outer read guard (0x3ffaf), which both still include it. So this single bit
                // refreshes everything.
                mDirtyFlags = 0x20000L;
        }
        // Children keep their own dirty state, so they must be invalidated separately or their
        // views would stay stale.
        mboundView71.invalidateAll();
        homeHeaderPlayableItemsRow.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set, or if either included binding
     * still has pending work. The lock is released before the children are queried.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (homeHeaderPlayableItemsRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by BR ids, used when the caller sets variables by id. It returns false
     * for any id other than layoutManager or viewModel, and the cast throws if the object has the
     * wrong type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.layoutManager == variableId) {
            setLayoutManager((uk.co.eldavan.base.view.RPWrappedLinearLayoutManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.homefragments.home.RPHomeFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The layout manager is stored without observer registration, so only a later call to this
     * setter changes it. Bit 0x40 is read only by the apply block that calls
     * recyclerView.setLayoutManager.
     */
    @Override
    public void setLayoutManager(@Nullable uk.co.eldavan.base.view.RPWrappedLinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        // The flags are written under the same lock that executeBindings uses to take and clear
        // them, so a change cannot be lost between the read and the reset.
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    /**
     * Replacing the view model marks bit 0x20. Every value-reading block includes that bit, so all
     * view-model-driven views refresh on the next pass.
     */
    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.homefragments.home.RPHomeFragmentVM ViewModel) {
        // Moves observation from the old view model to the new one under local id 5. With null,
        // the old one is only unregistered.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Propagates the owner to both included bindings so that they observe with the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        homeHeaderPlayableItemsRow.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a property-change callback by the local id assigned in updateRegistration. A true
     * result means a bit was set and a rebind is needed; an unknown id or property returns false
     * and is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderSectionVMHeaderVM((uk.co.eldavan.base.viewmodel.view.RPHeaderVM) object, fieldId);
            case 1 :
                return onChangeViewModelHomeToolbarLayoutVMSettingsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHeaderSectionVM((uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM) object, fieldId);
            case 3 :
                return onChangeViewModelHomeToolbarLayoutVM((uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM) object, fieldId);
            case 4 :
                return onChangeHomeHeaderPlayableItemsRow((uk.co.eldavan.base.databinding.SectionHomeHeaderBinding) object, fieldId);
            case 5 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.homefragments.home.RPHomeFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 0 is headerVM. A whole-object change (BR._all) sets 0x1, which falls inside all
     * three logo masks, while a single-property change sets only its own bit (0x80, 0x100 or
     * 0x200), so only that view updates.
     */
    private boolean onChangeViewModelHeaderSectionVMHeaderVM(uk.co.eldavan.base.viewmodel.view.RPHeaderVM ViewModelHeaderSectionVMHeaderVM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.imgVwLogoColorBackgroundDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.imgViewLogoAlpha) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.imgVwLogoDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * settingsVisible is an ObservableField, which reports changes as BR._all. Bit 0x2 then
     * refreshes the settings button visibility through mask 0x2002a.
     */
    private boolean onChangeViewModelHomeToolbarLayoutVMSettingsVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHomeToolbarLayoutVMSettingsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 is headerSectionVM. BR._all sets 0x4, which re-reads the header row view model,
     * the logo values and showMore, while showMore alone sets 0x400.
     */
    private boolean onChangeViewModelHeaderSectionVM(uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM ViewModelHeaderSectionVM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showMore) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeToolbarLayoutVM(uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM ViewModelHomeToolbarLayoutVM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showDABIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.dabIndicatorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change in the included header binding sets 0x10. No value-reading mask includes that
     * bit.
     */
    private boolean onChangeHomeHeaderPlayableItemsRow(uk.co.eldavan.base.databinding.SectionHomeHeaderBinding HomeHeaderPlayableItemsRow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each observable view-model property to its own bit. For example, a darkModeEnabled
     * notification sets 0x2000, which matches only the colour masks (0x22020).
     */
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.homefragments.home.RPHomeFragmentVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.headerHeight) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.headerSectionVM) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.topNotchInset) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.homeToolbarLayoutVM) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.mediaRouterVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first reads every value whose bit is set into locals, with null-safe
     * defaults, then applies each local to its views under the same mask. Example: showMore
     * changes, so the flags are 0x400. That bit passes 0x3ffaf and 0x207a5 and misses 0x203a5, so
     * the logo values are skipped; 0x20424 then reads showMore and sets only mboundView6's
     * visibility.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock means any change that arrives while the
        // views are updated sets fresh bits and triggers another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHomeToolbarLayoutVMDabIndicatorText = null;
        android.graphics.drawable.Drawable viewModelHeaderSectionVMHeaderVMImgVwLogoColorBackgroundDrawable = null;
        boolean viewModelShowMore = false;
        java.lang.Boolean viewModelSettingsVisibleGet = null;
        float viewModelHeaderSectionVMHeaderVMImgViewLogoAlpha = 0.0f;
        int viewModelTopNotchInset = 0;
        int viewModelBackgroundDarkViewModelBackgroundColorViewModelBackgroundDarkColor = 0;
        uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM viewModelHomeToolbarLayoutVM = null;
        int viewModelMediaRouterVisibleVisibleInvisible = 0;
        android.graphics.drawable.Drawable viewModelHeaderSectionVMHeaderVMImgVwLogoDrawable = null;
        uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM viewModelHeaderSectionVM = null;
        boolean viewModelHomeToolbarLayoutVMShowDABIndicator = false;
        int viewModelHeaderHeight = 0;
        boolean viewModelMediaRouterVisible = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHomeToolbarLayoutVMSettingsVisible = null;
        uk.co.eldavan.base.view.RPWrappedLinearLayoutManager layoutManager = mLayoutManager;
        int viewModelMoreContainerShowMoreGONEVISIBLE = 0;
        uk.co.eldavan.base.viewmodel.view.RPHeaderVM viewModelHeaderSectionVMHeaderVM = null;
        uk.co.eldavan.base.viewmodel.fragment.homefragments.home.RPHomeFragmentVM viewModel = mViewModel;
        int viewModelSettingsVisibleGetBooleanToVisible = 0;
        int viewModelDabContainerShowDABIndicatorGONEVISIBLE = 0;
        boolean viewModelSettingsVisibleGetBoolean = false;
        int viewModelBackgroundDarkViewModelBackgroundViewModelBackgroundColor = 0;

        // 0x3ffaf covers every bit except 0x10 (the header row binding) and 0x40 (the layout
        // manager). Those bits need no view-model reads, so the whole read phase is skipped for
        // them.
        if ((dirtyFlags & 0x3ffafL) != 0) {


                // With a null view model, darkModeEnabled is false, so both backgrounds fall back
                // to R.color.background.
                if ((dirtyFlags & 0x22020L) != 0) {
                    // read viewModel
                    boolean viewModelDarkModeEnabled = false;
                    // read viewModel.darkModeEnabled
                    viewModelDarkModeEnabled = (viewModel != null) ? viewModel.darkModeEnabled : false;
                if((dirtyFlags & 0x22020L) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read viewModel.darkModeEnabled ? @color/background_dark : @color/background
                    viewModelBackgroundDarkViewModelBackgroundColorViewModelBackgroundDarkColor = viewModelDarkModeEnabled ? getColorFromResource(recyclerView, R.color.background_dark) : getColorFromResource(recyclerView, R.color.background);
                    // read viewModel.darkModeEnabled ? @color/background_dark : @color/background
                    viewModelBackgroundDarkViewModelBackgroundViewModelBackgroundColor = viewModelDarkModeEnabled ? getColorFromResource(lytAppBar, R.color.background_dark) : getColorFromResource(lytAppBar, R.color.background);
                }

                // 0x207a5 combines every bit that needs headerSectionVM: the object itself (0x4),
                // its headerVM (0x1), the logo properties (0x80, 0x100, 0x200), showMore (0x400),
                // viewModel (0x20) and full rebind.
                if ((dirtyFlags & 0x207a5L) != 0) {

                        // read viewModel.headerSectionVM
                        viewModelHeaderSectionVM = (viewModel != null) ? viewModel.headerSectionVM : null;
                        // Re-registering each time keeps the observer on whichever headerSectionVM
                        // the view model currently holds. A null value only drops the old
                        // registration.
                        updateRegistration(2, viewModelHeaderSectionVM);


                        if ((dirtyFlags & 0x203a5L) != 0) {

                                if (viewModelHeaderSectionVM != null) {
                                    // read viewModel.headerSectionVM.headerVM
                                    viewModelHeaderSectionVMHeaderVM = viewModelHeaderSectionVM.headerVM;
                                }
                                // headerVM stays null when headerSectionVM is null. The logo
                                // locals then keep their defaults (alpha 0.0f, null drawables),
                                // which clears both logo backgrounds.
                                updateRegistration(0, viewModelHeaderSectionVMHeaderVM);

                                if (viewModelHeaderSectionVMHeaderVM != null) {
                                    // Each logo property is read only when its own bit or a
                                    // broader one is set. For example, 0x20125 accepts 0x100
                                    // (alpha) but not 0x200 (drawable).
                                    if ((dirtyFlags & 0x20125L) != 0) {
                                        // read viewModel.headerSectionVM.headerVM.imgViewLogoAlpha
                                        viewModelHeaderSectionVMHeaderVMImgViewLogoAlpha = viewModelHeaderSectionVMHeaderVM.imgViewLogoAlpha;
                                    }
                                    if ((dirtyFlags & 0x20225L) != 0) {
                                        // read viewModel.headerSectionVM.headerVM.imgVwLogoDrawable
                                        viewModelHeaderSectionVMHeaderVMImgVwLogoDrawable = viewModelHeaderSectionVMHeaderVM.imgVwLogoDrawable;
                                    }
                                    if ((dirtyFlags & 0x200a5L) != 0) {
                                        // read viewModel.headerSectionVM.headerVM.imgVwLogoColorBackgroundDrawable
                                        viewModelHeaderSectionVMHeaderVMImgVwLogoColorBackgroundDrawable = viewModelHeaderSectionVMHeaderVM.imgVwLogoColorBackgroundDrawable;
                                    }
                                }
                        }
                        // showMore defaults to false when headerSectionVM is null, which gives
                        // View.GONE for the more container.
                        if ((dirtyFlags & 0x20424L) != 0) {

                                if (viewModelHeaderSectionVM != null) {
                                    // read viewModel.headerSectionVM.showMore
                                    viewModelShowMore = viewModelHeaderSectionVM.showMore;
                                }
                            if((dirtyFlags & 0x20424L) != 0) {
                                if(viewModelShowMore) {
                                        dirtyFlags |= 0x8000000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000000L;
                                }
                            }
                                // read viewModel.headerSectionVM.showMore ? View.VISIBLE : View.GONE
                                viewModelMoreContainerShowMoreGONEVISIBLE = viewModelShowMore ? View.VISIBLE : View.GONE;
                        }
                }
            // topNotchInset and headerHeight default to 0 when the view model is null, giving a
            // zero top margin and a zero layout height.
            if ((dirtyFlags & 0x28020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topNotchInset
                        viewModelTopNotchInset = viewModel.topNotchInset;
                    }
            }
            // mediaRouterVisible defaults to false, so the cast button is hidden with View.GONE
            // rather than INVISIBLE.
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mediaRouterVisible
                        viewModelMediaRouterVisible = viewModel.mediaRouterVisible;
                    }
                if((dirtyFlags & 0x30020L) != 0) {
                    if(viewModelMediaRouterVisible) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    // read viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
                    viewModelMediaRouterVisibleVisibleInvisible = viewModelMediaRouterVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x24020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerHeight
                        viewModelHeaderHeight = viewModel.headerHeight;
                    }
            }
            // 0x2182a groups the toolbar bits (0x2, 0x8, 0x800, 0x1000) with viewModel and full
            // rebind, so the toolbar view model is re-read whenever any of them changes.
            if ((dirtyFlags & 0x2182aL) != 0) {

                    // read viewModel.homeToolbarLayoutVM
                    viewModelHomeToolbarLayoutVM = (viewModel != null) ? viewModel.homeToolbarLayoutVM : null;
                    // Moves observation under local id 3 onto the current homeToolbarLayoutVM.
                    updateRegistration(3, viewModelHomeToolbarLayoutVM);


                        if ((dirtyFlags & 0x20828L) != 0) {

                                if (viewModelHomeToolbarLayoutVM != null) {
                                    // read viewModel.homeToolbarLayoutVM.showDABIndicator
                                    viewModelHomeToolbarLayoutVMShowDABIndicator = viewModelHomeToolbarLayoutVM.showDABIndicator;
                                }
                            if((dirtyFlags & 0x20828L) != 0) {
                                if(viewModelHomeToolbarLayoutVMShowDABIndicator) {
                                        dirtyFlags |= 0x80000L;
                                }
                                else {
                                        dirtyFlags |= 0x40000L;
                                }
                            }
                                // read viewModel.homeToolbarLayoutVM.showDABIndicator ? View.VISIBLE : View.GONE
                                viewModelDabContainerShowDABIndicatorGONEVISIBLE = viewModelHomeToolbarLayoutVMShowDABIndicator ? View.VISIBLE : View.GONE;
                        }
                        if ((dirtyFlags & 0x2002aL) != 0) {

                                if (viewModelHomeToolbarLayoutVM != null) {
                                    // read viewModel.homeToolbarLayoutVM.settingsVisible
                                    viewModelHomeToolbarLayoutVMSettingsVisible = viewModelHomeToolbarLayoutVM.settingsVisible;
                                }
                                // The field object is observed under local id 1 rather than a
                                // property id, which is why its handler reacts only to BR._all.
                                updateRegistration(1, viewModelHomeToolbarLayoutVMSettingsVisible);

                            // read viewModel.homeToolbarLayoutVM.settingsVisible.get()
                            viewModelSettingsVisibleGet = (viewModelHomeToolbarLayoutVMSettingsVisible != null) ? viewModelHomeToolbarLayoutVMSettingsVisible.get() : null;
                            // read viewModel.homeToolbarLayoutVM.settingsVisible.get().booleanValue()
                            viewModelSettingsVisibleGetBoolean = ViewDataBinding.safeUnbox(viewModelSettingsVisibleGet);
                            if((dirtyFlags & 0x2002aL) != 0) {
                                if(viewModelSettingsVisibleGetBoolean) {
                                        dirtyFlags |= 0x2000000L;
                                }
                                else {
                                        dirtyFlags |= 0x1000000L;
                                }
                            }
                            // read viewModel.homeToolbarLayoutVM.settingsVisible.get().booleanValue() ? View.VISIBLE : View.GONE
                            viewModelSettingsVisibleGetBooleanToVisible = viewModelSettingsVisibleGetBoolean ? View.VISIBLE : View.GONE;
                        }
                        // The indicator text is null when either view model is missing. The null
                        // is still passed to setIndicatorText.
                        if ((dirtyFlags & 0x21028L) != 0) {
                            // read viewModel.homeToolbarLayoutVM.dabIndicatorText
                            viewModelHomeToolbarLayoutVMDabIndicatorText = (viewModelHomeToolbarLayoutVM != null) ? viewModelHomeToolbarLayoutVM.dabIndicatorText : null;
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20024L) != 0) {

            // Hands the current headerSectionVM, or null, to the included header binding, which
            // rebinds through executeBindingsOn at the end of this pass.
            this.homeHeaderPlayableItemsRow.setViewModel(viewModelHeaderSectionVM);
        }
        if ((dirtyFlags & 0x20125L) != 0) {

            // The API-level guard keeps setAlpha from being called on platforms below level 11.
            if (getBuildSdkInt() >= 11) this.imgVwLogo.setAlpha(viewModelHeaderSectionVMHeaderVMImgViewLogoAlpha);
        }
        if ((dirtyFlags & 0x20225L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imgVwLogo, viewModelHeaderSectionVMHeaderVMImgVwLogoDrawable);
        }
        if ((dirtyFlags & 0x200a5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imgVwLogoColorBackground, viewModelHeaderSectionVMHeaderVMImgVwLogoColorBackgroundDrawable);
        }
        if ((dirtyFlags & 0x22020L) != 0) {

            // Converters.convertColorToDrawable wraps the chosen colour int as a drawable so that
            // it can be set as a background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lytAppBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundDarkViewModelBackgroundViewModelBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.recyclerView, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundDarkViewModelBackgroundColorViewModelBackgroundDarkColor));
        }
        if ((dirtyFlags & 0x24020L) != 0) {

            // Writes the header height into the collapsing toolbar's layout height. With a null
            // view model it is 0.
            uk.co.eldavan.base.view.RPImageView.setLayoutHeight(this.mboundView2, viewModelHeaderHeight);
        }
        if ((dirtyFlags & 0x28020L) != 0) {

            // Pushes the content frame down by the notch inset.
            uk.co.eldavan.base.view.ContentFrame.setLayoutMarginTop(this.mboundView5, viewModelTopNotchInset);
        }
        // Bit 0x20000 is set only by invalidateAll, so listeners, the white icon tint and the
        // fixed-size flag are applied once per full rebind and are not touched by property
        // changes.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback5);
            // The colour is resolved from the root view's context each time this block runs.
            uk.co.eldavan.base.view.RPImageButton.setButtonIconColor(this.mboundView8, androidx.core.content.ContextCompat.getColor(getRoot().getContext(), android.R.color.white));
            uk.co.eldavan.base.view.RPVerticalRecyclerView.setIsFixedSize(this.recyclerView, false);
        }
        if ((dirtyFlags & 0x20424L) != 0) {

            this.mboundView6.setVisibility(viewModelMoreContainerShowMoreGONEVISIBLE);
        }
        if ((dirtyFlags & 0x20828L) != 0) {

            // Visibility is applied to the included layout's root, so the whole DAB indicator
            // appears or disappears together.
            this.mboundView71.getRoot().setVisibility(viewModelDabContainerShowDABIndicatorGONEVISIBLE);
        }
        if ((dirtyFlags & 0x21028L) != 0) {

            this.mboundView71.setIndicatorText(viewModelHomeToolbarLayoutVMDabIndicatorText);
        }
        if ((dirtyFlags & 0x2002aL) != 0) {

            this.mboundView8.setVisibility(viewModelSettingsVisibleGetBooleanToVisible);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            this.mediaRouterButton.setVisibility(viewModelMediaRouterVisibleVisibleInvisible);
        }
        // Runs only on a full rebind or after setLayoutManager. A null manager is still passed to
        // the RecyclerView.
        if ((dirtyFlags & 0x20040L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        // Children run after this binding's values, including the header view model set above,
        // have been pushed to them.
        executeBindingsOn(mboundView71);
        executeBindingsOn(homeHeaderPlayableItemsRow);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel once into a local and checks each link for null, so a tap while no view
        // model or nested view model is set does nothing instead of throwing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.homeToolbarLayoutVM
                uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM viewModelHomeToolbarLayoutVM = null;
                // viewModel.homeToolbarLayoutVM != null
                boolean viewModelHomeToolbarLayoutVMJavaLangObjectNull = false;
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.homefragments.home.RPHomeFragmentVM viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Source 2 is the settings button (mboundView8). It calls loadSettingsPage on the
                // toolbar view model only when both the view model and homeToolbarLayoutVM are
                // present.
                if (viewModelJavaLangObjectNull) {


                    // viewModel.homeToolbarLayoutVM
                    viewModelHomeToolbarLayoutVM = viewModel.homeToolbarLayoutVM;

                    viewModelHomeToolbarLayoutVMJavaLangObjectNull = (viewModelHomeToolbarLayoutVM) != (null);
                    if (viewModelHomeToolbarLayoutVMJavaLangObjectNull) {


                        viewModelHomeToolbarLayoutVM.loadSettingsPage();
                    }
                }
                break;
            }
            // Source 1 is the more container (mboundView6). It calls onMoreSelected on the header
            // section view model, following the same null-guarded path.
            case 1: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.homefragments.home.RPHomeFragmentVM viewModel = mViewModel;
                // viewModel.headerSectionVM
                uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM viewModelHeaderSectionVM = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.headerSectionVM != null
                boolean viewModelHeaderSectionVMJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelHeaderSectionVM = viewModel.headerSectionVM;

                    viewModelHeaderSectionVMJavaLangObjectNull = (viewModelHeaderSectionVM) != (null);
                    if (viewModelHeaderSectionVMJavaLangObjectNull) {


                        viewModelHeaderSectionVM.onMoreSelected();
                    }
                }
                break;
            }
        }
    }
}
