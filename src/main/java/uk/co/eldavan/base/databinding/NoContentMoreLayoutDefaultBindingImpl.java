/*
 * Shows an RPMoreFragmentVM in a two-view layout: a LinearLayout root and a text view. The text
 * view shows the view model's noContentText, in white when darkModeEnabled is true and in grey_3a
 * otherwise. setViewModel and the view model's change notifications only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the properties whose inputs changed. The constructor calls invalidateAll, so the
 * first pass sets both text and color.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * What the more page shows when its list is empty: the view model's no-content text.
 */
public class NoContentMoreLayoutDefaultBindingImpl extends NoContentMoreLayoutDefaultBinding {

    /**
     * Both tables are null because nothing is included and no view is looked up by id; mapBindings
     * returns just the two bound views.
     */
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

    public NoContentMoreLayoutDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2: index 0 is the root LinearLayout and index 1 the text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NoContentMoreLayoutDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the observed view model, matching updateRegistration(0, ...)
        // and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with flag 3 alone; both masks in executeBindings (0xb and
                // 0xd) contain 0x8, so the next pass rewrites text and color even if nothing
                // reported a change.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; this is false only after a pass
            // has cleared the flags and nothing has marked them since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is known; any other id returns false and changes nothing, and a value
        // of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM ViewModel) {
        // Moves the observer in slot 0 to the new view model so its notifications reach
        // onFieldChange; with null, nothing is observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 is in both masks (0xb and 0xd), so a new view model refreshes both text and
            // color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules executeBindings, so several changes made before the next pass are merged
        // into one update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM ViewModel, int fieldId) {
        // BR._all maps to flag 0, which refreshes both outputs; darkModeEnabled maps to flag 1 and
        // noContentText to flag 2. Returning true makes the base class request a rebind, and any
        // other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.noContentText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change marked while this pass runs
        // stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM viewModel = mViewModel;
        // Defaults for a null view model: darkModeEnabled reads as false, which selects grey_3a,
        // and the text becomes null.
        boolean viewModelDarkModeEnabled = false;
        java.lang.String viewModelNoContentText = null;
        int viewModelDarkModeEnabledTextColor = 0;

        // Example: when only noContentText changed, dirtyFlags is 0x4. 0x4 & 0xb is 0 and 0x4 &
        // 0xd is 0x4, so only the text is read and set.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.darkModeEnabled
                            viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.noContentText
                            viewModelNoContentText = viewModel.noContentText;
                        }
                }
                // Resolves the color against the root view's resources each time flag 0, 1 or 3 is
                // set: white when dark mode is on, grey_3a when it is off.
                if ((dirtyFlags & 0xbL) != 0) {

                        // read ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.grey_3a)))
                        viewModelDarkModeEnabledTextColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.grey_3a)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText skips the call when the new text matches what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNoContentText);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView1.setTextColor(viewModelDarkModeEnabledTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.darkModeEnabled
        flag 2 (0x4L): viewModel.noContentText
        flag 3 (0x8L): null
    flag mapping end*/
}
