/*
 * Pushes state from a search screen's view model and its toolbar sub-model into a fixed view tree,
 * and sends the search view's focus and a settings-button click back the other way. Observed
 * objects report changes through onFieldChange, which only sets bits in mDirtyFlags. A later
 * requestRebind runs executeBindings, which takes and clears those bits, re-reads just the values
 * whose bits are set, and applies them to the views. The setters, invalidateAll and the
 * constructor feed the same bit set, and 0x8000 forces every value to refresh. An included
 * indicator layout binding shares invalidation, lifecycle owner and execution with this one.
 */
package uk.co.eldavan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.generated.callback.OnClickListener;
import uk.co.eldavan.base.view.RPSearchView;

/**
 * Receives the settings button's clicks through OnClickListener.Listener. The base class holds the
 * exposed views and the two variables; this class holds the dirty bits and the views that have no
 * exposed field.
 */
public class FragmentRpsearchBindingImpl extends FragmentRpsearchBinding implements OnClickListener.Listener {

    /**
     * Include table, filled once in the static block and handed to mapBindings by the public
     * constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click listener for the settings button (mboundView5). It is built in the constructor with
     * source id 1 and attached only during a full refresh.
     */
    @Nullable
    private final View.OnClickListener mCallback41;
    /**
     * Views reached only by their position in the bindings array; the number in each name is that
     * position. For example, mboundView10 is bindings[10], the progress bar whose visibility
     * follows showLoading.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Binding of the included indicator layout (bindings[13]). It is invalidated, given the
     * lifecycle owner, and executed together with this binding.
     */
    @NonNull
    private final uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding mboundView41;
    @NonNull
    private final uk.co.eldavan.base.view.RPImageButton mboundView5;
    /**
     * Inverse listener for the search view's focus. It copies the view's current focus state back
     * into viewModel.homeToolbarLayoutVM.searchHasFocus, checking the chain one link at a time,
     * and does nothing if the view model, the toolbar model or the field is null.
     */
    private InverseBindingListener searchfocusAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModelHomeToolbarLayoutVMSearchHasFocus
            //         is viewModel.homeToolbarLayoutVM.searchHasFocus
            boolean viewModelHomeToolbarLayoutVMSearchHasFocus = RPSearchView.captureFocusValue(search);
            // viewModel
            uk.co.eldavan.base.viewmodel.fragment.homefragments.search.RPSearchFragmentVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.homeToolbarLayoutVM
            uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM viewModelHomeToolbarLayoutVM = null;
            // viewModel.homeToolbarLayoutVM.searchHasFocus
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelHomeToolbarLayoutVMSearchHasFocus1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHomeToolbarLayoutVM = viewModel.homeToolbarLayoutVM;

                viewModelJavaLangObjectNull = (viewModelHomeToolbarLayoutVM) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelHomeToolbarLayoutVMSearchHasFocus1 = viewModelHomeToolbarLayoutVM.searchHasFocus;

