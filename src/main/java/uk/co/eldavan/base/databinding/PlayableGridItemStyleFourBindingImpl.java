/*
 * Binds a grid card to an RPPlayableItemVM; the card has three title text views, a prefix tag, a
 * horizontal progress panel and an included playable_item_style_grid layout (itemLyt). Property
 * changes reported by the view model set one bit each in mDirtyFlags, setViewModel sets 0x2 and
 * invalidateAll sets 0x80. executeBindings copies and clears the mask, reads only the view-model
 * values whose bits are set, and turns booleans into View.VISIBLE or View.GONE and the dark-mode
 * flag into colours. It then writes to each group of views only when that group's mask matches.
 * Bits above 0x80 are added only to executeBindings' local copy, to record which branch of each
 * condition was taken. A tap on the root layout ends in the view model's onServiceSelected.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;

public class PlayableGridItemStyleFourBindingImpl extends PlayableGridItemStyleFourBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include puts playable_item_style_grid inside view slot 1, the ConstraintLayout, and
        // stores its binding at index 8 of the nine-entry binding array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"playable_item_style_grid"},
            new int[] {8},
            new int[] {uk.co.eldavan.base.R.layout.playable_item_style_grid});
        // No view is looked up by id alone, so this stays null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback120;

    public PlayableGridItemStyleFourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // In the nine-entry array, indexes 0, 1 and 7 are private views, 2 to 6 are the wrapper
        // and text views handed to the base class, and 8 is the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PlayableGridItemStyleFourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for itemLyt and slot 1 for the view
        // model.
        super(bindingComponent, root, 2
            , (uk.co.eldavan.base.databinding.PlayableItemStyleGridBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            );
        // Registers itemLyt as a child binding so that it is invalidated and rebound together with
        // this one.
        setContainedBinding(this.itemLyt);
        this.lytTitleThreeWrapper.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel) bindings[7];
        this.mboundView7.setTag(null);
        this.txtVwPrefix.setTag(null);
        this.txtVwTitleOne.setTag(null);
        this.txtVwTitleThree.setTag(null);
        this.txtVwTitleTwo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback120 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x80 still refreshes everything, because every write mask below
                // (0x82, 0xc2, 0x92, 0x86, 0xa2, 0x8a) contains 0x80, and 0x80 alone gates the
                // click listener.
                mDirtyFlags = 0x80L;
        }
        itemLyt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending for this binding too.
        if (itemLyt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel) {
        // Slot 1 now observes the new model, so its property notifications arrive at
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemLyt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for itemLyt, 1 for the view
        // model.
        switch (localFieldId) {
            case 0 :
                return onChangeItemLyt((uk.co.eldavan.base.databinding.PlayableItemStyleGridBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemLyt(uk.co.eldavan.base.databinding.PlayableItemStyleGridBinding ItemLyt, int fieldId) {
        // Only a whole-object change of the included binding marks 0x1, and that bit reads no
        // view-model values.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel, int fieldId) {
        // A whole-object change sets 0x2, which refreshes every view driven by the view model. A
        // single property sets only its own bit: for example, a progress change (0x40) matches
        // only the 0xc2 block and leaves the titles alone.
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
        else if (fieldId == BR.titleTwo) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.newTagVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.titleThree) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Property ids not listed here return false, so changes to them do not schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock; a change arriving during the pass
            // sets fresh bits and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
        java.lang.String viewModelTitleOne = null;
        java.lang.String viewModelTitleTwo = null;
        java.lang.String viewModelTitleThree = null;
        int viewModelTitleOneLineCount = 0;
        int viewModelTitleTwoLineCount = 0;
        int viewModelTitleThreeLineCount = 0;
        boolean viewModelTitleOneVisibility = false;
        boolean viewModelTitleTwoVisibility = false;
        boolean viewModelTitleThreeVisibility = false;
        int viewModelTitleOneVisibilityViewVISIBLEViewGONE = 0;
        int viewModelTitleTwoVisibilityViewVISIBLEViewGONE = 0;
        int viewModelTitleThreeVisibilityViewVISIBLEViewGONE = 0;
        int viewModelProgress = 0;
        java.lang.Boolean viewModelNewTagVisible = null;
        boolean safeUnboxViewModelNewTagVisible = false;
        int viewModelNewTagVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelDarkModeEnabled = false;
        int viewModelDarkModeEnabledTitleOneColor = 0;
        int viewModelDarkModeEnabledTitleTwoColor = 0;
        int viewModelDarkModeEnabledTitleThreeColor = 0;

        // 0xfe is every input bit except itemLyt's 0x1, so a change only inside the included
        // binding skips all view-model reads.
        if ((dirtyFlags & 0xfeL) != 0) {

            // Title one, all three visibilities and all three line counts are read together, only
            // for a new model or a full invalidate.
            if ((dirtyFlags & 0x82L) != 0) {

                    // With no view model the values keep their defaults: null text, line count 0
                    // and visibility false, which becomes View.GONE below.
                    if (viewModel != null) {
                        // read viewModel.titleTwoLineCount
                        viewModelTitleTwoLineCount = viewModel.getTitleTwoLineCount();
                        // read viewModel.titleTwoVisibility
                        viewModelTitleTwoVisibility = viewModel.getTitleTwoVisibility();
                        // read viewModel.titleThreeVisibility
                        viewModelTitleThreeVisibility = viewModel.getTitleThreeVisibility();
                        // read viewModel.titleOneVisibility
                        viewModelTitleOneVisibility = viewModel.getTitleOneVisibility();
                        // read viewModel.titleOne
                        viewModelTitleOne = viewModel.getTitleOne();
                        // read viewModel.titleOneLineCount
                        viewModelTitleOneLineCount = viewModel.getTitleOneLineCount();
                        // read viewModel.titleThreeLineCount
                        viewModelTitleThreeLineCount = viewModel.getTitleThreeLineCount();
                    }
                // Records which visibility branch was taken: 0x200000 or 0x100000 for title two,
                // 0x2000 or 0x1000 for title three, 0x800 or 0x400 for title one.
                if ((dirtyFlags & 0x82L) != 0) {
                    if (viewModelTitleTwoVisibility) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x82L) != 0) {
                    if (viewModelTitleThreeVisibility) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x82L) != 0) {
                    if (viewModelTitleOneVisibility) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.titleTwoVisibility ? View.VISIBLE : View.GONE
                    viewModelTitleTwoVisibilityViewVISIBLEViewGONE = ((viewModelTitleTwoVisibility) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.titleThreeVisibility ? View.VISIBLE : View.GONE
                    viewModelTitleThreeVisibilityViewVISIBLEViewGONE = ((viewModelTitleThreeVisibility) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.titleOneVisibility ? View.VISIBLE : View.GONE
                    viewModelTitleOneVisibilityViewVISIBLEViewGONE = ((viewModelTitleOneVisibility) ? (View.VISIBLE) : (View.GONE));
            }
            // Progress is refreshed by its own bit 0x40, a new model or a full invalidate. It is
            // read as a public field, and with no model it stays 0.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
            }
            // newTagVisible is a nullable Boolean field, refreshed by bit 0x10, a new model or a
            // full invalidate.
            if ((dirtyFlags & 0x92L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newTagVisible
                        viewModelNewTagVisible = viewModel.newTagVisible;
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.newTagVisible)
                    safeUnboxViewModelNewTagVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewTagVisible);
                if ((dirtyFlags & 0x92L) != 0) {
                    if (safeUnboxViewModelNewTagVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read safeUnbox(viewModel.newTagVisible) ? View.VISIBLE : View.GONE
                    viewModelNewTagVisibleViewVISIBLEViewGONE = ((safeUnboxViewModelNewTagVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // Title three has its own bit 0x20, so it can be refreshed without rereading the other
            // titles.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleThree
                        viewModelTitleThree = viewModel.getTitleThree();
                    }
            }
            // Title two has its own bit 0x8; its visibility and line count still refresh only on
            // 0x82.
            if ((dirtyFlags & 0x8aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleTwo
                        viewModelTitleTwo = viewModel.getTitleTwo();
                    }
            }
            // The dark-mode flag drives all three title colours; with no model it is false, which
            // gives the light colours.
            if ((dirtyFlags & 0x86L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.darkModeEnabled
                        viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                    }
                if ((dirtyFlags & 0x86L) != 0) {
                    // One branch bit per title colour: 0x200, 0x20000 and 0x80000 in dark mode,
                    // and 0x100, 0x10000 and 0x40000 otherwise.
                    if (viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.darkModeEnabled ? android.R.color.white : @color/card_title_black
                    viewModelDarkModeEnabledTitleOneColor = getColorFromResource(this.txtVwTitleOne, ((viewModelDarkModeEnabled) ? (android.R.color.white) : (uk.co.eldavan.base.R.color.card_title_black)));
                    // read viewModel.darkModeEnabled ? @color/grey_d8 : @color/card_title_grey
                    viewModelDarkModeEnabledTitleThreeColor = getColorFromResource(this.txtVwTitleThree, ((viewModelDarkModeEnabled) ? (uk.co.eldavan.base.R.color.grey_d8) : (uk.co.eldavan.base.R.color.card_title_grey)));
                    // read viewModel.darkModeEnabled ? @color/grey_d8 : @color/card_title_black
                    viewModelDarkModeEnabledTitleTwoColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(this.txtVwTitleTwo, uk.co.eldavan.base.R.color.grey_d8)) : (getColorFromResource(this.txtVwTitleTwo, uk.co.eldavan.base.R.color.card_title_black)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x82L) != 0) {

            // The view model goes to the included layout in the same 0x82 group, so itemLyt always
            // shows the same model as the titles.
            itemLyt.setViewModel(viewModel);
            // The wrapper around title three is shown or hidden together with title three's
            // visibility flag.
            this.lytTitleThreeWrapper.setVisibility(viewModelTitleThreeVisibilityViewVISIBLEViewGONE);
            this.txtVwPrefix.setMaxLines(viewModelTitleThreeLineCount);
            this.txtVwTitleOne.setMaxLines(viewModelTitleOneLineCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleOne, viewModelTitleOne);
            this.txtVwTitleOne.setVisibility(viewModelTitleOneVisibilityViewVISIBLEViewGONE);
            this.txtVwTitleThree.setMaxLines(viewModelTitleThreeLineCount);
            this.txtVwTitleTwo.setMaxLines(viewModelTitleTwoLineCount);
            this.txtVwTitleTwo.setVisibility(viewModelTitleTwoVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listener goes on the root LinearLayout and is attached only on a full
            // invalidate, since the callback object never changes.
            this.mboundView0.setOnClickListener(mCallback120);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Progress is written through the progress panel's setProgress helper, whenever the
            // 0x40, 0x2 or 0x80 bit is set.
            com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanelKt.setProgress(this.mboundView7, viewModelProgress);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // The prefix's visibility follows newTagVisible alone; its line count is set in the
            // 0x82 block.
            this.txtVwPrefix.setVisibility(viewModelNewTagVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // All three colours are written together, because they are all chosen from the same
            // dark-mode flag.
            this.txtVwTitleOne.setTextColor(viewModelDarkModeEnabledTitleOneColor);
            this.txtVwTitleThree.setTextColor(viewModelDarkModeEnabledTitleThreeColor);
            this.txtVwTitleTwo.setTextColor(viewModelDarkModeEnabledTitleTwoColor);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // Title three's text is written apart from its line count, so a titleThree change does
            // not reset the maximum lines.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleThree, viewModelTitleThree);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleTwo, viewModelTitleTwo);
        }
        // Runs the included binding's pending work in this same pass, after it has received the
        // view model.
        executeBindingsOn(itemLyt);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;



        // mViewModel is read once into a local, so a concurrent setViewModel cannot change the
        // reference between the null check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onServiceSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemLyt
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.darkModeEnabled
        flag 3 (0x8L): viewModel.titleTwo
        flag 4 (0x10L): viewModel.newTagVisible
        flag 5 (0x20L): viewModel.titleThree
        flag 6 (0x40L): viewModel.progress
        flag 7 (0x80L): null
    flag mapping end*/
}
