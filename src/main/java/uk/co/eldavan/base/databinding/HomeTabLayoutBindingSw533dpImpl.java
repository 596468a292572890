/*
 * Binds a home tab row to a tab index, an icon drawable and a tab view model, using the same rules
 * as the default layout binding; the row is an icon, title and dot in a LinearLayout. Each input
 * change sets a bit in mDirtyFlags and requests a rebind. executeBindings then copies and clears
 * those bits under the lock and touches only the affected views. The view model is observed in
 * slot 2, and the per-tab showDot and tabIdxIsSelected fields in slots 0 and 1; all three report
 * back through onFieldChange. The icon and title colours come from the selected state combined
 * with darkModeEnabled.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.RPImageView;

@SuppressWarnings("unchecked")
public class HomeTabLayoutBindingSw533dpImpl extends HomeTabLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Holds one pending-update bit per input, as given in the flag mapping below. The
     * constructor's invalidateAll overwrites the -1 start value with 0x40, and executeBindings
     * sets it back to zero. It is always accessed under synchronized(this), so concurrent setters
     * and a running bind pass cannot lose bits.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeTabLayoutBindingSw533dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 tells mapBindings how many tagged views to collect. Index 0 is the root
        // LinearLayout, 1 the icon, 2 the dot and 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeTabLayoutBindingSw533dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the count of observable slots: showDot field in 0, tabIdxIsSelected field in
        // 1, view model in 2.
        super(bindingComponent, root, 3
            , (uk.co.eldavan.base.view.RPImageView) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // After mapping, the tags that located the views are cleared. setRootTag then ties this
        // binding to the root so it can be retrieved from that view.
        this.imageViewIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtVwTitle.setTag(null);
        this.vwDot.setTag(null);
        setRootTag(root);
        // Ensures the first bind pass fills every view, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than merges, leaving only 0x40. That bit is part of every mask
                // that drives a view update (0x6e, 0x50, 0x4c, 0x4d), so the next pass refreshes
                // everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is still set, including bits raised by observable
            // callbacks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by its BR id. Returns false and changes nothing for an id not handled here.
     * A value of the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.tabIdx == variableId) {
            setTabIdx((java.lang.Integer) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPHomeTabLayoutVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the index raises 0x8, which meets masks 0x4d, 0x4c and 0x6e but not 0x50. So the
     * dot, text and colours are refreshed while the drawable is kept. A null index is treated as 0
     * through safeUnbox.
     */
    public void setTabIdx(@Nullable java.lang.Integer TabIdx) {
        this.mTabIdx = TabIdx;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.tabIdx);
        super.requestRebind();
    }
    /**
     * 0x10 intersects only mask 0x50, so a new drawable updates the image alone.
     */
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPHomeTabLayoutVM ViewModel) {
        // Updating slot 2 before storing the field moves the listener to the new view model, or
        // removes it when the argument is null. Its property changes are then handled by
        // onFieldChange case 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends each notification to the handler for its slot. A true result makes the base class
        // schedule a rebind; false discards the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDotAndroidxDatabindingViewDataBindingSafeUnboxTabIdx((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTabIdxIsSelectedAndroidxDatabindingViewDataBindingSafeUnboxTabIdx((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPHomeTabLayoutVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowDotAndroidxDatabindingViewDataBindingSafeUnboxTabIdx(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowDotAndroidxDatabindingViewDataBindingSafeUnboxTabIdx, int fieldId) {
        // Reacts only to BR._all, the id an ObservableField reports when its value is set; any
        // other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabIdxIsSelectedAndroidxDatabindingViewDataBindingSafeUnboxTabIdx(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTabIdxIsSelectedAndroidxDatabindingViewDataBindingSafeUnboxTabIdx, int fieldId) {
        // Same rule as the dot handler; 0x2 falls inside masks 0x6f and 0x6e only, so it drives
        // just the colour refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPHomeTabLayoutVM ViewModel, int fieldId) {
        // A whole-object change raises 0x4, refreshing every view that reads the view model. A
        // darkModeEnabled change raises only 0x20. Worked check: 0x20 & 0x6e is non-zero, while
        // 0x20 & 0x4d and 0x20 & 0x4c are zero. So only the colours are recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot of the bits and zeroing the field under the lock lets changes made
        // during this pass queue another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer tabIdx = mTabIdx;
        android.graphics.drawable.Drawable icon = mIcon;
        uk.co.eldavan.base.viewmodel.view.RPHomeTabLayoutVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowDotAndroidxDatabindingViewDataBindingSafeUnboxTabIdx = null;
        int safeUnboxTabIdx = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTabIdxIsSelectedAndroidxDatabindingViewDataBindingSafeUnboxTabIdx = null;
        java.lang.String viewModelGetContentDescriptionSafeUnboxTabIdx = null;
        Boolean viewModelShowDotGet = null;
        boolean safeUnboxViewModelShowDotGet = false;
        int viewModelShowDotViewVISIBLEViewGONE = 0;
        Boolean viewModelTabIdxIsSelectedGet = null;
        boolean safeUnboxViewModelTabIdxIsSelectedGet = false;
        boolean viewModelDarkModeEnabled = false;
        int viewModelDarkModeEnabledImageViewIconWhiteRpColor = 0;
        int viewModelDarkModeEnabledTxtVwTitleWhiteRpColor = 0;
        int imageViewIconColor = 0;
        int txtVwTitleColor = 0;

        // Work that needs the index or the view model is grouped under 0x6f; a drawable-only
        // change skips it.
        if ((dirtyFlags & 0x6fL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(tabIdx)
                safeUnboxTabIdx = ViewDataBinding.safeUnbox(tabIdx);

            // A missing viewModel, or a null field from showDot, gives a false value after
            // safeUnbox, and the dot is hidden with GONE.
            if ((dirtyFlags & 0x4dL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showDot(tabIdx)
                        viewModelShowDotAndroidxDatabindingViewDataBindingSafeUnboxTabIdx = viewModel.showDot(safeUnboxTabIdx);
                    }
                    // Slot 0 is registered again on each pass, so the binding listens to the field
                    // for the current index and drops the field of the previous index.
                    updateRegistration(0, viewModelShowDotAndroidxDatabindingViewDataBindingSafeUnboxTabIdx);


                    if (viewModelShowDotAndroidxDatabindingViewDataBindingSafeUnboxTabIdx != null) {
                        // read viewModel.showDot(tabIdx).get()
                        viewModelShowDotGet = viewModelShowDotAndroidxDatabindingViewDataBindingSafeUnboxTabIdx.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showDot(tabIdx).get())
                    safeUnboxViewModelShowDotGet = ViewDataBinding.safeUnbox(viewModelShowDotGet);
                // Notes the dot outcome in the local snapshot only; the shared mDirtyFlags is not
                // changed.
                if((dirtyFlags & 0x4dL) != 0) {
                    if(safeUnboxViewModelShowDotGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.showDot(tabIdx).get() ? View.VISIBLE : View.GONE
                    viewModelShowDotViewVISIBLEViewGONE = ((safeUnboxViewModelShowDotGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // The title shows the content description for this index, or null when no view model
            // is set.
            if ((dirtyFlags & 0x4cL) != 0) {

                    // read viewModelGetContentDescriptionSafeUnboxTabIdx
                    viewModelGetContentDescriptionSafeUnboxTabIdx = ((viewModel != null) ? viewModel.getContentDescription(safeUnboxTabIdx) : null);
            }

            // Also entered on 0x20 so that a dark-mode toggle reaches the colour code. When the
            // tab is selected, 0x400 and 0x10000 are raised to enable the dark-mode colour
            // lookups. When it is not selected, 0x200 and 0x8000 are raised instead, and the
            // lookups do not run.
            if ((dirtyFlags & 0x6eL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tabIdxIsSelected(tabIdx)
                        viewModelTabIdxIsSelectedAndroidxDatabindingViewDataBindingSafeUnboxTabIdx = viewModel.tabIdxIsSelected(safeUnboxTabIdx);
                    }
                    // Re-points slot 1 to the selected-state field for the current index.
                    updateRegistration(1, viewModelTabIdxIsSelectedAndroidxDatabindingViewDataBindingSafeUnboxTabIdx);


                    if (viewModelTabIdxIsSelectedAndroidxDatabindingViewDataBindingSafeUnboxTabIdx != null) {
                        // read viewModel.tabIdxIsSelected(tabIdx).get()
                        viewModelTabIdxIsSelectedGet = viewModelTabIdxIsSelectedAndroidxDatabindingViewDataBindingSafeUnboxTabIdx.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tabIdxIsSelected(tabIdx).get())
                    safeUnboxViewModelTabIdxIsSelectedGet = ViewDataBinding.safeUnbox(viewModelTabIdxIsSelectedGet);
                if((dirtyFlags & 0x6eL) != 0) {
                    if(safeUnboxViewModelTabIdxIsSelectedGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
        }

        // Reads darkModeEnabled only when a selected bit is present, since unselected tabs are
        // grey in either mode. It defaults to false when there is no view model.
        if ((dirtyFlags & 0x10400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.darkModeEnabled
                    viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                }
            if((dirtyFlags & 0x400L) != 0) {
                if(viewModelDarkModeEnabled) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x10000L) != 0) {
                if(viewModelDarkModeEnabled) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // Example: a selected tab with dark mode on gets white for both icon and title;
                // with dark mode off it gets rp_color for both. The colour id is resolved through
                // each view's context.
                if((dirtyFlags & 0x400L) != 0) {

                    if(viewModelDarkModeEnabled) {
                        viewModelDarkModeEnabledImageViewIconWhiteRpColor = getColorFromResource(imageViewIcon, android.R.color.white);
                    }
                    else {
                        viewModelDarkModeEnabledImageViewIconWhiteRpColor = getColorFromResource(imageViewIcon, R.color.rp_color);
                    }
                }
                if((dirtyFlags & 0x10000L) != 0) {

                    if(viewModelDarkModeEnabled) {
                        viewModelDarkModeEnabledTxtVwTitleWhiteRpColor = getColorFromResource(txtVwTitle, android.R.color.white);
                    }
                    else {
                        viewModelDarkModeEnabledTxtVwTitleWhiteRpColor = getColorFromResource(txtVwTitle, R.color.rp_color);
                    }
                }
            }

        // With a null view model, selection unboxes to false, so both views use grey_a9 regardless
        // of darkModeEnabled.
        if ((dirtyFlags & 0x6eL) != 0) {
            // selected tabs use the theme colour, others grey
            if(safeUnboxViewModelTabIdxIsSelectedGet) {
                    imageViewIconColor = viewModelDarkModeEnabledImageViewIconWhiteRpColor;
                    txtVwTitleColor = viewModelDarkModeEnabledTxtVwTitleWhiteRpColor;
            }
            else {
                    imageViewIconColor = getColorFromResource(imageViewIcon, R.color.grey_a9);
                    txtVwTitleColor = getColorFromResource(txtVwTitle, R.color.grey_a9);
            }
        }
        // Triggered by a new icon or a full invalidation; passing null removes the image.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageViewIcon, icon);
        }
        if ((dirtyFlags & 0x6eL) != 0) {

            // The icon and title colours are set in the same step, so both always match the same
            // selected state.
            RPImageView.setImageIconColor(this.imageViewIcon, imageViewIconColor);
            this.txtVwTitle.setTextColor(txtVwTitleColor);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which saves a layout pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, viewModelGetContentDescriptionSafeUnboxTabIdx);
        }
        if ((dirtyFlags & 0x4dL) != 0) {

            // Applied when the index, the view model or the showDot field changed, or after
            // invalidateAll.
            this.vwDot.setVisibility(viewModelShowDotViewVISIBLEViewGONE);
        }
    }
/* flag mapping
    flag 0 (0x1L): viewModel.showDot(tabIdx)
    flag 1 (0x2L): viewModel.tabIdxIsSelected(tabIdx)
    flag 2 (0x4L): viewModel
    flag 3 (0x8L): tabIdx
    flag 4 (0x10L): icon
    flag 5 (0x20L): viewModel.darkModeEnabled
    flag 6 (0x40L): invalidateAll
    flag 7 (0x80L): viewModel.showDot(tabIdx).get() is false
    flag 8 (0x100L): viewModel.showDot(tabIdx).get() is true
    flag 9 (0x200L): viewModel.tabIdxIsSelected(tabIdx).get() is false (icon colour)
    flag 10 (0x400L): viewModel.tabIdxIsSelected(tabIdx).get() is true (icon colour)
    flag 11 (0x800L): viewModel.darkModeEnabled is false (icon colour)
    flag 12 (0x1000L): viewModel.darkModeEnabled is true (icon colour)
    flag 13 (0x2000L): viewModel.darkModeEnabled is false (title colour)
    flag 14 (0x4000L): viewModel.darkModeEnabled is true (title colour)
    flag 15 (0x8000L): viewModel.tabIdxIsSelected(tabIdx).get() is false (title colour)
    flag 16 (0x10000L): viewModel.tabIdxIsSelected(tabIdx).get() is true (title colour)
flag mapping end*/
}
