/*
 * Connects a show-page layout to an RPShowFragmentVM, an optional RPWrappedLinearLayoutManager and
 * two included sub-layouts. It pushes view-model values into views and sends six click sources
 * back to view-model methods. Setters and observed-property callbacks only set bits in a shared
 * 64-bit dirty mask under a lock and request a rebind. executeBindings later takes and clears that
 * mask, re-reads just the values whose bits are set, then writes them to views. Nested observables
 * are re-registered each time their parent is re-read, so notifications come from the objects
 * currently held. The constructor ends with invalidateAll, whose marker bit forces the first
 * complete pass that also attaches the click listeners.
 */
package uk.co.eldavan.base.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.view.ContentFrame;
import uk.co.eldavan.base.view.DBGlobalKt;
import uk.co.eldavan.base.view.HeaderBottomImageView;
import uk.co.eldavan.base.view.RPAppBarLayout;
import uk.co.eldavan.base.view.RPExtendedFloatingActionButton;
import uk.co.eldavan.base.view.RPFloatingActionButton;
import uk.co.eldavan.base.view.RPToolBar;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.viewmodel.fragment.show.RPShowFragmentVM;
import uk.co.eldavan.base.viewmodel.view.RPHeaderVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayBarVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

/**
 * Click listeners created with ids 1 to 6 all call back into _internalCallbackOnClick, which is
 * why the class implements the callback Listener interface.
 */
