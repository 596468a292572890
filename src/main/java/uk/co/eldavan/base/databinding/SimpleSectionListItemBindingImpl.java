/*
 * Binds a section header row, a root layout holding one text view, to two plain variables. The
 * text shows the section title, and its colour is white when dark mode is on and grey_3a
 * otherwise. Each setter stores its value, sets a bit in mDirtyFlags under the lock, notifies
 * listeners of the property and requests a rebind. executeBindings then takes and clears the bits
 * and updates only what changed. Both inputs are plain values, so nothing is observed and
 * onFieldChange never reports a change. Bit 0x1 is the title, 0x2 dark mode and 0x4 a full
 * refresh.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

public class SimpleSectionListItemBindingImpl extends SimpleSectionListItemBinding {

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

    private long mDirtyFlags = -1L;

        public SimpleSectionListItemBindingImpl(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Expects two bound views: index 0 is the root layout and 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SimpleSectionListItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Declares zero observed slots, since the title and the flag are not observable objects.
        super(bindingComponent, root, 0
        );
        // init views
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidate all bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both the 0x6 and 0x5 masks, so a full refresh resets both the colour and
            // the text.
            mDirtyFlags = 4;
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
        if (BR.sectionTitle == variableId) {
            setSectionTitle((String) variable);
        }
            else if (BR.darkModeEnabled == variableId) {
            // A null value fails the unboxing cast with NullPointerException, and a non-Boolean
            // value fails with ClassCastException.
            setDarkModeEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSectionTitle(@Nullable String SectionTitle) {
        this.mSectionTitle = SectionTitle;
        synchronized(this) {
            // Marks only the text as stale, so the colour is not recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sectionTitle);
        super.requestRebind();
    }

    public void setDarkModeEnabled(boolean DarkModeEnabled) {
        this.mDarkModeEnabled = DarkModeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding's own bindable properties hear about the change before
        // the rebind.
        notifyPropertyChanged(BR.darkModeEnabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed slots exist, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so changes that arrive during the pass
            // set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These values are read without the lock and are the latest values, which may be newer
        // than the snapshot bits.
        java.lang.String sectionTitle = mSectionTitle;
        boolean darkModeEnabled = mDarkModeEnabled;
        int mboundView1DarkModeEnabledAndroidColorWhiteColorGrey3a = 0;

        // 0x6 covers dark mode and a full refresh. For example, setDarkModeEnabled(true) leaves
        // 0x2 pending and gives white, while a new binding with the default false gives grey_3a.
        if ((dirtyFlags & 0x6L) != 0) {


                if((dirtyFlags & 0x6L) != 0) {
                    if(darkModeEnabled) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                        // read (darkModeEnabled) ? @android:color/white : @color/grey_3a
                        mboundView1DarkModeEnabledAndroidColorWhiteColorGrey3a = darkModeEnabled ? getColorFromResource(mboundView1, android.R.color.white) : getColorFromResource(mboundView1, R.color.grey_3a);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setTextColor(mboundView1DarkModeEnabledAndroidColorWhiteColorGrey3a);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // 0x5 covers the title and a full refresh; a null title is passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sectionTitle);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): sectionTitle
//   flag 1 (0x2L): darkModeEnabled
//   flag 2 (0x4L): null
//   flag 3 (0x8L): darkModeEnabled ? @android:color/white : @color/grey_3a
//   flag 4 (0x10L): darkModeEnabled ? @android:color/white : @color/grey_3a
//  end mapping
