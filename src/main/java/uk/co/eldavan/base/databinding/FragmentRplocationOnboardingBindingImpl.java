/*
 * Binds the location onboarding fragment's layout to an RPLocationOnBoardingFragmentVM. It maps
 * the inflated views, watches the view model and three of its observable fields, and pushes their
 * values into colours, visibility, text, padding and click handlers. Each change handler only sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock, reads only the view model values that the set bits touch, and writes only the
 * affected views. Clicks and search focus flow the other way, back into the view model, through
 * _internalCallbackOnClick and searchfocusAttrChanged. An included indicator layout keeps its own
 * binding, which this one invalidates, feeds and runs alongside itself.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import uk.co.eldavan.base.BR;

/**
 * The class implements the click Listener so that the three click callbacks built in the
 * constructor can route their source ids back into _internalCallbackOnClick.
 */
public class FragmentRplocationOnboardingBindingImpl extends FragmentRplocationOnboardingBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout, so that mapBindings can place the child binding into the
     * 18-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an id but no bound expression, so that mapBindings still stores them
     * in the array, at slots 16 and 17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 18 matches the array length passed to mapBindings; each index used by the
        // constructor, from 0 to 17, must fit in it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The layout at binding slot 5 includes dab_service_indicator_layout, and its binding
        // object lands in slot 15, which the constructor reads as mboundView51.
        sIncludes.setIncludes(5, 
            new String[] {"dab_service_indicator_layout"},
            new int[] {15},
            new int[] {uk.co.eldavan.base.R.layout.dab_service_indicator_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The search bar container and the location list are only looked up, never bound, so they
        // take the slots after every bound view.
        sViewsWithIds.put(uk.co.eldavan.base.R.id.lytSearchBar, 16);
        sViewsWithIds.put(uk.co.eldavan.base.R.id.recVwLocations, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The app bar gets a dark-mode-dependent background and is shown or hidden by showToolbar.
     */
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    /**
     * Its visibility follows autoLocationEnabled.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView12;
    /**
     * Its background follows dark mode, and its visibility follows showUpdateButton.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * The button whose click calls update(); its background drawable and enabled state both follow
     * shouldShowUpdate, and its background also follows dark mode.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton mboundView14;
    /**
     * Takes the view model's topNotchInset as its top padding.
     */
    @NonNull
    private final uk.co.eldavan.base.view.ContentFrame mboundView2;
    /**
     * Its click calls close(), and its icon colour switches between grey_86 and grey_3a with dark
     * mode.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Container that holds the included indicator layout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Child binding for the included indicator layout. Invalidation, lifecycle owner, visibility,
     * text and execution are all forwarded to it so that it stays in step with this binding.
     */
    @NonNull
    private final uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding mboundView51;
    /**
     * Its text colour is white in dark mode and grey_3a otherwise.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView6;
    /**
     * Its text colour follows dark mode, and its visibility follows the isTitleVisible LiveData.
     */
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView9;
    /**
     * Reverse half of the two-way focus binding. It is handed to the search view only on a full
     * invalidation, and it copies the view's focus state into viewModel.searchHasFocus.
     */
    private InverseBindingListener searchfocusAttrChanged = new InverseBindingListener() {
        // Runs when the search view reports a focus change. If the view model or its
        // searchHasFocus field is null, the captured value is dropped and nothing is written.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchHasFocus
            //         is viewModel.searchHasFocus.set((boolean) callbackArg_0)
            boolean callbackArg_0 = uk.co.eldavan.base.view.RPSearchView.captureFocusValue(search);
            // localize variables for thread safety
            // viewModel.searchHasFocus
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelSearchHasFocus = null;
            // viewModel
            fr.eldavan.android.viewmodel.fragment.RPLocationOnBoardingFragmentVM viewModel = mViewModel;
            // viewModel.searchHasFocus != null
            boolean viewModelSearchHasFocusJavaLangObjectNull = false;



            // The same flag is reused for two null checks in turn: first the view model, then its
            // field.
            viewModelSearchHasFocusJavaLangObjectNull = (viewModel) != (null);
            if (viewModelSearchHasFocusJavaLangObjectNull) {


                // The field is read from the local copy of mViewModel, so a concurrent
                // setViewModel cannot swap the object between the check and the write.
                viewModelSearchHasFocus = viewModel.searchHasFocus;

                viewModelSearchHasFocusJavaLangObjectNull = (viewModelSearchHasFocus) != (null);
                if (viewModelSearchHasFocusJavaLangObjectNull) {




                    // Writing the ObservableField triggers onChangeViewModelSearchHasFocus, which
                    // marks bit 0x2, so the new value is later pushed back to the view by
                    // setFocusValue.
                    viewModelSearchHasFocus.set((boolean) callbackArg_0);
                }
            }
        }
    };
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    /**
     * Carries source id 3, and is attached to mboundView14.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    /**
     * Carries source id 1, and is attached to mboundView4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    /**
     * Shown only while dark mode is on.
     */
    @NonNull
    private final android.view.View mboundView8;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: maps every tagged view under root into an 18-slot array, then hands off
     * to the private constructor.
     */
    public FragmentRplocationOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, slot 15 receives the included layout's binding, and slots 16 and 17 receive
        // the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the views out of the mapped array by their fixed slots and wires the click callbacks.
     * It ends with a full invalidation, so the first binding pass covers everything.
     */
    private FragmentRplocationOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, local ids 0 to 3, which onFieldChange
        // dispatches on. The six views that follow become the public fields of the parent class.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.FrameLayout) bindings[16]
            , (uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (uk.co.eldavan.base.view.RPSearchView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the tag each bound view carried for mapping, once the view has been taken from
        // the array.
        this.cardView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.renvolia.framework.mvvvm.view.AimButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (uk.co.eldavan.base.view.ContentFrame) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding) bindings[15];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView51);
        this.mboundView6 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mediaRouterButton.setTag(null);
        this.search.setTag(null);
        this.toolBar.setTag(null);
        // Stores this binding as the root view's tag, so that the binding can be found again from
        // the view.
        setRootTag(root);
        // listeners
        mCallback128 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        mCallback129 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 3);
        mCallback127 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x400, which lies in every mask that executeBindings checks, so the first pass
        // reads every value and attaches the listeners.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with the single bit 0x400. Because every read and write mask
     * includes it, the next pass recomputes all views, and the listener setup block runs only on
     * this bit.
     */
    @Override
    public void invalidateAll() {
        // The flags are guarded by this object's lock because change callbacks and executeBindings
        // may touch them from different threads.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated too, so it does not keep stale state.
        mboundView51.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    /**
     * Reports work as pending when either this binding has any dirty bit or the included binding
     * has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Accepts only BR.viewModel; any other id leaves everything unchanged and returns false, so
     * that callers can tell the variable did not belong here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the object passed is not this view model type.
            setViewModel((fr.eldavan.android.viewmodel.fragment.RPLocationOnBoardingFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swaps in a new view model, or null, and marks everything derived from it for recomputation.
     */
    @Override
    public void setViewModel(@Nullable fr.eldavan.android.viewmodel.fragment.RPLocationOnBoardingFragmentVM ViewModel) {
        // Moves local field 3's observer onto the new object before it is stored. Its property
        // changes then reach onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in every per-value mask, so all view-model-derived views are refreshed;
            // the listener-only bit 0x400 is left alone.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner down, so that both bindings use one lifecycle for their LiveData
     * observation.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id, given at registration, to its handler: 0 is isTitleVisible, 1 is
     * searchHasFocus, 2 is locationName, and 3 is the view model itself. An unknown id returns
     * false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTitleVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchHasFocus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLocationName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((fr.eldavan.android.viewmodel.fragment.RPLocationOnBoardingFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) counts; it marks bit 0x1, which the 0x409 masks
     * pick up to redo the title visibility.
     */
    private boolean onChangeViewModelIsTitleVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsTitleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change marks bit 0x2, which the 0x40a masks use to re-read the focus value
     * and push it to the search view.
     */
    private boolean onChangeViewModelSearchHasFocus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSearchHasFocus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change marks bit 0x4, which drives the 0x40c masks that re-read locationName
     * and set the search text.
     */
    private boolean onChangeViewModelLocationName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLocationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Turns view model property notifications into dirty bits, from 0x8 for a whole-object change
     * up to 0x200 for shouldShowUpdate. Properties not listed return false and cause no rebind.
     */
    private boolean onChangeViewModel(fr.eldavan.android.viewmodel.fragment.RPLocationOnBoardingFragmentVM ViewModel, int fieldId) {
        // BR._all sets bit 0x8, which every value mask contains, so all properties are re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.topNotchInset) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.showDABIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.dabIndicatorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.mediaRouterVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.shouldShowUpdate) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a pass in two phases. It first reads only the values whose masks hit a set bit, then
     * writes only the views whose masks hit. The included binding runs last.
     */
    @Override
    protected void executeBindings() {
        // Works on a local copy of the flags. Bits above 0x400 are added to this copy during the
        // pass to record which branch each boolean took, and they never reach mDirtyFlags.
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDabIndicatorText = null;
        java.lang.String viewModelLocationNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTitleVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLocationName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSearchHasFocus = null;
        android.graphics.drawable.Drawable viewModelDarkModeEnabledButtonDrawable = null;
        android.graphics.drawable.Drawable viewModelShouldShowUpdateButtonDrawable = null;
        int viewModelIsTitleVisibleViewVISIBLEViewGONE = 0;
        int viewModelShowDABIndicatorViewVISIBLEViewGONE = 0;
        int viewModelDarkModeEnabledViewVISIBLEViewGONE = 0;
        int viewModelAutoLocationEnabledViewVISIBLEViewGONE = 0;
        int viewModelShowToolbarViewVISIBLEViewGONE = 0;
        int viewModelShowUpdateButtonViewVISIBLEViewGONE = 0;
        int viewModelMediaRouterVisibleViewVISIBLEViewGONE = 0;
        int mboundView0BackgroundColor = 0;
        int mboundView1BackgroundColor = 0;
        int mboundView13BackgroundColor = 0;
        int mboundView4IconColor = 0;
        int mboundView6TextColor = 0;
        int mboundView9TextColor = 0;
        int viewModelTopNotchInset = 0;
        // Reads mViewModel once, so the whole pass works from a single view model even if it is
        // replaced meanwhile.
        fr.eldavan.android.viewmodel.fragment.RPLocationOnBoardingFragmentVM viewModel = mViewModel;
        boolean viewModelIsTitleVisibleGetValue = false;
        boolean viewModelShowDABIndicator = false;
        boolean viewModelDarkModeEnabled = false;
        boolean viewModelAutoLocationEnabled = false;
        boolean viewModelShowToolbar = false;
        boolean viewModelShowUpdateButton = false;
        boolean viewModelShouldShowUpdate = false;
        boolean viewModelMediaRouterVisible = false;
        boolean viewModelSearchHasFocusGetValue = false;

        // 0x7ff covers all eleven change bits from 0x1 to 0x400; if none is set, every read is
        // skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // With a null view model the text stays null and is passed on to the indicator as
            // null.
            if (((dirtyFlags & 0x488L) != 0) && (viewModel) != (null)) {
                    // read viewModel.dabIndicatorText
                    viewModelDabIndicatorText = viewModel.dabIndicatorText;
            }

            // Mask 0x409 means full invalidation, a new view model, or an isTitleVisible change.
            if ((dirtyFlags & 0x409L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTitleVisible
                        viewModelIsTitleVisible = viewModel.isTitleVisible;
                    }
                    // Moves the observer for local field 0 to whichever LiveData the current view
                    // model holds.
                    updateLiveDataRegistration(0, viewModelIsTitleVisible);


                    // read viewModel.isTitleVisible.getValue()
                    viewModelIsTitleVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsTitleVisible != null ? viewModelIsTitleVisible.getValue() : null);
                // Records the branch taken. For example, a true value sets 0x100000000 and a false
                // value sets 0x80000000.
                if((dirtyFlags & 0x409L) != 0) {
                    if(viewModelIsTitleVisibleGetValue) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // read viewModel.isTitleVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsTitleVisibleViewVISIBLEViewGONE = (viewModelIsTitleVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

            // Mask 0x448 adds the showDABIndicator bit 0x40; a null view model leaves the flag
            // false, so the indicator is GONE.
            if (((dirtyFlags & 0x448L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showDABIndicator
                        viewModelShowDABIndicator = viewModel.showDABIndicator;
                    }
                if((dirtyFlags & 0x448L) != 0) {
                    if(viewModelShowDABIndicator) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    // read viewModel.showDABIndicator ? View.VISIBLE : View.GONE
                    viewModelShowDABIndicatorViewVISIBLEViewGONE = (viewModelShowDABIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // Mask 0x418 adds the darkModeEnabled bit 0x10. All six colours and mboundView8's
            // visibility come from this one flag, which is false when there is no view model.
            if (((dirtyFlags & 0x418L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.darkModeEnabled
                        viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                    }
                // Each colour choice records its branch as a separate bit: the set bits for dark
                // mode and the unset bits for light mode.
                if((dirtyFlags & 0x418L) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if((dirtyFlags & 0x8000L) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                    // read viewModel.darkModeEnabled ? View.VISIBLE : View.GONE
                    viewModelDarkModeEnabledViewVISIBLEViewGONE = (viewModelDarkModeEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read viewModel.darkModeEnabled ? getColorFromResource(this.mboundView9,android.R.color.white) : getColorFromResource(this.mboundView9,uk.co.eldavan.base.R.color.grey_3a)
                    mboundView9TextColor = (viewModelDarkModeEnabled) ? (getColorFromResource(mboundView9, android.R.color.white)) : (getColorFromResource(mboundView9, uk.co.eldavan.base.R.color.grey_3a));
                    // read viewModel.darkModeEnabled ? getColorFromResource(this.mboundView0,uk.co.eldavan.base.R.color.background_dark) : getColorFromResource(this.mboundView0,uk.co.eldavan.base.R.color.background)
                    mboundView0BackgroundColor = getColorFromResource(mboundView0, (viewModelDarkModeEnabled) ? (uk.co.eldavan.base.R.color.background_dark) : (uk.co.eldavan.base.R.color.background));
                    // read viewModel.darkModeEnabled ? getColorFromResource(this.mboundView13,uk.co.eldavan.base.R.color.grey_45) : getColorFromResource(this.mboundView13,android.R.color.white)
                    mboundView13BackgroundColor = (viewModelDarkModeEnabled) ? (getColorFromResource(mboundView13, uk.co.eldavan.base.R.color.grey_45)) : (getColorFromResource(mboundView13, android.R.color.white));
                    // read viewModel.darkModeEnabled ? getColorFromResource(this.mboundView1,uk.co.eldavan.base.R.color.background_dark) : getColorFromResource(this.mboundView1,uk.co.eldavan.base.R.color.primary)
                    mboundView1BackgroundColor = getColorFromResource(mboundView1, (viewModelDarkModeEnabled) ? (uk.co.eldavan.base.R.color.background_dark) : (uk.co.eldavan.base.R.color.primary));
                    // read viewModel.darkModeEnabled ? getColorFromResource(this.mboundView6,android.R.color.white) : getColorFromResource(this.mboundView6,uk.co.eldavan.base.R.color.grey_3a)
                    mboundView6TextColor = (viewModelDarkModeEnabled) ? (getColorFromResource(mboundView6, android.R.color.white)) : (getColorFromResource(mboundView6, uk.co.eldavan.base.R.color.grey_3a));
                    // read viewModel.darkModeEnabled ? getColorFromResource(this.mboundView4,uk.co.eldavan.base.R.color.grey_86) : getColorFromResource(this.mboundView4,uk.co.eldavan.base.R.color.grey_3a)
                    mboundView4IconColor = getColorFromResource(mboundView4, (viewModelDarkModeEnabled) ? (uk.co.eldavan.base.R.color.grey_86) : (uk.co.eldavan.base.R.color.grey_3a));
            }
            // These three properties have no bit of their own, so only a full invalidation, a new
            // view model, or a whole-object notification (0x8) refreshes them.
            if (((dirtyFlags & 0x408L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.autoLocationEnabled
                        viewModelAutoLocationEnabled = viewModel.autoLocationEnabled;
                        // read viewModel.showToolbar
                        viewModelShowToolbar = viewModel.showToolbar;
                        // read viewModel.showUpdateButton
                        viewModelShowUpdateButton = viewModel.showUpdateButton;
                    }
                // For example, autoLocationEnabled true sets 0x100000; false sets 0x80000.
                if((dirtyFlags & 0x408L) != 0) {
                    if(viewModelAutoLocationEnabled) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x408L) != 0) {
                    if(viewModelShowToolbar) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x408L) != 0) {
                    if(viewModelShowUpdateButton) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.autoLocationEnabled ? View.VISIBLE : View.GONE
                    viewModelAutoLocationEnabledViewVISIBLEViewGONE = (viewModelAutoLocationEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read viewModel.showToolbar ? View.VISIBLE : View.GONE
                    viewModelShowToolbarViewVISIBLEViewGONE = (viewModelShowToolbar) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read viewModel.showUpdateButton ? View.VISIBLE : View.GONE
                    viewModelShowUpdateButtonViewVISIBLEViewGONE = (viewModelShowUpdateButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // Mask 0x618 covers shouldShowUpdate (0x200) and dark mode (0x10), because the button
            // drawable depends on both.
            if (((dirtyFlags & 0x618L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowUpdate
                        viewModelShouldShowUpdate = viewModel.shouldShowUpdate;
                    }
                if((dirtyFlags & 0x618L) != 0) {
                    // A false value sets bit 0x8000. Only that bit lets the later block compute
                    // the grey drawable, so the coloured drawable skips the grey lookup.
                    if(viewModelShouldShowUpdate) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // With a null view model the inset stays 0, so mboundView2 gets zero top padding.
            if (((dirtyFlags & 0x428L) != 0) && (viewModel) != (null)) {
                    // read viewModel.topNotchInset
                    viewModelTopNotchInset = viewModel.topNotchInset;
            }
            // Mask 0x508 pairs the mediaRouterVisible bit 0x100 with the common bits.
            if (((dirtyFlags & 0x508L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.mediaRouterVisible
                        viewModelMediaRouterVisible = viewModel.mediaRouterVisible;
                    }
                if((dirtyFlags & 0x508L) != 0) {
                    if(viewModelMediaRouterVisible) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                    // read viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
                    viewModelMediaRouterVisibleViewVISIBLEViewGONE = (viewModelMediaRouterVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // Mask 0x40a uses bit 0x2, which is set when the ObservableField itself fires.
            if (((dirtyFlags & 0x40aL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.searchHasFocus
                        viewModelSearchHasFocus = viewModel.searchHasFocus;
                    }
                    // Keeps local field 1 observing the current searchHasFocus object, so that its
                    // changes reach onChangeViewModelSearchHasFocus.
                    updateRegistration(1, viewModelSearchHasFocus);


                    // read viewModel.searchHasFocus.get()
                    viewModelSearchHasFocusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchHasFocus != null ? viewModelSearchHasFocus.get() : null);
            }
            // Mask 0x40c uses bit 0x4, set when the locationName LiveData changes.
            if (((dirtyFlags & 0x40cL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.locationName
                        viewModelLocationName = viewModel.locationName;
                    }
                    // Points local field 2 at the current locationName LiveData.
                    updateLiveDataRegistration(2, viewModelLocationName);


                    // A missing LiveData leaves the text null.
                    if (viewModelLocationName != null) {
                        // read viewModel.locationName.getValue()
                        viewModelLocationNameGetValue = viewModelLocationName.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {

                // Re-reads darkModeEnabled because this block can run when only shouldShowUpdate
                // changed, when the 0x418 block above was skipped and the flag still holds its
                // default false.
                if (viewModel != null) {
                    // read viewModel.darkModeEnabled
                    viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                }
            // Repeats the branch bookkeeping from the colour block for the freshly read dark mode
            // value.
            if((dirtyFlags & 0x418L) != 0) {
                if(viewModelDarkModeEnabled) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x800000000L;
                }
            }
            if((dirtyFlags & 0x8000L) != 0) {
                if(viewModelDarkModeEnabled) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
                // read viewModel.darkModeEnabled ? AppCompatResources.getDrawable(this.mboundView14.getContext(),uk.co.eldavan.base.R.drawable.rounded_grey_button_dark_mode_selector) : AppCompatResources.getDrawable(this.mboundView14.getContext(),uk.co.eldavan.base.R.drawable.rounded_grey_button_selector)
                viewModelDarkModeEnabledButtonDrawable = (viewModelDarkModeEnabled) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView14.getContext(), uk.co.eldavan.base.R.drawable.rounded_grey_button_dark_mode_selector)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView14.getContext(), uk.co.eldavan.base.R.drawable.rounded_grey_button_selector));
        }
        // batch finished
        if ((dirtyFlags & 0x618L) != 0) {

                // read viewModel.shouldShowUpdate ? AppCompatResources.getDrawable(this.mboundView14.getContext(),uk.co.eldavan.base.R.drawable.rounded_rp_color_button_selector) : the dark mode dependent grey button drawable
                viewModelShouldShowUpdateButtonDrawable = (viewModelShouldShowUpdate) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView14.getContext(), uk.co.eldavan.base.R.drawable.rounded_rp_color_button_selector)) : (viewModelDarkModeEnabledButtonDrawable);
        }

        // Runs only on a full invalidation (0x400), such as from the constructor: attaches the
        // three click callbacks, hands the focus listener to the search view, and clears the
        // toolbar title. Later view model swaps do not repeat this.
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            this.cardView.setOnClickListener(mCallback128);
            this.mboundView14.setOnClickListener(mCallback129);
            this.mboundView4.setOnClickListener(mCallback127);
            uk.co.eldavan.base.view.RPSearchView.requestFocus(this.search, searchfocusAttrChanged);
            this.toolBar.setTitle(null);
        }
        // Applies the colours picked in the 0x418 read block. The backgrounds are turned into
        // drawables from colour ints.
        if ((dirtyFlags & 0x418L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0BackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView1BackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView13, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView13BackgroundColor));
            uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.mboundView4, mboundView4IconColor);
            this.mboundView6.setTextColor(mboundView6TextColor);
            // For example, darkModeEnabled true gives View.VISIBLE, and false or no view model
            // gives View.GONE.
            this.mboundView8.setVisibility(viewModelDarkModeEnabledViewVISIBLEViewGONE);
            this.mboundView9.setTextColor(mboundView9TextColor);
        }
        // The view model itself is set as the search view's query listener, so swapping view
        // models moves the listener to the new one.
        if ((dirtyFlags & 0x408L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(viewModelShowToolbarViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelAutoLocationEnabledViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(viewModelShowUpdateButtonViewVISIBLEViewGONE);
            this.search.setOnQueryTextListener(viewModel);
        }
        // The button is enabled only while shouldShowUpdate is true, and is disabled when there is
        // no view model.
        if ((dirtyFlags & 0x608L) != 0) {
            // api target 1

            this.mboundView14.setEnabled(viewModelShouldShowUpdate);
        }
        // shouldShowUpdate true gives rounded_rp_color_button_selector. Otherwise the grey
        // drawable from the 0x8000 block is used: for example, false with dark mode on gives
        // rounded_grey_button_dark_mode_selector.
        if ((dirtyFlags & 0x618L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, viewModelShouldShowUpdateButtonDrawable);
        }
        // Applies the notch inset as the content frame's top padding.
        if ((dirtyFlags & 0x428L) != 0) {
            // api target 1

            uk.co.eldavan.base.view.ContentFrame.setPaddingTop(this.mboundView2, viewModelTopNotchInset);
        }
        // The included layout's root view is shown or hidden as a whole by showDABIndicator.
        if ((dirtyFlags & 0x448L) != 0) {
            // api target 1

            this.mboundView51.getRoot().setVisibility(viewModelShowDABIndicatorViewVISIBLEViewGONE);
        }
        // Feeds the indicator text into the child binding, which applies it during its own pass
        // below.
        if ((dirtyFlags & 0x488L) != 0) {
            // api target 1

            this.mboundView51.setIndicatorText(viewModelDabIndicatorText);
        }
        // The title view is shown only when isTitleVisible holds true, and a null LiveData or
        // value hides it.
        if ((dirtyFlags & 0x409L) != 0) {
            // api target 1

            this.mboundView9.setVisibility(viewModelIsTitleVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            // api target 1

            this.mediaRouterButton.setVisibility(viewModelMediaRouterVisibleViewVISIBLEViewGONE);
        }
        // Pushes the current location name into the search view.
        if ((dirtyFlags & 0x40cL) != 0) {
            // api target 1

            uk.co.eldavan.base.view.RPSearchView.setText(this.search, viewModelLocationNameGetValue);
        }
        // Sends the model's focus value to the view. This is the forward half of the loop that
        // searchfocusAttrChanged closes.
        if ((dirtyFlags & 0x40aL) != 0) {
            // api target 1

            uk.co.eldavan.base.view.RPSearchView.setFocusValue(this.search, viewModelSearchHasFocusGetValue, false);
        }
        // Runs the included binding after its text and visibility have been set here, so it binds
        // with this pass's values.
        executeBindingsOn(mboundView51);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Dispatches on the id each callback was built with: 1 comes from mboundView4, 2 from
        // cardView, 3 from mboundView14. An unknown id does nothing.
        switch(sourceId) {
            // A cardView click asks the view model to request a location.
            case 2: {
                // localize variables for thread safety
                // viewModel
                fr.eldavan.android.viewmodel.fragment.RPLocationOnBoardingFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The click is ignored if no view model is set.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.requestLocation();
                }
                break;
            }
            // An mboundView14 click calls update(), but the button is disabled unless
            // shouldShowUpdate is true.
            case 3: {
                // localize variables for thread safety
                // viewModel
                fr.eldavan.android.viewmodel.fragment.RPLocationOnBoardingFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.update();
                }
                break;
            }
            // An mboundView4 click calls close(), again only when a view model is present.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                fr.eldavan.android.viewmodel.fragment.RPLocationOnBoardingFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.close();
                }
                break;
            }
        }
    }
}
