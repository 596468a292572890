/*
 * Binds an RPMoreActivityVM to a layout whose views include a toolbar, a title text view, a
 * media-route button, a content frame and a sliding panel, plus two included layouts: a DAB
 * indicator and an expandable playbar. Observed changes arrive through onFieldChange, which turns
 * each property into a bit in mDirtyFlags. executeBindings later takes and clears those bits under
 * the lock, rereads only the properties whose masks match, pushes the results into the views and
 * then runs the included bindings. The view model also serves as the included playbar's view model
 * and as the sliding panel's listeners, and a toolbar navigation tap calls its close method.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;

public class ActivityRpmoreBindingImpl extends ActivityRpmoreBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout maps to ten binding slots: slot 2, a LinearLayout, includes the DAB indicator
        // layout, whose binding lands in slot 7, and slot 6, the sliding panel, includes the
        // playbar layout, bound in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"dab_service_indicator_layout"},
            new int[] {7},
            new int[] {uk.co.eldavan.base.R.layout.dab_service_indicator_layout});
        sIncludes.setIncludes(6, 
            new String[] {"expandable_playbar_layout"},
            new int[] {8},
            new int[] {uk.co.eldavan.base.R.layout.expandable_playbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The tooltip container is found by its id and stored in slot 9.
        sViewsWithIds.put(uk.co.eldavan.base.R.id.tooltipContainerActivityLevel, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback149;

    public ActivityRpmoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a ten-element array indexed by the slot
        // numbers set up in the static block; the private constructor then casts each entry to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRpmoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can register, matching the cases in
        // onFieldChange: 0 for the view model as playbar model, 1 for the expanded playbar binding
        // and 2 for the view model itself.
        super(bindingComponent, root, 3
            , (uk.co.eldavan.base.databinding.ExpandablePlaybarLayoutBinding) bindings[8]
            , (uk.co.eldavan.base.view.ContentFrame) bindings[5]
            , (uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton) bindings[4]
            , (uk.co.eldavan.base.view.RPSlidingUpPanelLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (uk.co.eldavan.base.view.RPToolTipLayout) bindings[9]
            );
        // Marks the included playbar binding as contained in this one; this class also
        // invalidates, checks and executes it alongside its own views.
        setContainedBinding(this.expandedPlaybarLayout);
        // Clearing the tags removes the markers the layout used for mapping, so the views' tags
        // are free afterwards.
        this.lytContentFrame.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding) bindings[7];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mediaRouterButton.setTag(null);
        this.slidingLayout.setTag(null);
        this.toolBar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback149 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Starts the first full bind; without it no value would reach the views until a property
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x400 is part of every mask in
                // executeBindings, so on its own it forces every read and every view update,
                // including the one-time toolbar setup.
                mDirtyFlags = 0x400L;
        }
        // The included bindings keep their own dirty flags, so they are invalidated separately.
        mboundView21.invalidateAll();
        expandedPlaybarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work counts as pending if it is in this binding's flags or in either included
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (expandedPlaybarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false, telling the caller the
        // variable was not used here.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.activity.more.RPMoreActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.activity.more.RPMoreActivityVM ViewModel) {
        // Registering in slot 2 makes later property changes on this view model arrive in
        // onFieldChange case 2, replacing whatever was registered in that slot before.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 sits in every property mask of executeBindings, so a new view model
            // refreshes all of its values on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // This only schedules a rebind; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included bindings observe under the same lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
        expandedPlaybarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. The return value reports
        // whether the change made this binding dirty, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRPPlaybarActivityVMViewModel((uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM) object, fieldId);
            case 1 :
                return onChangeExpandedPlaybarLayout((uk.co.eldavan.base.databinding.ExpandablePlaybarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.activity.more.RPMoreActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRPPlaybarActivityVMViewModel(uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM RPPlaybarActivityVMViewModel, int fieldId) {
        // Only a whole-object change (BR._all) counts in slot 0; property changes from the same
        // object are handled through slot 2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandedPlaybarLayout(uk.co.eldavan.base.databinding.ExpandablePlaybarLayoutBinding ExpandedPlaybarLayout, int fieldId) {
        // Bit 0x2 is in no mask of executeBindings, so it only makes sure a pass happens, and in
        // that pass the included binding is executed at the end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.activity.more.RPMoreActivityVM ViewModel, int fieldId) {
        // Each observed property sets its own bit. For example, a toolbarTitle change sets 0x8,
        // which matches only the 0x40c mask, so the next pass rereads the title and updates just
        // the title text view. Unknown ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.toolbarTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showDABIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.dabIndicatorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.mediaRouterVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.playbarVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.bouncePlaybar) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.expandPlaybar) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that lands while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mViewModel once keeps the whole pass on one object even if setViewModel runs
        // meanwhile.
        uk.co.eldavan.base.viewmodel.activity.more.RPMoreActivityVM viewModel = mViewModel;
        uk.co.eldavan.base.viewmodel.activity.more.RPMoreActivityVM playbarViewModel = null;
        java.lang.String viewModelToolbarTitle = null;
        boolean viewModelPlaybarVisible = false;
        boolean viewModelBouncePlaybar = false;
        boolean viewModelShowDABIndicator = false;
        int viewModelShowDABIndicatorViewVisibleViewGone = 0;
        java.lang.String viewModelDabIndicatorText = null;
        boolean viewModelExpandPlaybar = false;
        boolean viewModelMediaRouterVisible = false;
        int viewModelMediaRouterVisibleViewVisibleViewGone = 0;
        float lytContentFrameMiniHeightMini_controls = 0f;
        float lytContentFrameZeroZero_spacing = 0f;
        float lytContentFrameViewModelPlaybarVisibleMini0Zero = 0f;

        // 0x7fd covers every bit except 0x2, so a change reported only by the included playbar
        // binding skips all reads and goes straight to executing the included bindings.
        if ((dirtyFlags & 0x7fdL) != 0) {

                if ((dirtyFlags & 0x444L) != 0) {

                        // With a null view model each value keeps its default of false, null or 0.
                        // The DAB indicator and media-route button end up GONE, the title null and
                        // the content frame margin zero_spacing.
                        if (viewModel != null) {
                            // read viewModel.mediaRouterVisible
                            viewModelMediaRouterVisible = viewModel.mediaRouterVisible;
                        }
                        if((dirtyFlags & 0x444L) != 0) {
                            if(viewModelMediaRouterVisible) {
                                    // These branch bits live only in the local copy; they record
                                    // which side of the condition was taken for later steps in
                                    // this pass.
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                        // read viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
                        viewModelMediaRouterVisibleViewVisibleViewGone = ((viewModelMediaRouterVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if ((dirtyFlags & 0x604L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.expandPlaybar
                            viewModelExpandPlaybar = viewModel.expandPlaybar;
                        }
                }

                // Whenever the view model or a full refresh is dirty, the view model is registered
                // again in slot 0, so whole-object changes also reach
                // onChangeRPPlaybarActivityVMViewModel.
                if ((dirtyFlags & 0x405L) != 0) {

                        // the view model also backs the expanded playbar layout
                        playbarViewModel = viewModel;
                        updateRegistration(0, playbarViewModel);
                }

                if ((dirtyFlags & 0x424L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.dabIndicatorText
                            viewModelDabIndicatorText = viewModel.dabIndicatorText;
                        }
                }

                // safeUnbox turns a null view model or a null value into false.
                if ((dirtyFlags & 0x504L) != 0) {

                        // read viewModel != null ? viewModel.bouncePlaybar : null
                        viewModelBouncePlaybar = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.bouncePlaybar : null);
                }

                if ((dirtyFlags & 0x414L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showDABIndicator
                            viewModelShowDABIndicator = viewModel.showDABIndicator;
                        }
                        if((dirtyFlags & 0x414L) != 0) {
                            if(viewModelShowDABIndicator) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                        // read viewModel.showDABIndicator ? View.VISIBLE : View.GONE
                        viewModelShowDABIndicatorViewVisibleViewGone = ((viewModelShowDABIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if ((dirtyFlags & 0x40cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.toolbarTitle
                            viewModelToolbarTitle = viewModel.toolbarTitle;
                        }
                }

                if ((dirtyFlags & 0x484L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.playbarVisible
                            viewModelPlaybarVisible = viewModel.playbarVisible;
                        }
                        if((dirtyFlags & 0x484L) != 0) {
                            // The branch bit decides which single dimension is loaded below, so
                            // only the needed resource is read.
                            if(viewModelPlaybarVisible) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                }
        }
        // For example, playbarVisible true sets 0x1000, this loads controls_mini_height, and the
        // content frame's bottom margin becomes that height. When it is false, 0x800 loads
        // zero_spacing instead.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read @dimen/controls_mini_height
                lytContentFrameMiniHeightMini_controls = getRoot().getContext().getResources().getDimension(uk.co.eldavan.base.R.dimen.controls_mini_height);
        }
        if ((dirtyFlags & 0x800L) != 0) {

                // read @dimen/zero_spacing
                lytContentFrameZeroZero_spacing = getRoot().getContext().getResources().getDimension(uk.co.eldavan.base.R.dimen.zero_spacing);
        }

        if ((dirtyFlags & 0x484L) != 0) {

                // read viewModel.playbarVisible ? @dimen/controls_mini_height : @dimen/zero_spacing
                lytContentFrameViewModelPlaybarVisibleMini0Zero = ((viewModelPlaybarVisible) ? (lytContentFrameMiniHeightMini_controls) : (lytContentFrameZeroZero_spacing));
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // The same view model object is handed to the included playbar binding.
            this.expandedPlaybarLayout.setViewModel(playbarViewModel);
        }
        if ((dirtyFlags & 0x484L) != 0) {

            // The margin and the panel's player flag follow the same playbarVisible value, so the
            // frame gets the mini-controls height as its bottom margin whenever the player is
            // shown.
            uk.co.eldavan.base.view.ContentFrame.setLayoutMarginBottom(this.lytContentFrame, lytContentFrameViewModelPlaybarVisibleMini0Zero);
            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.setShowPlayer(this.slidingLayout, viewModelPlaybarVisible);
        }
        if ((dirtyFlags & 0x414L) != 0) {

            this.mboundView21.getRoot().setVisibility(viewModelShowDABIndicatorViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x424L) != 0) {

            this.mboundView21.setIndicatorText(viewModelDabIndicatorText);
        }
        if ((dirtyFlags & 0x40cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelToolbarTitle);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            this.mediaRouterButton.setVisibility(viewModelMediaRouterVisibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.bounce(this.slidingLayout, viewModelBouncePlaybar);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.setPanelExpanded(this.slidingLayout, viewModelExpandPlaybar);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            // The view model is passed as both listener arguments of setPanelListeners.
            uk.co.eldavan.base.view.RPSlidingUpPanelLayout.setPanelListeners(this.slidingLayout, viewModel, viewModel);
        }
        // Bit 0x400 is set only by invalidateAll, so the navigation click listener and the null
        // toolbar title are applied on a full refresh, not on property changes.
        if ((dirtyFlags & 0x400L) != 0) {

            this.toolBar.setNavigationOnClickListener(mCallback149);
            this.toolBar.setTitle(null);
        }
        // The included bindings run after this binding's own views, in the same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(expandedPlaybarLayout);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.eldavan.base.viewmodel.activity.more.RPMoreActivityVM viewModel = mViewModel;



        // A tap with no view model bound does nothing; the local copy keeps the null check and the
        // call on the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel as the expanded playbar view model
        flag 1 (0x2L): expandedPlaybarLayout
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.toolbarTitle
        flag 4 (0x10L): viewModel.showDABIndicator
        flag 5 (0x20L): viewModel.dabIndicatorText
        flag 6 (0x40L): viewModel.mediaRouterVisible
        flag 7 (0x80L): viewModel.playbarVisible
        flag 8 (0x100L): viewModel.bouncePlaybar
        flag 9 (0x200L): viewModel.expandPlaybar
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.playbarVisible ? @dimen/controls_mini_height : @dimen/zero_spacing (false)
        flag 12 (0x1000L): viewModel.playbarVisible ? @dimen/controls_mini_height : @dimen/zero_spacing (true)
        flag 13 (0x2000L): viewModel.showDABIndicator ? VISIBLE : GONE (false)
        flag 14 (0x4000L): viewModel.showDABIndicator ? VISIBLE : GONE (true)
        flag 15 (0x8000L): viewModel.mediaRouterVisible ? VISIBLE : GONE (false)
        flag 16 (0x10000L): viewModel.mediaRouterVisible ? VISIBLE : GONE (true)
    flag mapping end*/
}
