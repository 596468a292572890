/*
 * Binds the home activity view model to the home layout and keeps the views in step with it. Each
 * observable source and each watched property owns one bit in mDirtyFlags. setViewModel and
 * onFieldChange set bits and request a rebind; executeBindings later takes and clears the bits
 * under the object lock, recomputes only the values whose mask matches, and pushes them to the
 * views through binding adapters. The included playbar binding is invalidated with this one, gets
 * the same lifecycle owner and view model, and is executed last in each pass.
 */
package uk.co.eldavan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.ContentFrame;
import uk.co.eldavan.base.view.RPHomeTabLayout;
import uk.co.eldavan.base.view.RPImageView;
import uk.co.eldavan.base.view.RPSlidingUpPanelLayout;
import uk.co.eldavan.base.viewmodel.activity.home.RPHomeActivityVM;
import uk.co.eldavan.base.viewmodel.view.RPHomeTabLayoutVM;

public class ActivityRphomeBindingImpl extends ActivityRphomeBinding  {

    /**
     * One include: slot 3, the sliding panel, holds the expandable playbar layout, whose binding
     * lands in slot 6 of the 11-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag; they fill slots 7 to 10, which is why the tab
     * items and tooltip container are read from those indices.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(3, 
            new String[] {"expandable_playbar_layout"},
            new int[] {6},
            new int[] {R.layout.expandable_playbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabItemHome, 7);
        sViewsWithIds.put(R.id.tabItemDiscovery, 8);
        sViewsWithIds.put(R.id.tabItemSearch, 9);
        sViewsWithIds.put(R.id.tooltipContainerActivityLevel, 10);
    }
    /**
     * View in slot 4 with no public field; its visibility follows the dark-mode and
     * expanded-playbar state.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Bits 0x1 to 0x400 mark single sources or properties and 0x800 marks a full rebind; the
     * all-ones start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRphomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 11 slots from binding tags, the include table and
        // the id table, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRphomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields are observed: the playbar view model, the included layout, the tab layout
        // view model and the home view model, matching the four cases of onFieldChange.
        super(bindingComponent, root, 4
            , (uk.co.eldavan.base.databinding.ExpandablePlaybarLayoutBinding) bindings[6]
            , (uk.co.eldavan.base.view.ContentFrame) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (uk.co.eldavan.base.view.RPSlidingUpPanelLayout) bindings[3]
            , (com.google.android.material.tabs.TabItem) bindings[8]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[9]
            , (uk.co.eldavan.base.view.RPHomeTabLayout) bindings[5]
            , (uk.co.eldavan.base.view.RPToolTipLayout) bindings[10]
            );
        // Registers the included binding as a child so its pending state and rebinds run together
        // with this one.
        setContainedBinding(this.expandedPlaybarLayout);
        // mapBindings found these views by their binding tags; clearing the tags leaves each
        // view's tag free.
        this.lytContentFrame.setTag(null);
        this.lytCoordinator.setTag(null);
        this.lytwebInstreamAd.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.slidingLayout.setTag(null);
        this.tabLayout.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value, including the
        // defaults used while the model is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: every mask in executeBindings
                // contains 0x800, so this one bit forces all of them.
                mDirtyFlags = 0x800L;
        }
        expandedPlaybarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means either local bits are set or the included playbar binding has changes
            // it has not applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (expandedPlaybarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.activity.home.RPHomeActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.activity.home.RPHomeActivityVM ViewModel) {
        // Moves the observer in slot 3 from the old model to this one, so later property changes
        // reach onChangeViewModel; a null model just drops the observer.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than binding now, so several setters called in a row
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so live data used by the included playbar binding is observed with the same
        // owner.
        expandedPlaybarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the base
        // class a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRPPlaybarActivityVMViewModel((uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM) object, fieldId);
            case 1 :
                return onChangeExpandedPlaybarLayout((uk.co.eldavan.base.databinding.ExpandablePlaybarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelHomeTabLayoutVM((uk.co.eldavan.base.viewmodel.view.RPHomeTabLayoutVM) object, fieldId);
            case 3 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.activity.home.RPHomeActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRPPlaybarActivityVMViewModel(uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM ViewModel, int fieldId) {
        // Only a whole-object change is handled; specific property ids from this source are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandedPlaybarLayout(uk.co.eldavan.base.databinding.ExpandablePlaybarLayoutBinding ExpandedPlaybarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeTabLayoutVM(uk.co.eldavan.base.viewmodel.view.RPHomeTabLayoutVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.activity.home.RPHomeActivityVM ViewModel, int fieldId) {
        // Each watched property sets its own bit. Example: a playbarExpansion change sets 0x400,
        // which besides the outer 0xffd matches only the mask 0xc08, so only the tab layout height
        // is recomputed and pushed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.playbarVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.adswizzCompanionVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.bouncePlaybar) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.expandPlaybar) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.playbarExpanded) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.playbarExpansion) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.homeTabLayoutVM) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals hold defaults used when the model is null or a block is skipped; most values are
        // pushed only under the same mask that computes them.
        RPHomeActivityVM viewModel = mViewModel;
        float controlsMiniHeight = 0f;
        int tabLayoutHeight = 0;
        RPHomeActivityVM playbarViewModel = null;
        boolean viewModelDarkModeEnabled = false;
        int tabLayoutColor = 0;
        int coordinatorColor = 0;
        boolean viewModelPlaybarVisible = false;
        int instreamAdVisibility = 0;
        boolean viewModelPlaybarCollapsed = false;
        boolean viewModelExpandPlaybar = false;
        boolean viewModelBouncePlaybar = false;
        RPHomeTabLayoutVM viewModelHomeTabLayoutVM = null;
        float collapsedPlaybarMargin = 0f;
        float zeroSpacing = 0f;
        int darkPanelVisibility = 0;
        float contentMarginBottom = 0f;

        // The dimension is read only when the tab height will be recomputed.
        if ((dirtyFlags & 0xc08) != 0) {
            controlsMiniHeight = getRoot().getContext().getResources().getDimension(R.dimen.controls_mini_height);
        }
        // 0xffd is every bit but 0x2, so a change reported only by the included layout skips all
        // of this and reaches just executeBindingsOn at the end.
        if ((dirtyFlags & 0xffd) != 0) {
            if ((dirtyFlags & 0xc08) != 0) {
                // Example: with a mini height of 56 px and an expansion of 0.25, the height is 56
                // - 14 = 42; at an expansion of 1 it is 0.
                float viewModelPlaybarExpansion = 0f;
                if (viewModel != null) {
                    viewModelPlaybarExpansion = viewModel.playbarExpansion;
                }
                // the tab bar shrinks as the playbar expands
                tabLayoutHeight = (int) (controlsMiniHeight - viewModelPlaybarExpansion * controlsMiniHeight);
            }
            if ((dirtyFlags & 0x809) != 0) {
                // The same home model is later handed to the included playbar binding and watched
                // in slot 0, where a whole-object change sets 0x1.
                playbarViewModel = viewModel;
                updateRegistration(0, playbarViewModel);
            }
            if ((dirtyFlags & 0x818) != 0) {
                if (viewModel != null) {
                    viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                }
                // Bits 0x1000 and above exist only in this local copy; they record which branch
                // was taken and never reach mDirtyFlags.
                if (viewModelDarkModeEnabled) {
                    dirtyFlags |= 0x2000L | 0x8000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x4000L;
                }
                tabLayoutColor = viewModelDarkModeEnabled
                        ? getColorFromResource(tabLayout, R.color.playbar_black)
                        : getColorFromResource(tabLayout, android.R.color.white);
                coordinatorColor = getColorFromResource(lytCoordinator,
                        viewModelDarkModeEnabled ? R.color.background_dark : R.color.background);
            }
            if ((dirtyFlags & 0x828) != 0) {
                if (viewModel != null) {
                    viewModelPlaybarVisible = viewModel.playbarVisible;
                }
                // These bits decide which margin resource is read below, 0x800000 for visible and
                // 0x400000 for hidden, so only one dimension lookup happens.
                if (viewModelPlaybarVisible) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x848) != 0) {
                boolean viewModelAdswizzCompanionVisible = false;
                if (viewModel != null) {
                    viewModelAdswizzCompanionVisible = viewModel.adswizzCompanionVisible;
                }
                dirtyFlags |= viewModelAdswizzCompanionVisible ? 0x200000L : 0x100000L;
                // When hidden, the ad container is made INVISIBLE rather than GONE, so it keeps
                // its place in the layout.
                instreamAdVisibility = viewModelAdswizzCompanionVisible ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0xa18) != 0) {
                boolean viewModelPlaybarExpanded = false;
                if (viewModel != null) {
                    viewModelPlaybarExpanded = viewModel.playbarExpanded;
                }
                viewModelPlaybarCollapsed = !viewModelPlaybarExpanded;
                if (viewModelPlaybarCollapsed) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x908) != 0 && viewModel != null) {
                viewModelExpandPlaybar = viewModel.expandPlaybar;
            }
            if ((dirtyFlags & 0x888) != 0) {
                Boolean viewModelBouncePlaybarValue = null;
                if (viewModel != null) {
                    viewModelBouncePlaybarValue = viewModel.bouncePlaybar;
                }
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // does not bounce the panel.
                viewModelBouncePlaybar = ViewDataBinding.safeUnbox(viewModelBouncePlaybarValue);
            }
            if ((dirtyFlags & 0x80c) != 0) {
                if (viewModel != null) {
                    viewModelHomeTabLayoutVM = viewModel.homeTabLayoutVM;
                }
                // Registers slot 2 again on each pass so the observer follows the current tab
                // layout model, or is dropped when that model is null.
                updateRegistration(2, viewModelHomeTabLayoutVM);
            }
        }
        // dark mode is needed for the panel below even when only the expanded state changed
        if ((dirtyFlags & 0x80000) != 0) {
            if (viewModel != null) {
                viewModelDarkModeEnabled = viewModel.darkModeEnabled;
            }
            if ((dirtyFlags & 0x818) != 0) {
                if (viewModelDarkModeEnabled) {
                    dirtyFlags |= 0x2000L | 0x8000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0x800000) != 0) {
            collapsedPlaybarMargin = getRoot().getContext().getResources().getDimension(R.dimen.collapsed_playbar_margin);
        }
        if ((dirtyFlags & 0x400000) != 0) {
            zeroSpacing = getRoot().getContext().getResources().getDimension(R.dimen.zero_spacing);
        }
        if ((dirtyFlags & 0xa18) != 0) {
            // shown only in dark mode while the playbar is collapsed
            boolean showDarkPanel = viewModelPlaybarCollapsed ? viewModelDarkModeEnabled : false;
            dirtyFlags |= showDarkPanel ? 0x20000L : 0x10000L;
            // GONE rather than INVISIBLE, so the hidden panel takes no space.
            darkPanelVisibility = showDarkPanel ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x828) != 0) {
            // A visible playbar gives a bottom margin of collapsed_playbar_margin; a hidden one
            // uses zero_spacing.
            contentMarginBottom = viewModelPlaybarVisible ? collapsedPlaybarMargin : zeroSpacing;
        }
        if ((dirtyFlags & 0x809) != 0) {
            // Set before executeBindingsOn at the end, so the included binding applies the new
            // model in the same pass.
            this.expandedPlaybarLayout.setViewModel(playbarViewModel);
        }
        if ((dirtyFlags & 0x828) != 0) {
            ContentFrame.setLayoutMarginBottom(this.lytContentFrame, contentMarginBottom);
            RPSlidingUpPanelLayout.setShowPlayer(this.slidingLayout, viewModelPlaybarVisible);
        }
        if ((dirtyFlags & 0x818) != 0) {
            ViewBindingAdapter.setBackground(this.lytCoordinator, Converters.convertColorToDrawable(coordinatorColor));
            ViewBindingAdapter.setBackground(this.tabLayout, Converters.convertColorToDrawable(tabLayoutColor));
            RPHomeTabLayout.setRPHomeSelectedTabIndicatorColor(this.tabLayout, tabLayoutColor);
        }
        if ((dirtyFlags & 0x848) != 0) {
            this.lytwebInstreamAd.setVisibility(instreamAdVisibility);
        }
        if ((dirtyFlags & 0xa18) != 0) {
            this.mboundView4.setVisibility(darkPanelVisibility);
        }
        if ((dirtyFlags & 0x888) != 0) {
            RPSlidingUpPanelLayout.bounce(this.slidingLayout, viewModelBouncePlaybar);
        }
        if ((dirtyFlags & 0x908) != 0) {
            RPSlidingUpPanelLayout.setPanelExpanded(this.slidingLayout, viewModelExpandPlaybar);
        }
        if ((dirtyFlags & 0x808) != 0) {
            // The home model serves as both panel listeners and as the tab listener; a null model
            // is passed through as it is.
            RPSlidingUpPanelLayout.setPanelListeners(this.slidingLayout, viewModel, viewModel);
            this.tabLayout.setOnTabSelectedListener(viewModel);
        }
        if ((dirtyFlags & 0xc08) != 0) {
            RPImageView.setLayoutHeight(this.tabLayout, tabLayoutHeight);
        }
        if ((dirtyFlags & 0x80c) != 0) {
            RPHomeTabLayout.setTabLayout(this.tabLayout, viewModelHomeTabLayoutVM);
        }
        // Runs the included binding's pending work after all local values are set.
        executeBindingsOn(expandedPlaybarLayout);
    }
}
