/*
 * Keeps the views of a screen layout in step with one observable view model and an optional layout
 * manager, using a bit set of pending changes. Setters and property notifications from the view
 * model only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits, reads just the view-model fields whose bits are set, and pushes the values into the
 * toolbar area, swipe-refresh list, tooltip frame and indicator views. Two included layouts, and
 * the view stub's layout once inflated, are executed at the end of each pass. Clicks on the image
 * view at slot 5 go back to the view model's close method.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * Implements the callback listener interface so the shared click listener created with source id 1
 * can call back into _internalCallbackOnClick.
 */
public class FragmentRpmoreBindingImpl extends FragmentRpmoreBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 18 bound slots; the containers at slots 6 and 10 each hold one included
        // layout, whose bindings occupy slots 14 and 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(6, 
            new String[] {"dab_service_indicator_layout"},
            new int[] {14},
            new int[] {uk.co.eldavan.base.R.layout.dab_service_indicator_layout});
        sIncludes.setIncludes(10, 
            new String[] {"more_page_tooltip"},
            new int[] {15},
            new int[] {uk.co.eldavan.base.R.layout.more_page_tooltip});
        // Views that have ids but no binding expressions, mapped to their slots so the superclass
        // constructor can receive them: the view stub at 13, the tooltip anchor at 16 and the
        // tooltip container at 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(uk.co.eldavan.base.R.id.viewStub, 13);
        sViewsWithIds.put(uk.co.eldavan.base.R.id.lytToolTipAnchor, 16);
        sViewsWithIds.put(uk.co.eldavan.base.R.id.tooltipContainer, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView7;
    @NonNull
    private final android.view.View mboundView9;
    /**
     * Child bindings for the two included layouts; this binding invalidates them, passes them its
     * lifecycle owner, counts their pending work and executes them.
     */
    @Nullable
    private final uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding mboundView141;
    @Nullable
    private final uk.co.eldavan.base.databinding.MorePageTooltipBinding mboundView151;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    // state
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills an 18-slot array with views and included
     * bindings, which the private constructor then unpacks.
     */
    public FragmentRpmoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentRpmoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable locals this binding tracks; only the view model, at
        // local id 0, is registered.
        super(bindingComponent, root, 1
            , (uk.co.eldavan.base.view.ContentFrame) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[16]
            , (uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton) bindings[8]
            , (uk.co.eldavan.base.view.RPVerticalRecyclerView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (uk.co.eldavan.base.view.RPToolTipLayout) bindings[17]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[13])
            );
        // Tags are reset to null on each mapped view once mapBindings has used them to find it.
        this.lytSearchBar.setTag(null);
        this.lytSwipeRefresh.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView151 = (uk.co.eldavan.base.databinding.MorePageTooltipBinding) bindings[15];
        // Registering the include as contained links its rebind requests to this binding.
        setContainedBinding(this.mboundView151);
        this.mboundView2 = (com.google.android.material.appbar.AppBarLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView141 = (uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding) bindings[14];
        setContainedBinding(this.mboundView141);
        this.mboundView7 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.mediaRouterButton.setTag(null);
        this.recyclerView.setTag(null);
        this.toolBar.setTag(null);
        // Linking the stub to this binding lets its layout binding, once inflated, be reached
        // through viewStub.getBinding in executeBindings.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback1 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts at -1; invalidateAll narrows it to the full-invalidation bit 0x1000
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is part of every mask tested in executeBindings, so one full invalidation
                // refreshes every view, including the block that runs only on invalidation.
                mDirtyFlags = 0x1000L;
        }
        // The included bindings keep their own pending state apart from mDirtyFlags, so they are
        // invalidated separately.
        mboundView141.invalidateAll();
        mboundView151.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding or either included binding still has dirty
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView141.hasPendingBindings()) {
            return true;
        }
        if (mboundView151.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id not handled here leaves all state untouched and returns false, so the caller can
        // tell the variable does not belong to this layout.
        if (BR.layoutManager == variableId) {
            setLayoutManager((uk.co.eldavan.base.view.RPWrappedLinearLayoutManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLayoutManager(@Nullable uk.co.eldavan.base.view.RPWrappedLinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Only bit 0x2 is set, so the next pass re-applies nothing but the recycler view's
            // layout manager; the layout manager is not observed, so changes inside it are not
            // tracked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM ViewModel) {
        // updateRegistration moves the observer at local id 0 from the previous view model to this
        // one, so property notifications from the new object reach onFieldChange; passing null
        // removes the observer.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every view-model mask in executeBindings, so a new view model, or
            // null, refreshes all dependent views in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Both included bindings get the same lifecycle owner as this one.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView141.setLifecycleOwner(lifecycleOwner);
        mboundView151.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the view model registered in setViewModel; for any other id, false
        // tells the caller no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM ViewModel, int fieldId) {
        // A notification for all fields sets bit 0x1, which re-reads every view-model property;
        // each named property below sets only its own bit, for example darkModeEnabled sets 0x4 so
        // only the colour block runs.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.topNotchInset) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.toolbarTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showDABIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.dabIndicatorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.mediaRouterVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.toolTipVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.showNoContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.canRefresh) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.refreshing) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Dirty bits: 0x1 view model replaced or all its fields changed, 0x2 layout manager, 0x4
        // darkModeEnabled, 0x8 topNotchInset, 0x10 toolbarTitle, 0x20 showDABIndicator, 0x40
        // dabIndicatorText, 0x80 mediaRouterVisible, 0x100 toolTipVisible, 0x200 showNoContent,
        // 0x400 canRefresh, 0x800 refreshing, 0x1000 full invalidation. Taking and zeroing the
        // flags under the lock means changes arriving during the pass set fresh bits for a later
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read into locals with defaults, so a null view model leaves booleans false,
        // ints 0 and strings null: the swipe layout becomes visible, the media route button,
        // tooltip frame and indicator include are GONE, and the light colours are used.
        uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM viewModel = mViewModel;
        int viewModelTopNotchInset = 0;
        int viewModelShowNoContentViewInt1View8Int0ViewInt8View0 = 0;
        uk.co.eldavan.base.view.RPWrappedLinearLayoutManager layoutManager = mLayoutManager;
        int viewModelDarkModeEnabledViewBackgroundColorBackgroundBackgroun3 = 0;
        int viewModelDarkModeEnabledViewImageViewTint = 0;
        boolean viewModelMediaRouterVisible = false;
        int viewModelMediaRouterVisibleInt0Int8 = 0;
        boolean viewModelShowNoContent = false;
        int viewModelDarkModeEnabledViewTitleViewTitleVi5 = 0;
        boolean viewModelShowDABIndicator = false;
        int viewModelShowDABIndicatorViewDabContainer = 0;
        boolean viewModelCanRefresh = false;
        int viewModelDarkModeEnabledViewDivider = 0;
        boolean viewModelToolTipVisible = false;
        int viewModelToolTipVisibleViewToolTipContainerViewInt8View0 = 0;
        java.lang.String viewModelToolbarTitle = null;
        int viewModelDarkModeEnabledViewBackgroundColorPrimaryPrimaryDarkB3 = 0;
        boolean viewModelDarkModeEnabled = false;
        java.lang.String viewModelDabIndicatorText = null;
        boolean viewModelRefreshing = false;

        // 0x1ffd is every bit except the layout manager's 0x2, so the view model is read only when
        // some dependent binding is dirty. Example: a darkModeEnabled notification gives
        // dirtyFlags 0x4; 0x4 & 0x1005 is non-zero, but 0x4 & 0x1009 and every other mask is zero,
        // so only the colour and divider values are computed and applied.
        if ((dirtyFlags & 0x1ffdL) != 0) {


            if ((dirtyFlags & 0x1009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topNotchInset
                        viewModelTopNotchInset = viewModel.topNotchInset;
                    }
            }
            if ((dirtyFlags & 0x1081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mediaRouterVisible
                        viewModelMediaRouterVisible = viewModel.mediaRouterVisible;
                    }
                if((dirtyFlags & 0x1081L) != 0) {
                    if(viewModelMediaRouterVisible) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
                    viewModelMediaRouterVisibleInt0Int8 = ((viewModelMediaRouterVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The swipe-refresh layout is shown only when showNoContent is false and is GONE when
            // it is true, because the value is negated before the visibility is chosen.
            if ((dirtyFlags & 0x1201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNoContent
                        viewModelShowNoContent = viewModel.showNoContent;
                    }
                if((dirtyFlags & 0x1201L) != 0) {
                    if(!viewModelShowNoContent) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read !viewModel.showNoContent
                    viewModelShowNoContent = !viewModelShowNoContent;


                    // read !viewModel.showNoContent ? View.VISIBLE : View.GONE
                    viewModelShowNoContentViewInt1View8Int0ViewInt8View0 = ((viewModelShowNoContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dabIndicatorText
                        viewModelDabIndicatorText = viewModel.dabIndicatorText;
                    }
            }
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.refreshing;
                    }
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolTipVisible
                        viewModelToolTipVisible = viewModel.toolTipVisible;
                    }
                if((dirtyFlags & 0x1101L) != 0) {
                    if(viewModelToolTipVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.toolTipVisible ? View.VISIBLE : View.GONE
                    viewModelToolTipVisibleViewToolTipContainerViewInt8View0 = ((viewModelToolTipVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDABIndicator
                        viewModelShowDABIndicator = viewModel.showDABIndicator;
                    }
                if((dirtyFlags & 0x1021L) != 0) {
                    if(viewModelShowDABIndicator) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.showDABIndicator ? View.VISIBLE : View.GONE
                    viewModelShowDABIndicatorViewDabContainer = ((viewModelShowDABIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarTitle
                        viewModelToolbarTitle = viewModel.toolbarTitle;
                    }
            }
            // One darkModeEnabled read drives five values: backgrounds of the linear layout at
            // slot 1 and the app bar at slot 2, the tint of the image at slot 5, the text colour
            // at slot 7 and the visibility of the view at slot 9, shown only in dark mode; each
            // colour is resolved through the view it applies to.
            if ((dirtyFlags & 0x1005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.darkModeEnabled
                        viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                    }
                if((dirtyFlags & 0x1005L) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read viewModel.darkModeEnabled ? @color/background_dark : @color/background
                    viewModelDarkModeEnabledViewBackgroundColorBackgroundBackgroun3 = getColorFromResource(mboundView1, (viewModelDarkModeEnabled) ? (R.color.background_dark) : (R.color.background));
                    // read viewModel.darkModeEnabled ? @color/background_dark : @color/primary
                    viewModelDarkModeEnabledViewBackgroundColorPrimaryPrimaryDarkB3 = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView2, R.color.background_dark)) : (getColorFromResource(mboundView2, R.color.primary)));
                    // read viewModel.darkModeEnabled ? View.VISIBLE : View.GONE
                    viewModelDarkModeEnabledViewDivider = ((viewModelDarkModeEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.darkModeEnabled ? @color/grey_86 : @color/grey_3a
                    viewModelDarkModeEnabledViewImageViewTint = getColorFromResource(mboundView5, (viewModelDarkModeEnabled) ? (R.color.grey_86) : (R.color.grey_3a));
                    // read viewModel.darkModeEnabled ? @android:color/white : @color/grey_3a
                    viewModelDarkModeEnabledViewTitleViewTitleVi5 = getColorFromResource(mboundView7, (viewModelDarkModeEnabled) ? (android.R.color.white) : (R.color.grey_3a));
            }
            if ((dirtyFlags & 0x1401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canRefresh
                        viewModelCanRefresh = viewModel.canRefresh;
                    }
            }
        }
        // The apply phase repeats each mask from the read phase, so a view is written only when
        // its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x1009L) != 0) {

            // The top notch inset becomes top padding of the search bar frame.
            uk.co.eldavan.base.view.ContentFrame.setPaddingTop(this.lytSearchBar, viewModelTopNotchInset);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            this.lytSwipeRefresh.setVisibility(viewModelShowNoContentViewInt1View8Int0ViewInt8View0);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            this.lytSwipeRefresh.setEnabled(viewModelCanRefresh);
        }
        // Only a new view model (0x1) or full invalidation re-wires it: it becomes the swipe
        // refresh listener, goes to the tooltip include, and reaches the stub's binding only if
        // the stub is already inflated at this point.
        if ((dirtyFlags & 0x1001L) != 0) {

            this.lytSwipeRefresh.setOnRefreshListener(viewModel);
            this.mboundView151.setViewModel(viewModel);
            if (this.viewStub.isInflated()) {
                this.viewStub.getBinding().setVariable(BR.viewModel, viewModel);
            }
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.lytSwipeRefresh.setRefreshing(viewModelRefreshing);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkModeEnabledViewBackgroundColorBackgroundBackgroun3));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkModeEnabledViewBackgroundColorPrimaryPrimaryDarkB3));
            uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.mboundView5, viewModelDarkModeEnabledViewImageViewTint);
            this.mboundView7.setTextColor(viewModelDarkModeEnabledViewTitleViewTitleVi5);
            this.mboundView9.setVisibility(viewModelDarkModeEnabledViewDivider);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            this.mboundView10.setVisibility(viewModelToolTipVisibleViewToolTipContainerViewInt8View0);
        }
        // These values depend on no variable, so they are set only on full invalidation: the click
        // listener on the image at slot 5, fixed size on the list, and a null toolbar title.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.mboundView5.setOnClickListener(mCallback1);
            uk.co.eldavan.base.view.RPVerticalRecyclerView.setIsFixedSize(this.recyclerView, java.lang.Boolean.valueOf(true));
            this.toolBar.setTitle((java.lang.CharSequence) null);
        }
        // Visibility goes on the root view of the indicator include, while its text is set
        // separately under bit 0x40.
        if ((dirtyFlags & 0x1021L) != 0) {

            this.mboundView141.getRoot().setVisibility(viewModelShowDABIndicatorViewDabContainer);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            this.mboundView141.setIndicatorText(viewModelDabIndicatorText);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelToolbarTitle);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            this.mediaRouterButton.setVisibility(viewModelMediaRouterVisibleInt0Int8);
        }
        // The layout manager is applied on 0x2 or full invalidation, independent of the view
        // model.
        if ((dirtyFlags & 0x1002L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        // Child bindings run last so they see the values set on them earlier in this pass.
        executeBindingsOn(mboundView141);
        executeBindingsOn(mboundView151);
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM viewModel = mViewModel;



        // sourceId is not consulted because mCallback1 is the only callback; with no view model
        // the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.close();
        }
    }
}
