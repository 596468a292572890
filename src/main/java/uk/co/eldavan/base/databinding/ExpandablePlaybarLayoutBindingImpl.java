/*
 * Keeps the two player panels in step with one RPPlaybarActivityVM. Setting the model passes it to
 * both the collapsed and the expanded child bindings, and its playbarExpansion value becomes the
 * expanded panel's alpha. Changes are only recorded as bits in mDirtyFlags: 0x1 means the model
 * was replaced, 0x2 means playbarExpansion changed, and 0x4 means a full refresh. executeBindings
 * applies the recorded bits together and then runs the children's own pending bindings.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The sliding player panel: the collapsed playbar on top of the expanded player. Both get the
 * activity's RPPlaybarActivityVM; the expanded player fades in as the panel opens.
 */
public class ExpandablePlaybarLayoutBindingImpl extends ExpandablePlaybarLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root FrameLayout, holds two includes: playbar_expanded maps to slot 1 and
        // playbar to slot 2, which gives three binding slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"playbar_expanded", "playbar"},
            new int[] {1, 2},
            new int[] {uk.co.eldavan.base.R.layout.playbar_expanded, uk.co.eldavan.base.R.layout.playbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ExpandablePlaybarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the three-slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExpandablePlaybarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, the view model in registration slot 0. Slot 2 becomes
        // lytPlaybar and slot 1 becomes lytPlaybarExpanded, matching the include table.
        super(bindingComponent, root, 1
            , (uk.co.eldavan.base.databinding.PlaybarBinding) bindings[2]
            , (uk.co.eldavan.base.databinding.PlaybarExpandedBinding) bindings[1]
            );
        // Marks both children as contained by this binding, so a rebind request from either child
        // is routed through this binding.
        setContainedBinding(this.lytPlaybar);
        setContainedBinding(this.lytPlaybarExpanded);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-refresh bit remains; every mask in
                // executeBindings includes 0x4, so that one bit drives both the model hand-off and
                // the alpha update.
                mDirtyFlags = 0x4L;
        }
        lytPlaybarExpanded.invalidateAll();
        lytPlaybar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lytPlaybarExpanded.hasPendingBindings()) {
            return true;
        }
        if (lytPlaybar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM ViewModel) {
        // Moves the property listener to the new model, or drops it when the model is null, so
        // later playbarExpansion notifications reach onFieldChange through slot 0.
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
        super.setLifecycleOwner(lifecycleOwner);
        lytPlaybarExpanded.setLifecycleOwner(lifecycleOwner);
        lytPlaybar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM ViewModel, int fieldId) {
        // A whole-object notification counts as replacing the model (0x1) and re-passes it to both
        // children. A playbarExpansion notification sets only 0x2, which updates the alpha alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.playbarExpansion) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM viewModel = mViewModel;
        float viewModelPlaybarExpansion = 0f;

        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x7L) != 0) {

                        // With a null model the value stays 0f, which makes the expanded panel
                        // fully transparent.
                        if (viewModel != null) {
                            // read viewModel.playbarExpansion
                            viewModelPlaybarExpansion = viewModel.playbarExpansion;
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs only for 0x1 or 0x4. For example, dirty 0x2 gives 0x2 & 0x5 = 0, so a
            // playbarExpansion change does not re-pass the model.
            this.lytPlaybar.setViewModel(viewModel);
            this.lytPlaybarExpanded.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // View.setAlpha exists only from API 11 on, hence the guard.
            if(getBuildSdkInt() >= 11) {
            
                this.lytPlaybarExpanded.getRoot().setAlpha(viewModelPlaybarExpansion);
            }
        }
        // The children flush after they have received the model, so they draw from it in this same
        // pass.
        executeBindingsOn(lytPlaybarExpanded);
        executeBindingsOn(lytPlaybar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.playbarExpansion
        flag 2 (0x4L): null
    flag mapping end*/
}
