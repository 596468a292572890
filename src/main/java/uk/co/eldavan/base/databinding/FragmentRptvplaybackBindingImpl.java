/*
 * Drives the TV playback page through a nested binding for the included controls layout. Setting
 * the view model, or a full refresh, marks the mask. executeBindings then forwards the model to
 * the controls and runs the controls' pending bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to the controls as well, so parent
 * and child stay in step.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The TV playback page: the playback controls over the page background, both driven by the
 * page's RPPlaybackControllerVM.
 */
public class FragmentRptvplaybackBindingImpl extends FragmentRptvplaybackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots in all: the include inside view 0, the root, is found by its tag and
        // placed at slot 1 with the controls layout id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"rp_playback_controls_layout"},
            new int[] {1},
            new int[] {uk.co.eldavan.base.R.layout.rp_playback_controls_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentRptvplaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRptvplaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (uk.co.eldavan.base.databinding.RpPlaybackControlsLayoutBinding) bindings[1]
            );
        // Registers the controls as a child, so they rebind through this binding rather than on
        // their own.
        setContainedBinding(this.controls);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full refresh and is the only bit invalidateAll sets;
                // executeBindings tests 0x3, so the model is still forwarded.
                mDirtyFlags = 0x2L;
        }
        controls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the controls also counts, even when this binding's own mask is clear.
        if (controls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.tv.viewmodel.RPPlaybackControllerVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.tv.viewmodel.RPPlaybackControllerVM ViewModel) {
        // Slot 0 now observes the new model; a null model only removes the old registration.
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
        controls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.tv.viewmodel.RPPlaybackControllerVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.tv.viewmodel.RPPlaybackControllerVM ViewModel, int fieldId) {
        // Only a whole-object change, BR._all, marks 0x1; any other property id returns false and
        // schedules nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.tv.viewmodel.RPPlaybackControllerVM viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when the model changed, 0x1, or on a full refresh, 0x2; a null model is passed
            // on as null.
            this.controls.setViewModel(viewModel);
        }
        // Called on every pass, dirty or not, so the controls' own pending changes are flushed
        // together with the parent's.
        executeBindingsOn(controls);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
