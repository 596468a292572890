/*
 * Copies the indicator string into the layout's text view. setIndicatorText stores the string and
 * raises bit 0x1, while invalidateAll raises 0x2. executeBindings clears both bits and rewrites
 * the text when either one is set.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * Shows the DAB service indicator: a small radio mark followed by the indicator text that the
 * including layout passes in. The including layout decides whether the whole indicator shows.
 */
public class DabServiceIndicatorLayoutBindingImpl extends DabServiceIndicatorLayoutBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DabServiceIndicatorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: bindings[0] is the root linear layout and bindings[1] the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DabServiceIndicatorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: a String cannot report changes, so nothing is registered and
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough because the 0x3 mask in executeBindings includes it,
                // so the first pass writes whatever text is held, even null.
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
        if (BR.indicatorText == variableId) {
            setIndicatorText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIndicatorText(@Nullable java.lang.String IndicatorText) {
        // Unlike an observable view model there is no updateRegistration here; each new text needs
        // another call to this setter.
        this.mIndicatorText = IndicatorText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.indicatorText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local field is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String indicatorText = mIndicatorText;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // 0x3 is 0x1|0x2, so either a new text or a full invalidate rewrites the view; a null
            // text is passed on to the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, indicatorText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): indicatorText
        flag 1 (0x2L): null
    flag mapping end*/
}
