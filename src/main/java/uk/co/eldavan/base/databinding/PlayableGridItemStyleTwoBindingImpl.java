/*
 * Binds a grid card layout to an RPPlayableItemVM: it writes text, maximum line counts, visibility
 * and colors to the title and time views, and passes the view model on to an included item
 * binding. Property changes arrive in onFieldChange, which ORs bits into mDirtyFlags;
 * executeBindings then copies and clears those bits under the object lock and recomputes only the
 * value groups whose bits are set. Clicks on the card go through one listener to the view model's
 * onServiceSelected. The constructor calls invalidateAll, so the first bind writes every view.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * Implementing the click Listener lets the single OnClickListener instance call back into
 * _internalCallbackOnClick with its source id.
 */
public class PlayableGridItemStyleTwoBindingImpl extends PlayableGridItemStyleTwoBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots; the include inside the container at slot 2 (mboundView2)
        // puts the playable_item_style_grid binding in slot 8, which the private constructor casts
        // to itemLyt.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"playable_item_style_grid"},
            new int[] {8},
            new int[] {uk.co.eldavan.base.R.layout.playable_item_style_grid});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback118;

    /**
     * mapBindings walks root and returns a nine-entry array indexed as in sIncludes; the private
     * constructor then casts each entry to its view type.
     */
    public PlayableGridItemStyleTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PlayableGridItemStyleTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 sets up observer slots 0 (itemLyt) and 1 (the view model),
        // which the cases in onFieldChange match; slots 3 to 7 fill the title, time and wrapper
        // views.
        super(bindingComponent, root, 2
            , (androidx.databinding.ViewDataBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            );
        // Links itemLyt to this binding as its container, so that its rebinds run through this
        // binding's executeBindings.
        setContainedBinding(this.itemLyt);
        // The tags are cleared once mapBindings has used them to find each view, so the views
        // carry no binding markers afterwards.
        this.lytTitleThreeWrapper.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.txtVwTime.setTag(null);
        this.txtVwTitleOne.setTag(null);
        this.txtVwTitleThree.setTag(null);
        this.txtVwTitleTwo.setTag(null);
        // Ties the root view to this binding so that it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback118 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view field is assigned, because the bind it requests reads all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones starting value with just flag 5 (0x20).
                // Every group test in executeBindings (0x22, 0x26, 0x2a, 0x32, 0x3e) includes
                // 0x20, so this single bit forces a full rebind, and it is the only bit that
                // attaches the click listener.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so a full refresh also covers its views.
        itemLyt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit; otherwise the included binding is asked,
            // since its work runs inside this binding's pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemLyt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted and the others return false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel) {
        // Registers as an observer of the new view model in slot 1 and drops any earlier one, so
        // its property notifications come back through onFieldChange case 1; null just clears the
        // slot.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 means the view model itself changed; every view-model group mask in
            // executeBindings includes 0x2, so all dependent values are recomputed.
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
        // localFieldId is the observer slot given at registration: 0 for itemLyt, 1 for the view
        // model. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemLyt((androidx.databinding.ViewDataBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemLyt(androidx.databinding.ViewDataBinding ItemLyt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel, int fieldId) {
        // A change of all properties maps to the same bit as a new view model, which recomputes
        // everything.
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
        // Any other property id returns false, so no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the bind
        // then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleOne = null;
        int viewModelTitleThreeLineCount = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNewTagVisible = false;
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
        java.lang.Boolean viewModelNewTagVisible = null;
        boolean viewModelDarkModeEnabled = false;
        int viewModelTitleTwoLineCount = 0;
        java.lang.String viewModelTitleTwo = null;
        java.lang.String viewModelTime = null;
        boolean viewModelTimeVisibility = false;
        int viewModelTimeVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelTitleTwoVisibility = false;
        int viewModelTitleTwoVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelTitleOneVisibility = false;
        int viewModelTitleOneVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelTitleThreeVisibility = false;
        int viewModelTitleThreeVisibilityViewVISIBLEViewGONE = 0;
        int viewModelTitleOneLineCount = 0;
        java.lang.String viewModelNewTagVisibleTitleThreeText = null;
        int viewModelNewTagVisibleTitleThreeColor = 0;
        int viewModelDarkModeEnabledTimeColor = 0;
        int viewModelDarkModeEnabledTitleOneColor = 0;
        int viewModelDarkModeEnabledTitleTwoColor = 0;

        // 0x3e covers flags 1 to 5. Any view-model-related change enters here, while an
        // itemLyt-only change (0x1) skips all of it.
        if ((dirtyFlags & 0x3eL) != 0) {
            // 0x22 means a new view model or a full invalidate (bits 1 or 5); only then are the
            // plain getters for text, line counts and visibilities read.
            if ((dirtyFlags & 0x22L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleTwoLineCount
                        viewModelTitleTwoLineCount = viewModel.getTitleTwoLineCount();
                        // read viewModel.titleTwoVisibility
                        viewModelTitleTwoVisibility = viewModel.getTitleTwoVisibility();
                        // read viewModel.timeVisibility
                        viewModelTimeVisibility = viewModel.getTimeVisibility();
                        // read viewModel.titleThreeVisibility
                        viewModelTitleThreeVisibility = viewModel.getTitleThreeVisibility();
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                        // read viewModel.titleOneVisibility
                        viewModelTitleOneVisibility = viewModel.getTitleOneVisibility();
                        // read viewModel.titleOne
                        viewModelTitleOne = viewModel.getTitleOne();
                        // read viewModel.titleOneLineCount
                        viewModelTitleOneLineCount = viewModel.getTitleOneLineCount();
                        // read viewModel.titleThreeLineCount
                        viewModelTitleThreeLineCount = viewModel.getTitleThreeLineCount();
                    }
                // The bits from 0x40 upward record which side of each choice was taken. They are
                // set only on the local copy, so mDirtyFlags never holds them.
                if ((dirtyFlags & 0x22L) != 0) {
                    if(viewModelTitleTwoVisibility) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if(viewModelTimeVisibility) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if(viewModelTitleThreeVisibility) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if(viewModelTitleOneVisibility) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read viewModel.titleTwoVisibility ? View.VISIBLE : View.GONE
                viewModelTitleTwoVisibilityViewVISIBLEViewGONE = ((viewModelTitleTwoVisibility) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.timeVisibility ? View.VISIBLE : View.GONE
                viewModelTimeVisibilityViewVISIBLEViewGONE = ((viewModelTimeVisibility) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.titleThreeVisibility ? View.VISIBLE : View.GONE
                viewModelTitleThreeVisibilityViewVISIBLEViewGONE = ((viewModelTitleThreeVisibility) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.titleOneVisibility ? View.VISIBLE : View.GONE
                viewModelTitleOneVisibilityViewVISIBLEViewGONE = ((viewModelTitleOneVisibility) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x32 is bits 1, 4 and 5. safeUnbox turns a null Boolean, or the false left by a null
            // view model, into false, so titleThree then shows no_new_episodes text in
            // card_title_grey.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newTagVisible
                        viewModelNewTagVisible = viewModel.newTagVisible;
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.newTagVisible)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNewTagVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewTagVisible);
                if ((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelNewTagVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelNewTagVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.newTagVisible) ? @string/new_episodes : @string/no_new_episodes
                viewModelNewTagVisibleTitleThreeText = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNewTagVisible) ? (txtVwTitleThree.getResources().getString(R.string.new_episodes)) : (txtVwTitleThree.getResources().getString(R.string.no_new_episodes)));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.newTagVisible) ? @color/rp_color : @color/card_title_grey
                viewModelNewTagVisibleTitleThreeColor = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNewTagVisible) ? (getColorFromResource(txtVwTitleThree, R.color.rp_color)) : (getColorFromResource(txtVwTitleThree, R.color.card_title_grey)));
            }
            // titleTwo text has its own group (bits 1, 3 and 5), so a titleTwo notification alone
            // rewrites that text but not its visibility or line count.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleTwo
                        viewModelTitleTwo = viewModel.getTitleTwo();
                    }
            }
            // 0x26 is bits 1, 2 and 5. A null view model leaves darkModeEnabled false, which
            // selects the light-mode colors.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.darkModeEnabled
                        viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                    }
                if ((dirtyFlags & 0x26L) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read viewModel.darkModeEnabled ? @android:color/white : @color/card_title_black
                viewModelDarkModeEnabledTitleOneColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(txtVwTitleOne, android.R.color.white)) : (getColorFromResource(txtVwTitleOne, R.color.card_title_black)));
                // read viewModel.darkModeEnabled ? @android:color/white : @color/grey_80
                viewModelDarkModeEnabledTimeColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(txtVwTime, android.R.color.white)) : (getColorFromResource(txtVwTime, R.color.grey_80)));
                // read viewModel.darkModeEnabled ? @color/grey_d8 : @color/card_title_black
                viewModelDarkModeEnabledTitleTwoColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(txtVwTitleTwo, R.color.grey_d8)) : (getColorFromResource(txtVwTitleTwo, R.color.card_title_black)));
            }
        }
        // titleThree text and color are not set here but in the 0x32 group, so the new-tag state
        // can update them alone.
        if ((dirtyFlags & 0x22L) != 0) {

            ((PlayableItemStyleGridBinding) this.itemLyt).setViewModel(viewModel);
            this.lytTitleThreeWrapper.setVisibility(viewModelTitleThreeVisibilityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTime, viewModelTime);
            this.txtVwTime.setVisibility(viewModelTimeVisibilityViewVISIBLEViewGONE);
            this.txtVwTitleOne.setMaxLines(viewModelTitleOneLineCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleOne, viewModelTitleOne);
            this.txtVwTitleOne.setVisibility(viewModelTitleOneVisibilityViewVISIBLEViewGONE);
            this.txtVwTitleThree.setMaxLines(viewModelTitleThreeLineCount);
            this.txtVwTitleTwo.setMaxLines(viewModelTitleTwoLineCount);
            this.txtVwTitleTwo.setVisibility(viewModelTitleTwoVisibilityViewVISIBLEViewGONE);
        }
        // The listener goes on the card (mboundView1) only on a full invalidate. Replacing the
        // view model does not rebind it, because the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback118);
        }
        // Colors are rewritten when dark mode changes or on a new view model or full invalidate;
        // bit 3 or 4 alone leaves them untouched.
        if ((dirtyFlags & 0x26L) != 0) {

            this.txtVwTime.setTextColor(viewModelDarkModeEnabledTimeColor);
            this.txtVwTitleOne.setTextColor(viewModelDarkModeEnabledTitleOneColor);
            this.txtVwTitleTwo.setTextColor(viewModelDarkModeEnabledTitleTwoColor);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleThree, viewModelNewTagVisibleTitleThreeText);
            this.txtVwTitleThree.setTextColor(viewModelNewTagVisibleTitleThreeColor);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleTwo, viewModelTitleTwo);
        }
        // Runs after this pass has given itemLyt the current view model, so the included views
        // bind with it in the same frame.
        executeBindingsOn(itemLyt);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel at click time; with no view model the click does nothing. sourceId is
        // not checked, since only one callback exists here.
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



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
        flag 5 (0x20L): null
    flag mapping end*/
}
