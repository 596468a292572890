/*
 * Binds a schedule-day screen's root ConstraintLayout and its RPVerticalRecyclerView to an
 * RPStationScheduleDayFragmentVM and an RPWrappedLinearLayoutManager. Setters and the view model's
 * change notifications set bits in mDirtyFlags and request a rebind: 0x1 for the view model, 0x2
 * for the layout manager, 0x4 for darkModeEnabled and 0x8 for a full invalidate. executeBindings
 * snapshots and clears the bits, sets the root background from darkModeEnabled, fixes the list's
 * size once and attaches the layout manager.
 */
package uk.co.eldavan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPVerticalRecyclerView;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.viewmodel.fragment.station.schedule.day.RPStationScheduleDayFragmentVM;

public class FragmentRpstationScheduleDayBindingImpl extends FragmentRpstationScheduleDayBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentRpstationScheduleDayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the root layout and index 1 is the recycler view passed up to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRpstationScheduleDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, which the view model uses.
        super(bindingComponent, root, 1
            , (RPVerticalRecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0xd, 0x8 and 0xa) includes 0x8, so this single
                // bit refreshes every view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.layoutManager == variableId) {
            setLayoutManager((RPWrappedLinearLayoutManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RPStationScheduleDayFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayoutManager(RPWrappedLinearLayoutManager LayoutManager) {
        // The layout manager is not observed. Bit 0x2 reaches only the 0xa block, so changing the
        // manager reattaches it without recomputing the background.
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    @Override
    public void setViewModel(RPStationScheduleDayFragmentVM ViewModel) {
        // Moves the listener to the new view model, so that its darkModeEnabled changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RPStationScheduleDayFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RPStationScheduleDayFragmentVM ViewModel, int fieldId) {
        // Only _all and darkModeEnabled trigger a rebind; any other field returns false and leaves
        // the views as they are.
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
        // Taking and clearing the bits under the lock lets a change made during binding schedule a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDarkModeEnabled = false;
        RPWrappedLinearLayoutManager layoutManager = mLayoutManager;
        RPStationScheduleDayFragmentVM viewModel = mViewModel;
        int viewModelContainerBackgroundColorGrey1Grey6ColorInt0 = 0;

        if ((dirtyFlags & 0xdL) != 0) {


            // A null view model counts as light mode: darkModeEnabled true gives background_dark,
            // and false or null gives grey_f1.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.darkModeEnabled
                    viewModelDarkModeEnabled = (viewModel != null) ? viewModel.darkModeEnabled : false;
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.darkModeEnabled ? uk.co.eldavan.base.R.color.background_dark : uk.co.eldavan.base.R.color.grey_f1
                    viewModelContainerBackgroundColorGrey1Grey6ColorInt0 = getColorFromResource(mboundView0, viewModelDarkModeEnabled ? R.color.background_dark : R.color.grey_f1);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelContainerBackgroundColorGrey1Grey6ColorInt0));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on a full invalidate, because the value is always true.
            RPVerticalRecyclerView.setIsFixedSize(this.recyclerView, true);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs on a full invalidate or a new layout manager (mask 0xa), and a null manager is
            // passed straight to the recycler view.
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
}
