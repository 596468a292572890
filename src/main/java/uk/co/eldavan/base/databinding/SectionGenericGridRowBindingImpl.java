/*
 * Binds an RPSectionVM to a grid-row section: a header include, a FrameLayout holding a no-content
 * include, a padded FrameLayout, a recycler view, and a more button whose clicks reach the view
 * model. Setting the view model or a property change sets flags 0 to 6, and invalidateAll sets
 * flag 7. executeBindings takes and clears those flags, reads the needed properties, and records
 * which branch each computed condition took in flags 8 to 13. The header is visible only for
 * header style STYLE_ONE. The more button is visible only when showMore is true and
 * showMoreAsFullWidthButton() also returns true. Clicks pass through mCallback141 into
 * _internalCallbackOnClick. Both includes share invalidation, the pending check and the lifecycle
 * owner, and are bound at the end of each pass.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import uk.co.eldavan.base.BR;

/**
 * Implementing this listener lets one shared OnClickListener forward clicks, together with a
 * source id, into _internalCallbackOnClick.
 */
public class SectionGenericGridRowBindingImpl extends SectionGenericGridRowBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 slots: the root at slot 0 includes the header layout, stored at slot 5, and the view
        // at slot 1 includes no_content_layout, stored at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"section_playable_item_header_style_one"},
            new int[] {5},
            new int[] {uk.co.eldavan.base.R.layout.section_playable_item_header_style_one});
        sIncludes.setIncludes(1, 
            new String[] {"no_content_layout"},
            new int[] {6},
            new int[] {uk.co.eldavan.base.R.layout.no_content_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * FrameLayout in slot 1 that holds the no-content include.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * FrameLayout in slot 3. It gets the same start and end padding as the recycler view.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final uk.co.eldavan.base.databinding.NoContentLayoutBinding mboundView11;
    /**
     * Header include from slot 5. It is distinct from mboundView01, which is the root LinearLayout
     * in slot 0.
     */
    @NonNull
    private final uk.co.eldavan.base.databinding.SectionPlayableItemHeaderStyleOneBinding mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback141;

    public SectionGenericGridRowBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 the root, 1 and 3 FrameLayouts, 2 the recycler view, 4 the
        // more button, 5 the header binding and 6 the no-content binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SectionGenericGridRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.renvolia.framework.mvvvm.view.AimButton) bindings[4]
            , (uk.co.eldavan.base.view.RPBoundaryDetectRecyclerView) bindings[2]
            );
        // imgBtnMore was already assigned from slot 4 by the superclass constructor, so only its
        // tag is cleared here.
        this.imgBtnMore.setTag(null);
        this.mboundView0 = (uk.co.eldavan.base.databinding.SectionPlayableItemHeaderStyleOneBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (uk.co.eldavan.base.databinding.NoContentLayoutBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback141 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // mCallback141 exists before the first pass, which attaches it to the button under flag 7.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 7 only. Every mask tested in executeBindings that depends on the view model
                // includes 0x80, so this one bit rebinds everything and also triggers the one-time
                // listener and nested-scroll setup.
                mDirtyFlags = 0x80L;
        }
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        // Both includes are invalidated first, since each keeps its own dirty flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either include having unapplied changes also counts as pending.
        if (mboundView0.hasPendingBindings()) {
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
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPSectionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPSectionVM ViewModel) {
        // Re-points the property-change listener to the new view model under local field 0, then
        // sets flag 0 so every dependent value is re-read.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the view model, is observed. Other ids return false.
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPSectionVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPSectionVM ViewModel, int fieldId) {
        // BR._all is treated like a new view model. Each named property sets its own bit, and an
        // unknown property id returns false so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.headerStyle) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.emptyStateDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.emptyStateTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showEmptyState) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.contentInset) {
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
            // Takes and clears the flags under the lock so a change made during this pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: button text null, header and more
        // button GONE, padding 0, empty state hidden.
        boolean viewModelShowMore = false;
        android.graphics.drawable.Drawable viewModelEmptyStateDrawable = null;
        float viewModelContentInset = 0f;
        uk.co.eldavan.base.viewmodel.view.RPSectionVM viewModel = mViewModel;
        java.lang.String viewModelEmptyStateTitle = null;
        boolean viewModelShowMoreAsFullWidthButton = false;
        int viewModelShowMoreAsFullWidthButtonViewVisibleViewGone = 0;
        boolean viewModelShowEmptyState = false;
        java.lang.String viewModelMoreButtonText = null;
        boolean viewModelHeaderStyleStyleOne = false;
        uk.co.eldavan.base.model.section.RPSection.HeaderStyle viewModelHeaderStyle = null;
        int viewModelHeaderStyleStyleOneViewVisibleViewGone = 0;

        // 0xff covers flags 0 to 7. With none of them set, no property is read.
        if ((dirtyFlags & 0xffL) != 0) {


            if (((dirtyFlags & 0x89L) != 0) && (viewModel != null)) {
                    // read viewModel.emptyStateTitle
                    viewModelEmptyStateTitle = viewModel.emptyStateTitle;
            }
            // 0x81 has no property-specific bit, so the more button text is re-read only for a new
            // view model, a BR._all notification or a full rebind.
            if (((dirtyFlags & 0x81L) != 0) && (viewModel != null)) {
                    // read viewModel.getMoreButtonText()
                    viewModelMoreButtonText = viewModel.getMoreButtonText();
            }
            // 0x83 covers a new view model, a headerStyle change or a full rebind. A null
            // headerStyle, or a null view model, compares unequal to STYLE_ONE, so the header
            // becomes GONE.
            if ((dirtyFlags & 0x83L) != 0) {

                        // read viewModel.headerStyle

                if (viewModel != null) {
                    // read viewModel.headerStyle
                    viewModelHeaderStyle = viewModel.headerStyle;
                }


                // read viewModel.headerStyle == STYLE_ONE
                viewModelHeaderStyleStyleOne = (viewModelHeaderStyle) == (uk.co.eldavan.base.model.section.RPSection.HeaderStyle.STYLE_ONE);
                // Records the comparison result as flag 13 for STYLE_ONE or flag 12 for any other
                // style.
                if((dirtyFlags & 0x83L) != 0) {
                    if(viewModelHeaderStyleStyleOne) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // the header is only shown for the first header style
                viewModelHeaderStyleStyleOneViewVisibleViewGone = ((viewModelHeaderStyleStyleOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc1 covers a new view model, a showMore change or a full rebind. The result is
            // recorded as flag 9 when true or flag 8 when false.
            if ((dirtyFlags & 0xc1L) != 0) {

                        // read viewModel.showMore

                if (viewModel != null) {
                    // read viewModel.showMore
                    viewModelShowMore = viewModel.showMore;
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelShowMore) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if (((dirtyFlags & 0x85L) != 0) && (viewModel != null)) {
                    // read viewModel.emptyStateDrawable
                    viewModelEmptyStateDrawable = viewModel.emptyStateDrawable;
            }
            if (((dirtyFlags & 0x91L) != 0) && (viewModel != null)) {
                    // read viewModel.showEmptyState
                    viewModelShowEmptyState = viewModel.showEmptyState;
            }
            if (((dirtyFlags & 0xa1L) != 0) && (viewModel != null)) {
                    // read viewModel.contentInset
                    viewModelContentInset = viewModel.contentInset;
            }
        }
        // Flag 9 is set only when showMore was just read as true, so showMoreAsFullWidthButton()
        // is never called while showMore is false.
        if ((dirtyFlags & 0x200L) != 0) {

                    // read viewModel.showMoreAsFullWidthButton()

            if (viewModel != null) {
                // read viewModel.showMoreAsFullWidthButton()
                viewModelShowMoreAsFullWidthButton = viewModel.showMoreAsFullWidthButton();
            }
        }

        // Example: showMore true and showMoreAsFullWidthButton() true gives VISIBLE. showMore
        // false gives false and therefore GONE, whatever the other method would return.
        if ((dirtyFlags & 0xc1L) != 0) {

            // read viewModel.showMore ? viewModel.showMoreAsFullWidthButton() : false
            viewModelShowMoreAsFullWidthButton = ((viewModelShowMore) ? (viewModelShowMoreAsFullWidthButton) : (false));
            // Records the final button state as flag 11 for shown or flag 10 for hidden.
            if((dirtyFlags & 0xc1L) != 0) {
                if(viewModelShowMoreAsFullWidthButton) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModel.showMore ? viewModel.showMoreAsFullWidthButton() : false ? View.VISIBLE : View.GONE
                viewModelShowMoreAsFullWidthButtonViewVisibleViewGone = ((viewModelShowMoreAsFullWidthButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One-time setup on full rebinds: attach the click callback and turn off nested scrolling.
        if ((dirtyFlags & 0x80L) != 0) {

            this.imgBtnMore.setOnClickListener(mCallback141);
            // api target 21

            if (getBuildSdkInt() >= 21) {
                // setNestedScrollingEnabled exists only from API 21, so older builds skip this
                // call.
                this.recyclerView.setNestedScrollingEnabled(false);
            }
        }
        // On a new view model or a full rebind: set the button text, hand the view model to the
        // header include and re-attach the scroll listener.
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgBtnMore, viewModelMoreButtonText);
            // Only stages the view model on the header include. Its views update at
            // executeBindingsOn(mboundView0) below.
            this.mboundView0.setViewModel(viewModel);
            uk.co.eldavan.base.view.RPBoundaryDetectRecyclerView.setRPScrollListener(this.recyclerView, viewModel
            );
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Visibility is re-applied whenever showMore or the view model changes.
            this.imgBtnMore.setVisibility(viewModelShowMoreAsFullWidthButtonViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // Shows or hides the whole included header view according to the STYLE_ONE check.
            this.mboundView0.getRoot().setVisibility(viewModelHeaderStyleStyleOneViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.mboundView11.setEmptyStateDrawable(viewModelEmptyStateDrawable);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.mboundView11.setEmptyStateTitle(viewModelEmptyStateTitle);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.mboundView11.setShowEmptyState(viewModelShowEmptyState);
        }
        // The same inset is applied as start and end padding to both the FrameLayout in slot 3 and
        // the recycler view.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView3, viewModelContentInset);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView3, viewModelContentInset);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.recyclerView, viewModelContentInset);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.recyclerView, viewModelContentInset);
        }
        // Runs both includes' pending bindings now, after all their setters above have staged
        // values.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        uk.co.eldavan.base.viewmodel.view.RPSectionVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the call use the same
        // reference even if setViewModel runs in between. sourceId is not checked because only one
        // callback exists, with id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // A click while no view model is set does nothing.
            viewModel.onMoreSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.headerStyle
        flag 2 (0x4L): viewModel.emptyStateDrawable
        flag 3 (0x8L): viewModel.emptyStateTitle
        flag 4 (0x10L): viewModel.showEmptyState
        flag 5 (0x20L): viewModel.contentInset
        flag 6 (0x40L): viewModel.showMore
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.showMore is false
        flag 9 (0x200L): viewModel.showMore is true
        flag 10 (0x400L): more button hidden
        flag 11 (0x800L): more button shown
        flag 12 (0x1000L): viewModel.headerStyle != STYLE_ONE
        flag 13 (0x2000L): viewModel.headerStyle == STYLE_ONE
    flag mapping end*/
}
