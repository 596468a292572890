/*
 * Binds the wrong-way-driver settings layout to an RPWrongWayDriverSettingsActivityVM. The view
 * model drives the sliding panel's show, bounce, expand and listener state and is passed to the
 * included expandable playbar binding. Changes only set bits in mDirtyFlags, and executeBindings
 * applies the affected calls and then runs the included binding. Field id 0 is the included
 * binding, id 1 the view model observed as a playbar view model, and id 2 the view model itself.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;

public class ActivityRpwrongWayDriverSettingsBindingImpl extends ActivityRpwrongWayDriverSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the include registered under slot 1 (the sliding layout) fills slot 2, and
        // the content frame, known only by id, takes slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
            , new String[] {"expandable_playbar_layout"}
            , new int[] {2}
            , new int[] {uk.co.eldavan.base.R.layout.expandable_playbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(uk.co.eldavan.base.R.id.lytContentFrame, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public ActivityRpwrongWayDriverSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRpwrongWayDriverSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable field ids. Slot 2 is the included binding, 3 the content frame and 1 the
        // sliding layout.
        super(bindingComponent, root, 3
            , (uk.co.eldavan.base.databinding.ExpandablePlaybarLayoutBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (uk.co.eldavan.base.view.RPSlidingUpPanelLayout) bindings[1]
            );
        // Links the included playbar binding to this one as its child.
        setContainedBinding(this.expandedPlaybarLayout);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.slidingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask used by executeBindings (0x7e, 0x64, 0x46, 0x54, 0x4c and
                // 0x44), so a full invalidation reruns all calls.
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
            setViewModel((uk.co.eldavan.base.viewmodel.activity.wwd.RPWrongWayDriverSettingsActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.activity.wwd.RPWrongWayDriverSettingsActivityVM ViewModel) {
        // Observes the new view model at id 2, dropping the previous one.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeExpandedPlaybarLayout((uk.co.eldavan.base.databinding.ExpandablePlaybarLayoutBinding) object, fieldId);
            case 1 :
                // Id 1 holds the settings view model that executeBindings registers, cast to its
                // playbar type.
                return onChangeRPPlaybarActivityVMViewModel((uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM) object, fieldId);
            case 2 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.activity.wwd.RPWrongWayDriverSettingsActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpandedPlaybarLayout(uk.co.eldavan.base.databinding.ExpandablePlaybarLayoutBinding ExpandedPlaybarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRPPlaybarActivityVMViewModel(uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM RPPlaybarActivityVMViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.activity.wwd.RPWrongWayDriverSettingsActivityVM ViewModel, int fieldId) {
        // Bouncing is bit 0x8, expanding 0x10 and visibility 0x20. For example, a playbarVisible
        // change sets 0x20, which only the 0x7e and 0x64 masks contain, so only setShowPlayer
        // reruns.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.bouncePlaybar) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.expandPlaybar) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock so that changes made during the pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.activity.wwd.RPWrongWayDriverSettingsActivityVM viewModel = mViewModel;
        boolean viewModelPlaybarVisible = false;
        boolean viewModelBouncePlaybarJavaLangObjectNullViewModelBouncePlaybarViewModelBouncePlaybar = false;
        boolean viewModelExpandPlaybar = false;
        java.lang.Boolean viewModelBouncePlaybarJavaLangObjectNullViewModelBouncePlaybar = null;

        if ((dirtyFlags & 0x7eL) != 0) {


            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.playbarVisible
                        viewModelPlaybarVisible = viewModel.playbarVisible;
                    }
            }
            // 0x46 is invalidate-all, a view model swap or an id 1 change; it registers the view
            // model under id 1 as well.
            if ((dirtyFlags & 0x46L) != 0) {
                    // observe the view model also as the playbar's view model
                    updateRegistration(1, viewModel);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.expandPlaybar
                        viewModelExpandPlaybar = viewModel.expandPlaybar;
                    }
            }
            // A null view model leaves the Boolean null, and safeUnbox turns that into false.
            if ((dirtyFlags & 0x4cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bouncePlaybar
                        viewModelBouncePlaybarJavaLangObjectNullViewModelBouncePlaybar = viewModel.bouncePlaybar;
                    }
                    // read ViewModel.bouncePlaybar != null ? ViewModel.bouncePlaybar : false
                    viewModelBouncePlaybarJavaLangObjectNullViewModelBouncePlaybarViewModelBouncePlaybar = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBouncePlaybarJavaLangObjectNullViewModelBouncePlaybar);
            }
        }
        // Uses the same mask as the registration, so the included binding receives the view model
        // whenever it might have changed.
        if ((dirtyFlags & 0x46L) != 0) {

            this.expandedPlaybarLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.bounce(this.slidingLayout, viewModelBouncePlaybarJavaLangObjectNullViewModelBouncePlaybarViewModelBouncePlaybar);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.setPanelExpanded(this.slidingLayout, viewModelExpandPlaybar);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.setShowPlayer(this.slidingLayout, viewModelPlaybarVisible);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // Runs only on invalidate-all or a view model swap; the view model serves as both
            // listener arguments.
            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.setPanelListeners(this.slidingLayout, viewModel, viewModel);
        }
        // Runs the included binding last, so a view model set on it above applies in this same
        // pass.
        executeBindingsOn(expandedPlaybarLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expandedPlaybarLayout
        flag 1 (0x2L): viewModel as the playbar view model
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.bouncePlaybar
        flag 4 (0x10L): viewModel.expandPlaybar
        flag 5 (0x20L): viewModel.playbarVisible
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
