/*
 * Drives the favourite-stations onboarding screen's colours from the darkModeEnabled flag of its
 * view model. Assigning the view model or receiving its property notifications ORs bits into
 * mDirtyFlags and requests a rebind. executeBindings consumes those bits and recolours the root
 * FrameLayout background and the AimTextView text in one pass. Observation of the view model uses
 * local slot 0 throughout: in the super call's count of 1, in updateRegistration and in the
 * onFieldChange switch.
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

public class FragmentRpfavouriteStationsOnboardingBindingImpl extends FragmentRpfavouriteStationsOnboardingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is located by id and stored at index 2; the root and the text view
        // take indexes 0 and 1.
        sViewsWithIds.put(uk.co.eldavan.base.R.id.recVwFavouriteStations, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView1;

    public FragmentRpfavouriteStationsOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array, which must cover every index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRpfavouriteStationsOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that identified this view while the hierarchy was mapped, leaving the
        // view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x4 and schedules a pass, so the initial light colours are set
        // before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because the 0x4 bit alone already makes
                // executeBindings recompute everything.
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
        // Only BR.viewModel is recognised. The cast means a variable of the wrong type fails here
        // rather than being stored.
        if (BR.viewModel == variableId) {
            setViewModel((fr.eldavan.android.viewmodel.fragment.RPFavouriteStationsOnBoardingFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable fr.eldavan.android.viewmodel.fragment.RPFavouriteStationsOnBoardingFragmentVM ViewModel) {
        // Registers the new view model as the observable in slot 0; passing null drops observation
        // entirely.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that its own viewModel property changed, separate
        // from the rebind requested next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((fr.eldavan.android.viewmodel.fragment.RPFavouriteStationsOnBoardingFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(fr.eldavan.android.viewmodel.fragment.RPFavouriteStationsOnBoardingFragmentVM ViewModel, int fieldId) {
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
        // Taking the flags and zeroing them in one locked step keeps a concurrent setter from
        // being overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDarkModeEnabled = false;
        int viewModelDarkModeEnabledViewBackgroundViewBackgroundDarkViewBackgroundColor = 0;
        fr.eldavan.android.viewmodel.fragment.RPFavouriteStationsOnBoardingFragmentVM viewModel = mViewModel;
        int viewModelDarkModeEnabledAimFeatureDarkGreyAimFeatureRegularWhite = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model skips the read, and both colours fall back to their light
                // variants.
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
        // Example: after setViewModel with darkModeEnabled false, dirtyFlags is 0x1. That passes
        // the 0x7 mask, so the background becomes the background colour and the text becomes
        // grey_3a.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelDarkModeEnabledViewBackgroundViewBackgroundDarkViewBackgroundColor));
            this.mboundView1.setTextColor(viewModelDarkModeEnabledAimFeatureDarkGreyAimFeatureRegularWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
