/*
 * Binds a data-management screen's views to an RPDataManagementFragmentVM. It maps the inflated
 * layout's views into fields, observes the view model, pushes its values into text, colours,
 * visibility and padding, and forwards two button clicks back to it. Changes travel as a bit mask:
 * setViewModel, onChangeViewModel and invalidateAll set bits in mDirtyFlags under the instance
 * lock, and executeBindings takes and clears that mask, then recomputes and applies only the view
 * values whose masks it meets. An included indicator layout is held as its own binding and
 * receives the lifecycle owner, invalidation, pending check and execution alongside this one.
 */
package uk.co.eldavan.base.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * Implementing the callback Listener lets the two click-listener objects built in the constructor
 * call back into _internalCallbackOnClick with their own id, so one method handles every click on
 * this screen.
 */
public class FragmentRpdataManagementBindingImpl extends FragmentRpdataManagementBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 20 binding slots, indices 0 to 19; slot 19 is reserved for the included
        // layout's binding rather than a tagged view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The include sits inside the view in slot 5, the mboundView5 container, and its binding
        // is stored in slot 19, which the constructor casts into mboundView51.
        sIncludes.setIncludes(5, 
            new String[] {"dab_service_indicator_layout"},
            new int[] {19},
            new int[] {R.layout.dab_service_indicator_layout});
        // Null because every bound view here is found through its binding tag; no view is looked
        // up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView10;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView11;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView12;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView13;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView14;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView15;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView16;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView17;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimButton mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Binding for the included indicator layout; its root visibility and its indicator text are
     * driven from the view model in executeBindings.
     */
    @NonNull
    private final uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding mboundView51;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView6;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback156;
    /**
     * mCallback155 (id 1) is attached to the mboundView4 image and mCallback156 (id 2) to the
     * mboundView18 button; the id is what _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback155;
    /**
     * Bits 0x1 to 0x1000 mark the view model itself or one of its properties as changed, and
     * 0x2000 marks a full invalidation. Starting at -1L keeps every bit set until the
     * constructor's invalidateAll replaces it with 0x2000.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding has its own observers, so it needs the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    public FragmentRpdataManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the root's view tree once and fills a 20-slot array from the tags and
        // the include table; the private constructor then casts each slot to its expected view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentRpdataManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the view model is observed, under
        // local field id 0. Slots 2, 7 and 3 become the search-bar frame, media route button and
        // toolbar fields of the base class.
        super(bindingComponent, root, 1
            , (uk.co.eldavan.base.view.ContentFrame) bindings[2]
            , (uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Each mapped view's tag is cleared after lookup so the binding tags used for mapping do
        // not remain on the live views.
        this.lytSearchBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.renvolia.framework.mvvvm.view.AimButton) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding) bindings[19];
        // Registering the included binding as contained ties it to this binding, so it is treated
        // as part of this layout.
        setContainedBinding(this.mboundView51);
        this.mboundView6 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mediaRouterButton.setTag(null);
        this.toolBar.setTag(null);
        // Marks the root so this binding instance can be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback156 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        // The ids given here must match the case labels in _internalCallbackOnClick: 1 leads to
        // close and 2 to resetApp.
        mCallback155 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field is assigned, so the first pass sees all views and applies
        // every binding, including the static texts and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: only the full-invalidation bit is kept, and
                // executeBindings treats 0x2000 as matching every mask it tests.
                mDirtyFlags = 0x2000L;
        }
        // The included binding is invalidated too, so it also rebinds fully.
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any bit is still set here or if the included binding still
            // has pending work of its own.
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
        // Only BR.viewModel is accepted; the cast throws ClassCastException if the object is not
        // an RPDataManagementFragmentVM.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.datamanagment.RPDataManagementFragmentVM) variable);
        }
        else {
            // Any other variable id is reported as not handled, and nothing changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.datamanagment.RPDataManagementFragmentVM ViewModel) {
        // Registers a property-change observer on the new view model under local field id 0 and
        // drops the one on the previous model; property changes then arrive in onFieldChange with
        // that id.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every property mask in executeBindings, so a swapped view model
            // causes every value to be reread. The static texts and listeners, which need 0x2000,
            // are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it now, so several changes in a row are
        // merged into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model, the only observed object; returning false tells the
        // caller the change did not affect this binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.datamanagment.RPDataManagementFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.datamanagment.RPDataManagementFragmentVM ViewModel, int fieldId) {
        // A change to every property of the view model is treated the same as swapping in a new
        // one.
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
        else if (fieldId == BR.showDABIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.dabIndicatorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.mediaRouterVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.hasLocation) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.location) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.hasFavouriteStations) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.favouriteStations) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.hasFavouriteShows) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.favouriteShows) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.advertisingId) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Property ids that no view here depends on return false and mark nothing dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock, so a property flagged while this pass runs
        // sets a fresh bit for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAdvertisingId = null;
        java.lang.String viewModelDabIndicatorText = null;
        boolean viewModelShowDABIndicator = false;
        boolean viewModelDarkModeEnabled = false;
        android.graphics.drawable.Drawable mboundView18Background = null;
        int mboundView0BackgroundColor = 0;
        int mboundView1BackgroundColor = 0;
        int mboundView4IconColor = 0;
        int mboundView6TextColor = 0;
        int mboundView8Visibility = 0;
        int mboundView9BackgroundColor = 0;
        int mboundView9TextColor = 0;
        int mboundView10TextColor = 0;
        int mboundView11BackgroundColor = 0;
        int mboundView11TextColor = 0;
        int mboundView12TextColor = 0;
        int mboundView13BackgroundColor = 0;
        int mboundView13TextColor = 0;
        int mboundView14TextColor = 0;
        int mboundView15BackgroundColor = 0;
        int mboundView15TextColor = 0;
        int mboundView16TextColor = 0;
        int mboundView17TextColor = 0;
        java.lang.String viewModelLocation = null;
        java.lang.String locationText = null;
        int dabIndicatorVisibility = 0;
        int topNotchInset = 0;
        boolean viewModelMediaRouterVisible = false;
        int mediaRouterVisibility = 0;
        java.lang.String viewModelFavouriteShows = null;
        java.lang.String favouriteShowsText = null;
        boolean viewModelHasFavouriteShows = false;
        boolean viewModelHasLocation = false;
        // The view model is read into a local once, so one pass uses a single model even if
        // setViewModel runs meanwhile. When it is null, every value keeps its default: false, 0 or
        // null.
        uk.co.eldavan.base.viewmodel.fragment.datamanagment.RPDataManagementFragmentVM viewModel = mViewModel;
        boolean viewModelHasFavouriteStations = false;
        java.lang.String viewModelFavouriteStations = null;
        java.lang.String favouriteStationsText = null;

        // 0x3fff covers bits 0x1 to 0x2000, so the view model reads below are skipped when only
        // branch bits are present.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each mask joins a property's bit with 0x1 and 0x2000. For example 0x3001 = 0x2000 |
            // 0x1000 | 0x1 rereads advertisingId after a full invalidation, a view model swap or
            // an advertisingId change.
            if (((dirtyFlags & 0x3001L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.advertisingId
                        viewModelAdvertisingId = viewModel.advertisingId;
                    }
            }
            if (((dirtyFlags & 0x2011L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.dabIndicatorText
                        viewModelDabIndicatorText = viewModel.dabIndicatorText;
                    }
            }
            if (((dirtyFlags & 0x2009L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.showDABIndicator
                        viewModelShowDABIndicator = viewModel.showDABIndicator;
                    }
                if((dirtyFlags & 0x2009L) != 0) {
                    if(viewModelShowDABIndicator) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                    // A null view model leaves showDABIndicator false, so the indicator is GONE
                    // rather than INVISIBLE and takes no space.
                    dabIndicatorVisibility = ((viewModelShowDABIndicator) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2003 = 0x2000 | 0x2 | 0x1, so the dark mode flag is reread on a full invalidation,
            // a view model swap or a darkModeEnabled change.
            if (((dirtyFlags & 0x2003L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.darkModeEnabled
                        viewModelDarkModeEnabled = viewModel.darkModeEnabled;
                    }
                if((dirtyFlags & 0x2003L) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlags |= 0x80000000000000L;
                        dirtyFlags |= 0x800000000000000L;
                        dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags |= 0x40000000000000L;
                        dirtyFlags |= 0x400000000000000L;
                        dirtyFlags |= 0x1000000000000000L;
                    }
                }


                // Each colour and drawable below is chosen by darkModeEnabled alone. For example,
                // with dark mode off, the mboundView18 button gets the
                // rounded_grey_button_selector drawable and mboundView9 gets grey_e6 behind
                // grey_3a text.
                mboundView18Background = ((viewModelDarkModeEnabled) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView18.getContext(), R.drawable.rounded_grey_button_dark_mode_selector)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView18.getContext(), R.drawable.rounded_grey_button_selector)));
                mboundView9BackgroundColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView9, android.R.color.transparent)) : (getColorFromResource(mboundView9, R.color.grey_e6)));
                mboundView13BackgroundColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView13, android.R.color.transparent)) : (getColorFromResource(mboundView13, R.color.grey_e6)));
                mboundView12TextColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView12, android.R.color.white)) : (getColorFromResource(mboundView12, R.color.grey_3a)));
                mboundView15BackgroundColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView15, android.R.color.transparent)) : (getColorFromResource(mboundView15, R.color.grey_e6)));
                mboundView11TextColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView11, android.R.color.white)) : (getColorFromResource(mboundView11, R.color.grey_3a)));
                // mboundView8 is only shown in dark mode
                mboundView8Visibility = ((viewModelDarkModeEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mboundView10TextColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView10, android.R.color.white)) : (getColorFromResource(mboundView10, R.color.grey_3a)));
                mboundView9TextColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView9, android.R.color.white)) : (getColorFromResource(mboundView9, R.color.grey_3a)));
                // The root background switches between background_dark and background, while the
                // app bar at mboundView1 switches between background_dark and primary.
                mboundView0BackgroundColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView0, R.color.background_dark)) : (getColorFromResource(mboundView0, R.color.background)));
                mboundView13TextColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView13, android.R.color.white)) : (getColorFromResource(mboundView13, R.color.grey_3a)));
                mboundView16TextColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView16, android.R.color.white)) : (getColorFromResource(mboundView16, R.color.grey_3a)));
                mboundView1BackgroundColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView1, R.color.background_dark)) : (getColorFromResource(mboundView1, R.color.primary)));
                mboundView6TextColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView6, android.R.color.white)) : (getColorFromResource(mboundView6, R.color.grey_3a)));
                mboundView15TextColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView15, android.R.color.white)) : (getColorFromResource(mboundView15, R.color.grey_3a)));
                // The icon colour is only computed here; it reaches the image through
                // RPDataBindingComponent.setImageIconColor in the apply section.
                mboundView4IconColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView4, R.color.grey_86)) : (getColorFromResource(mboundView4, R.color.grey_3a)));
                mboundView14TextColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView14, android.R.color.white)) : (getColorFromResource(mboundView14, R.color.grey_3a)));
                mboundView11BackgroundColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView11, android.R.color.transparent)) : (getColorFromResource(mboundView11, R.color.grey_e6)));
                mboundView17TextColor = ((viewModelDarkModeEnabled) ? (getColorFromResource(mboundView17, android.R.color.white)) : (getColorFromResource(mboundView17, R.color.grey_3a)));
            }
            // topNotchInset defaults to 0 when there is no view model, which gives the search bar
            // no extra top padding.
            if (((dirtyFlags & 0x2005L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.topNotchInset
                        topNotchInset = viewModel.topNotchInset;
                    }
            }
            if (((dirtyFlags & 0x2021L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.mediaRouterVisible
                        viewModelMediaRouterVisible = viewModel.mediaRouterVisible;
                    }
                if((dirtyFlags & 0x2021L) != 0) {
                    if(viewModelMediaRouterVisible) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                    // GONE rather than INVISIBLE, so a hidden media route button takes no space in
                    // the toolbar.
                    mediaRouterVisibility = ((viewModelMediaRouterVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x2c01 = 0x2000 | 0x800 | 0x400 | 0x1, so a change to either hasFavouriteShows or
            // favouriteShows rereads the flag, and the text is then rebuilt from both.
            if (((dirtyFlags & 0x2c01L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.hasFavouriteShows
                        viewModelHasFavouriteShows = viewModel.hasFavouriteShows;
                    }
                if((dirtyFlags & 0x2c01L) != 0) {
                    if(viewModelHasFavouriteShows) {
                            // This branch bit is the one tested below before favouriteShows is
                            // read, so the list is fetched only when the flag is true.
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
            }
            // 0x20c1 joins the hasLocation bit 0x40 and the location bit 0x80 with 0x1 and 0x2000,
            // so either property change rebuilds the location text.
            if (((dirtyFlags & 0x20c1L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.hasLocation
                        viewModelHasLocation = viewModel.hasLocation;
                    }
                if((dirtyFlags & 0x20c1L) != 0) {
                    if(viewModelHasLocation) {
                            // Set only when hasLocation is true, and later gates the read of
                            // viewModel.location.
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
            }
            // 0x2301 joins hasFavouriteStations (0x100) and favouriteStations (0x200) with 0x1 and
            // 0x2000.
            if (((dirtyFlags & 0x2301L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.hasFavouriteStations
                        viewModelHasFavouriteStations = viewModel.hasFavouriteStations;
                    }
                if((dirtyFlags & 0x2301L) != 0) {
                    if(viewModelHasFavouriteStations) {
                            // Set only when hasFavouriteStations is true, and later gates the read
                            // of viewModel.favouriteStations.
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
        }
        // These three reads sit outside the 0x3fff block because they depend on the branch bits
        // set above, not on the property bits.
        if ((dirtyFlags & 0x2000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.favouriteStations
                    viewModelFavouriteStations = viewModel.favouriteStations;
                }
        }
        if ((dirtyFlags & 0x20000000000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.location
                    viewModelLocation = viewModel.location;
                }
        }
        if ((dirtyFlags & 0x800000000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.favouriteShows
                    viewModelFavouriteShows = viewModel.favouriteShows;
                }
        }

        // Worked case: with the flag at 0x100 and hasFavouriteStations true, 0x2000000 is set,
        // favouriteStations is read and becomes the text. If the flag is false, the read is
        // skipped and the data_management_no_favourites string is used.
        if ((dirtyFlags & 0x2301L) != 0) {

            if (viewModelHasFavouriteStations) {
                favouriteStationsText = viewModelFavouriteStations;
            }
            else {
                // read mboundView12.Resources.getString(R.string.data_management_no_favourites)
                favouriteStationsText = mboundView12.getResources().getString(R.string.data_management_no_favourites);
            }
        }
        if ((dirtyFlags & 0x2c01L) != 0) {

            if (viewModelHasFavouriteShows) {
                favouriteShowsText = viewModelFavouriteShows;
            }
            else {
                // read mboundView14.Resources.getString(R.string.data_management_no_favourites)
                favouriteShowsText = mboundView14.getResources().getString(R.string.data_management_no_favourites);
            }
        }
        // With a null view model hasLocation stays false, so the data_management_no_location
        // string is shown.
        if ((dirtyFlags & 0x20c1L) != 0) {

            if (viewModelHasLocation) {
                locationText = viewModelLocation;
            }
            else {
                // read mboundView10.Resources.getString(R.string.data_management_no_location)
                locationText = mboundView10.getResources().getString(R.string.data_management_no_location);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2005L) != 0) {
                // Custom setter on the frame; it is applied on the same mask that read
                // topNotchInset.
                uk.co.eldavan.base.view.ContentFrame.setPaddingTop(this.lytSearchBar, topNotchInset);
        }
        // Every colour, drawable and the mboundView8 visibility are applied together under the
        // dark-mode mask they were computed from.
        if ((dirtyFlags & 0x2003L) != 0) {
                // Colour ints are wrapped as drawables because setBackground takes a Drawable.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0BackgroundColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView1BackgroundColor));
                this.mboundView10.setTextColor(mboundView10TextColor);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView11BackgroundColor));
                this.mboundView11.setTextColor(mboundView11TextColor);
                this.mboundView12.setTextColor(mboundView12TextColor);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView13, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView13BackgroundColor));
                this.mboundView13.setTextColor(mboundView13TextColor);
                this.mboundView14.setTextColor(mboundView14TextColor);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView15, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView15BackgroundColor));
                this.mboundView15.setTextColor(mboundView15TextColor);
                this.mboundView16.setTextColor(mboundView16TextColor);
                this.mboundView17.setTextColor(mboundView17TextColor);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView18, mboundView18Background);
                // The icon colour goes through a custom setter rather than a view method.
                uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.mboundView4, mboundView4IconColor);
                this.mboundView6.setTextColor(mboundView6TextColor);
                this.mboundView8.setVisibility(mboundView8Visibility);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView9BackgroundColor));
                this.mboundView9.setTextColor(mboundView9TextColor);
        }
        // The location text is set even when it is the fallback string, so an earlier location is
        // replaced once hasLocation turns false.
        if ((dirtyFlags & 0x20c1L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, locationText);
        }
        // Runs only on a full invalidation: titles, click listeners and the toolbar title do not
        // depend on the view model, so a swap or property change does not reapply them.
        if ((dirtyFlags & 0x2000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mboundView11.getResources().getString(R.string.data_management_favourite_stations_title));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, mboundView13.getResources().getString(R.string.data_management_favourite_shows_title));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, mboundView15.getResources().getString(R.string.data_management_advert_id_title));
                // The listeners read mViewModel when clicked, so they need no rebinding when the
                // view model changes.
                this.mboundView18.setOnClickListener(mCallback156);
                this.mboundView4.setOnClickListener(mCallback155);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mboundView9.getResources().getString(R.string.data_management_your_location));
                // The toolbar title is cleared to null on a full invalidation.
                this.toolBar.setTitle((java.lang.CharSequence) null);
        }
        if ((dirtyFlags & 0x2301L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, favouriteStationsText);
        }
        if ((dirtyFlags & 0x2c01L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, favouriteShowsText);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
                // A null advertisingId, as with no view model, sets null text on mboundView16.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelAdvertisingId);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
                // Visibility is applied to the included layout's root, which hides the whole
                // indicator.
                this.mboundView51.getRoot().setVisibility(dabIndicatorVisibility);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
                // The text is handed to the included binding's variable, and that binding updates
                // its own views.
                this.mboundView51.setIndicatorText(viewModelDabIndicatorText);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
                this.mediaRouterButton.setVisibility(mediaRouterVisibility);
        }
        // Runs last, so the included binding applies the visibility and text set just above in
        // this same pass.
        executeBindingsOn(mboundView51);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.fragment.datamanagment.RPDataManagementFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The source id is the one given to each callback object in the constructor: 2 for the
        // mboundView18 button and 1 for the mboundView4 image.
        switch(sourceId) {
            case 2: {
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click with no view model bound is dropped without any call.
                if (!viewModelJavaLangObjectNull) {
                    return;
                }


                // Clicking the mboundView18 button calls resetApp on the view model.
                viewModel.resetApp();
                break;
            }
            case 1: {
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (!viewModelJavaLangObjectNull) {
                    return;
                }


                // Clicking the mboundView4 image calls close on the view model.
                viewModel.close();
                break;
            }
        }
    }

}