public class FragmentRpshowBindingImpl extends FragmentRpshowBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Slot table for the 31 entries that mapBindings fills. The views at slots 8 and 19 each host
     * one included layout, and their bindings land in slots 28 and 29, so the constructor can cast
     * those two slots to the matching binding classes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(8, 
            new String[] {"playable_item_style_show_episode_header"},
            new int[] {28},
            new int[] {uk.co.eldavan.base.R.layout.playable_item_style_show_episode_header});
        sIncludes.setIncludes(19, 
            new String[] {"dab_service_indicator_layout"},
            new int[] {29},
            new int[] {uk.co.eldavan.base.R.layout.dab_service_indicator_layout});
        // A view is found here by resource id rather than by binding tag; only the tooltip
        // container is mapped, to slot 30, which the constructor hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(uk.co.eldavan.base.R.id.tooltipContainerActivityLevel, 30);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.LinearLayout topLayout;
    @NonNull
    private final android.widget.FrameLayout backButtonFrame;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.FrameLayout episodeFrame;
    @NonNull
    private final android.widget.ImageView episodeCloseButton;
    @NonNull
    private final android.widget.LinearLayout dabIndicatorLayout;
    @NonNull
    private final uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding dabServiceIndicator;
    @NonNull
    private final android.view.View mediaRouterContainer;
    @NonNull
    private final android.widget.LinearLayout contentBackground;
    @NonNull
    private final android.widget.ProgressBar loadingProgress;
    @NonNull
    private final RPFloatingActionButton favouriteButton;
    @NonNull
    private final RPExtendedFloatingActionButton playFab;
    @NonNull
    private final RPFloatingActionButton shareFab;
    @NonNull
    private final FrameLayout headerBackground;
    @NonNull
    private final ContentFrame contentFrame;
    @NonNull
    private final LinearLayout contentLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * The listener fields are built once in the constructor and attached only on a full pass. Each
     * one's number is also its sourceId case in _internalCallbackOnClick; for example 5 is the
     * play button and 6 the share button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // fields
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root, using sIncludes and sViewsWithIds, and fills a 31-slot
     * array that the private constructor then unpacks by index.
     */
    public FragmentRpshowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentRpshowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed here is the number of observable local fields, matching registration ids 0
        // to 6 handled in onFieldChange. The slots passed after it back the views declared in the
        // superclass, in the order that superclass constructor expects.
        super(bindingComponent, root, 7
            , (uk.co.eldavan.base.view.HeaderBottomImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (uk.co.eldavan.base.databinding.PlayableItemStyleShowEpisodeHeaderBinding) bindings[28]
            , (uk.co.eldavan.base.view.RPAppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton) bindings[21]
            , (uk.co.eldavan.base.view.RPVerticalRecyclerView) bindings[23]
            , (uk.co.eldavan.base.view.RPToolBar) bindings[14]
            , (uk.co.eldavan.base.view.RPToolTipLayout) bindings[30]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[11]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[13]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[12]
            );
        // Clearing each view's tag removes the markers that were used to locate it during mapping,
        // so bound views no longer carry them once wired up.
        this.headerBottomDrawable.setTag(null);
        this.imageView.setTag(null);
        this.imgVwLogo.setTag(null);
        this.imgVwLogoColorBackground.setTag(null);
        // Links the included episode-header binding to this one. Values are pushed into it from
        // executeBindings, and it is run via executeBindingsOn.
        setContainedBinding(this.itemLyt);
        this.ltAppBar.setTag(null);
        this.lytOverlay.setTag(null);
        // Slot 0 is the root CoordinatorLayout; the other private views come from the slots
        // mapBindings assigned to them, from 6 up to 29.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.topLayout = (android.widget.LinearLayout) bindings[10];
        this.topLayout.setTag(null);
        this.backButtonFrame = (android.widget.FrameLayout) bindings[15];
        this.backButtonFrame.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[16];
        this.backButton.setTag(null);
        this.episodeFrame = (android.widget.FrameLayout) bindings[17];
        this.episodeFrame.setTag(null);
        this.episodeCloseButton = (android.widget.ImageView) bindings[18];
        this.episodeCloseButton.setTag(null);
        this.dabIndicatorLayout = (android.widget.LinearLayout) bindings[19];
        this.dabIndicatorLayout.setTag(null);
        // Slot 29 holds the binding of the layout included at slot 19, so it is linked as a
        // contained binding rather than tagged like a view.
        this.dabServiceIndicator = (uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding) bindings[29];
        setContainedBinding(this.dabServiceIndicator);
        this.mediaRouterContainer = (android.view.View) bindings[20];
        this.mediaRouterContainer.setTag(null);
        this.contentBackground = (android.widget.LinearLayout) bindings[22];
        this.contentBackground.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[24];
        this.loadingProgress.setTag(null);
        this.favouriteButton = (uk.co.eldavan.base.view.RPFloatingActionButton) bindings[25];
        this.favouriteButton.setTag(null);
        this.playFab = (uk.co.eldavan.base.view.RPExtendedFloatingActionButton) bindings[26];
        this.playFab.setTag(null);
        this.shareFab = (uk.co.eldavan.base.view.RPFloatingActionButton) bindings[27];
        this.shareFab.setTag(null);
        this.headerBackground = (android.widget.FrameLayout) bindings[6];
        this.headerBackground.setTag(null);
        this.contentFrame = (uk.co.eldavan.base.view.ContentFrame) bindings[7];
        this.contentFrame.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[8];
        this.contentLayout.setTag(null);
        this.mediaRouterButton.setTag(null);
        this.recyclerView.setTag(null);
        this.toolBar.setTag(null);
        this.txtVwTitleOne.setTag(null);
        this.txtVwTitleThree.setTag(null);
        this.txtVwTitleTwo.setTag(null);
        // Tags the root view so this binding can later be looked up from it.
        setRootTag(root);
        // listeners
        mCallback4 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 4);
        mCallback5 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 5);
        mCallback2 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        mCallback3 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 3);
        mCallback1 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        mCallback6 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 6);
        // This must stay last, because every view field and callback has to exist before the first
        // pass reads and writes them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x40000000 is part of every change mask in
                // executeBindings, so it alone makes every value recompute, and it is the only bit
                // that enables the listener and icon-tint block. Any per-property bits that were
                // pending are covered by it.
                mDirtyFlags = 0x40000000L;
        }
        // Included bindings keep their own dirty state, so they are invalidated separately here.
        // They run at the end of executeBindings via executeBindingsOn.
        itemLyt.invalidateAll();
        dabServiceIndicator.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if either included binding
     * reports pending bindings; this binding's own flags are checked first, under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemLyt.hasPendingBindings()) {
            return true;
        }
        if (dabServiceIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id and returns false for ids this layout does not declare. A
     * known id given an object of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.layoutManager == variableId) {
            setLayoutManager((RPWrappedLinearLayoutManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RPShowFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayoutManager(@Nullable RPWrappedLinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Bit 0x80 lies outside the read-phase mask 0x7fffff7d. A new layout manager alone
            // therefore skips every view-model read and reaches only
            // recyclerView.setLayoutManager.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RPShowFragmentVM ViewModel) {
        // Registers under local field id 6, so property notifications from the new view model
        // reach onChangeViewModel; this replaces the registration held for the previous object.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask of executeBindings except the layout-manager and
            // full-pass-only blocks. A new view model therefore recomputes every value derived
            // from it and re-registers all nested observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded to both included bindings so they observe with the same
        // owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        itemLyt.setLifecycleOwner(lifecycleOwner);
        dabServiceIndicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given at registration. A true result means a dirty bit
        // was set and a rebind gets scheduled; false means the notification is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderVM((uk.co.eldavan.base.viewmodel.view.RPHeaderVM) object, fieldId);
            case 1 :
                return onChangeItemLyt((uk.co.eldavan.base.databinding.PlayableItemStyleShowEpisodeHeaderBinding) object, fieldId);
            case 2 :
                return onChangeViewModelHeaderPlayableItemVM((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
            case 3 :
                return onChangeViewModelLatestEpisodePlayableItemVM((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
            case 4 :
                return onChangeViewModelHeaderPlayableItemVMIsFavourite((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPlayBar((uk.co.eldavan.base.viewmodel.view.RPPlayBarVM) object, fieldId);
            case 6 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.show.RPShowFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all means the whole header object changed and sets 0x1, which re-reads every header
     * property. Each of the four named properties sets its own bit, so only its own view updates.
     * For example, an imgViewLogoAlpha change sets 0x200, which matches mask 0x40000241 but not
     * 0x40000141, so only imgVwLogo's alpha is rewritten.
     */
    private boolean onChangeViewModelHeaderVM(uk.co.eldavan.base.viewmodel.view.RPHeaderVM ViewModelHeaderVM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.imgVwLogoColorBackgroundDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.imgViewLogoAlpha) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.imgVwLogoDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.headerBottomColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-object notifications from the included header binding are recorded, in bit 0x2.
     * That bit appears in no mask of executeBindings, so its effect is the rebind request that
     * ends in executeBindingsOn(itemLyt).
     */
    private boolean onChangeItemLyt(uk.co.eldavan.base.databinding.PlayableItemStyleShowEpisodeHeaderBinding ItemLyt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only imageUrl, titleTwo and titleThree have bits of their own. titleOne, the three line
     * counts, the visibility flags and the isFavourite field reference are refreshed only through
     * bit 0x4, that is, through a BR._all notification or a replaced item.
     */
    private boolean onChangeViewModelHeaderPlayableItemVM(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModelHeaderPlayableItemVM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.titleTwo) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.titleThree) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The service bit 0x8000 and the object bit 0x8 are both in mask 0x40038068, so either one
     * re-evaluates the play FAB from the play button and both services.
     */
    private boolean onChangeViewModelLatestEpisodePlayableItemVM(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModelLatestEpisodePlayableItemVM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.service) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * This fires when the ObservableField's stored value changes. Bit 0x10 is in mask 0x40000054,
     * so it re-selects the heart drawable without touching the titles.
     */
    private boolean onChangeViewModelHeaderPlayableItemVMIsFavourite(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHeaderPlayableItemVMIsFavourite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The currentService and playButton bits both feed mask 0x40038068, so either one updates the
     * play FAB. A BR._all notification sets 0x20, which also re-sends the play bar to the included
     * header under mask 0x40000060.
     */
    private boolean onChangeViewModelPlayBar(uk.co.eldavan.base.viewmodel.view.RPPlayBarVM ViewModelPlayBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.currentService) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.playButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Replacing headerPlayableItemVM or latestEpisodePlayableItemVM reuses bits 0x4 and 0x8, the
     * same bits a whole-object change on those items sets, because a new object needs every value
     * re-read and its registration moved. Every other property maps to one bit of its own, from
     * 0x40000 for darkModeEnabled to 0x20000000 for showLoading.
     */
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.show.RPShowFragmentVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.headerOffsetChangeListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.episodeView) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.headerPlayableItemVM) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.headerBackgroundScale) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.topNotchInset) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.headerStationInfoAlpha) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.backButtonElevation) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.showDABIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.dabIndicatorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == BR.mediaRouterVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == BR.showNoContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.showLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == BR.latestEpisodePlayableItemVM) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The method works in two phases. First it reads values into locals under the snapshot's bits,
     * then it writes them to views under the same masks. Each mask is the property's own bit or
     * bits, plus 0x40 for a new view model and 0x40000000 for a full pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the same lock the setters use. A change arriving
        // mid-pass therefore sets a fresh bit and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RPWrappedLinearLayoutManager layoutManager = mLayoutManager;
        uk.co.eldavan.base.viewmodel.fragment.show.RPShowFragmentVM viewModel = mViewModel;
        // Locals start at null, 0, 0f or false, and with a null view model those defaults are what
        // get written. For example, scale and alpha become 0f, so the logo views are scaled to
        // zero and the station info is fully transparent.
        RPHeaderVM viewModelHeaderVM = null;
        Drawable viewModelHeaderVMImgVwLogoColorBackgroundDrawable = null;
        java.lang.Integer viewModelHeaderVMHeaderBottomColor = null;
        int viewModelHeaderVMHeaderBottomColorImageViewColorBlack = 0;
        float viewModelHeaderVMImgViewLogoAlpha = 0f;
        Drawable viewModelHeaderVMImgVwLogoDrawable = null;
        RPPlayableItemVM viewModelHeaderPlayableItemVM = null;
        java.lang.String viewModelHeaderPlayableItemVMTitleOne = null;
        java.lang.String viewModelHeaderPlayableItemVMTitleTwo = null;
        java.lang.String viewModelHeaderPlayableItemVMTitleThree = null;
        java.lang.String viewModelHeaderPlayableItemVMImageUrl = null;
        int viewModelHeaderPlayableItemVMTitleOneLineCount = 0;
        int viewModelHeaderPlayableItemVMTitleTwoLineCount = 0;
        int viewModelHeaderPlayableItemVMTitleThreeLineCount = 0;
        boolean viewModelHeaderPlayableItemVMTitleOneVisibility = false;
        boolean viewModelHeaderPlayableItemVMTitleThreeVisibility = false;
        int viewModelHeaderPlayableItemVMTitleOneViewGone = 0;
        int viewModelHeaderPlayableItemVMTitleThreeViewGone = 0;
        int viewModelHeaderPlayableItemVMTitleTwoViewVisibility = 0;
        ObservableField<java.lang.Boolean> viewModelHeaderPlayableItemVMIsFavourite = null;
        java.lang.Boolean viewModelHeaderPlayableItemVMIsFavouriteGet = null;
        boolean viewModelIsFavouriteGet = false;
        Drawable favouriteButtonDrawable = null;
        boolean viewModelDarkModeEnabled = false;
        int viewModelDarkModeEnabledContentBackgroundColor = 0;
        int viewModelDarkModeEnabledAppBarColor = 0;
        int viewModelTopNotchInset = 0;
        boolean viewModelMediaRouterVisible = false;
        int viewModelMediaRouterVisibleGoneVisible = 0;
        int viewModelMediaRouterVisibleVisibleGone = 0;
        float viewModelHeaderBackgroundScale = 0f;
        RPPlayableItemVM viewModelLatestEpisodePlayableItemVM = null;
        RPPlayBarVM viewModelPlayBar = null;
        Services.Service viewModelLatestEpisodePlayableItemVMService = null;
        RPPlayBarVM.PlayButton viewModelPlayBarPlayButton = null;
        Services.Service viewModelPlayBarCurrentService = null;
        boolean viewModelEpisodeView = false;
        int viewModelEpisodeViewViewGone = 0;
        int viewModelEpisodeViewViewVisible = 0;
        float viewModelBackButtonElevation = 0f;
        java.lang.String viewModelDabIndicatorText = null;
        boolean viewModelShowDABIndicator = false;
        int viewModelShowDABIndicatorViewVisibleViewGone = 0;
        boolean viewModelShowNoContentInverted = false;
        int viewModelShowNoContentViewVisibleViewGone = 0;
        boolean viewModelShowLoading = false;
        int viewModelShowLoadingViewVisibleGone = 0;
        float viewModelHeaderStationInfoAlpha = 0f;
        RPAppBarLayout.OffsetChangeListener viewModelHeaderOffsetChangeListener = null;

        // 0x7fffff7d is every bit from 0x1 to 0x40000000 except 0x2 and 0x80. When only the
        // included binding or the layout manager changed, no view-model values are read.
        if ((dirtyFlags & 0x7fffff7dL) != 0) {

                // 0x40000f41 matches a full pass, a new view model (0x40), a header object change
                // (0x1), or any of the header's four property bits 0x100 to 0x800.
                if ((dirtyFlags & 0x40000f41L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.headerVM
                            viewModelHeaderVM = viewModel.headerVM;
                        }
                        // Re-registering on every read moves observer id 0 onto whichever header
                        // object is current. A null header simply leaves that id with nothing
                        // registered.
                        updateRegistration(0, viewModelHeaderVM);

                        if ((dirtyFlags & 0x40000141L) != 0) {
                            if (viewModelHeaderVM != null) {
                                // read viewModel.headerVM.imgVwLogoColorBackgroundDrawable
                                viewModelHeaderVMImgVwLogoColorBackgroundDrawable = viewModelHeaderVM.imgVwLogoColorBackgroundDrawable;
                            }
                        }
                        // safeUnbox turns a null colour into 0. blendARGB then mixes 80% of the
                        // header colour with 20% black per channel, so a red channel of 200
                        // becomes 160. The darkened colour tints the bottom drawable and the
                        // back-button frame, and fills the episode header background.
                        if ((dirtyFlags & 0x40000841L) != 0) {
                            if (viewModelHeaderVM != null) {
                                // read viewModel.headerVM.headerBottomColor
                                viewModelHeaderVMHeaderBottomColor = viewModelHeaderVM.headerBottomColor;
                            }
                            // read ColorUtils.blendARGB(viewModel.headerVM.headerBottomColor, Color.BLACK, 0.2f)
                            viewModelHeaderVMHeaderBottomColorImageViewColorBlack = ColorUtils.blendARGB(ViewDataBinding.safeUnbox(viewModelHeaderVMHeaderBottomColor), android.graphics.Color.BLACK, 0.2f);
                        }
                        if ((dirtyFlags & 0x40000241L) != 0) {
                            if (viewModelHeaderVM != null) {
                                // read viewModel.headerVM.imgViewLogoAlpha
                                viewModelHeaderVMImgViewLogoAlpha = viewModelHeaderVM.imgViewLogoAlpha;
                            }
                        }
                        if ((dirtyFlags & 0x40000441L) != 0) {
                            if (viewModelHeaderVM != null) {
                                // read viewModel.headerVM.imgVwLogoDrawable
                                viewModelHeaderVMImgVwLogoDrawable = viewModelHeaderVM.imgVwLogoDrawable;
                            }
                        }
                }
                // 0x40007054 covers the header item (0x4), its favourite field (0x10) and its
                // three observed properties (0x7000). When any of them changes, the item is
                // re-read and re-registered as id 2.
                if ((dirtyFlags & 0x40007054L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.headerPlayableItemVM
                            viewModelHeaderPlayableItemVM = viewModel.headerPlayableItemVM;
                        }
                        updateRegistration(2, viewModelHeaderPlayableItemVM);

                        if ((dirtyFlags & 0x40004044L) != 0) {
                            if (viewModelHeaderPlayableItemVM != null) {
                                // read viewModel.headerPlayableItemVM.titleThree
                                viewModelHeaderPlayableItemVMTitleThree = viewModelHeaderPlayableItemVM.getTitleThree();
                            }
                        }
                        if ((dirtyFlags & 0x40001044L) != 0) {
                            if (viewModelHeaderPlayableItemVM != null) {
                                // read viewModel.headerPlayableItemVM.imageUrl
                                viewModelHeaderPlayableItemVMImageUrl = viewModelHeaderPlayableItemVM.getImageUrl();
                            }
                        }
                        // This block runs only for bits 0x4 or 0x40, or on a full pass. The
                        // visibility flags map true to VISIBLE and false to GONE, so a null item
                        // hides title one and title three.
                        if ((dirtyFlags & 0x40000044L) != 0) {

                                if (viewModelHeaderPlayableItemVM != null) {
                                    // read viewModel.headerPlayableItemVM.titleOne
                                    viewModelHeaderPlayableItemVMTitleOne = viewModelHeaderPlayableItemVM.getTitleOne();
                                    // read viewModel.headerPlayableItemVM.titleOneLineCount
                                    viewModelHeaderPlayableItemVMTitleOneLineCount = viewModelHeaderPlayableItemVM.getTitleOneLineCount();
                                    // read viewModel.headerPlayableItemVM.titleTwoLineCount
                                    viewModelHeaderPlayableItemVMTitleTwoLineCount = viewModelHeaderPlayableItemVM.getTitleTwoLineCount();
                                    // read viewModel.headerPlayableItemVM.titleThreeLineCount
                                    viewModelHeaderPlayableItemVMTitleThreeLineCount = viewModelHeaderPlayableItemVM.getTitleThreeLineCount();
                                    // read viewModel.headerPlayableItemVM.titleOneVisibility
                                    viewModelHeaderPlayableItemVMTitleOneVisibility = viewModelHeaderPlayableItemVM.getTitleOneVisibility();
                                    // read viewModel.headerPlayableItemVM.titleThreeVisibility
                                    viewModelHeaderPlayableItemVMTitleThreeVisibility = viewModelHeaderPlayableItemVM.getTitleThreeVisibility();
                                }
                                if(viewModelHeaderPlayableItemVMTitleOneVisibility) {
                                        dirtyFlags |= 0x100000000L;
                                }
                                else {
                                        dirtyFlags |= 0x80000000L;
                                }
                                if(viewModelHeaderPlayableItemVMTitleThreeVisibility) {
                                        dirtyFlags |= 0x1000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x800000000000L;
                                }

                                // read viewModel.headerPlayableItemVM.titleOneVisibility ? View.VISIBLE : View.GONE
                                viewModelHeaderPlayableItemVMTitleOneViewGone = (viewModelHeaderPlayableItemVMTitleOneVisibility) ? (View.VISIBLE) : (View.GONE);
                                // read viewModel.headerPlayableItemVM.titleThreeVisibility ? View.VISIBLE : View.GONE
                                viewModelHeaderPlayableItemVMTitleThreeViewGone = (viewModelHeaderPlayableItemVMTitleThreeVisibility) ? (View.VISIBLE) : (View.GONE);
                        }
                        // Re-reads the isFavourite field reference and moves registration id 4
                        // onto it. A null field or a null stored value unboxes to false, which
                        // picks the outline heart; only true picks the filled red heart. The
                        // drawable is resolved with favouriteButton's own context.
                        if ((dirtyFlags & 0x40000054L) != 0) {

                                if (viewModelHeaderPlayableItemVM != null) {
                                    // read viewModel.headerPlayableItemVM.isFavourite
                                    viewModelHeaderPlayableItemVMIsFavourite = viewModelHeaderPlayableItemVM.isFavourite();
                                }
                                updateRegistration(4, viewModelHeaderPlayableItemVMIsFavourite);

                                if (viewModelHeaderPlayableItemVMIsFavourite != null) {
                                    // read viewModel.headerPlayableItemVM.isFavourite.get()
                                    viewModelHeaderPlayableItemVMIsFavouriteGet = viewModelHeaderPlayableItemVMIsFavourite.get();
                                }
                                // read safeUnbox(viewModel.headerPlayableItemVM.isFavourite.get())
                                viewModelIsFavouriteGet = ViewDataBinding.safeUnbox(viewModelHeaderPlayableItemVMIsFavouriteGet);
                                if(viewModelIsFavouriteGet) {
                                        dirtyFlags |= 0x4000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x2000000000000L;
                                }

                                // read AppCompatResources.getDrawable(favouriteButton.getContext(), isFavourite ? R.drawable.rp_heartfull_red : R.drawable.rp_heartsurround_black)
                                favouriteButtonDrawable = AppCompatResources.getDrawable(favouriteButton.getContext(), (viewModelIsFavouriteGet) ? (R.drawable.rp_heartfull_red) : (R.drawable.rp_heartsurround_black));
                        }
                        // The visibility test checks only for null, so an empty titleTwo string
                        // still leaves txtVwTitleTwo VISIBLE.
                        if ((dirtyFlags & 0x40002044L) != 0) {

                                if (viewModelHeaderPlayableItemVM != null) {
                                    // read viewModel.headerPlayableItemVM.titleTwo
                                    viewModelHeaderPlayableItemVMTitleTwo = viewModelHeaderPlayableItemVM.getTitleTwo();
                                }
                                if(viewModelHeaderPlayableItemVMTitleTwo != null) {
                                        dirtyFlags |= 0x1000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x800000000L;
                                }

                                // read viewModel.headerPlayableItemVM.titleTwo != null ? View.VISIBLE : View.GONE
                                viewModelHeaderPlayableItemVMTitleTwoViewVisibility = ((viewModelHeaderPlayableItemVMTitleTwo) != (null)) ? (View.VISIBLE) : (View.GONE);
                        }
                }
                // Both the app bar and the content background take background_dark when
                // darkModeEnabled is true, and background otherwise. Each colour is resolved
                // through its own view's resources and later wrapped in a colour drawable.
                if ((dirtyFlags & 0x40040040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.darkModeEnabled
                            viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                        }
                        if(viewModelDarkModeEnabled) {
                                dirtyFlags |= 0x400000000L | 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L | 0x8000000000L;
                        }

                        // read viewModel.darkModeEnabled ? R.color.background_dark : R.color.background
                        viewModelDarkModeEnabledContentBackgroundColor = getColorFromResource(contentBackground, (viewModelDarkModeEnabled) ? (R.color.background_dark) : (R.color.background));
                        // read viewModel.darkModeEnabled ? R.color.background_dark : R.color.background
                        viewModelDarkModeEnabledAppBarColor = getColorFromResource(ltAppBar, (viewModelDarkModeEnabled) ? (R.color.background_dark) : (R.color.background));
                }
                // topNotchInset is an int here and is widened to float only at the write step.
                if ((dirtyFlags & 0x40400040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.topNotchInset
                            viewModelTopNotchInset = viewModel.topNotchInset;
                        }
                }
                // The two results are always opposites. When mediaRouterVisible is true the button
                // is VISIBLE and its container GONE, and the reverse when false, so exactly one of
                // them shows.
                if ((dirtyFlags & 0x48000040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mediaRouterVisible
                            viewModelMediaRouterVisible = viewModel.mediaRouterVisible;
                        }
                        if(viewModelMediaRouterVisible) {
                                dirtyFlags |= 0x400000000000L | 0x100000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000L | 0x80000000000000L;
                        }

                        // read viewModel.mediaRouterVisible ? View.GONE : View.VISIBLE
                        viewModelMediaRouterVisibleGoneVisible = (viewModelMediaRouterVisible) ? (View.GONE) : (View.VISIBLE);
                        // read viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
                        viewModelMediaRouterVisibleVisibleGone = (viewModelMediaRouterVisible) ? (View.VISIBLE) : (View.GONE);
                }
                if ((dirtyFlags & 0x40200040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.headerBackgroundScale
                            viewModelHeaderBackgroundScale = viewModel.headerBackgroundScale;
                        }
                }
                // 0x40038068 ties together the latest-episode item (0x8), the play bar (0x20) and
                // their service and play-button bits, because the play FAB needs all three values
                // at once. Both objects are re-registered, as ids 3 and 5.
                if ((dirtyFlags & 0x40038068L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.latestEpisodePlayableItemVM
                            viewModelLatestEpisodePlayableItemVM = viewModel.latestEpisodePlayableItemVM;
                            // read viewModel.playBar
                            viewModelPlayBar = viewModel.playBar;
                        }
                        updateRegistration(3, viewModelLatestEpisodePlayableItemVM);
                        updateRegistration(5, viewModelPlayBar);

                        if (viewModelLatestEpisodePlayableItemVM != null) {
                            // read viewModel.latestEpisodePlayableItemVM.service
                            viewModelLatestEpisodePlayableItemVMService = viewModelLatestEpisodePlayableItemVM.service;
                        }
                        if (viewModelPlayBar != null) {
                            // read viewModel.playBar.playButton
                            viewModelPlayBarPlayButton = viewModelPlayBar.playButton;
                            // read viewModel.playBar.currentService
                            viewModelPlayBarCurrentService = viewModelPlayBar.currentService;
                        }
                }
                // episodeView splits the screen in two. True shows the episode frame, header
                // background, content frame and content layout, and hides the show header views
                // and all three FABs; false does the opposite.
                if ((dirtyFlags & 0x40100040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.episodeView
                            viewModelEpisodeView = viewModel.episodeView;
                        }
                        if(viewModelEpisodeView) {
                                dirtyFlags |= 0x4000000000L | 0x10000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L | 0x8000000000000L;
                        }

                        // read viewModel.episodeView ? View.GONE : View.VISIBLE
                        viewModelEpisodeViewViewGone = (viewModelEpisodeView) ? (View.GONE) : (View.VISIBLE);
                        // read viewModel.episodeView ? View.VISIBLE : View.GONE
                        viewModelEpisodeViewViewVisible = (viewModelEpisodeView) ? (View.VISIBLE) : (View.GONE);
                }
                if ((dirtyFlags & 0x41000040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.backButtonElevation
                            viewModelBackButtonElevation = viewModel.backButtonElevation;
                        }
                }
                // The indicator text and its visibility have separate bits, so changing the text
                // does not re-evaluate showDABIndicator.
                if ((dirtyFlags & 0x44000040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.dabIndicatorText
                            viewModelDabIndicatorText = viewModel.dabIndicatorText;
                        }
                }
                // showDABIndicator toggles only the root view of the included indicator; its text
                // is bound separately under mask 0x44000040.
                if ((dirtyFlags & 0x42000040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showDABIndicator
                            viewModelShowDABIndicator = viewModel.showDABIndicator;
                        }
                        if(viewModelShowDABIndicator) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }

                        // read viewModel.showDABIndicator ? View.VISIBLE : View.GONE
                        viewModelShowDABIndicatorViewVisibleViewGone = ((viewModelShowDABIndicator) ? (View.VISIBLE) : (View.GONE));
                }
                // The value is inverted, so recyclerView is VISIBLE unless showNoContent is true.
                // A null view model counts as false, so the list shows.
                if ((dirtyFlags & 0x50000040L) != 0) {

                        // read !viewModel.showNoContent
                        viewModelShowNoContentInverted = !(viewModel != null ? viewModel.showNoContent : false);
                        if(viewModelShowNoContentInverted) {
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }

                        // read !viewModel.showNoContent ? View.VISIBLE : View.GONE
                        viewModelShowNoContentViewVisibleViewGone = ((viewModelShowNoContentInverted) ? (View.VISIBLE) : (View.GONE));
                }
                // The loading spinner is VISIBLE only while showLoading is true, and a null view
                // model hides it.
                if ((dirtyFlags & 0x60000040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showLoading
                            viewModelShowLoading = viewModel.showLoading;
                        }
                        if(viewModelShowLoading) {
                                dirtyFlags |= 0x40000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000000L;
                        }

                        // read viewModel.showLoading ? View.VISIBLE : View.GONE
                        viewModelShowLoadingViewVisibleGone = ((viewModelShowLoading) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x40800040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.headerStationInfoAlpha
                            viewModelHeaderStationInfoAlpha = viewModel.headerStationInfoAlpha;
                        }
                }
                // The listener object itself comes from the view model and is re-read when that
                // property is notified or the view model is replaced.
                if ((dirtyFlags & 0x40080040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.headerOffsetChangeListener
                            viewModelHeaderOffsetChangeListener = viewModel.headerOffsetChangeListener;
                        }
                }
        }

        // The write phase starts here. Each block reuses its read-phase mask, so a view changes
        // only when its source value was recomputed in this pass.
        if ((dirtyFlags & 0x40100040L) != 0) {

                this.headerBottomDrawable.setVisibility(viewModelEpisodeViewViewGone);
                this.imageView.setVisibility(viewModelEpisodeViewViewGone);
                this.lytOverlay.setVisibility(viewModelEpisodeViewViewGone);
                this.topLayout.setVisibility(viewModelEpisodeViewViewGone);
                this.backButtonFrame.setVisibility(viewModelEpisodeViewViewGone);
                this.episodeFrame.setVisibility(viewModelEpisodeViewViewVisible);
                this.favouriteButton.setVisibility(viewModelEpisodeViewViewGone);
                this.playFab.setVisibility(viewModelEpisodeViewViewGone);
                this.shareFab.setVisibility(viewModelEpisodeViewViewGone);
                this.headerBackground.setVisibility(viewModelEpisodeViewViewVisible);
                this.contentFrame.setVisibility(viewModelEpisodeViewViewVisible);
                this.contentLayout.setVisibility(viewModelEpisodeViewViewVisible);
        }
        // One darkened colour is applied to three views, so the header bottom edge, the
        // back-button frame and the episode header background stay the same shade.
        if ((dirtyFlags & 0x40000841L) != 0) {

                HeaderBottomImageView.setImageIconColor(this.headerBottomDrawable, viewModelHeaderVMHeaderBottomColorImageViewColorBlack);
                DBGlobalKt.setBackgroundDrawableTint(this.backButtonFrame, java.lang.Integer.valueOf(viewModelHeaderVMHeaderBottomColorImageViewColorBlack));
                this.headerBackground.setBackgroundColor(viewModelHeaderVMHeaderBottomColorImageViewColorBlack);
        }
        // Only the image URL varies here; every other loadImage argument is passed as null or
        // false.
        if ((dirtyFlags & 0x40001044L) != 0) {

                RPDataBindingComponent.loadImage(this.imageView, viewModelHeaderPlayableItemVMImageUrl, (java.lang.Float) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.String) null, false, (RPDataBindingComponent.ImageLoadCallback) null);
        }
        // The API-level checks keep the alpha and scale calls (level 11) and the elevation call
        // (level 21) off older platforms; on such devices those properties are left unset.
        if ((dirtyFlags & 0x40000241L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.imgVwLogo.setAlpha(viewModelHeaderVMImgViewLogoAlpha);
            }
        }
        if ((dirtyFlags & 0x40000441L) != 0) {

                // Both logo drawables come straight from the header view model and are applied as
                // view backgrounds, each under its own property bit.
                ViewBindingAdapter.setBackground(this.imgVwLogo, viewModelHeaderVMImgVwLogoDrawable);
        }
        // One headerBackgroundScale value drives both X and Y for the logo, its colour background
        // and the overlay, which keeps them in proportion. For example, a scale of 1.2 enlarges
        // all three by 20%.
        if ((dirtyFlags & 0x40200040L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.imgVwLogo.setScaleX(viewModelHeaderBackgroundScale);
                this.imgVwLogo.setScaleY(viewModelHeaderBackgroundScale);
                this.imgVwLogoColorBackground.setScaleX(viewModelHeaderBackgroundScale);
                this.imgVwLogoColorBackground.setScaleY(viewModelHeaderBackgroundScale);
                this.lytOverlay.setScaleX(viewModelHeaderBackgroundScale);
                this.lytOverlay.setScaleY(viewModelHeaderBackgroundScale);
            }
        }
        if ((dirtyFlags & 0x40000141L) != 0) {

                ViewBindingAdapter.setBackground(this.imgVwLogoColorBackground, viewModelHeaderVMImgVwLogoColorBackgroundDrawable);
        }
        // The play bar is pushed into the included header before executeBindingsOn(itemLyt) runs
        // at the end, so that binding applies it in the same pass.
        if ((dirtyFlags & 0x40000060L) != 0) {

                this.itemLyt.setPlayBar(viewModelPlayBar);
        }
        // Title one's text, the three line limits and the title visibilities are set together here
        // because they have no bits of their own. Title two's text and visibility, and title
        // three's text, have separate blocks further down so they can change alone.
        if ((dirtyFlags & 0x40000044L) != 0) {

                this.itemLyt.setViewModel(viewModelHeaderPlayableItemVM);
                this.txtVwTitleOne.setMaxLines(viewModelHeaderPlayableItemVMTitleOneLineCount);
                TextViewBindingAdapter.setText(this.txtVwTitleOne, viewModelHeaderPlayableItemVMTitleOne);
                this.txtVwTitleOne.setVisibility(viewModelHeaderPlayableItemVMTitleOneViewGone);
                this.txtVwTitleThree.setMaxLines(viewModelHeaderPlayableItemVMTitleThreeLineCount);
                this.txtVwTitleThree.setVisibility(viewModelHeaderPlayableItemVMTitleThreeViewGone);
                this.txtVwTitleTwo.setMaxLines(viewModelHeaderPlayableItemVMTitleTwoLineCount);
        }
        // The colours chosen in the read phase become plain colour drawables used as backgrounds,
        // switching both areas together between the dark and light backgrounds.
        if ((dirtyFlags & 0x40040040L) != 0) {

                ViewBindingAdapter.setBackground(this.ltAppBar, Converters.convertColorToDrawable(viewModelDarkModeEnabledAppBarColor));
                ViewBindingAdapter.setBackground(this.contentBackground, Converters.convertColorToDrawable(viewModelDarkModeEnabledContentBackgroundColor));
        }
        if ((dirtyFlags & 0x40080040L) != 0) {

                // Re-applied whenever the view model exposes a new offset listener or is itself
                // replaced.
                RPAppBarLayout.setOnOffsetChangedListener(this.ltAppBar, viewModelHeaderOffsetChangeListener);
        }
        // topLayout and contentLayout fade together with headerStationInfoAlpha; for example, 0.5f
        // draws both half transparent.
        if ((dirtyFlags & 0x40800040L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {

                this.topLayout.setAlpha(viewModelHeaderStationInfoAlpha);
                this.contentLayout.setAlpha(viewModelHeaderStationInfoAlpha);
            }
        }
        // Back-button elevation uses a separate bit, so the shadow can change as the header
        // scrolls without rewriting the other header views.
        if ((dirtyFlags & 0x41000040L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {

                this.backButtonFrame.setElevation(viewModelBackButtonElevation);
            }
        }
        // This block runs only on a full pass from invalidateAll. It attaches the six click
        // listeners, tints the back and close icons white, and clears the toolbar title. The
        // listeners read mViewModel when clicked, so a later setViewModel needs no re-attachment.
        if ((dirtyFlags & 0x40000000L) != 0) {

                this.backButton.setOnClickListener(mCallback2);
                RPDataBindingComponent.setImageIconColor(this.backButton, getRoot().getContext().getResources().getColor(android.R.color.white));
                this.episodeCloseButton.setOnClickListener(mCallback3);
                RPDataBindingComponent.setImageIconColor(this.episodeCloseButton, getRoot().getContext().getResources().getColor(android.R.color.white));
                this.favouriteButton.setOnClickListener(mCallback4);
                this.playFab.setOnClickListener(mCallback5);
                this.shareFab.setOnClickListener(mCallback6);
                this.toolBar.setTitle((java.lang.CharSequence) null);
                this.txtVwTitleThree.setOnClickListener(mCallback1);
        }
        // Only the included indicator's root view is shown or hidden; its inner views keep their
        // own bindings.
        if ((dirtyFlags & 0x42000040L) != 0) {

                this.dabServiceIndicator.getRoot().setVisibility(viewModelShowDABIndicatorViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x44000040L) != 0) {

                this.dabServiceIndicator.setIndicatorText(viewModelDabIndicatorText);
        }
        if ((dirtyFlags & 0x48000040L) != 0) {

                // Container and button receive opposite visibilities computed together, so they
                // never show at the same time.
                this.mediaRouterContainer.setVisibility(viewModelMediaRouterVisibleGoneVisible);
                this.mediaRouterButton.setVisibility(viewModelMediaRouterVisibleVisibleGone);
        }
        if ((dirtyFlags & 0x60000040L) != 0) {

                this.loadingProgress.setVisibility(viewModelShowLoadingViewVisibleGone);
        }
        // The drawable was already resolved in the read phase, so this step only swaps the image
        // shown on the favourite button.
        if ((dirtyFlags & 0x40000054L) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.favouriteButton, favouriteButtonDrawable);
        }
        // setPlayButton receives the play-button state plus the latest episode's service and the
        // play bar's current service. Any of these arrives as null when its owning object is null.
        if ((dirtyFlags & 0x40038068L) != 0) {

                RPExtendedFloatingActionButton.setPlayButton(this.playFab, viewModelPlayBarPlayButton, viewModelLatestEpisodePlayableItemVMService, viewModelPlayBarCurrentService);
        }
        if ((dirtyFlags & 0x40400040L) != 0) {

                // The integer inset becomes a float margin; for example, 48 becomes a top margin
                // of 48f on both the content frame and the toolbar.
                float topNotchInsetMargin = viewModelTopNotchInset;
                ContentFrame.setLayoutMarginTop(this.contentFrame, topNotchInsetMargin);
                RPToolBar.setLayoutMarginTop(this.toolBar, topNotchInsetMargin);
        }
        if ((dirtyFlags & 0x50000040L) != 0) {

                // The list's visibility depends only on showNoContent; showLoading drives the
                // progress bar separately, so both can be visible at once.
                this.recyclerView.setVisibility(viewModelShowNoContentViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x40000080L) != 0) {

                // This is the only write that bit 0x80 reaches, and it passes the stored manager
                // through even if it is null.
                this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x40004044L) != 0) {

                TextViewBindingAdapter.setText(this.txtVwTitleThree, viewModelHeaderPlayableItemVMTitleThree);
        }
        if ((dirtyFlags & 0x40002044L) != 0) {

                TextViewBindingAdapter.setText(this.txtVwTitleTwo, viewModelHeaderPlayableItemVMTitleTwo);
                this.txtVwTitleTwo.setVisibility(viewModelHeaderPlayableItemVMTitleTwoViewVisibility);
        }
        // The included bindings run last, so they see the values pushed into them above (play bar,
        // item view model, indicator text) in this same pass.
        executeBindingsOn(itemLyt);
        executeBindingsOn(dabServiceIndicator);
    }

    /**
     * sourceId selects the action, and the view model is read at click time. Every case does
     * nothing if it is null, and cases 4 and 5 also do nothing when their playable item is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

            switch(sourceId) {
                case 1: {

                        uk.co.eldavan.base.viewmodel.fragment.show.RPShowFragmentVM viewModel = mViewModel;

                        boolean viewModelNull = viewModel != null;
                        if ( viewModelNull ) {

                                viewModel.showDescriptionPopUpWindow();
                        }
                    break;
                }
                // The back button (id 2) and the episode close button (id 3) both lead to the same
                // close() call.
                case 2: {

                        uk.co.eldavan.base.viewmodel.fragment.show.RPShowFragmentVM viewModel = mViewModel;

                        boolean viewModelNull = viewModel != null;
                        if ( viewModelNull ) {

                                viewModel.close();
                        }
                    break;
                }
                case 3: {

                        uk.co.eldavan.base.viewmodel.fragment.show.RPShowFragmentVM viewModel = mViewModel;

                        boolean viewModelNull = viewModel != null;
                        if ( viewModelNull ) {

                                viewModel.close();
                        }
                    break;
                }
                // The favourite button acts on the header item, the same object whose isFavourite
                // field picks the heart drawable.
                case 4: {

                        uk.co.eldavan.base.viewmodel.fragment.show.RPShowFragmentVM viewModel = mViewModel;

                        boolean viewModelNull = viewModel != null;
                        if ( viewModelNull ) {

                                uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM headerPlayableItemVM = viewModel.headerPlayableItemVM;

                                boolean headerPlayableItemVMJavaLangObjectNull = headerPlayableItemVM != null;
                                if ( headerPlayableItemVMJavaLangObjectNull ) {

                                        headerPlayableItemVM.addRemoveFavourite();
                                }
                        }
                    break;
                }
                // The play FAB toggles playback of the latest-episode item, not the header item;
                // this matches the service the FAB is bound with.
                case 5: {

                        uk.co.eldavan.base.viewmodel.fragment.show.RPShowFragmentVM viewModel = mViewModel;

                        boolean viewModelNull = viewModel != null;
                        if ( viewModelNull ) {

                                uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM latestEpisodePlayableItemVM = viewModel.latestEpisodePlayableItemVM;

                                boolean latestEpisodePlayableItemVMJavaLangObjectNull = latestEpisodePlayableItemVM != null;
                                if ( latestEpisodePlayableItemVMJavaLangObjectNull ) {

                                        latestEpisodePlayableItemVM.togglePlayback();
                                }
                        }
                    break;
                }
                // The share button delegates to the view model's onShareSeries.
                case 6: {

                        uk.co.eldavan.base.viewmodel.fragment.show.RPShowFragmentVM viewModel = mViewModel;

                        boolean viewModelNull = viewModel != null;
                        if ( viewModelNull ) {

                                viewModel.onShareSeries();
                        }
                    break;
                }
            }
    }
}
