/*
 * Binds the playbar layout, a ConstraintLayout root that includes the playbar controls layout, to
 * an RPPlaybarActivityVM. Setting a view model registers it for change events, which onFieldChange
 * turns into bits in mDirtyFlags. The binding framework then calls executeBindings, which turns
 * those bits into focus and click state on the root and passes the view model down to the included
 * controls binding. A tap on the root reaches _internalCallbackOnClick, which toggles
 * expand/collapse on the view model. Invalidation, pending checks and lifecycle owner are all
 * forwarded to the included binding.
 */
package uk.co.eldavan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.generated.callback.OnClickListener;

/**
 * Binding implementation for the playbar layout, which includes the playbar controls.
 */
public class PlaybarBindingImpl extends PlaybarBinding implements OnClickListener.Listener {

    /**
     * Describes one include: the view at binding index 0 contains the playbar_controls layout, and
     * its binding is stored at index 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(
                0,
                new String[] {"playbar_controls"},
                new int[] {1},
                new int[] {R.layout.playbar_controls}
        );
        sViewsWithIds = null;
    }

    // listeners
    private final View.OnClickListener playbarClickCallback;

    /**
     * Bit mask of pending updates; bit meanings are listed in the flag mapping at the end. It
     * starts as -1 (every bit set), and the constructor's invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    /* ************************************ Constructor ************************************ */
    public PlaybarBindingImpl(DataBindingComponent bindingComponent,
                              View root) {
        // mapBindings walks the view tree under root and fills an array of 2 entries: [0] the root
        // ConstraintLayout and [1] the included controls binding.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2,
                        sIncludes, sViewsWithIds));
    }

    private PlaybarBindingImpl(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 is the controls binding and slot 1 is
        // the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (uk.co.eldavan.base.databinding.PlaybarControlsBinding) bindings[1]
        );
        this.lytPlaybar.setTag(null);
        setContainedBinding(this.lytPlaybarControls);
        setRootTag(root);
        // listeners
        playbarClickCallback = new OnClickListener(this, 1);

        // Ends construction with a full invalidation, so the first executeBindings pass applies
        // every expression.
        invalidateAll();
    }

    /* ************************************ Override Methods ************************************ */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-refresh bit. It is part of both masks tested in executeBindings (0xe
            // and 0xa), so every view update runs; the child is invalidated as well.
            mDirtyFlags = 8L;
        }
        lytPlaybarControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has dirty bits or the included controls binding
            // still has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lytPlaybarControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is handled here; any other id returns false so the caller
        // knows it was not bound.
        if (uk.co.eldavan.base.BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM viewModel) {
        // Moves observation slot 1 to the new model, so its property changes reach
        // onChangeViewModel; bit 0x2 then forces the dependent views to refresh.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(uk.co.eldavan.base.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the included binding, so both bindings observe under the same
        // lifecycle.
        this.lytPlaybarControls.setLifecycleOwner(lifecycleOwner);
    }

    /* ************************************ Base Methods ************************************ */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLytPlaybarControls((uk.co.eldavan.base.databinding.PlaybarControlsBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM) object, fieldId);
        }
        return false;
    }

    /* ************************************ Private Methods ************************************ */
    private boolean onChangeLytPlaybarControls(uk.co.eldavan.base.databinding.PlaybarControlsBinding LytPlaybarControls, int fieldId) {
        // Only a whole-object change marks 0x1. That bit is in neither mask of executeBindings, so
        // it only makes the binding pending; the child is refreshed by executeBindingsOn.
        if (fieldId == uk.co.eldavan.base.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM ViewModel, int fieldId) {
        if (fieldId == uk.co.eldavan.base.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.playbarExpanded) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPlaybarExpanded = false;
        uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM viewModel = mViewModel;

        // 0xe is 0x2, 0x4 or 0x8. With a null view model, expanded stays false, which leaves the
        // playbar neither focusable nor clickable.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.playbarExpanded
                viewModelPlaybarExpanded = viewModel.playbarExpanded;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.lytPlaybar.setFocusable(viewModelPlaybarExpanded);
            // Attaches the click callback and sets clickable to the same expanded value, so taps
            // on the root act only while expanded.
            ViewBindingAdapter.setOnClick(this.lytPlaybar, playbarClickCallback, viewModelPlaybarExpanded);
        }
        // 0xa is 0x2 or 0x8: the child receives the view model only when it was replaced or on a
        // full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            this.lytPlaybarControls.setViewModel(viewModel);
        }
        // Runs after the parent's updates, so the child applies a newly passed view model in the
        // same pass.
        executeBindingsOn(lytPlaybarControls);
    }

    /* ************************************ Callbacks ************************************ */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM viewModel = mViewModel;


        // The root has a single callback (id 1), so sourceId is not checked; a null model turns
        // the tap into a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.toggleExpandCollapse();
        }
    }
	/* flag mapping
        flag 0 (0x1L): lytPlaybarControls
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.playbarExpanded
        flag 3 (0x8L): null
    flag mapping end*/
}
