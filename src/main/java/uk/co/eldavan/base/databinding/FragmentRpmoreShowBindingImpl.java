/*
 * Binds a list screen with an empty-state message to one observable view model and an optional
 * layout manager. Setters and view-model property notifications set bits in mDirtyFlags and
 * request a rebind; executeBindings takes and clears the bits, reads only the affected view-model
 * fields and applies them. The showNoContent flag switches between the swipe-refresh list and the
 * message container, so one of the two is visible and the other GONE.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.BR;

public class FragmentRpmoreShowBindingImpl extends FragmentRpmoreShowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings needs just the five tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView4;

    // state
    private long mDirtyFlags = -1L;

    public FragmentRpmoreShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root frame, 1 swipe refresh layout, 2 recycler view, 3 empty-state container, 4
        // its message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRpmoreShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (uk.co.eldavan.base.view.RPVerticalRecyclerView) bindings[2]
            );
        this.lytSwipeRefresh.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1; invalidateAll narrows it to the full-invalidation bit 0x40 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 view model replaced or all fields changed, 0x2 layout manager,
                // 0x4 canRefresh, 0x8 refreshing, 0x10 showNoContent, 0x20 noContentText, 0x40
                // full invalidation, which every mask in executeBindings includes.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child bindings exist here, so only this binding's own flags count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id not handled here returns false without touching state.
        if (BR.layoutManager == variableId) {
            setLayoutManager((uk.co.eldavan.base.view.RPWrappedLinearLayoutManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.more.RPMoreShowFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLayoutManager(@Nullable uk.co.eldavan.base.view.RPWrappedLinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Sets only 0x2, so the next pass re-applies just the layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.more.RPMoreShowFragmentVM ViewModel) {
        // Moves observation at local id 0 to the new view model so its property notifications
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every view-model mask, so replacing the view model refreshes all dependent
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.more.RPMoreShowFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.more.RPMoreShowFragmentVM ViewModel, int fieldId) {
        // Each property sets its own bit; for example a refreshing notification sets 0x8, and the
        // next pass runs only the 0x49 read and the setRefreshing call.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.canRefresh) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.refreshing) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showNoContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.noContentText) {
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
        // Flags are read and zeroed under the lock so changes arriving mid-pass set new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowNoContent = false;
        int viewModelShowNoContentViewInt1View8Int0ViewInt8View0 = 0;
        uk.co.eldavan.base.view.RPWrappedLinearLayoutManager layoutManager = mLayoutManager;
        boolean viewModelRefreshing = false;
        java.lang.String viewModelNoContentText = null;
        // With a null view model every value keeps its default: showNoContent false shows the list
        // and hides the message, refreshing and canRefresh are false, and the message text is
        // null.
        uk.co.eldavan.base.viewmodel.fragment.more.RPMoreShowFragmentVM viewModel = mViewModel;
        int viewModelShowNoContentViewInt1View8Int0ViewInt8View12 = 0;
        boolean viewModelCanRefresh = false;

        // 0x7d is every bit except 0x2, so the view model is read only when a view-model-dependent
        // bit is set.
        if ((dirtyFlags & 0x7dL) != 0) {


            // Both visibilities come from one read: showNoContent true makes the message container
            // VISIBLE and the list GONE, false the reverse.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showNoContent
                        viewModelShowNoContent = viewModel.showNoContent;
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelShowNoContent) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.showNoContent ? View.VISIBLE : View.GONE
                    viewModelShowNoContentViewInt1View8Int0ViewInt8View12 = ((viewModelShowNoContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !viewModel.showNoContent
                    viewModelShowNoContent = !viewModelShowNoContent;
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelShowNoContent) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read !viewModel.showNoContent ? View.VISIBLE : View.GONE
                    viewModelShowNoContentViewInt1View8Int0ViewInt8View0 = ((viewModelShowNoContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canRefresh
                        viewModelCanRefresh = viewModel.canRefresh;
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noContentText
                        viewModelNoContentText = viewModel.noContentText;
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.refreshing;
                    }
            }
        }
        // The view model is the refresh listener, so it is re-wired only when the view model
        // itself changes or on full invalidation.
        if ((dirtyFlags & 0x41L) != 0) {

            this.lytSwipeRefresh.setOnRefreshListener(viewModel);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.lytSwipeRefresh.setEnabled(viewModelCanRefresh);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.lytSwipeRefresh.setRefreshing(viewModelRefreshing);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.lytSwipeRefresh.setVisibility(viewModelShowNoContentViewInt1View8Int0ViewInt8View0);
            this.mboundView3.setVisibility(viewModelShowNoContentViewInt1View8Int0ViewInt8View12);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNoContentText);
        }
        // Fixed size depends on no variable, so it is set only on full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            uk.co.eldavan.base.view.RPVerticalRecyclerView.setIsFixedSize(this.recyclerView, java.lang.Boolean.valueOf(true));
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
}