                    viewModelJavaLangObjectNull = (viewModelHomeToolbarLayoutVMSearchHasFocus1) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // When the value changes, the field's change notice reaches onFieldChange
                        // case 0 through its slot-0 registration and sets bit 0x1, so focus and
                        // toolbar visibility are recomputed on the next pass.
                        viewModelHomeToolbarLayoutVMSearchHasFocus1.set(((boolean) (viewModelHomeToolbarLayoutVMSearchHasFocus)));
                    }
                }
            }
        }
    };
    /**
     * Pending-change bits. It starts with every bit set, and the constructor's invalidateAll
     * narrows it to 0x8000. Bits 0x1 to 0x4000 each stand for one watched value (for example 0x10
     * the view model, 0x20 the layout manager, 0x200 darkModeEnabled), and 0x8000 stands for a
     * full refresh.
     */
    private long mDirtyFlags = -1L;

    static {
        // Fourteen slots: tagged views at indices 0 to 12 plus the included binding at index 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The view at index 4 (mboundView4) hosts the included indicator layout, whose binding
        // object lands in slot 13.
        sIncludes.setIncludes(4,
            new String[] {"dab_service_indicator_layout"}, new int[] {13}, new int[] {R.layout.dab_service_indicator_layout});
        sViewsWithIds = null;
    }


    public FragmentRpsearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills the 14-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentRpsearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the five observation slots, 0 to 4, used by updateRegistration and
        // onFieldChange. The six views cast here are the ones the base class exposes as fields.
        super(bindingComponent, root, 5
                , (uk.co.eldavan.base.view.ContentFrame) bindings[7]
                , (uk.co.eldavan.base.view.ContentFrame) bindings[1]
                , (uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton) bindings[6]
                , (uk.co.eldavan.base.view.RPVerticalRecyclerView) bindings[9]
                , (uk.co.eldavan.base.view.RPSearchView) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                );
        // Each bound view's tag is reset to null once the view has been located and stored.
        this.lytSearchBar.setTag(null);
        this.lytToolBar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Slot 13 holds a binding object rather than a View; setContainedBinding links it as a
        // child of this binding.
        this.mboundView41 = (uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding) bindings[13];
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (uk.co.eldavan.base.view.RPImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mediaRouterButton.setTag(null);
        this.recyclerView.setTag(null);
        this.search.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass sets every view, including the listeners that
        // are attached only on a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns the bits rather than OR-ing them, because 0x8000 is part of every mask in
        // executeBindings and so alone forces every value to be re-read and re-applied.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The included binding is invalidated too, since its visibility and text are set from here
        // and it is executed at the end of each pass.
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while this binding has any dirty bit or the included binding has pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id to the matching setter and returns false for ids this
        // layout does not use. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.layoutManager == variableId) {
            setLayoutManager((uk.co.eldavan.base.view.RPWrappedLinearLayoutManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.homefragments.search.RPSearchFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The layout manager is not observed, so only its bit 0x20 is set. That bit is read only by
     * the block that calls recyclerView.setLayoutManager, and 0x20 is left out of the 0xffdf mask,
     * so a layout-manager change does not re-read the view model.
     */
    public void setLayoutManager(@Nullable uk.co.eldavan.base.view.RPWrappedLinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.homefragments.search.RPSearchFragmentVM ViewModel) {
        // Registering at slot 4 makes later property changes on this object reach onFieldChange
        // case 4. Bit 0x10 is in every view-model mask, so a new view model, or null (which leaves
        // every read value at its default), refreshes every derived value.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included binding as well.
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observation slot, as registered through updateRegistration, to its handler.
        // Returning true tells the base class the change affects this binding; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHomeToolbarLayoutVMSearchHasFocus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHomeToolbarLayoutVMSettingsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHomeToolbarLayoutVM((uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM) object, fieldId);
            case 3 :
                return onChangeViewModelHomeToolbarLayoutVMHeaderSearchVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.homefragments.search.RPSearchFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0: any change to searchHasFocus sets 0x1, which feeds the 0x8015 blocks for search view
     * focus and toolbar visibility.
     */
    private boolean onChangeViewModelHomeToolbarLayoutVMSearchHasFocus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHomeToolbarLayoutVMSearchHasFocus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: settingsVisible sets 0x2, which is read by the 0x8016 blocks that show or hide the
     * settings button.
     */
    private boolean onChangeViewModelHomeToolbarLayoutVMSettingsVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHomeToolbarLayoutVMSettingsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 watches the toolbar model itself. A whole-object change sets 0x4, which every
     * toolbar-derived mask includes, while a single property sets only its own bit; queryText, for
     * example, sets 0x100, so only the 0x8114 blocks re-read and re-apply the query text.
     */
    private boolean onChangeViewModelHomeToolbarLayoutVM(uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM ViewModelHomeToolbarLayoutVM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        else if (fieldId == BR.queryText) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: headerSearchVisible sets 0x8, which is read by the 0x801c blocks that control the
     * search view's visibility.
     */
    private boolean onChangeViewModelHomeToolbarLayoutVMHeaderSearchVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHomeToolbarLayoutVMHeaderSearchVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 watches the view model, and each property gets its own bit. A new homeToolbarLayoutVM
     * reuses 0x4, because replacing that object invalidates every value read from it.
     */
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.homefragments.search.RPSearchFragmentVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.topNotchInset) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.homeToolbarLayoutVM) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.mediaRouterVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.searchBarInset) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.showLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.resultsAreEmpty) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means a change that arrives during the pass sets fresh bits and
        // is handled by a later pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply whenever a source is null: false, 0, 0f or null. With no view model on a
        // full refresh, the progress bar, empty-results view, media route button, indicator,
        // settings button and search view end up GONE, while the results list and toolbar stay
        // VISIBLE.
        java.lang.String viewModelHomeToolbarLayoutVMDabIndicatorText = null;
        int viewModelResultsAreEmptyViewVISIBLEViewGONE = 0;
        float viewModelSearchBarInset = 0f;
        boolean viewModelResultsAreEmpty = false;
        uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM viewModelHomeToolbarLayoutVM = null;
        int viewModelMediaRouterVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelMediaRouterVisible = false;
        int viewModelTopNotchInset = 0;
        java.lang.String viewModelHomeToolbarLayoutVMQueryText = null;
        boolean viewModelShowLoading = false;
        uk.co.eldavan.base.viewmodel.fragment.homefragments.search.RPSearchFragmentVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHomeToolbarLayoutVMSettingsVisible = null;
        int colorGrey_a9 = 0;
        uk.co.eldavan.base.view.RPWrappedLinearLayoutManager layoutManager = mLayoutManager;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHomeToolbarLayoutVMHeaderSearchVisible = null;
        boolean viewModelShowDABIndicator = false;
        int viewModelShowDABIndicatorViewVISIBLEViewGONE = 0;
        int viewModelSettingsVisibleViewVISIBLEViewGONE = 0;
        int viewModelShowLoadingViewGONEViewVISIBLE = 0;
        int viewModelShowLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHomeToolbarLayoutVMSearchHasFocus = null;
        boolean viewModelDarkModeEnabled = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderSearchVisibleViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHomeToolbarLayoutVMSearchHasFocusViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelHomeToolbarLayoutVMSearchHasFocusGet = null;
        boolean viewModelHomeToolbarLayoutVMSearchHasFocusGetAndroidxDatabindingViewDataBindingSafeUnbox = false;
        java.lang.Boolean viewModelHomeToolbarLayoutVMSettingsVisibleGet = null;
        boolean viewModelHomeToolbarLayoutVMSettingsVisibleGetAndroidxDatabindingViewDataBindingSafeUnbox = false;
        java.lang.Boolean viewModelHomeToolbarLayoutVMHeaderSearchVisibleGet = null;
        boolean viewModelHomeToolbarLayoutVMHeaderSearchVisibleGetAndroidxDatabindingViewDataBindingSafeUnbox = false;
        int viewModelDarkModeEnabledColorWhiteColorGrey_3aInt = 0;
        int viewModelDarkModeEnabledColorGrey_f1ColorWhiteInt = 0;
        int viewModelDarkModeEnabledColorBackgroundDarkColorBackgroundInt = 0;
        android.graphics.drawable.Drawable viewModelDarkModeEnabledGreyCircleDarkBackgroundGreyCircleBackgroundDrawable = null;
        int viewModelDarkModeEnabledColorBackgroundDarkColorBackgroundInt1 = 0;

        // The icon color is a fixed resource, so it is resolved only on a full refresh.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read @color/grey_a9
                colorGrey_a9 = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), R.color.grey_a9);
        }
        // 0xc010 means a full refresh, a replaced view model, or a change to resultsAreEmpty.
        if ((dirtyFlags & 0xc010L) != 0) {



                if (viewModel != null) {
                    // read viewModel.resultsAreEmpty
                    viewModelResultsAreEmpty = viewModel.resultsAreEmpty;
                }
            // The higher bits set here only mark, on the local copy, which side of the condition
            // was taken; mDirtyFlags is not touched.
            if((dirtyFlags & 0xc010L) != 0) {
                if(viewModelResultsAreEmpty) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }


                // read viewModel.resultsAreEmpty ? View.VISIBLE : View.GONE
                viewModelResultsAreEmptyViewVISIBLEViewGONE = ((viewModelResultsAreEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xffdf is every low bit except 0x20, so this whole read section is skipped when only the
        // layout manager changed.
        if ((dirtyFlags & 0xffdfL) != 0) {


            // 0x9010 means a full refresh, a new view model, or searchBarInset.
            if ((dirtyFlags & 0x9010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchBarInset
                        viewModelSearchBarInset = viewModel.searchBarInset;
                    }
            }
            // 0x8410 covers topNotchInset, which is applied as top padding of the toolbar frame.
            if ((dirtyFlags & 0x8410L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topNotchInset
                        viewModelTopNotchInset = viewModel.topNotchInset;
                    }
            }
            // Each dark-mode choice resolves its color or drawable against the context of the view
            // it will be applied to.
            if ((dirtyFlags & 0x8210L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.darkModeEnabled
                        viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                    }
                if((dirtyFlags & 0x8210L) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read viewModel.darkModeEnabled ? @color/grey_f1 : @android:color/white
                    viewModelDarkModeEnabledColorGrey_f1ColorWhiteInt = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView12, viewModelDarkModeEnabled ? R.color.grey_f1 : android.R.color.white);
                    // read viewModel.darkModeEnabled ? @color/background_dark : @color/background
                    viewModelDarkModeEnabledColorBackgroundDarkColorBackgroundInt = androidx.databinding.ViewDataBinding.getColorFromResource(recyclerView, viewModelDarkModeEnabled ? R.color.background_dark : R.color.background);
                    // read viewModel.darkModeEnabled ? @color/background_dark : @color/background
                    viewModelDarkModeEnabledColorBackgroundDarkColorBackgroundInt1 = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, viewModelDarkModeEnabled ? R.color.background_dark : R.color.background);
                    // read viewModel.darkModeEnabled ? @drawable/grey_circle_dark_background : @drawable/grey_circle_background
                    viewModelDarkModeEnabledGreyCircleDarkBackgroundGreyCircleBackgroundDrawable = ((viewModelDarkModeEnabled) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.grey_circle_dark_background)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.grey_circle_background)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @color/grey_3a
                    viewModelDarkModeEnabledColorWhiteColorGrey_3aInt = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView3, viewModelDarkModeEnabled ? android.R.color.white : R.color.grey_3a);
            }
            // 0x8810 covers mediaRouterVisible.
            if ((dirtyFlags & 0x8810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mediaRouterVisible
                        viewModelMediaRouterVisible = viewModel.mediaRouterVisible;
                    }
                if((dirtyFlags & 0x8810L) != 0) {
                    if(viewModelMediaRouterVisible) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                    // read viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
                    viewModelMediaRouterVisibleViewVISIBLEViewGONE = ((viewModelMediaRouterVisible) ? (View.VISIBLE) : (View.GONE));
            }
            // showLoading drives two opposite visibilities: while it is true the progress bar
            // shows and the results list is hidden, and the reverse when it is false.
            if ((dirtyFlags & 0xa010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.showLoading;
                    }
                if((dirtyFlags & 0xa010L) != 0) {
                    if(viewModelShowLoading) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read viewModel.showLoading ? View.GONE : View.VISIBLE
                    viewModelShowLoadingViewGONEViewVISIBLE = ((viewModelShowLoading) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.showLoading ? View.VISIBLE : View.GONE
                    viewModelShowLoadingViewVISIBLEViewGONE = ((viewModelShowLoading) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x81df covers every toolbar-derived bit plus the view model and a full refresh. The
            // toolbar model is read, and its slot-2 registration pointed at it, before any of its
            // values are read.
            if ((dirtyFlags & 0x81dfL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.homeToolbarLayoutVM
                        viewModelHomeToolbarLayoutVM = viewModel.homeToolbarLayoutVM;
                    }
                    // Keeps slot 2 on whichever toolbar model is current, so that model's property
                    // changes reach onFieldChange case 2.
                    updateRegistration(2, viewModelHomeToolbarLayoutVM);

                // 0x8094 covers dabIndicatorText or a replaced toolbar model.
                if ((dirtyFlags & 0x8094L) != 0) {

                        if (viewModelHomeToolbarLayoutVM != null) {
                            // read viewModel.homeToolbarLayoutVM.dabIndicatorText
                            viewModelHomeToolbarLayoutVMDabIndicatorText = viewModelHomeToolbarLayoutVM.dabIndicatorText;
                        }
                }
                // 0x8114 covers queryText or a replaced toolbar model.
                if ((dirtyFlags & 0x8114L) != 0) {

                        if (viewModelHomeToolbarLayoutVM != null) {
                            // read viewModel.homeToolbarLayoutVM.queryText
                            viewModelHomeToolbarLayoutVMQueryText = viewModelHomeToolbarLayoutVM.queryText;
                        }
                }
                // showDABIndicator controls the included layout's visibility; 0x8054 adds its bit
                // 0x40 to the toolbar-replacement bit 0x4.
                if ((dirtyFlags & 0x8054L) != 0) {

                        if (viewModelHomeToolbarLayoutVM != null) {
                            // read viewModel.homeToolbarLayoutVM.showDABIndicator
                            viewModelShowDABIndicator = viewModelHomeToolbarLayoutVM.showDABIndicator;
                        }
                    if((dirtyFlags & 0x8054L) != 0) {
                        if(viewModelShowDABIndicator) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read viewModel.homeToolbarLayoutVM.showDABIndicator ? View.VISIBLE : View.GONE
                        viewModelShowDABIndicatorViewVISIBLEViewGONE = ((viewModelShowDABIndicator) ? (View.VISIBLE) : (View.GONE));
                }
                // searchHasFocus is an ObservableField, so it gets its own registration at slot 0
                // besides the toolbar model's. safeUnbox turns a null Boolean into false.
                if ((dirtyFlags & 0x8015L) != 0) {

                        if (viewModelHomeToolbarLayoutVM != null) {
                            // read viewModel.homeToolbarLayoutVM.searchHasFocus
                            viewModelHomeToolbarLayoutVMSearchHasFocus = viewModelHomeToolbarLayoutVM.searchHasFocus;
                        }
                        updateRegistration(0, viewModelHomeToolbarLayoutVMSearchHasFocus);


                        if (viewModelHomeToolbarLayoutVMSearchHasFocus != null) {
                            // read viewModel.homeToolbarLayoutVM.searchHasFocus.get()
                            viewModelHomeToolbarLayoutVMSearchHasFocusGet = viewModelHomeToolbarLayoutVMSearchHasFocus.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.homeToolbarLayoutVM.searchHasFocus.get())
                    viewModelHomeToolbarLayoutVMSearchHasFocusGetAndroidxDatabindingViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHomeToolbarLayoutVMSearchHasFocusGet);
                    // Focus hides the toolbar: true gives GONE, and false or null gives VISIBLE.
                    if((dirtyFlags & 0x8015L) != 0) {
                        if(viewModelHomeToolbarLayoutVMSearchHasFocusGetAndroidxDatabindingViewDataBindingSafeUnbox) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.homeToolbarLayoutVM.searchHasFocus.get()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHomeToolbarLayoutVMSearchHasFocusViewGONEViewVISIBLE = ((viewModelHomeToolbarLayoutVMSearchHasFocusGetAndroidxDatabindingViewDataBindingSafeUnbox) ? (View.GONE) : (View.VISIBLE));
                }
                // Same pattern for settingsVisible at slot 1; null or false hides the settings
                // button.
                if ((dirtyFlags & 0x8016L) != 0) {

                        if (viewModelHomeToolbarLayoutVM != null) {
                            // read viewModel.homeToolbarLayoutVM.settingsVisible
                            viewModelHomeToolbarLayoutVMSettingsVisible = viewModelHomeToolbarLayoutVM.settingsVisible;
                        }
                        updateRegistration(1, viewModelHomeToolbarLayoutVMSettingsVisible);


                        if (viewModelHomeToolbarLayoutVMSettingsVisible != null) {
                            // read viewModel.homeToolbarLayoutVM.settingsVisible.get()
                            viewModelHomeToolbarLayoutVMSettingsVisibleGet = viewModelHomeToolbarLayoutVMSettingsVisible.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.homeToolbarLayoutVM.settingsVisible.get())
                    viewModelHomeToolbarLayoutVMSettingsVisibleGetAndroidxDatabindingViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHomeToolbarLayoutVMSettingsVisibleGet);
                    if((dirtyFlags & 0x8016L) != 0) {
                        if(viewModelHomeToolbarLayoutVMSettingsVisibleGetAndroidxDatabindingViewDataBindingSafeUnbox) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.homeToolbarLayoutVM.settingsVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelSettingsVisibleViewVISIBLEViewGONE = ((viewModelHomeToolbarLayoutVMSettingsVisibleGetAndroidxDatabindingViewDataBindingSafeUnbox) ? (View.VISIBLE) : (View.GONE));
                }
                // Same pattern for headerSearchVisible at slot 3; null or false hides the search
                // view.
                if ((dirtyFlags & 0x801cL) != 0) {

                        if (viewModelHomeToolbarLayoutVM != null) {
                            // read viewModel.homeToolbarLayoutVM.headerSearchVisible
                            viewModelHomeToolbarLayoutVMHeaderSearchVisible = viewModelHomeToolbarLayoutVM.headerSearchVisible;
                        }
                        updateRegistration(3, viewModelHomeToolbarLayoutVMHeaderSearchVisible);


                        if (viewModelHomeToolbarLayoutVMHeaderSearchVisible != null) {
                            // read viewModel.homeToolbarLayoutVM.headerSearchVisible.get()
                            viewModelHomeToolbarLayoutVMHeaderSearchVisibleGet = viewModelHomeToolbarLayoutVMHeaderSearchVisible.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.homeToolbarLayoutVM.headerSearchVisible.get())
                    viewModelHomeToolbarLayoutVMHeaderSearchVisibleGetAndroidxDatabindingViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHomeToolbarLayoutVMHeaderSearchVisibleGet);
                    if((dirtyFlags & 0x801cL) != 0) {
                        if(viewModelHomeToolbarLayoutVMHeaderSearchVisibleGetAndroidxDatabindingViewDataBindingSafeUnbox) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.homeToolbarLayoutVM.headerSearchVisible.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderSearchVisibleViewVISIBLEViewGONE = ((viewModelHomeToolbarLayoutVMHeaderSearchVisibleGetAndroidxDatabindingViewDataBindingSafeUnbox) ? (View.VISIBLE) : (View.GONE));
                }
            }
        }

        // In the apply phase, each block repeats the mask of the read that produced its value, so
        // a view is touched only when its input may have changed.
        if ((dirtyFlags & 0x9010L) != 0) {


                // The same inset is used for both the start and end margins of the search bar.
                uk.co.eldavan.base.view.ContentFrame.setLayoutMarginStart(this.lytSearchBar, viewModelSearchBarInset);
                uk.co.eldavan.base.view.ContentFrame.setLayoutMarginEnd(this.lytSearchBar, viewModelSearchBarInset);
        }
        if ((dirtyFlags & 0x8410L) != 0) {


                uk.co.eldavan.base.view.ContentFrame.setPaddingTop(this.lytToolBar, viewModelTopNotchInset);
        }
        if ((dirtyFlags & 0x8210L) != 0) {


                // Background colors are wrapped as drawables before being passed to setBackground.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkModeEnabledColorBackgroundDarkColorBackgroundInt1));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, viewModelDarkModeEnabledGreyCircleDarkBackgroundGreyCircleBackgroundDrawable);
                uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.mboundView12, viewModelDarkModeEnabledColorGrey_f1ColorWhiteInt);
                this.mboundView3.setTextColor(viewModelDarkModeEnabledColorWhiteColorGrey_3aInt);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.recyclerView, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkModeEnabledColorBackgroundDarkColorBackgroundInt));
        }
        if ((dirtyFlags & 0xa010L) != 0) {

            this.mboundView10.setVisibility(viewModelShowLoadingViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(viewModelShowLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            this.mboundView11.setVisibility(viewModelResultsAreEmptyViewVISIBLEViewGONE);
        }
        // The included layout's root carries the indicator visibility. Its text goes through the
        // included binding's own setter and is applied when that binding executes at the end of
        // the pass.
        if ((dirtyFlags & 0x8054L) != 0) {

            this.mboundView41.getRoot().setVisibility(viewModelShowDABIndicatorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8094L) != 0) {

            this.mboundView41.setIndicatorText(viewModelHomeToolbarLayoutVMDabIndicatorText);
        }
        // The click listener, fixed icon color, fixed-size setting and focus inverse listener are
        // attached only on a full refresh, since none of them depends on a watched value.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.mboundView5.setOnClickListener(mCallback41);
            uk.co.eldavan.base.view.RPImageButton.setButtonIconColor(this.mboundView5, colorGrey_a9);
            uk.co.eldavan.base.view.RPVerticalRecyclerView.setIsFixedSize(this.recyclerView, false);
            uk.co.eldavan.base.view.RPSearchView.requestFocus(this.search, searchfocusAttrChanged);
        }
        if ((dirtyFlags & 0x8016L) != 0) {

            this.mboundView5.setVisibility(viewModelSettingsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8810L) != 0) {

            this.mediaRouterButton.setVisibility(viewModelMediaRouterVisibleViewVISIBLEViewGONE);
        }
        // This is the only block that reads the layout manager; 0x8020 means a full refresh or
        // setLayoutManager.
        if ((dirtyFlags & 0x8020L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        // The toolbar model also serves as the search view's query-text listener; 0x8014
        // re-attaches it whenever the view model or toolbar model is replaced.
        if ((dirtyFlags & 0x8014L) != 0) {

            this.search.setOnQueryTextListener(viewModelHomeToolbarLayoutVM);
        }
        if ((dirtyFlags & 0x801cL) != 0) {

            this.search.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHeaderSearchVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8114L) != 0) {

            uk.co.eldavan.base.view.RPSearchView.setText(this.search, viewModelHomeToolbarLayoutVMQueryText);
        }
        // Pushes focus into the search view and hides the toolbar while the search view has focus.
        if ((dirtyFlags & 0x8015L) != 0) {

            uk.co.eldavan.base.view.RPSearchView.setFocusValue(this.search, viewModelHomeToolbarLayoutVMSearchHasFocusGetAndroidxDatabindingViewDataBindingSafeUnbox, true);
            this.toolbar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHomeToolbarLayoutVMSearchHasFocusViewGONEViewVISIBLE);
        }
        // Runs the included binding's pending work after its text and visibility were set above.
        executeBindingsOn(mboundView41);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel.homeToolbarLayoutVM != null
        boolean viewModelHomeToolbarLayoutVMJavaLangObjectNull = false;
        // viewModel.homeToolbarLayoutVM
        uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM viewModelHomeToolbarLayoutVM = null;
        // viewModel
        uk.co.eldavan.base.viewmodel.fragment.homefragments.search.RPSearchFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // There is only one click source (id 1, the settings button), so sourceId is not checked.
        // The click opens the settings page through the toolbar model and does nothing when the
        // view model or toolbar model is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelHomeToolbarLayoutVM = viewModel.homeToolbarLayoutVM;

            viewModelHomeToolbarLayoutVMJavaLangObjectNull = (viewModelHomeToolbarLayoutVM) != (null);
            if (viewModelHomeToolbarLayoutVMJavaLangObjectNull) {




                viewModelHomeToolbarLayoutVM.loadSettingsPage();
            }
        }
    }
}
