/*
 * Binds an RPDataManagementActivityVM to a layout made of a content frame and a sliding playbar
 * panel whose included expandable playbar has its own binding. onFieldChange turns whole-model or
 * single-property changes into bits of mDirtyFlags. executeBindings copies and clears those bits,
 * re-reads only the affected properties, and applies the content margin, panel visibility, bounce,
 * expansion and listeners before running the included binding. The same view model is also passed
 * to the playbar include and observed under local id 1.
 */
package uk.co.eldavan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.ContentFrame;
import uk.co.eldavan.base.view.RPSlidingUpPanelLayout;
import uk.co.eldavan.base.viewmodel.activity.datamanagment.RPDataManagementActivityVM;
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;

public class ActivityRpdataManagementBindingImpl extends ActivityRpdataManagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the content frame and 2 the sliding layout, which hosts the
        // playbar include bound into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, 
            new String[] {"expandable_playbar_layout"},
            new int[] {3},
            new int[] {R.layout.expandable_playbar_layout});
        // No views are looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    /**
     * Bit 0x1 is the included layout (local id 0), 0x2 the playbar registration (local id 1), 0x4
     * the whole view model, 0x8 to 0x20 single properties and 0x40 a full refresh; 0x80 and 0x100
     * are only set on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityRpdataManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRpdataManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields handled in onFieldChange.
        super(bindingComponent, root, 3
            , (ExpandablePlaybarLayoutBinding) bindings[3]
            , (ContentFrame) bindings[1]
            , (RPSlidingUpPanelLayout) bindings[2]
            );
        this.setContainedBinding(this.expandedPlaybarLayout);
        this.lytContentFrame.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.slidingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask in executeBindings, so the next pass re-applies
                // everything.
                mDirtyFlags = 0x40L;
        }
        expandedPlaybarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((RPDataManagementActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RPDataManagementActivityVM ViewModel) {
        // Observes the new view model under local field id 2, so its property callbacks reach
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        expandedPlaybarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the reverse of ActivityRpazBindingImpl's, so updateRegistration(1,
        // ...) in executeBindings must keep matching case 1 here.
        switch (localFieldId) {
            case 0 :
                return onChangeExpandedPlaybarLayout((ExpandablePlaybarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRPPlaybarActivityVMViewModel((RPPlaybarActivityVM) object, fieldId);
            case 2 :
                return onChangeViewModel((RPDataManagementActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpandedPlaybarLayout(ExpandablePlaybarLayoutBinding ExpandedPlaybarLayout, int fieldId) {
        // Bit 0x1 is outside every mask, including 0x7e, so only executeBindingsOn at the end
        // reacts to it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRPPlaybarActivityVMViewModel(RPPlaybarActivityVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(RPDataManagementActivityVM ViewModel, int fieldId) {
        // Each property sets its own bit; for example BR.bouncePlaybar sets 0x10, which only mask
        // 0x54 matches.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.playbarVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.bouncePlaybar) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.expandPlaybar) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so that changes arriving mid-pass set new bits and cause
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RPDataManagementActivityVM viewModel = mViewModel;
        boolean playbarVisibleViewModel = false;
        RPDataManagementActivityVM playbarActivityViewModel = null;
        boolean expandPlaybarViewModel = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxBouncePlaybar = false;
        float controlsMiniHeight = 0f;
        float zeroSpacing = 0f;
        float contentMarginBottom = 0f;

        // 0x7e covers every source bit except 0x1, the included-layout change.
        if ((dirtyFlags & 0x7eL) != 0) {

            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.expandPlaybar
                expandPlaybarViewModel = (viewModel != null) ? viewModel.expandPlaybar : false;
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                // read viewModel.playbarVisible
                playbarVisibleViewModel = (viewModel != null) ? viewModel.playbarVisible : false;
                // true sets 0x100 so that only controls_mini_height is loaded; false sets 0x80 so
                // that only zero_spacing is loaded.
                if(playbarVisibleViewModel) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x46L) != 0) {
                // the view model also backs the included playbar layout
                playbarActivityViewModel = viewModel;
                // Observes the same view model under local id 1, so a whole-object change on it
                // sets 0x2 and re-sends it to the include.
                updateRegistration(1, playbarActivityViewModel);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                // read ViewDataBinding.safeUnbox(viewModel.bouncePlaybar)
                androidxDatabindingViewDataBindingSafeUnboxBouncePlaybar = ViewDataBinding.safeUnbox((viewModel != null) ? viewModel.bouncePlaybar : null);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            controlsMiniHeight = getRoot().getContext().getResources().getDimension(R.dimen.controls_mini_height);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            zeroSpacing = getRoot().getContext().getResources().getDimension(R.dimen.zero_spacing);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // read viewModel.playbarVisible ? @dimen/controls_mini_height : @dimen/zero_spacing
            contentMarginBottom = playbarVisibleViewModel ? controlsMiniHeight : zeroSpacing;
        }

        if ((dirtyFlags & 0x46L) != 0) {
            this.expandedPlaybarLayout.setViewModel(playbarActivityViewModel);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            ContentFrame.setLayoutMarginBottom(this.lytContentFrame, contentMarginBottom);
            RPSlidingUpPanelLayout.setShowPlayer(this.slidingLayout, playbarVisibleViewModel);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            RPSlidingUpPanelLayout.bounce(this.slidingLayout, androidxDatabindingViewDataBindingSafeUnboxBouncePlaybar);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            RPSlidingUpPanelLayout.setPanelExpanded(this.slidingLayout, expandPlaybarViewModel);
        }
        // Listeners are rebound only when the view model is replaced or on a full refresh; the
        // view model fills both listener arguments.
        if ((dirtyFlags & 0x44L) != 0) {
            RPSlidingUpPanelLayout.setPanelListeners(this.slidingLayout, viewModel, viewModel);
        }
        // Runs the included playbar binding after this one so that its pending changes apply in
        // the same pass.
        executeBindingsOn(expandedPlaybarLayout);
    }
}
