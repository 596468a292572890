/*
 * Keeps the views of a catch-up screen layout in step with an RPCatchupFragmentVM and an
 * RPWrappedLinearLayoutManager by means of a bitmask of dirty flags. Setters and the onFieldChange
 * handlers only set bits in mDirtyFlags under a lock and ask for a rebind. Later, executeBindings
 * takes and clears the mask, reads from the view model only the values whose bits are set, and
 * pushes them into the views. Observed objects are registered by local id so that their later
 * changes come back through onFieldChange. Two included layouts are bound as child bindings and
 * share the same invalidation, lifecycle owner and execution pass. Three click listeners route by
 * source id through _internalCallbackOnClick to view-model actions.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.generated.callback.OnClickListener;

/**
 * Implements the binding for the layout and is also the listener behind the three click callbacks,
 * each of which forwards to _internalCallbackOnClick with its own source id.
 */
public class FragmentRpcatchupBindingImpl extends FragmentRpcatchupBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two included layouts. The view at binding index 6 includes
     * section_catchup_header, whose binding sits at index 17, and index 11 includes
     * dab_service_indicator_layout at index 18. The 20 is the size of the bindings array that
     * mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(6, 
            new String[] {"section_catchup_header"},
            new int[] {17},
            new int[] {uk.co.eldavan.base.R.layout.section_catchup_header});
        sIncludes.setIncludes(11, 
            new String[] {"dab_service_indicator_layout"},
            new int[] {18},
            new int[] {uk.co.eldavan.base.R.layout.dab_service_indicator_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is matched by its id and lands at index 19, which the constructor passes up
        // as the toolbar.
        sViewsWithIds.put(uk.co.eldavan.base.R.id.toolbar, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Views bound directly by this class; most are taken from the bindings slot whose number ends
     * their name, while mboundView111 is the included indicator binding from slot 18.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final DabServiceIndicatorLayoutBinding mboundView111;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView12;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView13;
    @NonNull
    private final uk.co.eldavan.base.view.RPImageButton mboundView14;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final uk.co.eldavan.base.view.ContentFrame mboundView6;
    @NonNull
    private final uk.co.eldavan.base.view.ContentFrame mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback124;
    /**
     * mCallback123 has source id 1 and is set on mboundView8, mCallback124 has id 2 on
     * mboundView12, and mCallback125 has id 3 on mboundView14. All three are attached only in a
     * full-invalidation pass of executeBindings.
     */
    private final android.view.View.OnClickListener mCallback125;
    private final android.view.View.OnClickListener mCallback123;

    /**
     * mapBindings walks the root view and fills a 20-slot array using the include and id tables
     * above; the private constructor then casts each slot to its view or binding type.
     */
    public FragmentRpcatchupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentRpcatchupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable ids, 0 to 6, that onFieldChange switches over;
        // the remaining arguments are the views and the included header binding the base class
        // holds as fields.
        super(bindingComponent, root, 7
            , (uk.co.eldavan.base.databinding.SectionCatchupHeaderBinding) bindings[17]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton) bindings[15]
            , (uk.co.eldavan.base.view.RPVerticalRecyclerView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            );
        setContainedBinding(this.homeHeaderPlayableItemsRow);
        // Clearing each tag removes the marker by which mapBindings located that view.
        this.imgBtnMore.setTag(null);
        this.imgVwLogo.setTag(null);
        this.imgVwLogoColorBackground.setTag(null);
        this.lytAppBar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView111 = (uk.co.eldavan.base.databinding.DabServiceIndicatorLayoutBinding) bindings[18];
        setContainedBinding(this.mboundView111);
        this.mboundView12 = (androidx.cardview.widget.CardView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (uk.co.eldavan.base.view.RPImageButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (uk.co.eldavan.base.view.ContentFrame) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (uk.co.eldavan.base.view.ContentFrame) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mediaRouterButton.setTag(null);
        this.recyclerView.setTag(null);
        // Attaches this binding to the root view so it can be found from the root later.
        setRootTag(root);
        // listeners
        mCallback124 = new OnClickListener(this, 2);
        mCallback125 = new OnClickListener(this, 3);
        mCallback123 = new OnClickListener(this, 1);
        // Must come last. It replaces the all-ones initial mask with 0x80000, which every
        // view-update mask in executeBindings includes, so the first pass binds every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the full-invalidation bit and drops any finer pending bits, because that bit
        // alone makes executeBindings redo every view. The included bindings are invalidated too,
        // so they also rebind.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        homeHeaderPlayableItemsRow.invalidateAll();
        mboundView111.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if either included binding still
     * has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (homeHeaderPlayableItemsRow.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter and returns false for any other id. A value of
        // the wrong type fails at the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.layoutManager == variableId) {
            setLayoutManager((uk.co.eldavan.base.view.RPWrappedLinearLayoutManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.homefragments.catchup.RPCatchupFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The layout manager is not registered as an observable, so only a new call to this setter
     * rebinds it. Its bit, 0x80, reaches just the recyclerView.setLayoutManager block and lies
     * outside the 0xfff6f mask that guards all view-model reads.
     */
    public void setLayoutManager(@Nullable uk.co.eldavan.base.view.RPWrappedLinearLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.homefragments.catchup.RPCatchupFragmentVM ViewModel) {
        // Registering under local id 6 moves change listening from any previous view model to this
        // one, so its property changes arrive in onChangeViewModel. Bit 0x40 is part of every
        // view-model-driven mask, so a new view model refreshes nearly all views.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down to both included bindings so they follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        homeHeaderPlayableItemsRow.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a registered local id to the handler for that object. Each handler turns the
        // changed property id into dirty bits and returns true when it recognises the change,
        // which lets the base class schedule a rebind. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHomeToolbarLayoutVMSettingsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHeaderSectionVM((uk.co.eldavan.base.viewmodel.view.RPPlayableSectionVM) object, fieldId);
            case 2 :
                return onChangeViewModelHomeHeaderSectionVM((uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM) object, fieldId);
            case 3 :
                return onChangeViewModelHomeToolbarLayoutVM((uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM) object, fieldId);
            case 4 :
                return onChangeHomeHeaderPlayableItemsRow((uk.co.eldavan.base.databinding.SectionCatchupHeaderBinding) object, fieldId);
            case 5 :
                return onChangeViewModelHomeHeaderSectionVMHeaderVM((uk.co.eldavan.base.viewmodel.view.RPHeaderVM) object, fieldId);
            case 6 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.homefragments.catchup.RPCatchupFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHomeToolbarLayoutVMSettingsVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHomeToolbarLayoutVMSettingsVisible, int fieldId) {
        // BR._all means the whole ObservableField changed; bit 0x1 reruns the settingsVisible read
        // that drives the visibility of mboundView14.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderSectionVM(uk.co.eldavan.base.viewmodel.view.RPPlayableSectionVM ViewModelHeaderSectionVM, int fieldId) {
        // A whole-section change sets 0x2, while a showMore change sets the narrower 0x100. Both
        // fall inside the 0x80142 mask that recomputes the visibility of mboundView8.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showMore) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeHeaderSectionVM(uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM ViewModelHomeHeaderSectionVM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeToolbarLayoutVM(uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM ViewModelHomeToolbarLayoutVM, int fieldId) {
        // A whole-object change sets 0x8, which is in all three toolbar masks. showDABIndicator
        // (0x200) only reaches the 0x80248 visibility block, and dabIndicatorText (0x400) only
        // reaches the 0x80448 text block.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showDABIndicator) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.dabIndicatorText) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeHeaderPlayableItemsRow(uk.co.eldavan.base.databinding.SectionCatchupHeaderBinding HomeHeaderPlayableItemsRow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeHeaderSectionVMHeaderVM(uk.co.eldavan.base.viewmodel.view.RPHeaderVM ViewModelHomeHeaderSectionVMHeaderVM, int fieldId) {
        // Each logo property has its own bit: background drawable 0x800, alpha 0x1000 and logo
        // drawable 0x2000. A change to one of them refreshes only its own view call, while BR._all
        // sets 0x20, which is shared by all three.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.imgVwLogoColorBackgroundDrawable) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.imgViewLogoAlpha) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.imgVwLogoDrawable) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.homefragments.catchup.RPCatchupFragmentVM ViewModel, int fieldId) {
        // For homeHeaderSectionVM, headerSectionVM and homeToolbarLayoutVM the handler reuses the
        // bits of those nested objects (0x4, 0x2, 0x8). A replaced nested object is therefore
        // re-read and re-registered in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.darkModeEnabled) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.headerHeight) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.homeHeaderSectionVM) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.topNotchInset) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.headerSectionVM) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.numberOfDownloads) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.homeToolbarLayoutVM) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.mediaRouterVisible) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock first. Changes that arrive while views are
        // being updated then set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals, so the whole pass works on one consistent pair
        // even if a setter runs meanwhile.
        uk.co.eldavan.base.view.RPWrappedLinearLayoutManager layoutManager = mLayoutManager;
        uk.co.eldavan.base.viewmodel.fragment.homefragments.catchup.RPCatchupFragmentVM viewModel = mViewModel;
        // These defaults apply when the view model or a nested object is null. A block that runs
        // in that case reads booleans as false, so the visibility values it computes come out as
        // View.GONE.
        int viewModelHeaderSectionVMShowMoreViewVISIBLEViewGONE = 0;
        boolean viewModelDarkModeEnabled = false;
        boolean viewModelHeaderSectionVMShowMore = false;
        boolean viewModelIsCatchupHeaderStyleTwo = false;
        java.lang.String viewModelNumberOfDownloadsJavaLangObjectNull = null;
        int viewModelHomeToolbarLayoutVMSettingsVisibleViewVISIBLEViewGONEInt0 = 0;
        float viewModelHomeHeaderSectionVMHeaderVMImgViewLogoAlpha = 0.0f;
        int viewModelHomeToolbarLayoutVMShowDABIndicatorDabServiceIndicatorLayoutMbo = 0;
        android.graphics.drawable.Drawable viewModelHomeHeaderSectionVMHeaderVMImgVwLogoColorBackgroundDrawable = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHomeToolbarLayoutVMSettingsVisible = null;
        boolean viewModelHomeToolbarLayoutVMSettingsVisible2Int0 = false;
        boolean viewModelHomeToolbarLayoutVMShowDABIndicator = false;
        uk.co.eldavan.base.viewmodel.view.RPPlayableSectionVM viewModelHeaderSectionVM = null;
        int viewModelMediaRouterVisibleMediaRouterButtonVISIBLE = 0;
        int viewModelIsCatchupHeaderStyleTwoMboundView10AndroidColorWhite = 0;
        android.graphics.drawable.Drawable viewModelHomeHeaderSectionVMHeaderVMImgVwLogoDrawable = null;
        android.graphics.drawable.Drawable viewModelIsCatchupHeaderStyleTwoAndroidDrawableDownloadCardBgWhiteBoarderAndroidDrawableDownloadCardBgTranspar = null;
        int mediaRouterButtonAndroidColorWhite = 0;
        boolean viewModelMediaRouterVisible = false;
        uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM viewModelHomeHeaderSectionVM = null;
        uk.co.eldavan.base.viewmodel.view.RPHeaderVM viewModelHomeHeaderSectionVMHeaderVM = null;
        uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM viewModelHomeToolbarLayoutVM = null;
        java.lang.String viewModelHomeToolbarLayoutVMDabIndicatorText = null;
        int viewModelHeaderHeight = 0;
        boolean viewModelDarkModeEnabledBooleanTrueViewModelIsCatchupHeaderStyleTwo = false;
        int viewModelImgBtnMoreGetColorFromResourceImgBtnMoreRGreyAImgBtnMoreAndroidColorWhite = 0;
        int viewModelRecyclerViewBackgroundColor = 0;
        int languageVisible = 0;
        int contextGetColorRColorGreyA9 = 0;
        int viewModelIsCatchupHeaderStyleTwoMboundView14AndroidColorWhite = 0;
        int viewModelTopNotchInset = 0;
        int viewModelLytAppBarBackgroundColor = 0;

        // 0xfff6f covers every view-model bit plus full invalidation, but not 0x10 or 0x80, so a
        // change to the layout manager alone skips all reads.
        if ((dirtyFlags & 0xfff6fL) != 0) {


            // 0x84040 is darkModeEnabled (0x4000), a new view model (0x40) or full invalidation
            // (0x80000).
            if ((dirtyFlags & 0x84040L) != 0) {




                    // read viewModel.darkModeEnabled
                    viewModelDarkModeEnabled = ((viewModel) != null) ? viewModel.darkModeEnabled : false;
                // The high bits record which branch the flag took. 0x4000000000 (dark mode off) is
                // tested further down to decide whether isCatchupHeaderStyleTwo must be read for
                // the imgBtnMore colour.
                if((dirtyFlags & 0x84040L) != 0) {
                    if(viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x8000000000L;
                    } else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                }

                    // read viewModel.darkModeEnabled ? @color/background_dark : @color/background
                    viewModelRecyclerViewBackgroundColor = viewModelDarkModeEnabled ? getColorFromResource(recyclerView, R.color.background_dark) : getColorFromResource(recyclerView, R.color.background);
                    // read viewModel.darkModeEnabled ? @color/background_dark : @color/background
                    viewModelLytAppBarBackgroundColor = viewModelDarkModeEnabled ? getColorFromResource(lytAppBar, R.color.background_dark) : getColorFromResource(lytAppBar, R.color.background);
            }
            // With a null view model the text becomes "0", because numberOfDownloads falls back to
            // 0 before Integer.toString.
            if ((dirtyFlags & 0xa0040L) != 0) {



                    // read Integer.toString(viewModel.numberOfDownloads)
                    viewModelNumberOfDownloadsJavaLangObjectNull = java.lang.Integer.toString((viewModel != null) ? viewModel.numberOfDownloads : 0);
            }
            // Re-reading headerSectionVM and re-registering it under id 1 moves the listener to
            // whatever object the view model now holds, so a swapped section still reports its
            // showMore changes.
            if ((dirtyFlags & 0x80142L) != 0) {


                        // read viewModel.headerSectionVM
                        viewModelHeaderSectionVM = ((viewModel) != null) ? viewModel.headerSectionVM : null;

                        updateRegistration(1, viewModelHeaderSectionVM);


                        // read viewModel.headerSectionVM.showMore
                        viewModelHeaderSectionVMShowMore = ((viewModelHeaderSectionVM) != null) ? viewModelHeaderSectionVM.showMore : false;
                    if((dirtyFlags & 0x80142L) != 0) {
                        if(viewModelHeaderSectionVMShowMore) {
                                dirtyFlags |= 0x2000000000L;
                        } else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }
                    // read viewModel.headerSectionVM.showMore ? View.VISIBLE : View.GONE
                    viewModelHeaderSectionVMShowMoreViewVISIBLEViewGONE = viewModelHeaderSectionVMShowMore ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Style two has no bit of its own. isCatchupHeaderStyleTwo() is a method call,
            // evaluated here only when the view model is replaced or everything is invalidated
            // (0x80040).
            if ((dirtyFlags & 0x80040L) != 0) {


                        // read viewModel.isCatchupHeaderStyleTwo()
                        viewModelIsCatchupHeaderStyleTwo = ((viewModel) != null) ? viewModel.isCatchupHeaderStyleTwo() : false;
                    // 0x10000000000 (style two off) later triggers the grey_a9 lookup used for the
                    // colour of mboundView14.
                    if((dirtyFlags & 0x80040L) != 0) {
                        if(viewModelIsCatchupHeaderStyleTwo) {
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x80000000L;
                                dirtyFlags |= 0x200000000L;
                                dirtyFlags |= 0x20000000000L;
                                dirtyFlags |= 0x80000000000L;
                        } else {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x40000000L;
                                dirtyFlags |= 0x100000000L;
                                dirtyFlags |= 0x10000000000L;
                                dirtyFlags |= 0x40000000000L;
                        }
                    }

                    // read viewModel.isCatchupHeaderStyleTwo() ? @android:color/white : @color/grey_a9
                    viewModelIsCatchupHeaderStyleTwoMboundView10AndroidColorWhite = viewModelIsCatchupHeaderStyleTwo ? getColorFromResource(mboundView10, android.R.color.white) : getColorFromResource(mboundView10, R.color.grey_a9);
                    // read viewModel.isCatchupHeaderStyleTwo() ? @android:color/white : @color/grey_a9
                    mediaRouterButtonAndroidColorWhite = viewModelIsCatchupHeaderStyleTwo ? getColorFromResource(mediaRouterButton, android.R.color.white) : getColorFromResource(mediaRouterButton, R.color.grey_a9);


                    // read viewModel.isCatchupHeaderStyleTwo() ? @drawable/download_card_bg_white_boarder : @drawable/download_card_bg_transparent_boarder
                    viewModelIsCatchupHeaderStyleTwoAndroidDrawableDownloadCardBgWhiteBoarderAndroidDrawableDownloadCardBgTranspar = viewModelIsCatchupHeaderStyleTwo ? (AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.download_card_bg_white_boarder)) : (AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.download_card_bg_transparent_boarder));
                    // read viewModel.isCatchupHeaderStyleTwo() ? View.VISIBLE : View.GONE
                    languageVisible = viewModelIsCatchupHeaderStyleTwo ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x90040 covers topNotchInset, which sets the top margin of mboundView7.
            if ((dirtyFlags & 0x90040L) != 0) {


                    // read viewModel.topNotchInset
                    viewModelTopNotchInset = ((viewModel) != null) ? viewModel.topNotchInset : 0;
            }
            // 0xc0040 covers mediaRouterVisible, which alone shows or hides mediaRouterButton.
            if ((dirtyFlags & 0xc0040L) != 0) {


                    // read viewModel.mediaRouterVisible
                    viewModelMediaRouterVisible = ((viewModel) != null) ? viewModel.mediaRouterVisible : false;
                if((dirtyFlags & 0xc0040L) != 0) {
                    if(viewModelMediaRouterVisible) {
                            dirtyFlags |= 0x200000000000L;
                    } else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                    // read viewModel.mediaRouterVisible ? View.VISIBLE : View.GONE
                    viewModelMediaRouterVisibleMediaRouterButtonVISIBLE = viewModelMediaRouterVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // headerHeight (0x8000) feeds the layout height set on mboundView2.
            if ((dirtyFlags & 0x88040L) != 0) {


                    // read viewModel.headerHeight
                    viewModelHeaderHeight = ((viewModel) != null) ? viewModel.headerHeight : 0;
            }
            // 0x83864 joins the three logo bits with the bits for the view model,
            // homeHeaderSectionVM and headerVM, since a change at any of those levels can alter
            // the logo values. Both nested levels are re-registered, under ids 2 and 5, on each
            // such pass.
            if ((dirtyFlags & 0x83864L) != 0) {



                        // read viewModel.homeHeaderSectionVM
                        viewModelHomeHeaderSectionVM = ((viewModel) != null) ? viewModel.homeHeaderSectionVM : null;

                        updateRegistration(2, viewModelHomeHeaderSectionVM);


                        // read viewModel.homeHeaderSectionVM.headerVM
                        viewModelHomeHeaderSectionVMHeaderVM = ((viewModelHomeHeaderSectionVM) != null) ? viewModelHomeHeaderSectionVM.headerVM : null;

                        updateRegistration(5, viewModelHomeHeaderSectionVMHeaderVM);


                // If headerVM is null the alpha stays at 0.0f, so imgVwLogo is set fully
                // transparent.
                if ((dirtyFlags & 0x81064L) != 0) {


                    if (viewModelHomeHeaderSectionVMHeaderVM != null) {
                        // read viewModel.homeHeaderSectionVM.headerVM.imgViewLogoAlpha
                        viewModelHomeHeaderSectionVMHeaderVMImgViewLogoAlpha = viewModelHomeHeaderSectionVMHeaderVM.imgViewLogoAlpha;
                    }
                }
                // With a null headerVM this drawable stays null, and the background of
                // imgVwLogoColorBackground is set to null.
                if ((dirtyFlags & 0x80864L) != 0) {


                    if (viewModelHomeHeaderSectionVMHeaderVM != null) {
                        // read viewModel.homeHeaderSectionVM.headerVM.imgVwLogoColorBackgroundDrawable
                        viewModelHomeHeaderSectionVMHeaderVMImgVwLogoColorBackgroundDrawable = viewModelHomeHeaderSectionVMHeaderVM.imgVwLogoColorBackgroundDrawable;
                    }
                }
                // With a null headerVM the logo drawable stays null, and the background of
                // imgVwLogo is set to null.
                if ((dirtyFlags & 0x82064L) != 0) {


                    if (viewModelHomeHeaderSectionVMHeaderVM != null) {
                        // read viewModel.homeHeaderSectionVM.headerVM.imgVwLogoDrawable
                        viewModelHomeHeaderSectionVMHeaderVMImgVwLogoDrawable = viewModelHomeHeaderSectionVMHeaderVM.imgVwLogoDrawable;
                    }
                }
            }
            // 0x80649 is the union of the three toolbar masks below, so the toolbar VM is read and
            // registered under id 3 whenever any of them will run.
            if ((dirtyFlags & 0x80649L) != 0) {



                    // read viewModel.homeToolbarLayoutVM
                    viewModelHomeToolbarLayoutVM = ((viewModel) != null) ? viewModel.homeToolbarLayoutVM : null;

                    updateRegistration(3, viewModelHomeToolbarLayoutVM);


                if ((dirtyFlags & 0x80248L) != 0) {



                        // read viewModel.homeToolbarLayoutVM.showDABIndicator
                        viewModelHomeToolbarLayoutVMShowDABIndicator = ((viewModelHomeToolbarLayoutVM) != null) ? viewModelHomeToolbarLayoutVM.showDABIndicator : false;
                    if((dirtyFlags & 0x80248L) != 0) {
                        if(viewModelHomeToolbarLayoutVMShowDABIndicator) {
                                dirtyFlags |= 0x200000L;
                        } else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    // read viewModel.homeToolbarLayoutVM.showDABIndicator ? View.VISIBLE : View.GONE
                    viewModelHomeToolbarLayoutVMShowDABIndicatorDabServiceIndicatorLayoutMbo = viewModelHomeToolbarLayoutVMShowDABIndicator ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // settingsVisible is itself observable and is registered under id 0. Setting a new
                // value into the field therefore reaches onFieldChange without any notification
                // from the toolbar VM.
                if ((dirtyFlags & 0x80049L) != 0) {



                        // read viewModel.homeToolbarLayoutVM.settingsVisible
                        viewModelHomeToolbarLayoutVMSettingsVisible = ((viewModelHomeToolbarLayoutVM) != null) ? viewModelHomeToolbarLayoutVM.settingsVisible : null;

                        updateRegistration(0, viewModelHomeToolbarLayoutVMSettingsVisible);


                        // read viewModel.homeToolbarLayoutVM.settingsVisible.get()
                        viewModelHomeToolbarLayoutVMSettingsVisible2Int0 = androidx.databinding.ViewDataBinding.safeUnbox((viewModelHomeToolbarLayoutVMSettingsVisible != null) ? viewModelHomeToolbarLayoutVMSettingsVisible.get() : null);
                    if((dirtyFlags & 0x80049L) != 0) {
                        if(viewModelHomeToolbarLayoutVMSettingsVisible2Int0) {
                                dirtyFlags |= 0x800000000L;
                        } else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                    // read viewModel.homeToolbarLayoutVM.settingsVisible.get() ? View.VISIBLE : View.GONE
                    viewModelHomeToolbarLayoutVMSettingsVisibleViewVISIBLEViewGONEInt0 = viewModelHomeToolbarLayoutVMSettingsVisible2Int0 ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // The indicator text stays null when the toolbar VM is null.
                if ((dirtyFlags & 0x80448L) != 0) {


                    if (viewModelHomeToolbarLayoutVM != null) {
                        // read viewModel.homeToolbarLayoutVM.dabIndicatorText
                        viewModelHomeToolbarLayoutVMDabIndicatorText = viewModelHomeToolbarLayoutVM.dabIndicatorText;
                    }
                }
            }
        }
        // Runs when dark mode is off. Take a change to darkModeEnabled alone: the mask is 0x4000,
        // so the 0x80040 style-two block above was skipped. Dark mode off sets 0x4000000000, and
        // this block then reads isCatchupHeaderStyleTwo() so the expression below uses the real
        // value rather than the default false.
        if ((dirtyFlags & 0x4000000000L) != 0) {


            if (viewModel != null) {
                    // read viewModel.isCatchupHeaderStyleTwo()
                    viewModelIsCatchupHeaderStyleTwo = viewModel.isCatchupHeaderStyleTwo();
            }
            // The style-two branch bits are set here only when the 0x80040 block also ran, which
            // keeps the grey_a9 lookup tied to that block.
            if ((dirtyFlags & 0x80040L) != 0) {
                if(viewModelIsCatchupHeaderStyleTwo) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x80000000000L;
                } else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x40000000000L;
                }
            }
        }
        // The imgBtnMore text is white when dark mode is on or style two is used, and grey_3a
        // otherwise.
        if ((dirtyFlags & 0x84040L) != 0) {

                // read viewModel.darkModeEnabled ? true : viewModel.isCatchupHeaderStyleTwo()
                viewModelDarkModeEnabledBooleanTrueViewModelIsCatchupHeaderStyleTwo = viewModelDarkModeEnabled ? true : viewModelIsCatchupHeaderStyleTwo;
            if((dirtyFlags & 0x84040L) != 0) {
                if(viewModelDarkModeEnabledBooleanTrueViewModelIsCatchupHeaderStyleTwo) {
                        dirtyFlags |= 0x2000000L;
                } else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                // read (viewModel.darkModeEnabled ? true : viewModel.isCatchupHeaderStyleTwo()) ? @android:color/white : @color/grey_3a
                viewModelImgBtnMoreGetColorFromResourceImgBtnMoreRGreyAImgBtnMoreAndroidColorWhite = viewModelDarkModeEnabledBooleanTrueViewModelIsCatchupHeaderStyleTwo ? getColorFromResource(imgBtnMore, android.R.color.white) : getColorFromResource(imgBtnMore, R.color.grey_3a);
        }
        // grey_a9 is looked up only when style two is off, the one case in which the colour of
        // mboundView14 below uses it.
        if ((dirtyFlags & 0x10000000000L) != 0) {


            // read context.getColor(R.color.grey_a9)
            contextGetColorRColorGreyA9 = ContextCompat.getColor(getRoot().getContext(), R.color.grey_a9);
        }
        if ((dirtyFlags & 0x80040L) != 0) {

                // read viewModel.isCatchupHeaderStyleTwo() ? context.getColor(android.R.color.white) : context.getColor(R.color.grey_a9)
                viewModelIsCatchupHeaderStyleTwoMboundView14AndroidColorWhite = viewModelIsCatchupHeaderStyleTwo ? ContextCompat.getColor(getRoot().getContext(), android.R.color.white) : contextGetColorRColorGreyA9;
        }
        // The included header gets homeHeaderSectionVM as its view model when that object, the
        // view model or everything is invalidated. Its own views update in executeBindingsOn at
        // the end of this pass.
        if ((dirtyFlags & 0x80044L) != 0) {

            this.homeHeaderPlayableItemsRow.setViewModel(viewModelHomeHeaderSectionVM);
        }
        // The colours are wrapped in drawables because setBackground takes a Drawable.
        if ((dirtyFlags & 0x84040L) != 0) {

            this.imgBtnMore.setTextColor(viewModelImgBtnMoreGetColorFromResourceImgBtnMoreRGreyAImgBtnMoreAndroidColorWhite);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lytAppBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelLytAppBarBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.recyclerView, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelRecyclerViewBackgroundColor));
        }
        // languageVisible shows or hides the logo, its background, mboundView5 and mboundView6
        // together, while the icon colours and the card foreground switch between the white and
        // grey_a9 variants.
        if ((dirtyFlags & 0x80040L) != 0) {

            this.imgVwLogo.setVisibility(languageVisible);
            this.imgVwLogoColorBackground.setVisibility(languageVisible);
            uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.mboundView10, viewModelIsCatchupHeaderStyleTwoMboundView10AndroidColorWhite);
            this.mboundView12.setForeground(viewModelIsCatchupHeaderStyleTwoAndroidDrawableDownloadCardBgWhiteBoarderAndroidDrawableDownloadCardBgTranspar);
            uk.co.eldavan.base.view.RPImageButton.setButtonIconColor(this.mboundView14, viewModelIsCatchupHeaderStyleTwoMboundView14AndroidColorWhite);
            this.mboundView5.setVisibility(languageVisible);
            this.mboundView6.setVisibility(languageVisible);
            this.mediaRouterButton.setIconColor(mediaRouterButtonAndroidColorWhite);
        }
        if ((dirtyFlags & 0x81064L) != 0) {

            // setAlpha exists from API 11 on, hence the check against the build SDK level reported
            // by the binding library.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.imgVwLogo.setAlpha(viewModelHomeHeaderSectionVMHeaderVMImgViewLogoAlpha);
            }
        }
        if ((dirtyFlags & 0x82064L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imgVwLogo, viewModelHomeHeaderSectionVMHeaderVMImgVwLogoDrawable);
        }
        if ((dirtyFlags & 0x80864L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imgVwLogoColorBackground, viewModelHomeHeaderSectionVMHeaderVMImgVwLogoColorBackgroundDrawable);
        }
        // The visibility goes on the root of the included indicator layout, since the binding
        // itself is not a view.
        if ((dirtyFlags & 0x80248L) != 0) {

            this.mboundView111.getRoot().setVisibility(viewModelHomeToolbarLayoutVMShowDABIndicatorDabServiceIndicatorLayoutMbo);
        }
        if ((dirtyFlags & 0x80448L) != 0) {

            this.mboundView111.setIndicatorText(viewModelHomeToolbarLayoutVMDabIndicatorText);
        }
        // Listeners and the fixed-size setting are set only on full invalidation. The listeners
        // read mViewModel at click time, so a new view model does not need them reattached.
        if ((dirtyFlags & 0x80000L) != 0) {

            this.mboundView12.setOnClickListener(mCallback124);
            this.mboundView14.setOnClickListener(mCallback125);
            this.mboundView8.setOnClickListener(mCallback123);
            uk.co.eldavan.base.view.RPVerticalRecyclerView.setIsFixedSize(this.recyclerView, false);
        }
        if ((dirtyFlags & 0xa0040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelNumberOfDownloadsJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x80049L) != 0) {

            this.mboundView14.setVisibility(viewModelHomeToolbarLayoutVMSettingsVisibleViewVISIBLEViewGONEInt0);
        }
        // RPImageView.setLayoutHeight is applied to the collapsing toolbar layout mboundView2 with
        // headerHeight as its height.
        if ((dirtyFlags & 0x88040L) != 0) {

            uk.co.eldavan.base.view.RPImageView.setLayoutHeight(this.mboundView2, viewModelHeaderHeight);
        }
        if ((dirtyFlags & 0x90040L) != 0) {

            uk.co.eldavan.base.view.ContentFrame.setLayoutMarginTop(this.mboundView7, viewModelTopNotchInset);
        }
        if ((dirtyFlags & 0x80142L) != 0) {

            this.mboundView8.setVisibility(viewModelHeaderSectionVMShowMoreViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

            this.mediaRouterButton.setVisibility(viewModelMediaRouterVisibleMediaRouterButtonVISIBLE);
        }
        // Uses the local copy taken at the start, which may be null.
        if ((dirtyFlags & 0x80080L) != 0) {

            this.recyclerView.setLayoutManager(layoutManager);
        }
        // The included bindings execute after this one, so the header sees the view model set
        // above within the same pass.
        executeBindingsOn(homeHeaderPlayableItemsRow);
        executeBindingsOn(mboundView111);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id each OnClickListener was given: 1 for mboundView8, 2 for
        // mboundView12 and 3 for mboundView14. Each case copies mViewModel and any nested object
        // into locals, and does nothing when any link in the chain is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.headerSectionVM
                uk.co.eldavan.base.viewmodel.view.RPPlayableSectionVM viewModelHeaderSectionVM = null;
                // viewModel.headerSectionVM != null
                boolean viewModelHeaderSectionVMJavaLangObjectNull = false;
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.homefragments.catchup.RPCatchupFragmentVM viewModel = mViewModel;



                // Id 1 calls onMoreSelected on headerSectionVM, but only when both that object and
                // the view model are non-null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelHeaderSectionVM = viewModel.headerSectionVM;

                    viewModelHeaderSectionVMJavaLangObjectNull = (viewModelHeaderSectionVM) != (null);
                    if (viewModelHeaderSectionVMJavaLangObjectNull) {




                        viewModelHeaderSectionVM.onMoreSelected();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.homefragments.catchup.RPCatchupFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Id 2 opens the downloads page through the view model.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showDownloadsPage();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.homeToolbarLayoutVM != null
                boolean viewModelHomeToolbarLayoutVMJavaLangObjectNull = false;
                // viewModel.homeToolbarLayoutVM
                uk.co.eldavan.base.viewmodel.view.RPHomeToolbarLayoutVM viewModelHomeToolbarLayoutVM = null;
                // viewModel
                uk.co.eldavan.base.viewmodel.fragment.homefragments.catchup.RPCatchupFragmentVM viewModel = mViewModel;



                // Id 3 loads the settings page through homeToolbarLayoutVM.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelHomeToolbarLayoutVM = viewModel.homeToolbarLayoutVM;

                    viewModelHomeToolbarLayoutVMJavaLangObjectNull = (viewModelHomeToolbarLayoutVM) != (null);
                    if (viewModelHomeToolbarLayoutVMJavaLangObjectNull) {




                        viewModelHomeToolbarLayoutVM.loadSettingsPage();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
