/*
 * Keeps the views of one screen in step with an RPAZFragmentVM. The constructor unpacks the
 * inflated views from a 15-slot array. setViewModel, or a property change reported by the model,
 * sets bits in mDirtyFlags, and executeBindings later reads those bits so that only views whose
 * inputs changed are refreshed. The included DabServiceIndicatorLayoutBinding is driven alongside:
 * invalidation, pending checks, lifecycle owner and execution are all forwarded to it. Every read
 * and change of mDirtyFlags in the methods here happens inside synchronized(this), so a change can
 * be flagged while a binding pass reads and clears the bits.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.generated.callback.OnClickListener;

/**
 * Implements the callback Listener interface so the OnClickListener built in the constructor, with
 * source id 1, routes clicks back into _internalCallbackOnClick.
 */
public class FragmentRpazBindingImpl extends FragmentRpazBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Slot numbers in these tables index the 15-entry bindings array that mapBindings fills and
     * the constructor unpacks.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Index 5 is the container view that holds the included dab_service_indicator_layout, and
        // its binding object goes into slot 13. This is why the constructor can cast bindings[13]
        // to DabServiceIndicatorLayoutBinding.
        sIncludes.setIncludes(5, 
            new String[] {"dab_service_indicator_layout"},
            new int[] {13},
            new int[] {R.layout.dab_service_indicator_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The fastscroll view is located by its id rather than by a binding tag, and lands in slot
        // 14, which the constructor passes to the superclass as the FastScroller.
        sViewsWithIds.put(R.id.fastscroll, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.ProgressBar mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all call this
     * binding directly, so slot 13 must hold one for them to work.
     */
    @Nullable
    private final uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding mboundView51;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView6;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback139;

    /**
     * mapBindings walks the root view tree once and returns the 15-slot array that the private
     * constructor unpacks.
     */
    public FragmentRpazBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRpazBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the view model is watched, under local
        // field id 0, which setViewModel and onFieldChange both use. Slots 2, 3, 7, 10 and 14
        // become the public views held by the superclass.
        super(bindingComponent, root, 1
            , (com.futuremind.recyclerviewfastscroll.FastScroller) bindings[14]
            , (uk.co.eldavan.base.view.ContentFrame) bindings[2]
            , (uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton) bindings[7]
            , (uk.co.eldavan.base.view.RPVerticalRecyclerView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Each bound view has its tag cleared once it has been located in the array, and
        // setRootTag then ties the root view to this binding.
        this.lytSearchBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding) bindings[13];
        // The included binding is registered as a child of this one instead of having a tag
        // cleared, so it can later be run through executeBindingsOn.
        setContainedBinding(this.mboundView51);
        this.mboundView6 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mediaRouterButton.setTag(null);
        this.recyclerView.setTag(null);
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback139 = new OnClickListener(this, 1);
        // This must come last, after every view field and mCallback139 exist. It dereferences
        // mboundView51 and schedules the first executeBindings, which installs mCallback139 on
        // mboundView4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces anything pending, including the
                // all-ones starting value, with flag 9 alone. Every section mask in
                // executeBindings contains 0x200, so this one bit forces every model property to
                // be re-read and also runs the one-time setup block.
                mDirtyFlags = 0x200L;
        }
        // The included layout is invalidated too, so its views are rebuilt in the same pass.
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags of this binding are checked first under the lock, and the included binding is
        // asked only when nothing is pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. An object of the wrong type fails the cast with
        // ClassCastException, and any other id returns false so the caller knows nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.az.RPAZFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.az.RPAZFragmentVM ViewModel) {
        // Moves the change listener to this model under local field 0, so its property changes
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is part of every section mask, so a new model makes executeBindings re-read
            // all of its properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // This schedules executeBindings rather than running it now, so several changes in a row
        // can be applied in one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so it follows the same lifecycle as this one.
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id returns false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.az.RPAZFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.az.RPAZFragmentVM ViewModel, int fieldId) {
        // Each recognised BR id sets its own bit and returns true so that a rebind is requested.
        // BR._all sets bit 0, which appears in every mask and so refreshes everything. An id not
        // listed returns false and leaves the views alone.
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
        else if (fieldId == BR.topNotchInset) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.toolbarTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showDABIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.dabIndicatorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.mediaRouterVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showNoContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. Changes flagged while the views are
            // being updated then stay in mDirtyFlags for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when viewModel is null. A null model therefore yields light
        // colours; GONE for the progress bar, DAB indicator, media router button, mboundView8 and
        // mboundView11; and VISIBLE for mboundView9.
        int viewModelDarkModeEnabledViewBackgroundResourceColorBackgroundDarkViewBackgroundResourceColorPrimary = 0;
        uk.co.eldavan.base.viewmodel.fragment.az.RPAZFragmentVM viewModel = mViewModel;
        boolean viewModelDarkModeEnabled = false;
        boolean viewModelShowNoContent = false;
        java.lang.String viewModelToolbarTitle = null;
        java.lang.String viewModelDabIndicatorText = null;
        int viewModelTopNotchInset = 0;
        boolean viewModelShowDABIndicator = false;
        boolean viewModelMediaRouterVisible = false;
        boolean viewModelShowLoading = false;
        int viewModelDarkModeEnabledInt0Int8 = 0;
        boolean viewModelShowNoContentJavaLangStringViewModelShowNoContentViewVISIBLEViewGONE = false;
        int viewModelShowNoContentViewGONEViewVISIBLE = 0;
        int viewModelShowDABIndicatorViewVISIBLEViewGONE = 0;
        int colorFromResourceViewModelDarkModeEnabledGrey86Grey3a1 = 0;
        int viewModelDarkModeEnabledViewBackgroundResourceColorBackgroundDarkViewBackgroundResourceColorBackground1 = 0;
        int viewModelShowNoContentViewVISIBLEViewGONE = 0;
        int viewModelMediaRouterVisibleViewVISIBLEViewGONE = 0;
        int colorFromResourceViewModelDarkModeEnabledAndroidRColorWhiteGrey3a1 = 0;
        int viewModelShowLoadingViewVISIBLEViewGONE = 0;

        // 0x3ff covers bits 0 to 9, which means any input changed. Each inner mask is bit 0 (whole
        // model), plus bit 9 (invalidateAll), plus one property bit; for example 0x205 = 0x200 |
        // 0x4 | 0x1 for topNotchInset.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if (((dirtyFlags & 0x205L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.topNotchInset
                        viewModelTopNotchInset = viewModel.topNotchInset;
                    }
            }
            if (((dirtyFlags & 0x241L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.mediaRouterVisible
                        viewModelMediaRouterVisible = viewModel.mediaRouterVisible;
                    }
                // The bits ORed here go only into the local copy, recording which branch was
                // taken; they are not written back to mDirtyFlags.
                if((dirtyFlags & 0x241L) != 0) {
                    if(viewModelMediaRouterVisible) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
                    viewModelMediaRouterVisibleViewVISIBLEViewGONE = ((viewModelMediaRouterVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // mboundView11 follows showNoContent and mboundView9 follows its negation, so exactly
            // one of the two is shown. For example, showNoContent true gives mboundView11 VISIBLE
            // and mboundView9 GONE.
            if (((dirtyFlags & 0x281L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showNoContent
                        viewModelShowNoContent = viewModel.showNoContent;
                    }
                if((dirtyFlags & 0x281L) != 0) {
                    if(viewModelShowNoContent) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // read !viewModel.showNoContent
                viewModelShowNoContentJavaLangStringViewModelShowNoContentViewVISIBLEViewGONE = !viewModelShowNoContent;
                // read viewModel.showNoContent ? View.VISIBLE : View.GONE
                viewModelShowNoContentViewVISIBLEViewGONE = ((viewModelShowNoContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x281L) != 0) {
                    if(viewModelShowNoContentJavaLangStringViewModelShowNoContentViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.showNoContent ? View.GONE : View.VISIBLE
                    viewModelShowNoContentViewGONEViewVISIBLE = ((viewModelShowNoContentJavaLangStringViewModelShowNoContentViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x301L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.showLoading;
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelShowLoading) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.showLoading ? View.VISIBLE : View.GONE
                    viewModelShowLoadingViewVISIBLEViewGONE = ((viewModelShowLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x221L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.dabIndicatorText
                        viewModelDabIndicatorText = viewModel.dabIndicatorText;
                    }
            }
            if (((dirtyFlags & 0x211L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showDABIndicator
                        viewModelShowDABIndicator = viewModel.showDABIndicator;
                    }
                if((dirtyFlags & 0x211L) != 0) {
                    if(viewModelShowDABIndicator) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.showDABIndicator ? View.VISIBLE : View.GONE
                    viewModelShowDABIndicatorViewVISIBLEViewGONE = ((viewModelShowDABIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x209L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.toolbarTitle
                        viewModelToolbarTitle = viewModel.toolbarTitle;
                    }
            }
            // One property drives five outputs: the backgrounds of mboundView0 and mboundView1,
            // the icon tint of mboundView4, the text colour of mboundView6 and the visibility of
            // mboundView8. Each colour is resolved through its target view's context by
            // getColorFromResource.
            if (((dirtyFlags & 0x203L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.darkModeEnabled
                        viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                    }
                if((dirtyFlags & 0x203L) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewModel.darkModeEnabled ? View.VISIBLE : View.GONE
                    viewModelDarkModeEnabledInt0Int8 = ((viewModelDarkModeEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.darkModeEnabled ? @color/grey_86 : @color/grey_3a
                    colorFromResourceViewModelDarkModeEnabledGrey86Grey3a1 = getColorFromResource(this.mboundView4, ((viewModelDarkModeEnabled) ? (R.color.grey_86) : (R.color.grey_3a)));
                    // read viewModel.darkModeEnabled ? @color/background_dark : @color/primary
                    viewModelDarkModeEnabledViewBackgroundResourceColorBackgroundDarkViewBackgroundResourceColorPrimary = getColorFromResource(this.mboundView1, ((viewModelDarkModeEnabled) ? (R.color.background_dark) : (R.color.primary)));
                    // read viewModel.darkModeEnabled ? @color/background_dark : @color/background
                    viewModelDarkModeEnabledViewBackgroundResourceColorBackgroundDarkViewBackgroundResourceColorBackground1 = getColorFromResource(this.mboundView0, ((viewModelDarkModeEnabled) ? (R.color.background_dark) : (R.color.background)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @color/grey_3a
                    colorFromResourceViewModelDarkModeEnabledAndroidRColorWhiteGrey3a1 = ((viewModelDarkModeEnabled) ? (getColorFromResource(this.mboundView6, android.R.color.white)) : (getColorFromResource(this.mboundView6, R.color.grey_3a)));
            }
        }

        // From here on, views are written only when their section bits are set, using the values
        // computed above. For example, a change to toolbarTitle alone (0x8) matches only the 0x209
        // mask and touches only mboundView6's text.
        if ((dirtyFlags & 0x205L) != 0) {
            // The top inset is applied as top padding on lytSearchBar.
            uk.co.eldavan.base.view.ContentFrame.setPaddingTop(this.lytSearchBar, viewModelTopNotchInset);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkModeEnabledViewBackgroundResourceColorBackgroundDarkViewBackgroundResourceColorBackground1));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkModeEnabledViewBackgroundResourceColorBackgroundDarkViewBackgroundResourceColorPrimary));
            uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.mboundView4, colorFromResourceViewModelDarkModeEnabledGrey86Grey3a1);
            this.mboundView6.setTextColor(colorFromResourceViewModelDarkModeEnabledAndroidRColorWhiteGrey3a1);
            this.mboundView8.setVisibility(viewModelDarkModeEnabledInt0Int8);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.mboundView11.setVisibility(viewModelShowNoContentViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelShowNoContentViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.mboundView12.setVisibility(viewModelShowLoadingViewVISIBLEViewGONE);
        }
        // This block runs only after invalidateAll, never for a plain property change. It installs
        // the click listener, fixes the list size and clears the Toolbar's own title, while the
        // model's toolbarTitle is written to mboundView6 further down.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView4.setOnClickListener(mCallback139);
            uk.co.eldavan.base.view.RPVerticalRecyclerView.setIsFixedSize(this.recyclerView, java.lang.Boolean.valueOf(true));
            this.toolBar.setTitle((java.lang.CharSequence)null);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // Visibility is set on the included layout's root, so the whole indicator is shown or
            // hidden at once.
            this.mboundView51.getRoot().setVisibility(viewModelShowDABIndicatorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // The included binding applies this text to its own views when it executes, which
            // happens in the executeBindingsOn call below.
            this.mboundView51.setIndicatorText(viewModelDabIndicatorText);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelToolbarTitle);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.mediaRouterButton.setVisibility(viewModelMediaRouterVisibleViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work in this same pass, after its text and root
        // visibility were set above.
        executeBindingsOn(mboundView51);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.fragment.az.RPAZFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the call use the same object
        // even if setViewModel runs in between. A click with no model does nothing. sourceId is
        // not checked because mCallback139 is the only callback created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.darkModeEnabled
        flag 2 (0x4L): viewModel.topNotchInset
        flag 3 (0x8L): viewModel.toolbarTitle
        flag 4 (0x10L): viewModel.showDABIndicator
        flag 5 (0x20L): viewModel.dabIndicatorText
        flag 6 (0x40L): viewModel.mediaRouterVisible
        flag 7 (0x80L): viewModel.showNoContent
        flag 8 (0x100L): viewModel.showLoading
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.showLoading ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showLoading ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.darkModeEnabled ? @color/background_dark : @color/primary
        flag 13 (0x2000L): viewModel.darkModeEnabled ? @color/background_dark : @color/primary
        flag 14 (0x4000L): viewModel.darkModeEnabled ? @color/background_dark : @color/background
        flag 15 (0x8000L): viewModel.darkModeEnabled ? @color/background_dark : @color/background
        flag 16 (0x10000L): !viewModel.showNoContent ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): !viewModel.showNoContent ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.showDABIndicator ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.showDABIndicator ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.showNoContent ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.showNoContent ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.darkModeEnabled ? @color/grey_86 : @color/grey_3a
        flag 23 (0x800000L): viewModel.darkModeEnabled ? @color/grey_86 : @color/grey_3a
        flag 24 (0x1000000L): viewModel.darkModeEnabled ? @android:color/white : @color/grey_3a
        flag 25 (0x2000000L): viewModel.darkModeEnabled ? @android:color/white : @color/grey_3a
        flag 26 (0x4000000L): viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): viewModel.darkModeEnabled ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): viewModel.darkModeEnabled ? View.VISIBLE : View.GONE
    flag mapping end*/
}
