/*
 * Binds an RPSectionVM to a layout made of a LinearLayout root, a FrameLayout holding an included
 * no-content layout, and an RPBoundaryDetectRecyclerView. Setting the view model, or a change to
 * one of its observed properties, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and reads only the view model fields whose bits
 * are set. It then pushes those values into the included empty-state binding and into the
 * recycler's padding and scroll listener. The included binding shares this binding's invalidation,
 * pending-binding check and lifecycle owner, and its own bindings run at the end of each pass.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

public class SectionCathchupHeaderBindingImpl extends SectionCathchupHeaderBinding  {

    /**
     * Include table with 4 binding slots: the view at slot 1 includes no_content_layout, and that
     * include's binding is stored at slot 3 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"no_content_layout"},
            new int[] {3},
            new int[] {R.layout.no_content_layout});
        // No views are found by id, so every view reference comes from a slot index in the mapped
        // bindings array.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    /**
     * Binding of the included empty-state layout, taken from slot 3. It receives the view model's
     * empty-state values on each pass.
     */
    private final uk.co.eldavan.base.databinding.NoContentLayoutBinding mboundView11;

    public SectionCathchupHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills 4 slots: 0 the root LinearLayout, 1 the
        // FrameLayout, 2 the recycler view and 3 the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SectionCathchupHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, which is watched
        // under local field id 0.
        super(bindingComponent, root, 1
            , (uk.co.eldavan.base.view.RPBoundaryDetectRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (uk.co.eldavan.base.databinding.NoContentLayoutBinding) bindings[3];
        // Registers the include as a child of this binding so that its rebinds are tied to this
        // one.
        setContainedBinding(this.mboundView11);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 6, not all bits. Every mask tested in executeBindings contains
                // 0x40, so this single bit forces each property to be read and each view to be
                // set, including the nested-scrolling call that only this bit triggers.
                mDirtyFlags = 0x40L;
        }
        // The include keeps its own dirty state, so it has to be invalidated separately.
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
        // Bindings are still pending while the include has unapplied changes, even if this
        // binding's flags are clear.
        if (mboundView11.hasPendingBindings()) {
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
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPSectionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPSectionVM ViewModel) {
        // Moves the property-change listener from the previous view model to this one under local
        // field id 0, so its later changes reach onFieldChange. A null view model simply drops the
        // listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 stands for the whole view model, and every property mask includes 0x1, so all
            // dependent values are re-read on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field. Any other id returns false, meaning no rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPSectionVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPSectionVM ViewModel, int fieldId) {
        // BR._all means every property may have changed, so it is handled like a new view model
        // (flag 0).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.emptyStateDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.emptyStateTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.emptyStateSubTitle) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock. A change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.view.RPSectionVM viewModel = mViewModel;
        // These defaults are what get pushed to the views when the view model is null, for example
        // padding 0 and the empty state hidden.
        java.lang.String viewModelEmptyStateTitle = null;
        android.graphics.drawable.Drawable viewModelEmptyStateDrawable = null;
        boolean viewModelShowEmptyState = false;
        java.lang.String viewModelEmptyStateSubTitle = null;
        float viewModelContentInset = 0f;

        // 0x7f covers flags 0 to 6. If none of them is set, no property is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x45 is 0x40 | 0x4 | 0x1, so the title is re-read after a full invalidation, a new
            // view model, or a title change.
            if (((dirtyFlags & 0x45L) != 0) && (viewModel != null)) {
                    // read viewModel.emptyStateTitle
                    viewModelEmptyStateTitle = viewModel.emptyStateTitle;
            }
            if (((dirtyFlags & 0x43L) != 0) && (viewModel != null)) {
                    // read viewModel.emptyStateDrawable
                    viewModelEmptyStateDrawable = viewModel.emptyStateDrawable;
            }
            if (((dirtyFlags & 0x51L) != 0) && (viewModel != null)) {
                    // read viewModel.showEmptyState
                    viewModelShowEmptyState = viewModel.showEmptyState;
            }
            if (((dirtyFlags & 0x49L) != 0) && (viewModel != null)) {
                    // read viewModel.emptyStateSubTitle
                    viewModelEmptyStateSubTitle = viewModel.emptyStateSubTitle;
            }
            if (((dirtyFlags & 0x61L) != 0) && (viewModel != null)) {
                    // read viewModel.contentInset
                    viewModelContentInset = viewModel.contentInset;
            }
        }
        // These setters only stage values on the include. The include's views update when
        // executeBindingsOn runs at the end of this method.
        if ((dirtyFlags & 0x43L) != 0) {

            this.mboundView11.setEmptyStateDrawable(viewModelEmptyStateDrawable);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.mboundView11.setEmptyStateTitle(viewModelEmptyStateTitle);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.mboundView11.setEmptyStateSubTitle(viewModelEmptyStateSubTitle);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.mboundView11.setShowEmptyState(viewModelShowEmptyState);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The same inset is used for both start and end padding of the recycler.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.recyclerView, viewModelContentInset);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.recyclerView, viewModelContentInset);
        }
        // Flag 6 is set only by invalidateAll, so this runs on full rebinds and never because of a
        // property change.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                // setNestedScrollingEnabled exists only from API 21, so older builds skip this
                // call.
                this.recyclerView.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The scroll listener is re-attached only for a new view model or a full rebind. The
            // view model is passed as it is, even when null.
            uk.co.eldavan.base.view.RPBoundaryDetectRecyclerView.setRPScrollListener(this.recyclerView, viewModel);
        }
        // Applies the include's staged values in this same pass, after all of its setters above
        // have run.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.emptyStateDrawable
        flag 2 (0x4L): viewModel.emptyStateTitle
        flag 3 (0x8L): viewModel.emptyStateSubTitle
        flag 4 (0x10L): viewModel.showEmptyState
        flag 5 (0x20L): viewModel.contentInset
        flag 6 (0x40L): null
    flag mapping end*/
}
