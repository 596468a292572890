/*
 * Implements the equalizer_layout binding. It resolves the root, the preset spinner and the bar
 * container from the inflated views, and keeps the spinner's selection listener applied through
 * the AIMSpinnerKtKt adapter. One dirty bit tracks the listener and a second marks a full
 * invalidation. executeBindings takes and clears both under the lock and calls the adapter when
 * either is set.
 */
package com.renvolia.framework.mvvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.BR;
import com.renvolia.framework.mvvvm.R;

/**
 * Binds the preset spinner's selection listener. The bar container is found by id and filled by
 * AIMEqualizer.
 */
public class EqualizerLayoutBindingImpl extends EqualizerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // lytEquBars has no binding expression, so it is found by its id and placed in slot 2. The
        // root fills slot 0 and the spinner, which does have an expression, fills slot 1.
        sViewsWithIds.put(R.id.lytEquBars, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public EqualizerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the root, the spinner and lytEquBars.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EqualizerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMSpinner) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags of the root and the spinner are cleared once they are bound; lytEquBars, found
        // by id, is left as it is.
        this.spinnerPresets.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough because executeBindings tests 0x3, so the listener is
                // applied on the next pass even while it is still null.
                mDirtyFlags = 0x2L;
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
        // Only BR.onItemSelectedListener is accepted; any other id returns false, and a value of
        // another type fails the cast.
        if (BR.onItemSelectedListener == variableId) {
            setOnItemSelectedListener((com.renvolia.framework.mvvvm.view.AIMSpinner.OnItemSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemSelectedListener(@Nullable com.renvolia.framework.mvvvm.view.AIMSpinner.OnItemSelectedListener OnItemSelectedListener) {
        this.mOnItemSelectedListener = OnItemSelectedListener;
        synchronized(this) {
            // Example: with no other bits set, the flags become 0x1, and 0x1 & 0x3 is nonzero, so
            // the next pass hands the new listener to the adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onItemSelectedListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setter called during this
            // pass sets its bit again for the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.framework.mvvvm.view.AIMSpinner.OnItemSelectedListener onItemSelectedListener = mOnItemSelectedListener;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.renvolia.framework.mvvvm.view.AIMSpinnerKtKt.setOnItemSelectedListener(this.spinnerPresets, onItemSelectedListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onItemSelectedListener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
