/*
 * Binds a location-search fragment layout to a view model and a layout manager. The constructor
 * takes the views found by mapBindings, and each change to an input sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes a copy of the bits, clears them under the lock, reads
 * the view model's fields and applies only the view updates whose bits are set: visibility,
 * refresh state, listeners and search text. The included no-content layout binding is kept in
 * step, since invalidation, lifecycle owner, view model and execution are all passed on to it.
 * Clicks on the image button reach the view model through _internalCallbackOnClick.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

public class FragmentRplocationBindingImpl extends FragmentRplocationBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 8 slots match the array filled by mapBindings; slot 3 is the FrameLayout that hosts
        // the included layout, whose binding goes in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, 
            new String[] {"no_content_more_location"},
            new int[] {7},
            new int[] {R.layout.no_content_more_location});
        // With no id map, every bound view must come from a tagged slot in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final uk.co.eldavan.base.view.RPImageButton mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @Nullable
    private final uk.co.eldavan.base.databinding.NoContentMoreLocationBinding mboundView31;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public FragmentRplocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an 8-entry array indexed as the casts in the
        // private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRplocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local slots: slot 0 for locationName and slot 1 for the
        // view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (uk.co.eldavan.base.view.RPVerticalRecyclerView) bindings[5]
            , (uk.co.eldavan.base.view.RPSearchView) bindings[1]
            );
        // Tags are cleared once the views are located, so the values used for lookup do not stay
        // on the views.
        this.lytSwipeRefresh.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (uk.co.eldavan.base.view.RPImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (uk.co.eldavan.base.databinding.NoContentMoreLocationBinding) bindings[7];
        // Registering the include as a contained binding ties its rebinds to this binding.
        setContainedBinding(this.mboundView31);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x80 so the first executeBindings runs the one-time setup as well as every
        // other update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask tested in
                // executeBindings (0xfb, 0x8a, 0x92, 0xc2, 0x83, 0xa2, 0x82, 0x84, 0x80) contains
                // 0x80, so every view update runs.
                mDirtyFlags = 0x80L;
        }
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has unapplied bits or the included binding has its
        // own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown id so the caller can tell the variable was not taken; a
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.layoutManager == variableId) {
            setLayoutManager((uk.co.eldavan.base.view.RPWrappedLinearLayoutManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.location.RPLocationFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLayoutManager(@Nullable uk.co.eldavan.base.view.RPWrappedLinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0x84, so a new layout manager re-applies
            // recyclerView.setLayoutManager and nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.location.RPLocationFragmentVM ViewModel) {
        // Moves slot 1's property listener from the old view model to the new one, so later
        // notifications reach onFieldChange case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every mask except 0x84 and the bare 0x80, so a new view model causes
            // every field to be read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner.
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true tells the base
        // class the change made this binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocationName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.location.RPLocationFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLocationName(androidx.databinding.ObservableField<java.lang.String> ViewModelLocationName, int fieldId) {
        // Only a whole-field change counts for locationName; it sets bit 0x1, which takes part
        // only in the 0xfb and 0x83 blocks.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.location.RPLocationFragmentVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showNoContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.canRefresh) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.refreshing) {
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
        // The copy-then-clear under the lock means changes that arrive during this pass set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowLoading = false;
        uk.co.eldavan.base.view.RPWrappedLinearLayoutManager layoutManager = mLayoutManager;
        int colorPrimary = 0;
        uk.co.eldavan.base.viewmodel.fragment.location.RPLocationFragmentVM viewModel = mViewModel;
        java.lang.String viewModelLocationNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLocationName = null;
        int viewModelShowNoContentInt0Int8 = 0;
        int viewModelShowLoadingInt0Int8viewModelShowLoadingInt8Int0 = 0;
        boolean viewModelRefreshing = false;
        boolean viewModelShowNoContent = false;
        int viewModelShowLoadingInt0Int0 = 0;
        boolean viewModelCanRefresh = false;

        // The theme colour comes from a resource, not from the view model, so it is read only on a
        // full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            // read colorPrimary
                colorPrimary = ContextCompat.getColor(getRoot().getContext(), uk.co.eldavan.base.R.color.rp_color);
        }
        // 0xfb covers every bit except layoutManager's 0x4, so any view-model-related change
        // enters this block.
        if ((dirtyFlags & 0xfbL) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModel) != (null);
            // With a null view model, showNoContent stays false and mboundView3 ends up GONE.
            if ((dirtyFlags & 0x8aL) != 0) {
                if (viewModelJavaLangObjectNull) {
                        // read viewModel.showNoContent
                        viewModelShowNoContent = viewModel.showNoContent;
                }
                if((dirtyFlags & 0x8aL) != 0) {
                    if(viewModelShowNoContent) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.showNoContent ? View.VISIBLE : View.GONE
                    viewModelShowNoContentInt0Int8 = ((viewModelShowNoContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showLoading true gives lytSwipeRefresh GONE and mboundView6 VISIBLE; false gives the
            // reverse; a null view model counts as false.
            if ((dirtyFlags & 0x92L) != 0) {

                if (viewModelJavaLangObjectNull) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.showLoading;
                }
                if((dirtyFlags & 0x92L) != 0) {
                    if(viewModelShowLoading) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.showLoading ? View.GONE : View.VISIBLE
                    viewModelShowLoadingInt0Int8viewModelShowLoadingInt8Int0 = ((viewModelShowLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.showLoading ? View.VISIBLE : View.GONE
                    viewModelShowLoadingInt0Int0 = ((viewModelShowLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // refreshing falls back to false when there is no view model.
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel != null ? viewModel.refreshing : false
                    viewModelRefreshing = ((viewModelJavaLangObjectNull) ? (viewModel.refreshing) : (false));
            }
            // Mask 0x83 reacts to both a new view model (0x2) and a changed locationName value
            // (0x1).
            if ((dirtyFlags & 0x83L) != 0) {

                    // read viewModel != null ? viewModel.locationName : null
                    viewModelLocationName = ((viewModelJavaLangObjectNull) ? (viewModel.locationName) : (null));

                    // Registering on every pass makes the slot 0 listener follow the locationName
                    // object of the current view model; a null removes the listener.
                    updateRegistration(0, viewModelLocationName);


                // With no field, the search text is set to null.
                if (viewModelLocationName != null) {
                    // read viewModel.locationName.get()
                    viewModelLocationNameGet = viewModelLocationName.get();
                }
            }
            // canRefresh falls back to false, which disables the swipe layout when there is no
            // view model.
            if ((dirtyFlags & 0xa2L) != 0) {

                    // read viewModel != null ? viewModel.canRefresh : false
                    viewModelCanRefresh = ((viewModelJavaLangObjectNull) ? (viewModel.canRefresh) : (false));
            }
        }
        if ((dirtyFlags & 0x92L) != 0) {

            this.lytSwipeRefresh.setVisibility(viewModelShowLoadingInt0Int8viewModelShowLoadingInt8Int0);
            this.mboundView6.setVisibility(viewModelShowLoadingInt0Int0);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.lytSwipeRefresh.setEnabled(viewModelCanRefresh);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // The view model itself is the swipe layout's refresh listener and the search view's
            // query listener, and it is also handed to the include; a null view model passes null
            // to all three.
            this.lytSwipeRefresh.setOnRefreshListener(viewModel);
            this.mboundView31.setViewModel(viewModel);
            this.search.setOnQueryTextListener(viewModel);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.lytSwipeRefresh.setRefreshing(viewModelRefreshing);
        }
        // One-time setup that runs only on full invalidation: click listener, icon colour,
        // fixed-size recycler and the initial focus state of the search view.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView2.setOnClickListener(mCallback34);
            uk.co.eldavan.base.view.RPImageButton.setButtonIconColor(this.mboundView2, colorPrimary);
            uk.co.eldavan.base.view.RPVerticalRecyclerView.setIsFixedSize(this.recyclerView, true);
            uk.co.eldavan.base.view.RPSearchView.setFocusValue(this.search, false, false);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            this.mboundView3.setVisibility(viewModelShowNoContentInt0Int8);
        }
        // The layout manager is applied as given, null included.
        if ((dirtyFlags & 0x84L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            uk.co.eldavan.base.view.RPSearchView.setText(this.search, viewModelLocationNameGet);
        }
        // The include's bindings run after this binding's views are updated.
        executeBindingsOn(mboundView31);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.eldavan.base.viewmodel.fragment.location.RPLocationFragmentVM viewModel = mViewModel;



        // The view model is read once into a local variable, so the check and the call use the
        // same reference; a click with no view model does nothing, and sourceId is not checked
        // because only callback id 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.setToCurrentLocation();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.locationName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): layoutManager
        flag 3 (0x8L): viewModel.showNoContent
        flag 4 (0x10L): viewModel.showLoading
        flag 5 (0x20L): viewModel.canRefresh
        flag 6 (0x40L): viewModel.refreshing
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.showLoading ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.showLoading ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.showLoading ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showLoading ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.showNoContent ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.showNoContent ? View.VISIBLE : View.GONE
    flag mapping end*/
}
