/*
 * Binds the intro screen to its view model: the version text, plus the advertCount-driven
 * visibility of two text views and the progress spinner. The view model is observed as local field
 * 0. A new view model or an advertCount change sets dirty bits, and executeBindings updates only
 * the views those bits cover. The logo and root layout are found and exposed but not bound here.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The splash screen: the logo the activity animates, a progress spinner, the app version and,
 * while an audio advert plays, its countdown.
 */
public class ActivityRpintroBindingImpl extends ActivityRpintroBinding {

    /**
     * Null because the layout includes no other bindings; all six slots are located by binding
     * tags.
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
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRpintroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRpintroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot for the view model as local field 0. Slots are root 0,
        // logo 1, progress 2, ad text 3, ad count 4 and version 5.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.imgLogo.setTag(null);
        this.lytRoot.setTag(null);
        this.progress.setTag(null);
        this.txtAdCount.setTag(null);
        this.txtAdText.setTag(null);
        this.txtVersion.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * 0x4 lies in both masks 0x5 and 0x7, so a full invalidation redraws the version and the
     * advert views alike.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.activity.intro.RPIntroActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.activity.intro.RPIntroActivityVM ViewModel) {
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
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.activity.intro.RPIntroActivityVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only advertCount has its own bit. version has none, so a changed version shows only after
     * BR._all, a new view model or invalidateAll.
     */
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.activity.intro.RPIntroActivityVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.advertCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so changes made during the pass schedule a
        // new one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.activity.intro.RPIntroActivityVM viewModel = mViewModel;
        java.lang.String viewModelVersion = null;
        long viewModelAdvertCount = 0L;
        boolean viewModelAdvertCountShown = false;
        java.lang.String viewModelAdvertCountText = null;
        int viewModelAdvertCountShownViewVISIBLEViewGONE = 0;
        int viewModelAdvertCountShownViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.version
                            viewModelVersion = viewModel.version;
                        }
                }
                if ((dirtyFlags & 0x7L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.advertCount
                            viewModelAdvertCount = viewModel.advertCount;
                        }
                }
                // A count of 0 or more counts as shown. For example, 5 gives text "5", both ad
                // views VISIBLE and progress GONE, while -1 gives null text, both ad views GONE
                // and progress VISIBLE. With no view model the count stays 0, which also counts as
                // shown.
                if ((dirtyFlags & 0x7L) != 0) {

                        // read (viewModelAdvertCount) >= (0L)
                        viewModelAdvertCountShown = (viewModelAdvertCount) >= (0L);
                }
                if ((dirtyFlags & 0x7L) != 0) {

                        // read ((viewModelAdvertCountShown) ? (java.lang.String.valueOf(viewModelAdvertCount)) : (null))
                        viewModelAdvertCountText = ((viewModelAdvertCountShown) ? (java.lang.String.valueOf(viewModelAdvertCount)) : (null));
                }
                if ((dirtyFlags & 0x7L) != 0) {

                        // read ((viewModelAdvertCountShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                        viewModelAdvertCountShownViewVISIBLEViewGONE = ((viewModelAdvertCountShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x7L) != 0) {

                        // read ((viewModelAdvertCountShown) ? (android.view.View.GONE) : (android.view.View.VISIBLE))
                        viewModelAdvertCountShownViewGONEViewVISIBLE = ((viewModelAdvertCountShown) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The version text is refreshed only under 0x5, that is, on a new view model or after
            // invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVersion, viewModelVersion);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The count text and both visibilities are set together in one block, so the views
            // never disagree about whether the count is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAdCount, viewModelAdvertCountText);
            this.txtAdCount.setVisibility(viewModelAdvertCountShownViewVISIBLEViewGONE);
            this.txtAdText.setVisibility(viewModelAdvertCountShownViewVISIBLEViewGONE);
            this.progress.setVisibility(viewModelAdvertCountShownViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.advertCount
        flag 2 (0x4L): null
    flag mapping end*/
}
