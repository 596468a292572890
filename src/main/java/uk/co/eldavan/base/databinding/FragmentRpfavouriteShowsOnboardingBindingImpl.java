/*
 * Applies dark or light colours to the favourite-shows onboarding screen according to the view
 * model's darkModeEnabled flag. Setting the view model, or a change notification from it, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * picks a background colour for the root FrameLayout and a text colour for the AimTextView, and
 * applies both. The view model is observed through local field slot 0, so updateRegistration,
 * onFieldChange and the field count of 1 passed to super must stay in step.
 */
package uk.co.eldavan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import uk.co.eldavan.base.BR;

public class FragmentRpfavouriteShowsOnboardingBindingImpl extends FragmentRpfavouriteShowsOnboardingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView, found by its id, lands at index 2 of the bindings array; indexes 0 and
        // 1 have no id entry and are matched by the casts in the private constructor.
        sViewsWithIds.put(uk.co.eldavan.base.R.id.recVwFavouriteShows, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView1;

    public FragmentRpfavouriteShowsOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy into an array of 3 views, in the index order
        // the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRpfavouriteShowsOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the colours are applied even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. With 0x1 (view model replaced) and 0x2
                // (darkModeEnabled changed), it makes up the 0x7 mask that executeBindings tests.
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
        // An unknown id returns false, so a caller that sets variables generically can tell that
        // this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((fr.eldavan.android.viewmodel.fragment.RPFavouriteShowsOnBoardingFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fr.eldavan.android.viewmodel.fragment.RPFavouriteShowsOnBoardingFragmentVM ViewModel) {
        // Moves observation in slot 0 to the new object, so notifications from a previous view
        // model stop reaching onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((fr.eldavan.android.viewmodel.fragment.RPFavouriteShowsOnBoardingFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class schedule a rebind. A change to any other property
     * returns false and leaves the views untouched.
     */
    private boolean onChangeViewModel(fr.eldavan.android.viewmodel.fragment.RPFavouriteShowsOnBoardingFragmentVM ViewModel, int fieldId) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a flag raised while bindings run is
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays false when viewModel is null, so a missing view model gives the light colours.
        boolean viewModelDarkModeEnabled = false;
        int viewModelDarkModeEnabledViewBackgroundViewBackgroundDarkViewBackgroundColor = 0;
        fr.eldavan.android.viewmodel.fragment.RPFavouriteShowsOnBoardingFragmentVM viewModel = mViewModel;
        int viewModelDarkModeEnabledAimFeatureDarkGreyAimFeatureRegularWhite = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.darkModeEnabled
                    viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDarkModeEnabled) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.darkModeEnabled ? @android:color/white : @color/grey_3a
                viewModelDarkModeEnabledAimFeatureDarkGreyAimFeatureRegularWhite = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView1, android.R.color.white)) : (getColorFromResource(mboundView1, uk.co.eldavan.base.R.color.grey_3a)));
                // read viewModel.darkModeEnabled ? @color/background_dark : @color/background
                viewModelDarkModeEnabledViewBackgroundViewBackgroundDarkViewBackgroundColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView0, uk.co.eldavan.base.R.color.background_dark)) : (getColorFromResource(mboundView0, uk.co.eldavan.base.R.color.background)));
        }
        // Example: darkModeEnabled true gives white text on background_dark. False, or no view
        // model, gives grey_3a text on background, with the colour int wrapped in a drawable for
        // setBackground.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelDarkModeEnabledViewBackgroundViewBackgroundDarkViewBackgroundColor));
            this.mboundView1.setTextColor(viewModelDarkModeEnabledAimFeatureDarkGreyAimFeatureRegularWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
