/*
 * Copies four plain values into a LinearLayout root, an ImageView and two AimTextViews: the
 * drawable, the title, the sub-title and the show flag. Nothing is observed here, because there
 * are zero slots and onFieldChange returns false. Views therefore change only when a setter, or
 * setVariable on its behalf, stores a value, sets that value's dirty bit and requests a rebind.
 * executeBindings then applies only the views whose masks meet the pending bits. Bit 0x10 is the
 * full-invalidate bit and appears in every mask.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The empty state of a section: an image, a title and a sub-title, shown only while
 * showEmptyState is true. The section row passes every value in.
 */
public class NoContentLayoutBindingImpl extends NoContentLayoutBinding {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView2;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NoContentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 bound views with no includes and no id-only views, hence the null statics.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NoContentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because none of the four variables is watched for its own
        // changes.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone rebinds all four views, since each mask in executeBindings (0x18,
                // 0x11, 0x12, 0x14) contains it.
                mDirtyFlags = 0x10L;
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
        // Dispatch is by BR id. An id not listed here returns false and changes nothing.
        if (BR.emptyStateDrawable == variableId) {
            setEmptyStateDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.emptyStateTitle == variableId) {
            setEmptyStateTitle((java.lang.String) variable);
        }
        else if (BR.emptyStateSubTitle == variableId) {
            setEmptyStateSubTitle((java.lang.String) variable);
        }
        else if (BR.showEmptyState == variableId) {
            // The cast unboxes a Boolean, so passing null for this id throws NullPointerException.
            setShowEmptyState((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEmptyStateDrawable(@Nullable android.graphics.drawable.Drawable EmptyStateDrawable) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // listeners, then request a rebind. Bit 0x1 meets only mask 0x11, so only the image is set
        // again.
        this.mEmptyStateDrawable = EmptyStateDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding itself that emptyStateDrawable changed. This
        // is separate from updating the views.
        notifyPropertyChanged(BR.emptyStateDrawable);
        super.requestRebind();
    }

    public void setEmptyStateTitle(@Nullable java.lang.String EmptyStateTitle) {
        this.mEmptyStateTitle = EmptyStateTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.emptyStateTitle);
        super.requestRebind();
    }

    public void setEmptyStateSubTitle(@Nullable java.lang.String EmptyStateSubTitle) {
        this.mEmptyStateSubTitle = EmptyStateSubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.emptyStateSubTitle);
        super.requestRebind();
    }

    public void setShowEmptyState(boolean ShowEmptyState) {
        this.mShowEmptyState = ShowEmptyState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showEmptyState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no observable change can ever reach this method with work to
        // do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together under the lock, so setter calls made during
            // binding are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable emptyStateDrawable = mEmptyStateDrawable;
        java.lang.String emptyStateTitle = mEmptyStateTitle;
        java.lang.String emptyStateSubTitle = mEmptyStateSubTitle;
        boolean showEmptyState = mShowEmptyState;
        int showEmptyStateViewVISIBLEViewGONE = 0;

        // 0x18 is showEmptyState or a full invalidate. The inner test repeats the same mask.
        if ((dirtyFlags & 0x18L) != 0) {

                if ((dirtyFlags & 0x18L) != 0) {

                        // read ((showEmptyState) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                        showEmptyStateViewVISIBLEViewGONE = ((showEmptyState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Hiding the root hides the image and both texts at once, even though they keep their
            // values.
            this.mboundView0.setVisibility(showEmptyStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // A null drawable is passed straight to the ImageView adapter.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, emptyStateDrawable);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, emptyStateTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, emptyStateSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyStateDrawable
        flag 1 (0x2L): emptyStateTitle
        flag 2 (0x4L): emptyStateSubTitle
        flag 3 (0x8L): showEmptyState
        flag 4 (0x10L): null
    flag mapping end*/
}
