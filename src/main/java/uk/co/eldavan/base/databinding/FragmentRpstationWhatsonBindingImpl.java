/*
 * Keeps the what's on list in step with its two variables through a bit mask of dirty flags. The
 * setters and onFieldChange only set bits and request a rebind. executeBindings later takes the
 * mask, clears it, and updates just the view properties whose bits are set. Bit 0x1 marks a new
 * view model, 0x2 a new layout manager, 0x4 a change to the model's darkModeEnabled, and 0x8 a
 * full refresh, which invalidateAll sets.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The what's on tab of a station page: the list of what's on sections, which the fragment
 * fills, on the page background.
 */
public class FragmentRpstationWhatsonBindingImpl extends FragmentRpstationWhatsonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRpstationWhatsonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views from the layout, the root at index 0 and the list at index
        // 1, and passes them to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRpstationWhatsonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (uk.co.eldavan.base.view.RPVerticalRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags used to find the views, then tagging the root with this binding, lets
        // bind locate this binding later from the root.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones mask with 0x8 alone, which executeBindings treats
                // as matching all three of its updates.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.station.whatson.RPStationWhatsOnFragmentVM) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((uk.co.eldavan.base.view.RPWrappedLinearLayoutManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.station.whatson.RPStationWhatsOnFragmentVM ViewModel) {
        // Moves observation to the new model in slot 0, so its property changes reach
        // onFieldChange with localFieldId 0; a null model just drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules a pass rather than binding at once, so several setters called in a row cost
        // one executeBindings.
        super.requestRebind();
    }

    public void setLayoutManager(@Nullable uk.co.eldavan.base.view.RPWrappedLinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.station.whatson.RPStationWhatsOnFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.station.whatson.RPStationWhatsOnFragmentVM ViewModel, int fieldId) {
        // BR._all means the whole model changed and counts as a new model, while darkModeEnabled
        // alone sets 0x4. Any other property returns false and triggers nothing.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means changes that arrive during this
            // pass set fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.fragment.station.whatson.RPStationWhatsOnFragmentVM viewModel = mViewModel;
        uk.co.eldavan.base.view.RPWrappedLinearLayoutManager layoutManager = mLayoutManager;
        boolean viewModelDarkModeEnabled = false;
        int viewModelDarkModeEnabledBackground = 0;

        // 0xd is 0x1, 0x4 and 0x8 together, so a new model, a dark mode change or a full refresh
        // recomputes the background; a new layout manager, 0x2, does not.
        if ((dirtyFlags & 0xdL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                        // With no model, darkModeEnabled stays false, so the list gets
                        // R.color.background rather than background_dark.
                        if (viewModel != null) {
                            // read viewModel.darkModeEnabled
                            viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        // read ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), R.color.background_dark)) : (getColorFromResource(getRoot(), R.color.background)))
                        viewModelDarkModeEnabledBackground = ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), R.color.background_dark)) : (getColorFromResource(getRoot(), R.color.background)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The colour int is turned into a drawable by convertColorToDrawable before it is set
            // as the list's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.recyclerView, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkModeEnabledBackground));
        }
        // 0xa is 0x2 plus 0x8. A mask of 0x2 alone, after setLayoutManager, gives 0x2 & 0xa = 0x2
        // and reaches only this branch.
        if ((dirtyFlags & 0xaL) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        // Only a full refresh sets this bit, since the value is the constant false and depends on
        // no variable.
        if ((dirtyFlags & 0x8L) != 0) {

            uk.co.eldavan.base.view.RPVerticalRecyclerView.setIsFixedSize(this.recyclerView, ((boolean) false));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): layoutManager
        flag 2 (0x4L): viewModel.darkModeEnabled
        flag 3 (0x8L): null
    flag mapping end*/
}
