/*
 * Binds the same four empty-state values as NoContentLayoutBindingImpl, plus an RPSectionVM, to
 * six views: a root LinearLayout, an image, two texts and two AimButtons. The view model is
 * observed in slot 0, and only its locationEnabled property is tracked; when it is true, the first
 * button is hidden. Clicks reach _internalCallbackOnClick with source id 1 for the first button
 * (onAskForLocationPermission) or 2 for the second (onShowLocationPrefPage), and each reads
 * mViewModel at click time. Bit 0x1 is the view model, the plain values use 0x2 to 0x10,
 * locationEnabled is 0x20 and the full invalidate is 0x40.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The empty state of the nearby section. Beside the image and texts it offers to turn location
 * on while permission is missing, and to pick a location by hand.
 */
public class NoContentLocationLayoutBindingImpl extends NoContentLocationLayoutBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton mboundView4;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton mboundView5;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback171;
    @Nullable
    private final android.view.View.OnClickListener mCallback172;
    // Inverse Binding Event Handlers

    public NoContentLocationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 bound views with no includes, hence the null statics.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NoContentLocationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by setViewModel for the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.renvolia.framework.mvvvm.view.AimButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.renvolia.framework.mvvvm.view.AimButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback171 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Source id 2 lets the shared dispatcher tell the second button from the first.
        mCallback172 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask tested in executeBindings (0x50, 0x42, 0x44, 0x48, 0x61,
                // 0x40), so this single bit rebinds every view and attaches both listeners.
                mDirtyFlags = 0x40L;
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
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPSectionVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEmptyStateDrawable(@Nullable android.graphics.drawable.Drawable EmptyStateDrawable) {
        this.mEmptyStateDrawable = EmptyStateDrawable;
        synchronized(this) {
            // Bit 0x2 meets only mask 0x42, so only the image is set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.emptyStateDrawable);
        super.requestRebind();
    }

    public void setEmptyStateTitle(@Nullable java.lang.String EmptyStateTitle) {
        this.mEmptyStateTitle = EmptyStateTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.emptyStateTitle);
        super.requestRebind();
    }

    public void setEmptyStateSubTitle(@Nullable java.lang.String EmptyStateSubTitle) {
        this.mEmptyStateSubTitle = EmptyStateSubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.emptyStateSubTitle);
        super.requestRebind();
    }

    public void setShowEmptyState(boolean ShowEmptyState) {
        this.mShowEmptyState = ShowEmptyState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showEmptyState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPSectionVM ViewModel) {
        // Moves the slot-0 listener to the new view model. A null view model leaves nothing
        // registered.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 meets only mask 0x61, so a new view model re-reads locationEnabled. The
            // image and texts are untouched because they do not come from the view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPSectionVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPSectionVM ViewModel, int fieldId) {
        // BR._all is treated like a new view model, which re-reads locationEnabled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.locationEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Changes to any other property of the view model return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable emptyStateDrawable = mEmptyStateDrawable;
        java.lang.String emptyStateTitle = mEmptyStateTitle;
        java.lang.String emptyStateSubTitle = mEmptyStateSubTitle;
        boolean showEmptyState = mShowEmptyState;
        uk.co.eldavan.base.viewmodel.view.RPSectionVM viewModel = mViewModel;
        int showEmptyStateViewVISIBLEViewGONE = 0;
        // With a null view model, locationEnabled stays false, so the first button shows.
        boolean viewModelLocationEnabled = false;
        int viewModelLocationEnabledViewGONEViewVISIBLE = 0;

        // 0x71 covers the bits whose values must be computed first: view model, locationEnabled,
        // showEmptyState and full invalidate. The drawable and text bits need no computation.
        if ((dirtyFlags & 0x71L) != 0) {

                if ((dirtyFlags & 0x50L) != 0) {

                        // read ((showEmptyState) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                        showEmptyStateViewVISIBLEViewGONE = ((showEmptyState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Example: locationEnabled becomes true, which sets dirty 0x20. That passes 0x61,
                // the value read is true and the button becomes GONE. 0x20 misses 0x50, so the
                // root's visibility is left alone.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.locationEnabled
                            viewModelLocationEnabled = viewModel.locationEnabled;
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        // read ((viewModelLocationEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE))
                        viewModelLocationEnabledViewGONEViewVISIBLE = ((viewModelLocationEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView0.setVisibility(showEmptyStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, emptyStateDrawable);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, emptyStateTitle);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, emptyStateSubTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Only the first button's visibility follows locationEnabled. This binding never sets
            // the second button's visibility.
            this.mboundView4.setVisibility(viewModelLocationEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Both listeners are attached only under the full-invalidate bit. A later setViewModel
            // needs no reattach, because the callbacks read mViewModel when clicked.
            this.mboundView4.setOnClickListener(mCallback171);
            this.mboundView5.setOnClickListener(mCallback172);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match the 1 and 2 given to the listeners in the constructor. Any other id
        // falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.view.RPSectionVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // mViewModel is read at click time. With no view model set, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAskForLocationPermission();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.view.RPSectionVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // The second button does the same null check and then calls
                // onShowLocationPrefPage.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onShowLocationPrefPage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): emptyStateDrawable
        flag 2 (0x4L): emptyStateTitle
        flag 3 (0x8L): emptyStateSubTitle
        flag 4 (0x10L): showEmptyState
        flag 5 (0x20L): viewModel.locationEnabled
        flag 6 (0x40L): null
    flag mapping end*/
}
