/*
 * Binds one RPSectionVM into a row made of an included header, a recycler view, an included
 * no-content layout and a more button. Each watched view-model property owns one bit of
 * mDirtyFlags, and executeBindings re-reads and re-applies only the values whose masks meet the
 * set bits. The two included bindings get their variables from this binding and are then executed
 * from within executeBindings. invalidateAll, hasPendingBindings and setLifecycleOwner each reach
 * into both included bindings as well. Clicks on the more button reach onMoreSelected through
 * mCallback197.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * A section of plain text items in a list, such as the recent searches: the section header,
 * the list, its empty state and the full-width more button.
 */
public class SectionGenericItemRowBindingImpl extends SectionGenericItemRowBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for all six bound views. The header include goes at index 4 inside view 0, and the
        // no-content include goes at index 5 inside view 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"section_playable_item_header_style_one"},
            new int[] {4},
            new int[] {uk.co.eldavan.base.R.layout.section_playable_item_header_style_one});
        sIncludes.setIncludes(1, 
            new String[] {"no_content_layout"},
            new int[] {5},
            new int[] {uk.co.eldavan.base.R.layout.no_content_layout});
        // Null because no bound view is found by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding for the included header; its view model is set from executeBindings.
     */
    @NonNull
    private final SectionPlayableItemHeaderStyleOneBinding mboundView01;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Binding for the included no-content layout, which is fed the empty-state values one by one.
     */
    @NonNull
    private final NoContentLayoutBinding mboundView11;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback197;
    // Inverse Binding Event Handlers

    public SectionGenericItemRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 the LinearLayout root, 1 the FrameLayout, 2 the recycler
        // view, 3 the button, and 4 and 5 the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SectionGenericItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.renvolia.framework.mvvvm.view.AimButton) bindings[3]
            , (uk.co.eldavan.base.view.RPBoundaryDetectRecyclerView) bindings[2]
            );
        this.imgBtnMore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (SectionPlayableItemHeaderStyleOneBinding) bindings[4];
        // Registers the include as a child of this binding; it is executed explicitly at the end
        // of executeBindings.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (NoContentLayoutBinding) bindings[5];
        setContainedBinding(this.mboundView11);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback197 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. The includes keep their own dirty flags, so they
                // must be invalidated separately or they would not rebind.
                mDirtyFlags = 0x80L;
        }
        mboundView01.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either include counts as pending here, even when this binding's own
        // flags are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and stores nothing.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPSectionVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPSectionVM ViewModel) {
        // Slot 0 now observes the new view model, and any previous one stops reporting changes.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to both includes so that lifecycle-aware observables inside them follow the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPSectionVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPSectionVM ViewModel, int fieldId) {
        // Each named property sets one bit, from 0x2 for contentInset up to 0x40 for showMore.
        // getMoreButtonText and showMoreAsFullWidthButton have no bits, so they are re-read only
        // when 0x1 or 0x80 is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.contentInset) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showEmptyState) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.emptyStateDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.emptyStateTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.emptyStateSubTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.showMore) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so updates that arrive while
            // binding are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.view.RPSectionVM viewModel = mViewModel;
        float viewModelContentInset = 0f;
        boolean viewModelShowEmptyState = false;
        android.graphics.drawable.Drawable viewModelEmptyStateDrawable = null;
        java.lang.String viewModelEmptyStateTitle = null;
        java.lang.String viewModelEmptyStateSubTitle = null;
        // These values stand when the view model is null: inset 0, empty state off, null drawable
        // and text, and the more button hidden.
        boolean viewModelShowMore = false;
        java.lang.String viewModelMoreButtonText = null;
        boolean viewModelShowMoreAsFullWidthButton = false;
        int viewModelShowMoreAsFullWidthButtonViewVISIBLEViewGONE = 0;
        int viewModelShowEmptyStateViewGONEViewVISIBLE = 0;

        // 0xff covers all eight bits.
        if ((dirtyFlags & 0xffL) != 0) {

                // 0x83 is the view model, contentInset and full refresh; the inset becomes the
                // recycler's start and end padding.
                if ((dirtyFlags & 0x83L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.contentInset
                            viewModelContentInset = viewModel.contentInset;
                        }
                }
                if ((dirtyFlags & 0x85L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showEmptyState
                            viewModelShowEmptyState = viewModel.showEmptyState;
                        }
                }
                if ((dirtyFlags & 0x89L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emptyStateDrawable
                            viewModelEmptyStateDrawable = viewModel.emptyStateDrawable;
                        }
                }
                if ((dirtyFlags & 0x91L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emptyStateTitle
                            viewModelEmptyStateTitle = viewModel.emptyStateTitle;
                        }
                }
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emptyStateSubTitle
                            viewModelEmptyStateSubTitle = viewModel.emptyStateSubTitle;
                        }
                }
                // showMore is read under 0xc1 because it, and nothing else, feeds the button's
                // visibility.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showMore
                            viewModelShowMore = viewModel.showMore;
                        }
                }
                if ((dirtyFlags & 0x81L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getMoreButtonText
                            viewModelMoreButtonText = viewModel.getMoreButtonText();
                        }
                }
                // The button shows only when showMore is true, the view model is non-null and
                // showMoreAsFullWidthButton() returns true. For example, showMore true with that
                // method false gives GONE.
                if ((dirtyFlags & 0xc1L) != 0) {

                        // read (viewModelShowMore) && ((viewModel) != (null)) && (viewModel.showMoreAsFullWidthButton())
                        viewModelShowMoreAsFullWidthButton = (viewModelShowMore) && ((viewModel) != (null)) && (viewModel.showMoreAsFullWidthButton());
                }
                if ((dirtyFlags & 0xc1L) != 0) {

                        // read ((viewModelShowMoreAsFullWidthButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                        viewModelShowMoreAsFullWidthButtonViewVISIBLEViewGONE = ((viewModelShowMoreAsFullWidthButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Inverted on purpose: showEmptyState true gives GONE for the recycler view, and
                // false gives VISIBLE.
                if ((dirtyFlags & 0x85L) != 0) {

                        // read ((viewModelShowEmptyState) ? (android.view.View.GONE) : (android.view.View.VISIBLE))
                        viewModelShowEmptyStateViewGONEViewVISIBLE = ((viewModelShowEmptyState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {

            // Runs only when the view model is replaced or on a full refresh. The header and the
            // scroll listener then follow the new view model, and the more text is reapplied.
            this.mboundView01.setViewModel(viewModel);
            uk.co.eldavan.base.view.RPBoundaryDetectRecyclerView.setRPScrollListener(this.recyclerView, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgBtnMore, viewModelMoreButtonText);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            this.imgBtnMore.setOnClickListener(mCallback197);
            // View.setNestedScrollingEnabled exists only from API 21, so on older devices this
            // step is skipped.
            if(getBuildSdkInt() >= 21) {
            
                this.recyclerView.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.recyclerView, viewModelContentInset);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.recyclerView, viewModelContentInset);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // The recycler view's visibility and the no-content include are driven by the same
            // showEmptyState value.
            this.recyclerView.setVisibility(viewModelShowEmptyStateViewGONEViewVISIBLE);
            this.mboundView11.setShowEmptyState(viewModelShowEmptyState);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.mboundView11.setEmptyStateDrawable(viewModelEmptyStateDrawable);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.mboundView11.setEmptyStateTitle(viewModelEmptyStateTitle);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.mboundView11.setEmptyStateSubTitle(viewModelEmptyStateSubTitle);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.imgBtnMore.setVisibility(viewModelShowMoreAsFullWidthButtonViewVISIBLEViewGONE);
        }
        // The includes run after their variables have been set above, so the values take effect in
        // this same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView11);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.view.RPSectionVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onMoreSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.contentInset
        flag 2 (0x4L): viewModel.showEmptyState
        flag 3 (0x8L): viewModel.emptyStateDrawable
        flag 4 (0x10L): viewModel.emptyStateTitle
        flag 5 (0x20L): viewModel.emptyStateSubTitle
        flag 6 (0x40L): viewModel.showMore
        flag 7 (0x80L): null
    flag mapping end*/
}
