/*
 * Binds the style-two header to an RPSectionVM: title and sub-title text, sub-title visibility and
 * colour, the more image's visibility and whether the header row takes taps. Notices from the view
 * model set bits in mDirtyFlags, and executeBindings rewrites only the views tied to those bits.
 * The click listener is attached through ViewBindingAdapter.setOnClick with showMore as the
 * clickable flag, so taps reach onMoreSelected only while showMore is true.
 * SectionOnAirItemsRowBindingImpl hands this binding its own view model as an included child.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The larger section header: the title in the app colour over the sub-title, with a more
 * chevron that shows while the section has more to show. Tapping the header opens the more
 * page.
 */
public class SectionPlayableItemHeaderStyleTwoBindingImpl extends SectionPlayableItemHeaderStyleTwoBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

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
    /**
     * The row that receives the more click; the click target is this row, not imgBtnMore.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback199;
    // Inverse Binding Event Handlers

    public SectionPlayableItemHeaderStyleTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 clickable inner row, 2 title, 3 sub-title, 4 more image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SectionPlayableItemHeaderStyleTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            );
        // Markers are cleared once each view is found.
        this.imgBtnMore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVwSectionSubTitle.setTag(null);
        this.txtVwSectionTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback199 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Last, after mCallback199 exists, since the first pass hands that listener to setOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the setup bit and sits in every mask below (0x23, 0x25, 0x29, 0x31), so
                // the next pass writes all views.
                mDirtyFlags = 0x20L;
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
        // Only viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPSectionVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPSectionVM ViewModel) {
        // Moves change notices to the new view model; they arrive in onFieldChange as localFieldId
        // 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so every view is rewritten for the new view model.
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
        // One bit per property; _all sets 0x1 since any field may have changed. Unknown ids return
        // false and cause no rebind.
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
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.subTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showMore) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Bits set while views are being written stay set for the next pass.
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.view.RPSectionVM viewModel = mViewModel;
        // Null view model defaults: null texts, the light-mode colour grey_3a, and the more image
        // GONE with the row not clickable.
        boolean viewModelDarkModeEnabled = false;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubTitle = null;
        boolean viewModelShowMore = false;
        int viewModelSubTitleViewVISIBLEViewGONE = 0;
        int viewModelShowMoreViewVISIBLEViewGONE = 0;
        int viewModelDarkModeEnabledSubTitleColor = 0;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {

                // Each mask is one property bit plus 0x1 and 0x20. For example, 0x29 = 0x20 | 0x8
                // | 0x1 for subTitle, which also drives the sub-title's visibility below.
                if ((dirtyFlags & 0x23L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.darkModeEnabled
                            viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subTitle
                            viewModelSubTitle = viewModel.subTitle;
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showMore
                            viewModelShowMore = viewModel.showMore;
                        }
                }
                // The sub-title takes no space unless RPUtils.isEmpty reports it non-empty.
                if ((dirtyFlags & 0x29L) != 0) {

                        // read ((!uk.co.eldavan.base.utils.RPUtils.isEmpty(viewModelSubTitle)) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                        viewModelSubTitleViewVISIBLEViewGONE = ((!uk.co.eldavan.base.utils.RPUtils.isEmpty(viewModelSubTitle)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        // read ((viewModelShowMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                        viewModelShowMoreViewVISIBLEViewGONE = ((viewModelShowMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Colour comes from the root view's resources: white when darkModeEnabled is true,
                // grey_3a otherwise.
                if ((dirtyFlags & 0x23L) != 0) {

                        // read ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.grey_3a)))
                        viewModelDarkModeEnabledSubTitleColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.grey_3a)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {

            // Written whenever bit 0x4, 0x1 or 0x20 is set; a null title leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSectionTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Text and visibility are updated in the same pass, so the visibility matches the text
            // just set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSectionSubTitle, viewModelSubTitle);
            this.txtVwSectionSubTitle.setVisibility(viewModelSubTitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Only the sub-title's colour depends on dark mode here.
            this.txtVwSectionSubTitle.setTextColor(viewModelDarkModeEnabledSubTitleColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.imgBtnMore.setVisibility(viewModelShowMoreViewVISIBLEViewGONE);
            // The same listener is passed every time. showMore is the clickable flag, so the row
            // takes taps exactly when the more image is VISIBLE.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView1, mCallback199, viewModelShowMore);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.view.RPSectionVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Checked at click time; with no view model the tap is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onMoreSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.darkModeEnabled
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.subTitle
        flag 4 (0x10L): viewModel.showMore
        flag 5 (0x20L): null
    flag mapping end*/
}
