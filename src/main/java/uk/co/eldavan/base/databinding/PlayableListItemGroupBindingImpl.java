/*
 * Binds an RPPlayableGroupItemVM to the group row: artwork, two titles, the expand text and an up
 * or down arrow, with a click on the root LinearLayout calling onGroupSelected. All shared state
 * is the bit set mDirtyFlags. setViewModel and property events from the observed model set bits,
 * and requestRebind schedules a pass. executeBindings then reads and clears the bits and rewrites
 * only the views whose masks match. Bit 0x20 is part of every mask, so invalidateAll alone forces
 * a full rebind, and it is the only path that attaches the click listener.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * The head row of an expandable group of stations: the group's artwork and titles and the
 * expand text that says how many stations it holds. Tapping the row opens or closes the group.
 */
public class PlayableListItemGroupBindingImpl extends PlayableListItemGroupBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings finds views only by their binding tags, with no included
        // layouts and no views located by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the view model's expand text.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView4;
    /**
     * Shows the up or down arrow chosen from expanded.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback190;
    // Inverse Binding Event Handlers

    public PlayableListItemGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns six views, indexed 0 to 5 as the casts
        // below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlayableListItemGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because only the view model itself is observed. setViewModel
        // registers it as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            );
        // The binding tags were needed only by mapBindings to locate views, so each mapped view
        // has its tag cleared.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.txtVwTitleOne.setTag(null);
        this.txtVwTitleTwo.setTag(null);
        // Stores this binding on the root, so a later bind or DataBindingUtil.getBinding on that
        // root returns this instance.
        setRootTag(root);
        // listeners
        mCallback190 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback190 exists. The full pass it schedules first binds every view and
        // sets that listener on the root row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 sits inside every mask tested in executeBindings,
                // so this single bit reruns every block, including the listener block that only
                // 0x20 reaches.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, as the layout has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableGroupItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPPlayableGroupItemVM ViewModel) {
        // Moves the property listener from the old model to the new one. With null it only removes
        // the old registration, so a dropped model's changes no longer set bits here.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask except the lone 0x20 one. A new model therefore rereads all
            // values but does not reattach the click listener, which reads mViewModel at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. A true result makes the base class request a rebind, and
        // false leaves the views alone.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableGroupItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPPlayableGroupItemVM ViewModel, int fieldId) {
        // BR._all means the model reported that everything changed, so it is treated like a new
        // model.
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
        else if (fieldId == BR.titleTwo) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.expandText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.expanded) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property id is ignored. The getter-based values, such as getTitleOne,
        // getImageUrl and the visibility and line-count getters, refresh only when bit 0x1 or 0x20
        // is set.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock. A change that arrives mid-pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.view.RPPlayableGroupItemVM viewModel = mViewModel;
        boolean viewModelDarkModeEnabled = false;
        java.lang.String viewModelTitleOne = null;
        java.lang.String viewModelTitleTwo = null;
        boolean viewModelTitleOneVisibility = false;
        boolean viewModelTitleTwoVisibility = false;
        int viewModelTitleOneLineCount = 0;
        int viewModelTitleTwoLineCount = 0;
        int viewModelTitleOneVisibilityViewVISIBLEViewGONE = 0;
        int viewModelTitleTwoVisibilityViewVISIBLEViewGONE = 0;
        int viewModelDarkModeEnabledTitleOneColor = 0;
        int viewModelDarkModeEnabledTitleTwoColor = 0;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelExpandText = null;
        java.lang.Boolean viewModelExpanded = null;
        android.graphics.drawable.Drawable viewModelExpandedDrawable = null;

        // 0x3f is the union of all six bits, so any set bit enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x23L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.darkModeEnabled
                            viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                        }
                }
                if ((dirtyFlags & 0x21L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTitleOne
                            viewModelTitleOne = viewModel.getTitleOne();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleTwo
                            viewModelTitleTwo = viewModel.titleTwo;
                        }
                }
                if ((dirtyFlags & 0x21L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTitleOneVisibility
                            viewModelTitleOneVisibility = viewModel.getTitleOneVisibility();
                        }
                }
                if ((dirtyFlags & 0x21L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTitleTwoVisibility
                            viewModelTitleTwoVisibility = viewModel.getTitleTwoVisibility();
                        }
                }
                if ((dirtyFlags & 0x21L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTitleOneLineCount
                            viewModelTitleOneLineCount = viewModel.getTitleOneLineCount();
                        }
                }
                if ((dirtyFlags & 0x21L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTitleTwoLineCount
                            viewModelTitleTwoLineCount = viewModel.getTitleTwoLineCount();
                        }
                }
                // A false visibility value maps to GONE rather than INVISIBLE, so a hidden title
                // takes no space.
                if ((dirtyFlags & 0x21L) != 0) {

                        // read ((viewModelTitleOneVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                        viewModelTitleOneVisibilityViewVISIBLEViewGONE = ((viewModelTitleOneVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x21L) != 0) {

                        // read ((viewModelTitleTwoVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                        viewModelTitleTwoVisibilityViewVISIBLEViewGONE = ((viewModelTitleTwoVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Dark mode picks white for the first title and grey_d8 for the second, otherwise
                // card_title_black and card_title_grey. Each color is resolved through the root
                // view's resources.
                if ((dirtyFlags & 0x23L) != 0) {

                        // read ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.card_title_black)))
                        viewModelDarkModeEnabledTitleOneColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.card_title_black)));
                }
                if ((dirtyFlags & 0x23L) != 0) {

                        // read ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), R.color.grey_d8)) : (getColorFromResource(getRoot(), R.color.card_title_grey)))
                        viewModelDarkModeEnabledTitleTwoColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), R.color.grey_d8)) : (getColorFromResource(getRoot(), R.color.card_title_grey)));
                }
                if ((dirtyFlags & 0x21L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getImageUrl
                            viewModelImageUrl = viewModel.getImageUrl();
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getExpandText
                            viewModelExpandText = viewModel.getExpandText();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.expanded
                            viewModelExpanded = viewModel.expanded;
                        }
                }
                // safeUnbox turns a null expanded into false, so an unset state shows
                // button_arrow_down_white and only true shows button_arrow_up_white.
                if ((dirtyFlags & 0x31L) != 0) {

                        // read ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpanded)) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.button_arrow_up_white)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.button_arrow_down_white)))
                        viewModelExpandedDrawable = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpanded)) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.button_arrow_up_white)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.button_arrow_down_white)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

            // Views are written only after every value is read. Each group is gated by the same
            // mask as its reads, so no view receives a value that this pass did not recompute.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleOne, viewModelTitleOne);
            this.txtVwTitleOne.setVisibility(viewModelTitleOneVisibilityViewVISIBLEViewGONE);
            this.txtVwTitleOne.setMaxLines(viewModelTitleOneLineCount);
            // The second title's visibility and line count follow mask 0x21, not 0x25. A titleTwo
            // event alone updates its text but not whether it shows.
            this.txtVwTitleTwo.setVisibility(viewModelTitleTwoVisibilityViewVISIBLEViewGONE);
            this.txtVwTitleTwo.setMaxLines(viewModelTitleTwoLineCount);
            // Passes only the URL, and every other option of loadImage is null or false.
            uk.co.eldavan.base.utils.RPDataBindingComponent.loadImage(this.imageView, viewModelImageUrl, (java.lang.Float) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.String) null, false, (uk.co.eldavan.base.utils.RPDataBindingComponent.ImageLoadCallback) null);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.txtVwTitleOne.setTextColor(viewModelDarkModeEnabledTitleOneColor);
            this.txtVwTitleTwo.setTextColor(viewModelDarkModeEnabledTitleTwoColor);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleTwo, viewModelTitleTwo);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelExpandText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, viewModelExpandedDrawable);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Reached only through bit 0x20, so the listener is attached by invalidateAll and not
            // on each model change.
            this.mboundView0.setOnClickListener(mCallback190);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.view.RPPlayableGroupItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel was copied to a local first, so a setViewModel call on another thread cannot
        // make it null between this check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // sourceId and the clicked view are not used, since mCallback190, created with id 1,
            // is the only callback this binding makes.
            viewModel.onGroupSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.darkModeEnabled
        flag 2 (0x4L): viewModel.titleTwo
        flag 3 (0x8L): viewModel.expandText
        flag 4 (0x10L): viewModel.expanded
        flag 5 (0x20L): null
    flag mapping end*/
}
