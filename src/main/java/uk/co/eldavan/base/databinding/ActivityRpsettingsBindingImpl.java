/*
 * Connects an RPPlaybarActivityVM to the settings layout through a bit set. setViewModel and each
 * observed property change OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and writes only the views whose masks match. playbarVisible drives
 * both the panel's player visibility and the content frame's bottom margin, bouncePlaybar triggers
 * a bounce, and expandPlaybar sets the panel's expanded state. The view model object itself goes
 * to the included playbar binding and to the panel listeners. The included binding is invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this one.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The settings screen outside the home screen: the settings fragment in the content frame,
 * above the sliding playbar of the activity's RPPlaybarActivityVM.
 */
public class ActivityRpsettingsBindingImpl extends ActivityRpsettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four views are tracked. The view at index 2, the sliding layout, holds one include,
        // expandable_playbar_layout, whose binding fills slot 3 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, 
            new String[] {"expandable_playbar_layout"},
            new int[] {3},
            new int[] {uk.co.eldavan.base.R.layout.expandable_playbar_layout});
        // No view is looked up by plain id; each tracked view is reached through its binding tag
        // or through the include.
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRpsettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 4-slot array in the order the casts below
        // expect: 0 coordinator, 1 content frame, 2 sliding layout, 3 included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRpsettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of one local field covers the view model, which setViewModel registers as local
        // field 0.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (uk.co.eldavan.base.databinding.ExpandablePlaybarLayoutBinding) bindings[3]
            , (uk.co.eldavan.base.view.ContentFrame) bindings[1]
            , (uk.co.eldavan.base.view.RPSlidingUpPanelLayout) bindings[2]
            );
        // These tags were only needed by mapBindings and are cleared here; setRootTag then marks
        // the root with this binding.
        this.coordinatorLayout.setTag(null);
        // Registers the include as a child binding, so that executeBindingsOn at the end of
        // executeBindings can run it.
        setContainedBinding(this.expandedPlaybarLayout);
        this.lytContentFrame.setTag(null);
        this.slidingLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 is set only here and matches every mask in executeBindings (0x1f,
                // 0x11, 0x13, 0x15, 0x19), so the next pass rewrites every view.
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated as well, so its views are rebound even when its own inputs
        // are unchanged.
        expandedPlaybarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or the include still has flags set.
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
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM ViewModel) {
        // Local field 0 moves the change listener from the old view model to the new one; with
        // null, only the old listener is removed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every output mask, so a new view model, including null, rebinds
            // all four groups of views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        expandedPlaybarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id reports no change and no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM ViewModel, int fieldId) {
        // BR._all means the whole object changed, so it is handled like a new view model (bit
        // 0x1). Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.playbarVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.bouncePlaybar) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.expandPlaybar) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // A property this layout does not read returns false, so it costs no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so every read in this pass uses the same view model.
        uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM viewModel = mViewModel;
        boolean viewModelPlaybarVisible = false;
        java.lang.Boolean viewModelBouncePlaybar = null;
        boolean viewModelExpandPlaybar = false;
        float viewModelPlaybarVisibleControlsMiniHeightZeroSpacing = 0f;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBouncePlaybar = false;

        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x13L) != 0) {

                        // With a null view model the defaults stay: false for playbarVisible and
                        // expandPlaybar, and null for bouncePlaybar.
                        if (viewModel != null) {
                            // read viewModel.playbarVisible
                            viewModelPlaybarVisible = viewModel.playbarVisible;
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bouncePlaybar
                            viewModelBouncePlaybar = viewModel.bouncePlaybar;
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.expandPlaybar
                            viewModelExpandPlaybar = viewModel.expandPlaybar;
                        }
                }
                // Example: only playbarVisible changed, so dirtyFlags is 0x2. Then 0x2 & 0x13 is
                // non-zero and this runs, while 0x2 & 0x15 and 0x2 & 0x19 are zero, so bounce and
                // expand are skipped. A true value picks controls_mini_height as the margin and
                // false picks zero_spacing.
                if ((dirtyFlags & 0x13L) != 0) {

                        // read ((viewModelPlaybarVisible) ? (getRoot().getContext().getResources().getDimension(R.dimen.controls_mini_height)) : (getRoot().getContext().getResources().getDimension(R.dimen.zero_spacing)))
                        viewModelPlaybarVisibleControlsMiniHeightZeroSpacing = ((viewModelPlaybarVisible) ? (getRoot().getContext().getResources().getDimension(R.dimen.controls_mini_height)) : (getRoot().getContext().getResources().getDimension(R.dimen.zero_spacing)));
                }
                // safeUnbox turns null into false, so a null bouncePlaybar or a null view model
                // passes false to bounce.
                if ((dirtyFlags & 0x15L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModelBouncePlaybar)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelBouncePlaybar = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBouncePlaybar);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // This runs only for a new view model or a full invalidation (mask 0x11), not for a
            // single property change.
            this.expandedPlaybarLayout.setViewModel(viewModel);
            // The same view model object is passed as both listener arguments.
            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.setPanelListeners(this.slidingLayout, viewModel, viewModel);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The margin and the player visibility come from the same playbarVisible value, so
            // they always update together.
            uk.co.eldavan.base.view.ContentFrame.setLayoutMarginBottom(this.lytContentFrame, viewModelPlaybarVisibleControlsMiniHeightZeroSpacing);
            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.setShowPlayer(this.slidingLayout, viewModelPlaybarVisible);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.bounce(this.slidingLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelBouncePlaybar);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.setPanelExpanded(this.slidingLayout, viewModelExpandPlaybar);
        }
        // The include's pending bindings run after this binding has written its own views, in the
        // same pass.
        executeBindingsOn(expandedPlaybarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.playbarVisible
        flag 2 (0x4L): viewModel.bouncePlaybar
        flag 3 (0x8L): viewModel.expandPlaybar
        flag 4 (0x10L): null
    flag mapping end*/
}
