/*
 * Binds a tooltip card to an RPMoreFragmentVM. The root's visibility tracks toolTipVisible, the
 * two text views show toolTipTitle and toolTipSubTitle, and the button's click calls
 * dismissToolTip. setViewModel and each property notification from the observed view model OR a
 * bit into mDirtyFlags and ask for a rebind. executeBindings takes and clears the bits under the
 * lock and updates only the matching views. The 0x10 bit means a full refresh and alone attaches
 * the click listener.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The first-view tooltip of the favourites page: the view model's title and sub-title in a
 * card that shows while toolTipVisible is true and goes away with its close button.
 */
public class MorePageTooltipBindingSw533dpImpl extends MorePageTooltipBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no view is found by id; the four views all come from the binding
        // slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView1;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView2;
    @NonNull
    private final uk.co.eldavan.base.view.RPImageButton mboundView3;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback175;
    // Inverse Binding Event Handlers

    public MorePageTooltipBindingSw533dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the FrameLayout root, slots 1 and 2 are the two text views, and slot 3 is the
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MorePageTooltipBindingSw533dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local field: slot 0 watches the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings relied on; only the root is tagged again, by
        // setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (uk.co.eldavan.base.view.RPImageButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback175 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // The full-refresh bit makes the first pass read every value and attach the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value; 0x10 appears in every mask below, so it
                // forces a complete pass.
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
        // Any id other than viewModel returns false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM ViewModel) {
        // Unregisters the previous view model from slot 0 and registers this one; null just stops
        // observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 matches masks 0x13, 0x15 and 0x19, so the visibility and both texts are
            // refreshed while the listener stays as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM ViewModel, int fieldId) {
        // BR._all re-reads all values through 0x1. For example, a toolTipSubTitle notification
        // sets 0x8, which only mask 0x19 contains, so only the sub-title is rewritten; unknown ids
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.toolTipVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.toolTipTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.toolTipSubTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Copy and clear under the lock, so any change during the pass lands in fresh bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM viewModel = mViewModel;
        boolean viewModelToolTipVisible = false;
        java.lang.String viewModelToolTipTitle = null;
        java.lang.String viewModelToolTipSubTitle = null;
        int viewModelToolTipVisibleViewVISIBLEViewGONE = 0;

        // With no bit of 0x1f set, the pass reads and writes nothing.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x13L) != 0) {

                        // A null view model keeps the defaults: false hides the card and the texts
                        // are set to null.
                        if (viewModel != null) {
                            // read viewModel.toolTipVisible
                            viewModelToolTipVisible = viewModel.toolTipVisible;
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.toolTipTitle
                            viewModelToolTipTitle = viewModel.toolTipTitle;
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.toolTipSubTitle
                            viewModelToolTipSubTitle = viewModel.toolTipSubTitle;
                        }
                }
                if ((dirtyFlags & 0x13L) != 0) {

                        // read ((viewModelToolTipVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                        viewModelToolTipVisibleViewVISIBLEViewGONE = ((viewModelToolTipVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView0.setVisibility(viewModelToolTipVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // TextViewBindingAdapter.setText skips the view when its text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelToolTipTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelToolTipSubTitle);
        }
        // Only a full refresh attaches the listener, since it depends on no variable.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback175);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The view model is checked when the click happens, so with none set the click is ignored;
        // sourceId is unused, because 1 is the only callback id.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.dismissToolTip();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.toolTipVisible
        flag 2 (0x4L): viewModel.toolTipTitle
        flag 3 (0x8L): viewModel.toolTipSubTitle
        flag 4 (0x10L): null
    flag mapping end*/
}
