/*
 * Keeps one equalizer band's bar in step with five bound values: the dB level, the frequency band,
 * the max and min dB, and the progress listener. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and calls only the AIMEqualizerBarKt adapters whose inputs changed. Bit 0x20 stands for a full
 * invalidation and is part of every adapter's mask, so it triggers all three.
 */
package com.renvolia.framework.mvvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.BR;

/**
 * Binds one band's frequency, level, level range and change listener to the AIMEqualizerBar at the
 * root through the AIMEqualizerBarKt adapters.
 */
public class EqualizerBarWrapperBindingImpl extends EqualizerBarWrapperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMEqualizerBar mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public EqualizerBarWrapperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout binds only its root view, so one slot is mapped and there are no included
        // layouts or id-only views to look up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private EqualizerBarWrapperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 is the root, which is the AIMEqualizerBar itself; its tag is cleared once bound,
        // and the constructor ends with a full invalidation so the first pass applies every value,
        // even null ones.
        this.mboundView0 = (com.renvolia.framework.mvvvm.view.AIMEqualizerBar) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 alone is enough: every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since the layout has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids come from BR. An unlisted id returns false, and a value of the wrong type for a
        // listed id fails its cast with ClassCastException.
        if (BR.dB == variableId) {
            setDB((java.lang.Integer) variable);
        }
        else if (BR.frequencyBand == variableId) {
            setFrequencyBand((java.lang.Integer) variable);
        }
        else if (BR.maxDB == variableId) {
            setMaxDB((java.lang.Integer) variable);
        }
        else if (BR.minDB == variableId) {
            setMinDB((java.lang.Integer) variable);
        }
        else if (BR.onProgressChangeListener == variableId) {
            setOnProgressChangeListener((com.renvolia.framework.mvvvm.view.AIMEqualizerBar.AIMEqualizerBarListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDB(@Nullable java.lang.Integer DB) {
        this.mDB = DB;
        synchronized(this) {
            // Example: with nothing else dirty, the flags become 0x1. That bit lies in 0x2d but
            // not in 0x22 or 0x30, so the next pass calls only setCurrentDB.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dB);
        super.requestRebind();
    }
    @Override
    public void setFrequencyBand(@Nullable java.lang.Integer FrequencyBand) {
        this.mFrequencyBand = FrequencyBand;
        synchronized(this) {
            // Bit 0x2 matches only the 0x22 mask, so a new band reaches setFrequencyBand without
            // re-applying the level.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.frequencyBand);
        super.requestRebind();
    }
    @Override
    public void setMaxDB(@Nullable java.lang.Integer MaxDB) {
        this.mMaxDB = MaxDB;
        synchronized(this) {
            // Bit 0x4 also leads to setCurrentDB, which always receives dB, maxDB and minDB
            // together, so changing one bound re-applies the current level too.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.maxDB);
        super.requestRebind();
    }
    @Override
    public void setMinDB(@Nullable java.lang.Integer MinDB) {
        this.mMinDB = MinDB;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.minDB);
        super.requestRebind();
    }
    @Override
    public void setOnProgressChangeListener(@Nullable com.renvolia.framework.mvvvm.view.AIMEqualizerBar.AIMEqualizerBarListener OnProgressChangeListener) {
        this.mOnProgressChangeListener = OnProgressChangeListener;
        synchronized(this) {
            // Besides 0x20, bit 0x10 is the only one the 0x30 mask tests.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onProgressChangeListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there is nothing to react to and the result is always
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setter that runs during this
            // pass sets its bit again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer dB = mDB;
        java.lang.Integer frequencyBand = mFrequencyBand;
        java.lang.Integer maxDB = mMaxDB;
        java.lang.Integer minDB = mMinDB;
        com.renvolia.framework.mvvvm.view.AIMEqualizerBar.AIMEqualizerBarListener onProgressChangeListener = mOnProgressChangeListener;
        // batch finished
        // 0x2d covers dB, maxDB, minDB and a full invalidation: the adapter needs all three.
        if ((dirtyFlags & 0x2dL) != 0) {
            // api target 1

            com.renvolia.framework.mvvvm.view.AIMEqualizerBarKt.setCurrentDB(this.mboundView0, dB, maxDB, minDB);
        }
        // 0x22 means the frequency band changed or everything was invalidated.
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1

            com.renvolia.framework.mvvvm.view.AIMEqualizerBarKt.setFrequencyBand(this.mboundView0, frequencyBand);
        }
        // 0x30 means the listener changed or everything was invalidated; a null listener is passed
        // to the adapter as it is.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            com.renvolia.framework.mvvvm.view.AIMEqualizerBarKt.setOnSeekBarChangeListener(this.mboundView0, onProgressChangeListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dB
        flag 1 (0x2L): frequencyBand
        flag 2 (0x4L): maxDB
        flag 3 (0x8L): minDB
        flag 4 (0x10L): onProgressChangeListener
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
