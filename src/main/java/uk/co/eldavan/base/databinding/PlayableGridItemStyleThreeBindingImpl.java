/*
 * Binds an RPPlayableItemVM to a two-title card: each title gets text, visibility and max lines,
 * both get day or dark colours, the included grid item shares the model, and a tap on the card
 * calls onServiceSelected. Setting the model, property notifications and invalidateAll all set
 * bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits,
 * recomputes only the values whose masks match, updates the views and then flushes the include.
 * The constructor creates the click callback before invalidateAll, because only the full-refresh
 * bit installs it.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * A compact station card: the artwork and the station name and description, for the trending
 * rows.
 */
public class PlayableGridItemStyleThreeBindingImpl extends PlayableGridItemStyleThreeBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Six binding slots. The include sits inside slot 2, the ConstraintLayout, and its binding is
     * stored in slot 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"playable_item_style_grid"},
            new int[] {5},
            new int[] {uk.co.eldavan.base.R.layout.playable_item_style_grid});
        // There are no id-only views, so every bound view is found through tags or the include
        // table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback181;
    // Inverse Binding Event Handlers

    public PlayableGridItemStyleThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-element array from the inflated tree, indexed as the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlayableGridItemStyleThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, the view model at slot 0. Array slots map as 1 to the card, 5 to
        // the include, 3 to title one and 4 to title two.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (uk.co.eldavan.base.databinding.PlayableItemStyleGridBinding) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            );
        // Removes the locating tags from each bound view once it has been captured.
        this.cardView.setTag(null);
        // Makes the include part of this binding, so it rebinds and follows the lifecycle with it.
        setContainedBinding(this.itemLyt);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.txtVwTitleOne.setTag(null);
        this.txtVwTitleTwo.setTag(null);
        // Tags the root with this binding so bind() on the root finds it.
        setRootTag(root);
        // listeners
        mCallback181 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Comes after the callback is built, so the first full pass can set it on the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask below, so assigning it alone rebinds everything,
                // including the click listener, and drops any narrower bits.
                mDirtyFlags = 0x8L;
        }
        // A forced refresh also invalidates the include's views.
        itemLyt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or its include still has unprocessed bits.
        synchronized(this) {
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
        // Accepts only the viewModel id and returns false for all others. A value of the wrong
        // type for that id throws on the cast.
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
        // Observation at slot 0 switches to the new model. Bit 0x1 then marks everything except
        // the click listener for rebinding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding's viewModel property.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner.
        itemLyt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so changes from other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
        }
        return false;
    }
    /**
     * darkModeEnabled sets 0x2 and titleTwo sets 0x4. Any other property, titleThree included,
     * returns false and triggers no rebind here.
     */
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel, int fieldId) {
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
        return false;
    }

    /**
     * Recomputes only what the bits call for. With only titleTwo changed, flags are 0x4: the outer
     * 0xf matches and so does 0xd, while 0x9 and 0xb miss, so only title two's text is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared while the lock is held, so changes during this pass set new bits and are
            // handled on the next one.
            mDirtyFlags = 0;
        }
        // Read once, so every value in this pass comes from the same model even if setViewModel
        // runs meanwhile.
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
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

        // 0xf is the union of all four bits. When it misses, only the include's pending work runs.
        if ((dirtyFlags & 0xfL) != 0) {

                // Read when the model, the dark flag or a full refresh (0xb) is flagged. With a
                // null model it stays false, so the light colours are used.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.darkModeEnabled
                            viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                        }
                }
                // Text of title one, both visibilities and both line counts are tied only to the
                // whole model or a full refresh (0x9).
                if ((dirtyFlags & 0x9L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTitleOne
                            viewModelTitleOne = viewModel.getTitleOne();
                        }
                }
                // Its own bit 0x4 lets a titleTwo change refresh just this text.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleTwo
                            viewModelTitleTwo = viewModel.titleTwo;
                        }
                }
                if ((dirtyFlags & 0x9L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTitleOneVisibility
                            viewModelTitleOneVisibility = viewModel.getTitleOneVisibility();
                        }
                }
                if ((dirtyFlags & 0x9L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTitleTwoVisibility
                            viewModelTitleTwoVisibility = viewModel.getTitleTwoVisibility();
                        }
                }
                if ((dirtyFlags & 0x9L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTitleOneLineCount
                            viewModelTitleOneLineCount = viewModel.getTitleOneLineCount();
                        }
                }
                if ((dirtyFlags & 0x9L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTitleTwoLineCount
                            viewModelTitleTwoLineCount = viewModel.getTitleTwoLineCount();
                        }
                }
                // GONE rather than INVISIBLE frees the space of a hidden title. A null model hides
                // both titles.
                if ((dirtyFlags & 0x9L) != 0) {

                        // read ((viewModelTitleOneVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                        viewModelTitleOneVisibilityViewVISIBLEViewGONE = ((viewModelTitleOneVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x9L) != 0) {

                        // read ((viewModelTitleTwoVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE))
                        viewModelTitleTwoVisibilityViewVISIBLEViewGONE = ((viewModelTitleTwoVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Colours are looked up from the root view's context: white and grey_d8 when dark,
                // card_title_black and card_title_grey otherwise.
                if ((dirtyFlags & 0xbL) != 0) {

                        // read ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.card_title_black)))
                        viewModelDarkModeEnabledTitleOneColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), android.R.color.white)) : (getColorFromResource(getRoot(), R.color.card_title_black)));
                }
                if ((dirtyFlags & 0xbL) != 0) {

                        // read ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), R.color.grey_d8)) : (getColorFromResource(getRoot(), R.color.card_title_grey)))
                        viewModelDarkModeEnabledTitleTwoColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(getRoot(), R.color.grey_d8)) : (getColorFromResource(getRoot(), R.color.card_title_grey)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Written together under 0x9. A null model gives null text, GONE and max lines of 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleOne, viewModelTitleOne);
            this.txtVwTitleOne.setVisibility(viewModelTitleOneVisibilityViewVISIBLEViewGONE);
            this.txtVwTitleOne.setMaxLines(viewModelTitleOneLineCount);
            this.txtVwTitleTwo.setVisibility(viewModelTitleTwoVisibilityViewVISIBLEViewGONE);
            this.txtVwTitleTwo.setMaxLines(viewModelTitleTwoLineCount);
            // The include receives the same model, null included, before it is executed at the
            // end.
            this.itemLyt.setViewModel(viewModel);
        }
        // Both text colours follow the dark flag together.
        if ((dirtyFlags & 0xbL) != 0) {

            this.txtVwTitleOne.setTextColor(viewModelDarkModeEnabledTitleOneColor);
            this.txtVwTitleTwo.setTextColor(viewModelDarkModeEnabledTitleTwoColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleTwo, viewModelTitleTwo);
        }
        // Set only on a full refresh, because the listener does not depend on the model.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardView.setOnClickListener(mCallback181);
        }
        // Flushes the include after it received the model, so both update in the same frame.
        executeBindingsOn(itemLyt);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // mViewModel is read once, so taps before a model is set, or after null is set, are
        // ignored. sourceId is not checked, since this is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onServiceSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.darkModeEnabled
        flag 2 (0x4L): viewModel.titleTwo
        flag 3 (0x8L): null
    flag mapping end*/
}
