/*
 * Holds the equalizer_bar views and copies the band and decibel strings into its two labels. Each
 * setter stores its value, sets its own dirty bit under the lock and requests a rebind;
 * executeBindings later takes and clears all bits in one locked step and updates only the labels
 * whose bits are set. The seek bar is only located here and handed to the parent class; nothing in
 * this binding writes to it.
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
 * Binds the band and decibel labels of one equalizer bar. The seek bar is found by id and driven
 * by AIMEqualizerBar itself.
 */
public class EqualizerBarBindingImpl extends EqualizerBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // 3 is the seek bar's slot in the array mapBindings fills; as the constructor's casts
        // show, slots 0 to 2 hold the root layout and the two labels.
        sViewsWithIds.put(R.id.seekBar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public EqualizerBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of that array, one slot per view the binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EqualizerBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renvolia.framework.mvvvm.view.AIMSeekBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2; both masks in executeBindings (0x5 and 0x6) include it, so
                // invalidateAll makes the next pass set both labels.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare; a value of the wrong type for a
        // known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.band == variableId) {
            setBand((java.lang.String) variable);
        }
        else if (BR.decibels == variableId) {
            setDecibels((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBand(@Nullable java.lang.String Band) {
        this.mBand = Band;
        synchronized(this) {
            // Set under the same lock executeBindings uses to read and clear the flags, so a
            // change made during a pass is kept for the next one instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        // Property observers hear of the change at once; the label itself changes only when
        // executeBindings runs.
        notifyPropertyChanged(BR.band);
        super.requestRebind();
    }
    @Override
    public void setDecibels(@Nullable java.lang.String Decibels) {
        this.mDecibels = Decibels;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.decibels);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields, so there is nothing to handle and every
        // change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together means each set bit is applied exactly once.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String band = mBand;
        java.lang.String decibels = mDecibels;
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, band);
        }
        // Example: after only setDecibels the flags are 0x2; 0x2 & 0x5 is 0, so the band label is
        // left as it was, while 0x2 & 0x6 is nonzero, so only the decibel label is set.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, decibels);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): band
        flag 1 (0x2L): decibels
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
