/*
 * Binds one list row to an RPPlayableItemVM and a nullable showHeader flag. It copies titles, line
 * limits, visibilities, text colours, download state and playback progress onto sixteen mapped
 * views, and sends three click sources back to the view model. Setters and property-change
 * notifications never touch views; they only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads only the
 * view-model values whose bits are set, and writes only the views that depend on them. Click
 * handlers read mViewModel when the click happens, so a tap always goes to whichever view model is
 * set at that moment.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * Implements the callback Listener so the three OnClickListener objects built in the constructor
 * can call _internalCallbackOnClick with their own source id.
 */
public class PlayableListShowItemBindingImpl extends PlayableListShowItemBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Null because the row layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Holds views that have an id but no binding expression; mapBindings places each one at
        // the index stored here.
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 15 is the last slot of the 16-entry view array, and the constructor hands it to
        // the superclass as the third view.
        sViewsWithIds.put(R.id.lytPlayFavWrapper, 15);
    }

    /**
     * Index 0 is the root; these six views are held only here because only this class writes to
     * them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final uk.co.eldavan.base.view.RPDownloadButtonView mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel mboundView14;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listener callback
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    // listener callback
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    // listener callback
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true before any bind has run;
     * the first executeBindings resets it to zero. Bits 0x1 to 0x1000 are the only ones ever ORed
     * into this field.
     */
    private long mDirtyFlags = -1L;

    public PlayableListShowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the view array size: indices 0 to 14 are tagged bound views and 15 comes from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PlayableListShowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the view model, registered in
        // setViewModel and dispatched in onFieldChange. The casts fail with ClassCastException if
        // the layout's views at these indices have other types.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[12]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[6]
                , (uk.co.eldavan.base.view.RPPlayAnimationImageView) bindings[13]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[8]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
                );
        // Clearing each bound view's tag removes the marker mapBindings used to place it in the
        // array.
        this.btnPlayerPlay.setTag(null);
        this.lytDownload.setTag(null);
        this.lytTitleThreeWrapper.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (uk.co.eldavan.base.view.RPDownloadButtonView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.prgBuffering.setTag(null);
        this.txtVwPrefix.setTag(null);
        this.txtVwSectionTitle.setTag(null);
        this.txtVwTitleOne.setTag(null);
        this.txtVwTitleThree.setTag(null);
        this.txtVwTitleTwo.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the row view.
        setRootTag(root);
        // listeners
        mCallback55 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        mCallback56 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        mCallback57 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind; until it runs, the views keep their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because every mask in executeBindings includes 0x1000, so
            // any other pending bits would add nothing.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work, including the 0x1000 from
            // invalidateAll or the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than showHeader and viewModel, so a caller can tell the
        // variable does not belong to this layout; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.showHeader == variableId) {
            setShowHeader((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowHeader(@Nullable java.lang.Boolean ShowHeader) {
        // Bit 0x2 drives only the header's visibility; a null value is later unboxed to false,
        // which hides the header.
        this.mShowHeader = ShowHeader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showHeader);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel) {
        // Moves observation slot 0 from the previous view model to this one, so later property
        // changes on it arrive through onFieldChange; passing null only drops the old observer.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every view-model mask in executeBindings, so swapping view models
            // refreshes every view-model-driven view but not the header.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot falls through and returns
        // false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModel, int fieldId) {
        // BR._all means the whole object changed, so it is handled like a new view model with bit
        // 0x1.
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
        else if (fieldId == BR.downloaded) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.requested) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.downloadProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.playButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.isCurrentService) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Properties with no bit here, such as titleOne or the line counts, return false and cause
        // no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside the lock means a change that arrives mid-bind sets
        // a fresh bit and triggers another pass instead of being lost. Bits above 0x1000 ORed in
        // later exist only in this local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive for any value whose source is not read, for
        // example when mViewModel is null.
        int viewModelProgress = 0;
        java.lang.Boolean showHeader = mShowHeader;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowHeader = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowHeaderViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRequested = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDownloaded = false;
        uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton viewModelPlayButton = null;
        java.lang.String viewModelTitleOne = null;
        java.lang.String viewModelTitleTwo = null;
        boolean viewModelPlayButtonEqualsSTOP = false;
        boolean viewModelDarkModeEnabled = false;
        int viewModelTitleThreeLineCount = 0;
        boolean viewModelIsCurrentService = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTitleThreeVisibilityViewVISIBLEViewGONE = 0;
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
        java.lang.String viewModelTitleThree = null;
        int viewModelDarkModeEnabledAndroidColorWhiteColorGrey3a = 0;
        int viewModelDarkModeEnabledAndroidColorWhiteColorCardTitleBlack = 0;
        int viewModelDarkModeEnabledColorGreyD8ColorCardTitleGrey = 0;
        int viewModelDarkModeEnabledColorGreyD8ColorCardTitleBlack = 0;
        boolean viewModelTitleThreeVisibility = false;
        boolean viewModelTitleTwoVisibility = false;
        boolean viewModelPlayButtonVisibility = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPlayButtonVisibilityViewVISIBLEViewINVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTitleTwoVisibilityViewVISIBLEViewGONE = 0;
        java.lang.Float viewModelDownloadProgress = null;
        java.lang.Boolean viewModelNewTagVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNewTagVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelNewTagVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelTitleOneVisibility = false;
        java.lang.Boolean viewModelRequested = null;
        boolean viewModelCanDownload = false;
        boolean viewModelPlayButtonEqualsBUFFER = false;
        java.lang.Boolean viewModelDownloaded = null;
        int viewModelTitleOneLineCount = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTitleOneVisibilityViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCanDownloadViewVISIBLEViewGONE = 0;
        int viewModelTitleTwoLineCount = 0;
        boolean viewModelPlayButtonEqualsPAUSE = false;
        boolean viewModelPlayButtonEqualsBUFFERAndViewModelIsCurrentService = false;
        boolean viewModelPlayButtonEqualsBUFFEROrSTOP = false;
        boolean viewModelPlayButtonEqualsBUFFEROrSTOPOrPAUSE = false;
        boolean viewModelPlayButtonEqualsBUFFEROrSTOPOrPAUSEAndViewModelIsCurrentService = false;
        int btnPlayerPlayVisibility = 0;
        int prgBufferingVisibility = 0;

        // Mask 0x1002 matches the header bit or a full refresh. safeUnbox turns a null showHeader
        // into false, so mboundView1 becomes GONE.
        if ((dirtyFlags & 0x1002L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(showHeader)
                androidxDatabindingViewDataBindingSafeUnboxShowHeader = androidx.databinding.ViewDataBinding.safeUnbox(showHeader);
            if ((dirtyFlags & 0x1002L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxShowHeader) {
                        // Branch bits like these record which side of a condition was taken. They
                        // live only in the local dirtyFlags and never reach mDirtyFlags.
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(showHeader) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowHeaderViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowHeader) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1ffd covers the full-refresh bit and every view-model bit except 0x2, so a header-only
        // change skips all view-model reads.
        if ((dirtyFlags & 0x1ffdL) != 0) {


            // These getters have no property bit of their own. They are re-read only for a new
            // view model, BR._all or a full refresh, so a change to one of them needs one of those
            // three events before it shows.
            if ((dirtyFlags & 0x1001L) != 0) {

                    // With a null view model these stay false, 0 and null. The title rows and
                    // download button then get GONE, mboundView11 gets INVISIBLE, and the text
                    // views get a max-lines value of 0.
                    if (viewModel != null) {
                        // read viewModel.titleTwoLineCount
                        viewModelTitleTwoLineCount = viewModel.getTitleTwoLineCount();
                        // read viewModel.titleOneVisibility
                        viewModelTitleOneVisibility = viewModel.getTitleOneVisibility();
                        // read viewModel.titleThreeLineCount
                        viewModelTitleThreeLineCount = viewModel.getTitleThreeLineCount();
                        // read viewModel.titleTwoVisibility
                        viewModelTitleTwoVisibility = viewModel.getTitleTwoVisibility();
                        // read viewModel.titleThreeVisibility
                        viewModelTitleThreeVisibility = viewModel.getTitleThreeVisibility();
                        // read viewModel.canDownload
                        viewModelCanDownload = viewModel.canDownload();
                        // read viewModel.playButtonVisibility
                        viewModelPlayButtonVisibility = viewModel.getPlayButtonVisibility();
                        // read viewModel.titleOne
                        viewModelTitleOne = viewModel.getTitleOne();
                        // read viewModel.titleOneLineCount
                        viewModelTitleOneLineCount = viewModel.getTitleOneLineCount();
                    }
                if ((dirtyFlags & 0x1001L) != 0) {
                    if (viewModelTitleOneVisibility) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x1001L) != 0) {
                    if (viewModelTitleTwoVisibility) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x1001L) != 0) {
                    if (viewModelTitleThreeVisibility) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x1001L) != 0) {
                    if (viewModelCanDownload) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x1001L) != 0) {
                    if (viewModelPlayButtonVisibility) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }


                    // read viewModel.titleOneVisibility ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTitleOneVisibilityViewVISIBLEViewGONE = ((viewModelTitleOneVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.titleTwoVisibility ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTitleTwoVisibilityViewVISIBLEViewGONE = ((viewModelTitleTwoVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.titleThreeVisibility ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTitleThreeVisibilityViewVISIBLEViewGONE = ((viewModelTitleThreeVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.canDownload ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanDownloadViewVISIBLEViewGONE = ((viewModelCanDownload) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.playButtonVisibility ? View.VISIBLE : View.INVISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPlayButtonVisibilityViewVISIBLEViewINVISIBLE = ((viewModelPlayButtonVisibility) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Read as a field, not a getter; a null view model yields 0 for the progress panel.
            if ((dirtyFlags & 0x1801L) != 0) {


                    // read viewModel.progress
                    viewModelProgress = ((viewModel != null) ? (viewModel.progress) : (0));
            }
            // titleThree has bit 0x20, so only txtVwTitleThree's text is rewritten when it
            // changes.
            if ((dirtyFlags & 0x1021L) != 0) {


                    // read viewModel.titleThree
                    viewModelTitleThree = ((viewModel != null) ? (viewModel.getTitleThree()) : (null));
            }
            // Mask 0x1601 covers playButton (0x200), isCurrentService (0x400), a new view model
            // and a full refresh. Every play-state comparison below is gated by it.
            if ((dirtyFlags & 0x1601L) != 0) {


                    // read viewModel.playButton
                    viewModelPlayButton = ((viewModel != null) ? (viewModel.playButton) : (null));


                    // read viewModel.playButton == RPPlayBarVM.PlayButton.BUFFER
                    viewModelPlayButtonEqualsBUFFER = ((viewModelPlayButton) == (uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton.BUFFER));
                if ((dirtyFlags & 0x1601L) != 0) {
                    // These bits copy the short-circuit of the binding expressions. 0x4000
                    // (BUFFER) means isCurrentService must be read for btnPlayerPlay. 0x800000000
                    // (not BUFFER) means the STOP comparison must be made.
                    if (viewModelPlayButtonEqualsBUFFER) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            // Mask 0x1005 matches darkModeEnabled (0x4); a null view model counts as dark mode
            // off.
            if ((dirtyFlags & 0x1005L) != 0) {


                    // read viewModel.darkModeEnabled
                    viewModelDarkModeEnabled = ((viewModel != null) ? (viewModel.darkModeEnabled) : (false));
                if ((dirtyFlags & 0x1005L) != 0) {
                    if (viewModelDarkModeEnabled) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read viewModel.darkModeEnabled ? @android:color/white : @color/grey_3a
                    viewModelDarkModeEnabledAndroidColorWhiteColorGrey3a = ((viewModelDarkModeEnabled) ? (getColorFromResource(txtVwSectionTitle, android.R.color.white)) : (getColorFromResource(txtVwSectionTitle, R.color.grey_3a)));
                    // read viewModel.darkModeEnabled ? @android:color/white : @color/card_title_black
                    viewModelDarkModeEnabledAndroidColorWhiteColorCardTitleBlack = ((viewModelDarkModeEnabled) ? (getColorFromResource(txtVwTitleOne, android.R.color.white)) : (getColorFromResource(txtVwTitleOne, R.color.card_title_black)));
                    // read viewModel.darkModeEnabled ? @color/grey_d8 : @color/card_title_grey
                    viewModelDarkModeEnabledColorGreyD8ColorCardTitleGrey = ((viewModelDarkModeEnabled) ? (getColorFromResource(txtVwTitleThree, R.color.grey_d8)) : (getColorFromResource(txtVwTitleThree, R.color.card_title_grey)));
                    // read viewModel.darkModeEnabled ? @color/grey_d8 : @color/card_title_black
                    viewModelDarkModeEnabledColorGreyD8ColorCardTitleBlack = ((viewModelDarkModeEnabled) ? (getColorFromResource(txtVwTitleTwo, R.color.grey_d8)) : (getColorFromResource(txtVwTitleTwo, R.color.card_title_black)));
            }
            // Mask 0x1011 matches newTagVisible (0x10), which controls txtVwPrefix; a null value
            // unboxes to false and hides it.
            if ((dirtyFlags & 0x1011L) != 0) {


                    // read viewModel.newTagVisible
                    viewModelNewTagVisible = ((viewModel != null) ? (viewModel.newTagVisible) : (null));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.newTagVisible)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNewTagVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewTagVisible);
                if ((dirtyFlags & 0x1011L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelNewTagVisible) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.newTagVisible) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNewTagVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNewTagVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1009L) != 0) {


                    // read viewModel.titleTwo
                    viewModelTitleTwo = ((viewModel != null) ? (viewModel.getTitleTwo()) : (null));
            }
            // downloadProgress stays a nullable Float and is passed on unboxed, so null reaches
            // the download button's adapter as is.
            if ((dirtyFlags & 0x1101L) != 0) {


                    // read viewModel.downloadProgress
                    viewModelDownloadProgress = ((viewModel != null) ? (viewModel.downloadProgress) : (null));
            }
            // requested and downloaded each have their own bit, and null unboxes to false before
            // reaching the download button.
            if ((dirtyFlags & 0x1081L) != 0) {


                    // read viewModel.requested
                    viewModelRequested = ((viewModel != null) ? (viewModel.requested) : (null));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.requested)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRequested = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRequested);
            }
            if ((dirtyFlags & 0x1041L) != 0) {


                    // read viewModel.downloaded
                    viewModelDownloaded = ((viewModel != null) ? (viewModel.downloaded) : (null));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.downloaded)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDownloaded = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDownloaded);
            }
        }
        // Read only when playButton is BUFFER; otherwise it stays false, and the false branch of
        // the BUFFER test below never uses it.
        if ((dirtyFlags & 0x4000L) != 0) {


                // read viewModel.isCurrentService
                viewModelIsCurrentService = ((viewModel != null) ? (viewModel.isCurrentService) : (false));
        }
        // STOP is compared only when the value was not BUFFER, matching the short-circuit of
        // BUFFER || STOP.
        if ((dirtyFlags & 0x800000000L) != 0) {


                // read viewModel.playButton == RPPlayBarVM.PlayButton.STOP
                viewModelPlayButtonEqualsSTOP = ((viewModelPlayButton) == (uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton.STOP));
        }
        // Example: BUFFER with isCurrentService true gives INVISIBLE for btnPlayerPlay, so the
        // buffering view can take its place; BUFFER on a different item, or any other state, gives
        // VISIBLE.
        if ((dirtyFlags & 0x1601L) != 0) {


                // read viewModel.playButton == RPPlayBarVM.PlayButton.BUFFER ? viewModel.isCurrentService : false
                viewModelPlayButtonEqualsBUFFERAndViewModelIsCurrentService = ((viewModelPlayButtonEqualsBUFFER) ? (viewModelIsCurrentService) : (false));
                // read viewModel.playButton == RPPlayBarVM.PlayButton.BUFFER ? true : viewModel.playButton == RPPlayBarVM.PlayButton.STOP
                viewModelPlayButtonEqualsBUFFEROrSTOP = ((viewModelPlayButtonEqualsBUFFER) ? (true) : (viewModelPlayButtonEqualsSTOP));
            if ((dirtyFlags & 0x1601L) != 0) {
                if (viewModelPlayButtonEqualsBUFFERAndViewModelIsCurrentService) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x1601L) != 0) {
                if (viewModelPlayButtonEqualsBUFFEROrSTOP) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read (viewModel.playButton == RPPlayBarVM.PlayButton.BUFFER && viewModel.isCurrentService) ? View.INVISIBLE : View.VISIBLE
                btnPlayerPlayVisibility = ((viewModelPlayButtonEqualsBUFFERAndViewModelIsCurrentService) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // PAUSE is compared only under 0x8000, which is set when the value is neither BUFFER nor
        // STOP.
        if ((dirtyFlags & 0x8000L) != 0) {


                // read viewModel.playButton == RPPlayBarVM.PlayButton.PAUSE
                viewModelPlayButtonEqualsPAUSE = ((viewModelPlayButton) == (uk.co.eldavan.base.viewmodel.view.RPPlayBarVM.PlayButton.PAUSE));
        }
        if ((dirtyFlags & 0x1601L) != 0) {


                // read (BUFFER || STOP) ? true : viewModel.playButton == RPPlayBarVM.PlayButton.PAUSE
                viewModelPlayButtonEqualsBUFFEROrSTOPOrPAUSE = ((viewModelPlayButtonEqualsBUFFEROrSTOP) ? (true) : (viewModelPlayButtonEqualsPAUSE));
            if ((dirtyFlags & 0x1601L) != 0) {
                if (viewModelPlayButtonEqualsBUFFEROrSTOPOrPAUSE) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
        }
        // Read again because for STOP or PAUSE the BUFFER-only read under 0x4000 was skipped, and
        // viewModelIsCurrentService would otherwise still be false.
        if ((dirtyFlags & 0x400000000000L) != 0) {


                // read viewModel.isCurrentService
                if (viewModel != null) {
                    viewModelIsCurrentService = viewModel.isCurrentService;
                }
        }
        // Example: PAUSE with isCurrentService true makes prgBuffering VISIBLE. The same state on
        // another item, or a playButton of null or any other value, makes it INVISIBLE, which
        // keeps its layout space.
        if ((dirtyFlags & 0x1601L) != 0) {


                // read (BUFFER || STOP || PAUSE) ? viewModel.isCurrentService : false
                viewModelPlayButtonEqualsBUFFEROrSTOPOrPAUSEAndViewModelIsCurrentService = ((viewModelPlayButtonEqualsBUFFEROrSTOPOrPAUSE) ? (viewModelIsCurrentService) : (false));
            if ((dirtyFlags & 0x1601L) != 0) {
                if (viewModelPlayButtonEqualsBUFFEROrSTOPOrPAUSEAndViewModelIsCurrentService) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }


                // read (BUFFER || STOP || PAUSE) && viewModel.isCurrentService ? View.VISIBLE : View.INVISIBLE
                prgBufferingVisibility = ((viewModelPlayButtonEqualsBUFFEROrSTOPOrPAUSEAndViewModelIsCurrentService) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // Both play views are written together because both visibilities come from the same
        // playButton and isCurrentService reads.
        if ((dirtyFlags & 0x1601L) != 0) {
            this.btnPlayerPlay.setVisibility(btnPlayerPlayVisibility);
            this.prgBuffering.setVisibility(prgBufferingVisibility);
        }
        // Listeners are attached only on a full refresh, that is the first bind and after
        // invalidateAll. The listener objects are final and read mViewModel when clicked, so a new
        // view model needs no rewiring.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.lytDownload.setOnClickListener(mCallback56);
            this.mboundView11.setOnClickListener(mCallback57);
            this.mboundView3.setOnClickListener(mCallback55);
        }
        // Both txtVwPrefix and txtVwTitleThree take titleThreeLineCount as their line limit.
        if ((dirtyFlags & 0x1001L) != 0) {

            this.lytTitleThreeWrapper.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTitleThreeVisibilityViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCanDownloadViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelPlayButtonVisibilityViewVISIBLEViewINVISIBLE);
            this.txtVwPrefix.setMaxLines(viewModelTitleThreeLineCount);
            this.txtVwTitleOne.setMaxLines(viewModelTitleOneLineCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleOne, viewModelTitleOne);
            this.txtVwTitleOne.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTitleOneVisibilityViewVISIBLEViewGONE);
            this.txtVwTitleThree.setMaxLines(viewModelTitleThreeLineCount);
            this.txtVwTitleTwo.setMaxLines(viewModelTitleTwoLineCount);
            this.txtVwTitleTwo.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTitleTwoVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1002L) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowHeaderViewVISIBLEViewGONE);
        }
        // The static adapters on RPDownloadButtonView get the unboxed download state. Each call is
        // gated by its own property bit, so one field changing does not re-apply the others.
        if ((dirtyFlags & 0x1041L) != 0) {

            uk.co.eldavan.base.view.RPDownloadButtonView.setDownloaded(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxViewModelDownloaded);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            uk.co.eldavan.base.view.RPDownloadButtonView.setDownloading(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxViewModelRequested);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            uk.co.eldavan.base.view.RPDownloadButtonView.setDownloadProgress(this.mboundView10, viewModelDownloadProgress);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanelKt.setProgress(this.mboundView14, viewModelProgress);
        }
        // Mask 0x1201 omits the isCurrentService bit. The value passed depends only on playButton,
        // so an isCurrentService-only change re-applies visibility but does not call setPlaying.
        if ((dirtyFlags & 0x1201L) != 0) {

            uk.co.eldavan.base.view.RPPlayBarBufferImageView.setPlaying(this.prgBuffering, viewModelPlayButtonEqualsBUFFEROrSTOPOrPAUSE);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            this.txtVwPrefix.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelNewTagVisibleViewVISIBLEViewGONE);
        }
        // All four text colours switch together on the single darkModeEnabled value computed
        // above.
        if ((dirtyFlags & 0x1005L) != 0) {

            this.txtVwSectionTitle.setTextColor(viewModelDarkModeEnabledAndroidColorWhiteColorGrey3a);
            this.txtVwTitleOne.setTextColor(viewModelDarkModeEnabledAndroidColorWhiteColorCardTitleBlack);
            this.txtVwTitleThree.setTextColor(viewModelDarkModeEnabledColorGreyD8ColorCardTitleGrey);
            this.txtVwTitleTwo.setTextColor(viewModelDarkModeEnabledColorGreyD8ColorCardTitleBlack);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleThree, viewModelTitleThree);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleTwo, viewModelTitleTwo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel = mViewModel;
        // Both locals hold the same field, read once per click. A setViewModel running at the same
        // time cannot null the reference between the null check and the call.
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModel_ = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_ = false;



            // sourceId 3 (mboundView11) toggles playback, 2 (lytDownload) downloads or deletes,
            // and 1 (mboundView3) selects the service. A null view model turns any click into a
            // no-op, and an unknown id does nothing.
            switch(sourceId) {
                case 3: {
                    // viewModel != null
                    viewModelJavaLangObjectNull_ = (viewModel_) != (null);
                    // viewModel != null
                    if (viewModelJavaLangObjectNull_) {

                        viewModel_.togglePlayback();
                    }
                    break;
                }
                case 2: {

                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // viewModel != null
                    if (viewModelJavaLangObjectNull) {

                        viewModel.downloadOrDelete();
                    }
                    break;
                }
                case 1: {
                    // viewModel != null
                    viewModelJavaLangObjectNull_ = (viewModel_) != (null);
                    // viewModel != null
                    if (viewModelJavaLangObjectNull_) {

                        viewModel_.onServiceSelected();
                    }
                    break;
                }
            }
    }
}
