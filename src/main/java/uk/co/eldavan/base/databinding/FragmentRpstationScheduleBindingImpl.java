/*
 * Binds a station schedule screen's views to an RPStationScheduleFragmentVM and a FragmentManager,
 * recording what changed as bits in one long. Setters and view-model change notifications set low
 * bits (0x1 to 0x400, plus 0x800 for a full invalidate) and request a rebind. executeBindings
 * later snapshots and clears those bits, reads only the view-model fields the set bits cover, and
 * pushes colours, text, visibility and pager data to the views. An included DAB indicator binding
 * is invalidated, given the lifecycle owner and executed along with this one. A click on the image
 * at index 4 comes back through _internalCallbackOnClick and calls the view model's close().
 */
package uk.co.eldavan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AimTextView;

import java.util.LinkedHashMap;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.generated.callback.OnClickListener;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.view.ContentFrame;
import uk.co.eldavan.base.view.RPStationScheduleTabLayout;
import uk.co.eldavan.base.view.RPStationScheduleViewPager;
import uk.co.eldavan.base.view.RPTabLayout;
import uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton;
import uk.co.eldavan.base.viewmodel.fragment.station.schedule.RPStationScheduleFragmentVM;

public class FragmentRpstationScheduleBindingImpl extends FragmentRpstationScheduleBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view at binding index 5 holds dab_service_indicator_layout, and that layout's
        // binding is placed at index 13 of the 14-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(5, 
            new String[] {"dab_service_indicator_layout"},
            new int[] {13},
            new int[] {R.layout.dab_service_indicator_layout});
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final AppBarLayout mboundView1;
    private final ProgressBar mboundView10;
    private final LinearLayout mboundView11;
    private final ImageView mboundView12;
    private final ImageView mboundView4;
    private final LinearLayout mboundView5;
    /**
     * Binding of the included indicator layout; hasPendingBindings checks its dirty state, and its
     * bindings run at the end of executeBindings.
     */
    private final DabServiceIndicatorLayoutBinding mboundView51;
    private final AimTextView mboundView6;
    private final RPStationScheduleTabLayout mboundView8;
    // listeners
    private final View.OnClickListener mCallback6;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentRpstationScheduleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's tagged views into a 14-entry array and uses sIncludes to
        // put the indicator layout's binding at index 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentRpstationScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observable local fields, and only slot 0, the view
        // model, is registered. Indexes 2, 7, 3 and 9 go to the superclass as typed views; the
        // remaining views are kept in the mboundView fields.
        super(bindingComponent, root, 1
            , (ContentFrame) bindings[2]
            , (ThemeableMediaRouteButton) bindings[7]
            , (Toolbar) bindings[3]
            , (RPStationScheduleViewPager) bindings[9]
            );
        // Clears the tag each view carried for mapBindings, and setRootTag then marks the root
        // with this binding.
        this.lytSearchBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (DabServiceIndicatorLayoutBinding) bindings[13];
        setContainedBinding(this.mboundView51);
        this.mboundView6 = (AimTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (RPStationScheduleTabLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mediaRouterButton.setTag(null);
        this.toolBar.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, no view shows view-model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because every mask in executeBindings includes
                // 0x800, so this single bit re-reads the view model and refreshes every view. The
                // showNoContent read is reached through the branch bits derived from showLoading.
                mDirtyFlags = 0x800L;
        }
        // The included binding keeps its own dirty bits, so it has to be invalidated separately.
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending if either this binding's bits or the included binding's
            // bits are non-zero.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any variable id other than fragmentManager and viewModel, so the
        // caller can tell that the value was not applied.
        boolean variableSet = true;
        if (BR.fragmentManager == variableId) {
            setFragmentManager((FragmentManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RPStationScheduleFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentManager(FragmentManager FragmentManager) {
        // The FragmentManager is not observed, so nothing is registered for it. Bit 0x2 appears
        // only in the pager mask 0x903, so changing the manager rebuilds only the view pager.
        this.mFragmentManager = FragmentManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragmentManager);
        super.requestRebind();
    }
    @Override
    public void setViewModel(RPStationScheduleFragmentVM ViewModel) {
        // Moves the property listener from the old view model to the new one in slot 0, so that
        // later field changes arrive in onFieldChange. Bit 0x1 is in every view-model mask, so all
        // of its fields are re-read.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that the included binding observes with the same lifecycle.
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, namely the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RPStationScheduleFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RPStationScheduleFragmentVM ViewModel, int fieldId) {
        // BR._all sets the same bit as replacing the view model, while each named field gets its
        // own bit so that only the views depending on it refresh. Returning true asks for a
        // rebind; an unknown field returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.topNotchInset) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.toolbarTitle) {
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
        else if (fieldId == BR.showDABIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.mediaRouterVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.daysToServicesMap) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.showLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.showNoContent) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so a change that arrives while binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read below falls back to null, false or 0 when viewModel is null. A missing view
        // model therefore gives light-mode colours, hidden DAB indicator, media route button,
        // progress bar and no-content view, with the tabs visible.
        String viewModelDabIndicatorText = null;
        String viewModelToolbarTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoadingViewVISIBLEViewGONE = 0;
        LinkedHashMap<String, ObservableArrayList<Services.Service>> viewModelDaysToServicesMap = null;
        int viewModelTopNotchInsetInt0 = 0;
        FragmentManager fragmentManager = mFragmentManager;
        RPStationScheduleFragmentVM viewModel = mViewModel;
        boolean viewModelDarkModeEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMediaRouterVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMediaRouterVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelShowNoContent = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowDABIndicator = false;
        boolean viewModelShowLoading = false;
        int viewModelTabLayoutTabUnselectedUnselectedTabColorInt0 = 0;
        int viewModelContainerBackgroundDarkBackgroundColorInt0 = 0;
        int viewModelAppBarLayoutBackgroundDarkBackgroundColorInt0 = 0;
        boolean viewModelShowLoadingBoolean1 = false;
        int viewModelTitleTextTextColorGrey3aColorInt0 = 0;
        boolean viewModelShowLoadingBoolean1ShowNoContentViewModelShowNoContentBoolean0 = false;
        int viewModelShowLoadingBoolean1ShowNoContentViewModelShowNoContentBoolean1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowNoContentViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowDABIndicatorViewVISIBLEViewGONE = 0;
        int viewModelCloseButtonTintGrey3aColorInt0 = 0;

        // 0xfff spans every change bit. The higher bits ORed into the local copy below record
        // which branch a value took, and two of them, 0x8000 and 0x200000, gate the showNoContent
        // read.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each guard combines one field's bit with 0x1 and 0x800; for example, 0x821 is
            // dabIndicatorText (0x20), the view model (0x1) and a full invalidate (0x800).
            if ((dirtyFlags & 0x821L) != 0) {
                    // read viewModel.dabIndicatorText
                    viewModelDabIndicatorText = (viewModel != null) ? viewModel.dabIndicatorText : null;
            }
            if ((dirtyFlags & 0x841L) != 0) {
                    // read viewModel.showDABIndicator
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowDABIndicator = (viewModel != null) ? viewModel.showDABIndicator : false;
                if((dirtyFlags & 0x841L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowDABIndicator) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                    // read viewModel.showDABIndicator ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowDABIndicatorViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelShowDABIndicator ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x811L) != 0) {
                    // read viewModel.toolbarTitle
                    viewModelToolbarTitle = (viewModel != null) ? viewModel.toolbarTitle : null;
            }
            // The mask 0x903 adds fragmentManager (0x2) because the pager binding needs both the
            // map and the manager.
            if ((dirtyFlags & 0x903L) != 0) {
                    // read viewModel.daysToServicesMap
                    viewModelDaysToServicesMap = (viewModel != null) ? viewModel.daysToServicesMap : null;
            }
            // A single dark-mode read drives five colours. When true, the tab text is white, the
            // container and app bar use background_dark, the title at index 6 is white and the
            // image at index 4 is tinted grey_86; when false or null, they use black, background,
            // primary, grey_3a and grey_3a.
            if ((dirtyFlags & 0x805L) != 0) {
                    // read viewModel.darkModeEnabled
                    viewModelDarkModeEnabled = (viewModel != null) ? viewModel.darkModeEnabled : false;
                if((dirtyFlags & 0x805L) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if(viewModelDarkModeEnabled) {
                    // read android.R.color.white
                    viewModelTabLayoutTabUnselectedUnselectedTabColorInt0 = getColorFromResource(mboundView8, android.R.color.white);
                    // read uk.co.eldavan.base.R.color.background_dark
                    viewModelContainerBackgroundDarkBackgroundColorInt0 = getColorFromResource(mboundView0, R.color.background_dark);
                } else {
                    // read android.R.color.black
                    viewModelTabLayoutTabUnselectedUnselectedTabColorInt0 = getColorFromResource(mboundView8, android.R.color.black);
                    // read uk.co.eldavan.base.R.color.background
                    viewModelContainerBackgroundDarkBackgroundColorInt0 = getColorFromResource(mboundView0, R.color.background);
                }
                if(viewModelDarkModeEnabled) {
                    // read uk.co.eldavan.base.R.color.background_dark
                    viewModelAppBarLayoutBackgroundDarkBackgroundColorInt0 = getColorFromResource(mboundView1, R.color.background_dark);
                } else {
                    // read uk.co.eldavan.base.R.color.primary
                    viewModelAppBarLayoutBackgroundDarkBackgroundColorInt0 = getColorFromResource(mboundView1, R.color.primary);
                }
                    // read viewModel.darkModeEnabled ? android.R.color.white : uk.co.eldavan.base.R.color.grey_3a
                    viewModelTitleTextTextColorGrey3aColorInt0 = getColorFromResource(mboundView6, viewModelDarkModeEnabled ? android.R.color.white : R.color.grey_3a);
                    // read viewModel.darkModeEnabled ? uk.co.eldavan.base.R.color.grey_86 : uk.co.eldavan.base.R.color.grey_3a
                    viewModelCloseButtonTintGrey3aColorInt0 = getColorFromResource(mboundView4, viewModelDarkModeEnabled ? R.color.grey_86 : R.color.grey_3a);
            }
            // topNotchInset becomes the top padding of lytSearchBar, and a null view model gives a
            // padding of 0.
            if ((dirtyFlags & 0x809L) != 0) {
                    // read viewModel.topNotchInset
                    viewModelTopNotchInsetInt0 = (viewModel != null) ? viewModel.topNotchInset : 0;
            }
            if ((dirtyFlags & 0x881L) != 0) {
                    // read viewModel.mediaRouterVisible
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMediaRouterVisible = (viewModel != null) ? viewModel.mediaRouterVisible : false;
                if((dirtyFlags & 0x881L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelMediaRouterVisible) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                    // read viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMediaRouterVisibleViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelMediaRouterVisible ? View.VISIBLE : View.GONE;
            }
            // The mask 0xe01 covers showLoading, showNoContent, the view model and a full
            // invalidate, because no-content and tab visibility depend on both flags; the progress
            // bar depends only on 0xa01.
            if ((dirtyFlags & 0xe01L) != 0) {
                    // read viewModel.showLoading
                    viewModelShowLoading = (viewModel != null) ? viewModel.showLoading : false;
                if((dirtyFlags & 0xa01L) != 0) {
                    if(viewModelShowLoading) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read viewModel.showLoading ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoadingViewVISIBLEViewGONE = ((dirtyFlags & 0xa01L) != 0 && !viewModelShowLoading) ? View.GONE : View.VISIBLE;
                    // read !(viewModel.showLoading)
                    viewModelShowLoadingBoolean1 = !(viewModelShowLoading);
                // Not loading sets 0x8000 and 0x200000, which are the bits that allow
                // showNoContent to be read below; while loading, showNoContent is never read.
                if((dirtyFlags & 0xe01L) != 0) {
                    if(viewModelShowLoadingBoolean1) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
        }

        // For example, showLoading false with showNoContent true gives a visible no-content view
        // and hidden tabs, while showLoading true hides both whatever showNoContent holds.
        if ((dirtyFlags & 0x208000L) != 0) {
                // read viewModel.showNoContent
                viewModelShowNoContent = (viewModel != null) ? viewModel.showNoContent : false;
            if((dirtyFlags & 0x200000L) != 0) {
                    // read !(viewModel.showNoContent)
                    viewModelShowLoadingBoolean1ShowNoContentViewModelShowNoContentBoolean0 = !(viewModelShowNoContent);
            }
        }
        if ((dirtyFlags & 0xe01L) != 0) {

                // read !(viewModel.showLoading) ? viewModel.showNoContent : false
                viewModelShowNoContent = viewModelShowLoadingBoolean1 ? viewModelShowNoContent : false;
                // read !(viewModel.showLoading) ? !(viewModel.showNoContent) : false
                viewModelShowLoadingBoolean1ShowNoContentViewModelShowNoContentBoolean0 = viewModelShowLoadingBoolean1 ? viewModelShowLoadingBoolean1ShowNoContentViewModelShowNoContentBoolean0 : false;
            if((dirtyFlags & 0xe01L) != 0) {
                if(viewModelShowNoContent) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0xe01L) != 0) {
                if(viewModelShowLoadingBoolean1ShowNoContentViewModelShowNoContentBoolean0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // no-content view is shown only when not loading and there is no content
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowNoContentViewGONEViewVISIBLE = viewModelShowNoContent ? View.VISIBLE : View.GONE;
                // tabs are shown only when not loading and there is content
                viewModelShowLoadingBoolean1ShowNoContentViewModelShowNoContentBoolean1 = viewModelShowLoadingBoolean1ShowNoContentViewModelShowNoContentBoolean0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x809L) != 0) {

            ContentFrame.setPaddingTop(this.lytSearchBar, viewModelTopNotchInsetInt0);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelContainerBackgroundDarkBackgroundColorInt0));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(viewModelAppBarLayoutBackgroundDarkBackgroundColorInt0));
            RPDataBindingComponent.setImageIconColor(this.mboundView4, viewModelCloseButtonTintGrey3aColorInt0);
            this.mboundView6.setTextColor(viewModelTitleTextTextColorGrey3aColorInt0);
            RPTabLayout.setTabTextColor(this.mboundView8, viewModelTabLayoutTabUnselectedUnselectedTabColorInt0);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.mboundView10.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe01L) != 0) {

            this.mboundView11.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowNoContentViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(viewModelShowLoadingBoolean1ShowNoContentViewModelShowNoContentBoolean1);
        }
        // This work is done only on a full invalidate: a black tint on the image at index 12, the
        // click listener on index 4, linking the tab layout to the view pager, and a null toolbar
        // title, while toolbarTitle goes to the text view at index 6.
        if ((dirtyFlags & 0x800L) != 0) {

            RPDataBindingComponent.setImageIconColor(this.mboundView12, getColorFromResource(this.mboundView12, android.R.color.black));
            this.mboundView4.setOnClickListener(mCallback6);
            RPTabLayout.setViewPager(this.mboundView8, viewPager);
            this.toolBar.setTitle((CharSequence) null);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            // The indicator's text and visibility are set on its binding and root view, and the
            // included binding applies them when executeBindingsOn runs at the end.
            this.mboundView51.setIndicatorText(viewModelDabIndicatorText);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            this.mboundView51.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowDABIndicatorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, viewModelToolbarTitle);
        }
        // The tab layout depends only on the map (mask 0x901), so a new FragmentManager rebuilds
        // the pager in the block below but not the tabs.
        if ((dirtyFlags & 0x901L) != 0) {

            RPStationScheduleTabLayout.setViewPager(this.mboundView8, viewModelDaysToServicesMap);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            this.mediaRouterButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelMediaRouterVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x903L) != 0) {

            RPStationScheduleViewPager.setViewPager(this.viewPager, viewModelDaysToServicesMap, fragmentManager);
        }
        // Runs the included binding's pending bindings in this same pass, after the indicator text
        // was handed to it above.
        executeBindingsOn(mboundView51);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        RPStationScheduleFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.close();
        }
    }
}
