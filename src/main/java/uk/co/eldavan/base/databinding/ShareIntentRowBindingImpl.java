/*
 * Fills the share row. setAppImage and setAppName each store a value, set their own dirty bit and
 * request a rebind; executeBindings then writes the drawable to the image and the name to the
 * text. Neither value is observed, so a new image or name shows only through another setter call.
 * Bit 0x4 comes from invalidateAll and causes both writes.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * One app in the share sheet: its icon and its name.
 */
public class ShareIntentRowBindingImpl extends ShareIntentRowBinding {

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
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ShareIntentRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the image and the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShareIntentRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots means nothing is observed, which is why onFieldChange returns
        // false for every input.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks, 0x5 and 0x6, include 0x4, so the first pass sets both the image and
                // the text, even when they are null.
                mDirtyFlags = 0x4L;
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
        // Unknown IDs return false. A value of the wrong type for a known ID throws
        // ClassCastException in the cast.
        if (BR.appImage == variableId) {
            setAppImage((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.appName == variableId) {
            setAppName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * There is no updateRegistration here, so the drawable is not observed and only this call
     * triggers a rebind.
     */
    public void setAppImage(@Nullable android.graphics.drawable.Drawable AppImage) {
        this.mAppImage = AppImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appImage);
        super.requestRebind();
    }

    public void setAppName(@Nullable java.lang.String AppName) {
        this.mAppName = AppName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.appName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. A setter that runs during this pass leaves
        // its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable appImage = mAppImage;
        java.lang.String appName = mAppName;
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // For example, setAppName alone sets 0x2. Since 0x2 & 0x5 is 0, the image is left as
            // it is and only the 0x6 branch runs.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, appImage);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null name is passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, appName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appImage
        flag 1 (0x2L): appName
        flag 2 (0x4L): null
    flag mapping end*/
}
