/*
 * Binds the show screen's view model to a coordinator root, a content frame, a sliding-up panel
 * and an included expandable playbar layout. Setting the view model, or a change to one of its
 * observed properties, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes a snapshot of those bits and pushes only the affected values into the views. The same view
 * model object is also handed to the included playbar binding as that binding's own view model.
 * The included binding is invalidated, given the lifecycle owner and executed together with this
 * one.
 */
package uk.co.eldavan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

public class ActivityRpshowBindingImpl extends ActivityRpshowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four view slots are mapped, indices 0 to 3. The view in slot 2 (the sliding panel)
        // contains the included playbar layout, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, 
            new String[] {"expandable_playbar_layout"},
            new int[] {3},
            new int[] {R.layout.expandable_playbar_layout});
        // Null means mapBindings has no id-only views to look up here. All four slots come from
        // tags and the include.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public ActivityRpshowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 4-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRpshowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable field slots, matching ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (uk.co.eldavan.base.databinding.ExpandablePlaybarLayoutBinding) bindings[3]
            , (uk.co.eldavan.base.view.ContentFrame) bindings[1]
            , (uk.co.eldavan.base.view.RPSlidingUpPanelLayout) bindings[2]
            );
        setContainedBinding(this.expandedPlaybarLayout);
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.lytContentFrame.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.slidingLayout.setTag(null);
        // Stores this binding on the root view so that later binding lookups on root return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit, and every mask tested in executeBindings
                // contains it. Assigning the value rather than OR-ing it still refreshes every
                // view.
                mDirtyFlags = 0x40L;
        }
        expandedPlaybarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are pending bindings if this binding has any dirty bit or if the included
            // playbar binding reports pending work.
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
        // Only the viewModel variable is accepted. Any other id returns false so the caller knows
        // it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.activity.show.RPShowActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.activity.show.RPShowActivityVM ViewModel) {
        // Observes the new view model in slot 2 and drops the previous registration, so the new
        // object's notifications reach onChangeViewModel. A null argument leaves nothing observed.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of every mask that reads viewModel, so replacing the object refreshes
            // all dependent views.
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
        // The localFieldId is the slot used in updateRegistration. Slot 0 is registered in
        // executeBindings and slot 2 in setViewModel. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRPPlaybarActivityVMViewModel((uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM) object, fieldId);
            case 1 :
                return onChangeExpandedPlaybarLayout((uk.co.eldavan.base.databinding.ExpandablePlaybarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.activity.show.RPShowActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRPPlaybarActivityVMViewModel(uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM RPPlaybarActivityVMViewModel, int fieldId) {
        // Only a whole-object change counts here. A single-property notification through this slot
        // returns false and triggers no rebind.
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
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.activity.show.RPShowActivityVM ViewModel, int fieldId) {
        // Each property has its own bit. For example, a playbarVisible notification sets 0x8,
        // which among the view-writing masks matches only 0x4c. Only the content-frame margin and
        // setShowPlayer are then redone.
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
        // The bits are copied and cleared under the lock, so a change that arrives while binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.activity.show.RPShowActivityVM viewModel = mViewModel;
        float viewModelPlaybarVisibleControlsMiniHeightZeroSpacing = 0.0f;
        boolean viewModelExpandPlaybar = false;
        java.lang.Boolean viewModelBouncePlaybar = null;
        boolean safeUnboxViewModelBouncePlaybar = false;
        boolean viewModelPlaybarVisible = false;
        uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM viewModelExpandedPlaybarLayoutViewModel = null;

        // 0x7d is the union of all masks that read the view model. If only 0x2 is set, no property
        // is read at all.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expandPlaybar
                        viewModelExpandPlaybar = viewModel.expandPlaybar;
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    // With a null view model the null is still registered in slot 0, which drops
                    // the old observation, and it is passed to the playbar binding.
                    if (viewModel != null) {
                        // the show view model also serves as the included playbar's view model
                        viewModelExpandedPlaybarLayoutViewModel = viewModel;
                    }


                    updateRegistration(0, viewModelExpandedPlaybarLayoutViewModel);
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bouncePlaybar
                        viewModelBouncePlaybar = viewModel.bouncePlaybar;
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.bouncePlaybar)
                    safeUnboxViewModelBouncePlaybar = ViewDataBinding.safeUnbox(viewModelBouncePlaybar);
            }
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playbarVisible
                        viewModelPlaybarVisible = viewModel.playbarVisible;
                    }
                // Records which branch of the visibility conditional was taken: 0x100 when visible
                // and 0x80 otherwise.
                if((dirtyFlags & 0x4cL) != 0) {
                    if(viewModelPlaybarVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.playbarVisible ? @dimen/controls_mini_height : @dimen/zero_spacing
                    viewModelPlaybarVisibleControlsMiniHeightZeroSpacing = ((viewModelPlaybarVisible) ? (getRoot().getContext().getResources().getDimension(R.dimen.controls_mini_height)) : (getRoot().getContext().getResources().getDimension(R.dimen.zero_spacing)));
            }
        }
        // Views are written with the same masks that guarded the reads, so each view only receives
        // values refreshed in this pass.
        if ((dirtyFlags & 0x45L) != 0) {

            this.expandedPlaybarLayout.setViewModel(viewModelExpandedPlaybarLayoutViewModel);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            uk.co.eldavan.base.view.ContentFrame.setLayoutMarginBottom(this.lytContentFrame, viewModelPlaybarVisibleControlsMiniHeightZeroSpacing);
            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.setShowPlayer(this.slidingLayout, viewModelPlaybarVisible);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.bounce(this.slidingLayout, safeUnboxViewModelBouncePlaybar);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.setPanelExpanded(this.slidingLayout, viewModelExpandPlaybar);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The view model is passed as both listener arguments. This runs only for 0x4 or 0x40,
            // never on a single-property change.
            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.setPanelListeners(this.slidingLayout, viewModel, viewModel);
        }
        // The included binding executes after its view model was set above, so it binds against
        // the current object.
        executeBindingsOn(expandedPlaybarLayout);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel as the playbar view model of expandedPlaybarLayout
        flag 1 (0x2L): expandedPlaybarLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.playbarVisible
        flag 4 (0x10L): viewModel.bouncePlaybar
        flag 5 (0x20L): viewModel.expandPlaybar
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): viewModel.playbarVisible ? @dimen/controls_mini_height : @dimen/zero_spacing
        flag 8 (0x100L): viewModel.playbarVisible ? @dimen/controls_mini_height : @dimen/zero_spacing
    flag mapping end*/
}
