/*
 * Binds a linear container, two text views and a button to an RPLocationFragmentVM. The location
 * name fills the first text view, the dark-mode flag picks the second text view's colour, and the
 * button calls setToCurrentLocation. Setters and change callbacks OR bits into mDirtyFlags under
 * the object lock and ask for a rebind. executeBindings then takes and clears those bits and
 * updates only the views whose mask they hit.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * What the location page shows when no station is found: the chosen location's name and a
 * button that goes back to the current location.
 */
public class NoContentMoreLocationBindingImpl extends NoContentMoreLocationBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView2;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton mboundView3;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback173;
    // Inverse Binding Event Handlers

    public NoContentMoreLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of view slots mapBindings fills by walking the root's tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NoContentMoreLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed slots: slot 0 for the locationName field and slot 1 for the
        // view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        // Each setTag(null) clears the tag mapBindings used to find that view, freeing it now that
        // the view is held in a field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.renvolia.framework.mvvvm.view.AimButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback173 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Marks the fresh binding for a full first pass and replaces the all-ones start value of
        // mDirtyFlags with 0x8.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, yet every mask in executeBindings includes 0x8, so the next pass
     * recomputes the text, the colour and the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Returns false for any id other than BR.viewModel, telling the caller the variable is not
     * part of this layout; a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.location.RPLocationFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the new model in slot 1 before storing it, so its property changes reach
     * onChangeViewModel; passing null drops the old registration. Bit 0x2 makes the next pass
     * reread both locationName and darkModeEnabled.
     */
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.location.RPLocationFragmentVM ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocationName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.location.RPLocationFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id an ObservableField reports when it is set, and marks bit 0x1
     * so only the name text is redone.
     */
    private boolean onChangeViewModelLocationName(androidx.databinding.ObservableField<java.lang.String> ViewModelLocationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.location.RPLocationFragmentVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags in one locked step, so a change arriving during this pass sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.fragment.location.RPLocationFragmentVM viewModel = mViewModel;
        boolean viewModelDarkModeEnabled = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelLocationName = null;
        java.lang.String viewModelLocationNameGet = null;
        int viewModelDarkModeEnabledTextColor = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                // Mask 0xe covers bits 0x2, 0x4 and 0x8. Example: a darkModeEnabled change alone
                // leaves dirtyFlags at 0x4; 0x4 & 0xe is nonzero, so the colour is recomputed,
                // while 0x4 & 0xb is zero, so the name is not reread.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.darkModeEnabled
                            viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.locationName
                            viewModelLocationName = viewModel.locationName;
                        }
                        // Rebinds slot 0 to whichever ObservableField the model now holds, or to
                        // null when there is no model, so sets on a replaced field stop causing
                        // rebinds.
                        updateRegistration(0, viewModelLocationName);
                }
                if ((dirtyFlags & 0xbL) != 0) {

                        // read ((viewModelLocationName) != (null)) ? (viewModelLocationName.get()) : (null)
                        viewModelLocationNameGet = ((viewModelLocationName) != (null)) ? (viewModelLocationName.get()) : (null);
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        // read ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.grey_3a)))
                        viewModelDarkModeEnabledTextColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.grey_3a)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLocationNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setTextColor(viewModelDarkModeEnabledTextColor);
        }
        // Only bit 0x8, set by invalidateAll, attaches the click listener, so ordinary data
        // changes never reattach it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback173);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.fragment.location.RPLocationFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // mViewModel is read once into a local so a concurrent setViewModel cannot null it between
        // the check and the call; with no model the tap does nothing, and sourceId is not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.setToCurrentLocation();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.locationName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.darkModeEnabled
        flag 3 (0x8L): null
    flag mapping end*/
}
