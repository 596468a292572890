/*
 * Binds the station screen layout to an RPStationActivityVM. The view model drives the content
 * frame's bottom margin and the sliding panel's show, bounce, expand and listener state, and it is
 * also handed to the included expandable playbar binding. Setters and change callbacks only OR
 * bits into mDirtyFlags under the object lock and then request a rebind. executeBindings later
 * takes and clears those bits, pushes just the affected values to the views, and finally runs the
 * included binding. The same view model is observed under two local field ids: 2 as the station
 * view model and 0 as the playbar view model.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

public class ActivityRpstationBindingImpl extends ActivityRpstationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots match the count passed to mapBindings. The include registered under
        // slot 2 (the sliding layout) puts the expandable playbar binding into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2
            , new String[] {"expandable_playbar_layout"}
            , new int[] {3}
            , new int[] {uk.co.eldavan.base.R.layout.expandable_playbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The tooltip container has an id but no bound expression, so it is located by id and
        // placed in slot 4.
        sViewsWithIds.put(uk.co.eldavan.base.R.id.tooltipContainerActivityLevel, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public ActivityRpstationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a five-element array indexed as set up in
        // the static block; the private constructor then reads views out of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRpstationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local field ids (0 to 2) that onFieldChange handles.
        // Slot 3 is the included binding, 1 the content frame, 2 the sliding layout and 4 the
        // tooltip layout.
        super(bindingComponent, root, 3
            , (uk.co.eldavan.base.databinding.ExpandablePlaybarLayoutBinding) bindings[3]
            , (uk.co.eldavan.base.view.ContentFrame) bindings[1]
            , (uk.co.eldavan.base.view.RPSlidingUpPanelLayout) bindings[2]
            , (uk.co.eldavan.base.view.RPToolTipLayout) bindings[4]
            );
        // Links the included binding to this one so it is treated as a child rather than as a
        // standalone binding.
        setContainedBinding(this.expandedPlaybarLayout);
        // Clears the tags mapBindings used to find these views, so they no longer carry binding
        // markers.
        this.lytContentFrame.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.slidingLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty as the last constructor step, so the first executeBindings pushes
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit, and every mask tested in executeBindings
                // contains it, so a full invalidation reaches every branch; the included binding
                // is invalidated too.
                mDirtyFlags = 0x40L;
        }
        expandedPlaybarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any bit is set here or if the included binding reports pending
        // work.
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
            setViewModel((uk.co.eldavan.base.viewmodel.activity.station.RPStationActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.activity.station.RPStationActivityVM ViewModel) {
        // Moves observation at field id 2 from the previous view model to the new one; passing
        // null just drops the observer.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x4, so swapping the view model refreshes all
            // bound values and the listeners.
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
        // localFieldId picks which observed object changed; a true return means a dirty bit was
        // set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                // Id 0 holds the station view model that executeBindings registers again, cast
                // here to its playbar type.
                return onChangeRPPlaybarActivityVMViewModel((uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM) object, fieldId);
            case 1 :
                return onChangeExpandedPlaybarLayout((uk.co.eldavan.base.databinding.ExpandablePlaybarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.activity.station.RPStationActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRPPlaybarActivityVMViewModel(uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM RPPlaybarActivityVMViewModel, int fieldId) {
        // Only a whole-object change counts on id 0; single property changes arrive through id 2
        // instead.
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
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.activity.station.RPStationActivityVM ViewModel, int fieldId) {
        // Each property has its own bit. For example, a bouncePlaybar change sets 0x10, which only
        // the 0x7d and 0x54 masks contain, so only the bounce call runs again.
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
        synchronized(this) {
            // Taking and clearing the bits under the lock means any change during this pass sets
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.activity.station.RPStationActivityVM viewModel = mViewModel;
        boolean viewModelPlaybarVisible = false;
        float dimenCaseCaseViewModelPlaybarVisibleControlsMiniHeightControlsMiniHeightViewModelM = 0;
        float dimenCaseViewModelPlaybarVisibleControlsMiniHeightZeroSpacing = 0;
        boolean viewModelExpandPlaybar = false;
        java.lang.Boolean viewModelBouncePlaybarJavaLangObjectNullViewModelBouncePlaybar = null;
        boolean viewModelBouncePlaybarJavaLangObjectNullViewModelBouncePlaybarViewModelBouncePlaybar = false;

        // 0x7d covers invalidate-all, the view model swap, its three properties and the id 0
        // change; it gates every read of the view model.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.expandPlaybar
                        viewModelExpandPlaybar = viewModel.expandPlaybar;
                    }
            }
            // 0x45 is invalidate-all, a view model swap or an id 0 change. It re-registers the
            // current view model under id 0 so it is also observed as the playbar view model.
            if ((dirtyFlags & 0x45L) != 0) {
                    // observe the view model also as the playbar's view model
                    updateRegistration(0, viewModel);
            }
            // With a null view model the Boolean stays null, and safeUnbox turns it into false.
            if ((dirtyFlags & 0x54L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bouncePlaybar
                        viewModelBouncePlaybarJavaLangObjectNullViewModelBouncePlaybar = viewModel.bouncePlaybar;
                    }
                    // read ViewModel.bouncePlaybar != null ? ViewModel.bouncePlaybar : false
                    viewModelBouncePlaybarJavaLangObjectNullViewModelBouncePlaybarViewModelBouncePlaybar = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBouncePlaybarJavaLangObjectNullViewModelBouncePlaybar);
            }
            // playbarVisible chooses an extra local bit: true adds 0x100 and false adds 0x80, so
            // only the dimension that will be used is read below.
            if ((dirtyFlags & 0x4cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.playbarVisible
                    viewModelPlaybarVisible = viewModel.playbarVisible;
                }

                if((dirtyFlags & 0x4cL) != 0) {
                    if(viewModelPlaybarVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // read @dimen/controls_mini_height
                dimenCaseCaseViewModelPlaybarVisibleControlsMiniHeightControlsMiniHeightViewModelM = getRoot().getContext().getResources().getDimension(R.dimen.controls_mini_height);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read @dimen/zero_spacing
                dimenCaseViewModelPlaybarVisibleControlsMiniHeightZeroSpacing = getRoot().getContext().getResources().getDimension(R.dimen.zero_spacing);
        }

        float dimenCaseCaseViewModelPlaybarVisibleControlsMiniHeightControlsMiniHeightMarginBottom = 0.0f;
        if ((dirtyFlags & 0x4cL) != 0) {
                // For example, playbarVisible true gives a margin of controls_mini_height; false,
                // or a null view model, gives zero_spacing.
                dimenCaseCaseViewModelPlaybarVisibleControlsMiniHeightControlsMiniHeightMarginBottom = viewModelPlaybarVisible ? dimenCaseCaseViewModelPlaybarVisibleControlsMiniHeightControlsMiniHeightViewModelM : dimenCaseViewModelPlaybarVisibleControlsMiniHeightZeroSpacing;
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The included binding gets the view model whenever it might have changed or id 0 was
            // invalidated.
            this.expandedPlaybarLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // The margin and show-player calls share one mask because both derive from
            // playbarVisible.
            uk.co.eldavan.base.view.ContentFrame.setLayoutMarginBottom(this.lytContentFrame, dimenCaseCaseViewModelPlaybarVisibleControlsMiniHeightControlsMiniHeightMarginBottom);
            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.setShowPlayer(this.slidingLayout, viewModelPlaybarVisible);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.bounce(this.slidingLayout, viewModelBouncePlaybarJavaLangObjectNullViewModelBouncePlaybarViewModelBouncePlaybar);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.setPanelExpanded(this.slidingLayout, viewModelExpandPlaybar);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // Runs only on invalidate-all or a view model swap, because the listeners depend on
            // the view model object, not on its properties; the view model fills both listener
            // arguments.
            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.setPanelListeners(this.slidingLayout, viewModel, viewModel);
        }
        // Runs the child's bindings in this same pass, so a view model just handed to it takes
        // effect immediately.
        executeBindingsOn(expandedPlaybarLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel as the playbar view model
        flag 1 (0x2L): expandedPlaybarLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.playbarVisible
        flag 4 (0x10L): viewModel.bouncePlaybar
        flag 5 (0x20L): viewModel.expandPlaybar
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): viewModel.playbarVisible ? @dimen/controls_mini_height : @dimen/zero_spacing (false)
        flag 8 (0x100L): viewModel.playbarVisible ? @dimen/controls_mini_height : @dimen/zero_spacing (true)
    flag mapping end*/
}
