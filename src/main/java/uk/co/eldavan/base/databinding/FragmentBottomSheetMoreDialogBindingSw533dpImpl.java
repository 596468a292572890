/*
 * Keeps a bottom-sheet menu layout in step with a more-menu view model and its playable item. The
 * constructor takes the twelve views found by mapBindings, builds four click callbacks and marks
 * everything dirty. Observable changes then arrive through onFieldChange, which sets bits in
 * mDirtyFlags; executeBindings later takes and clears those bits and pushes only the affected
 * values into the views. Clicks on the four clickable views come back through
 * _internalCallbackOnClick, which forwards them to whatever view model is current at that moment.
 * mDirtyFlags is the one piece of shared state, and every read or write of it happens under a lock
 * on this object.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * Implements the callback listener interface so each click callback can hand its source id back to
 * this binding rather than holding the view model itself.
 */
public class FragmentBottomSheetMoreDialogBindingSw533dpImpl extends FragmentBottomSheetMoreDialogBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null because the layout includes no other layouts and maps no extra
     * id-only views, so mapBindings records only tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Views reached only through this binding, each named by its slot in the array returned by
     * mapBindings; bindings[0] is the root layout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * Click callbacks built in the constructor with source ids 3, 1, 4 and 2 respectively; the id,
     * not the field, decides which branch of _internalCallbackOnClick runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x40;
     * the flag mapping at the end of the class names each bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * Instantiates a new fragment bottom sheet more dialog binding sw533dp impl.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public FragmentBottomSheetMoreDialogBindingSw533dpImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for twelve slots, matching bindings[0] through bindings[11] read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentBottomSheetMoreDialogBindingSw533dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding registers, ids 0 to 2, which
        // onFieldChange switches on; the four views passed up are the ones the parent class
        // exposes as named fields.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[1]
                , (uk.co.eldavan.base.view.RPAnimatedHapticImageButton) bindings[6]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
        );
        // Each tag is cleared once its view has been taken from the bindings array, so the tags
        // used for mapping do not stay on the finished views.
        this.imageView.setTag(null);
        this.imgBtnFavourite.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.txtVwTitleOne.setTag(null);
        this.txtVwTitleTwo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 3);
        mCallback85 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        mCallback88 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 4);
        mCallback86 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit and schedules the first executeBindings, so listeners are
        // attached and views filled even before any view model is set.
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than OR-ing it in; that is enough because every mask tested in
     * executeBindings contains 0x40, so this one bit reruns every step.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags count, as no included layouts are tracked; any nonzero bit,
     * for example 0x4 left by setViewModel before the rebind runs, means a pass is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; for any other id nothing is stored and false tells the caller
     * the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.moremenu.RPMoreMenuFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration on slot 2 moves the change listener from the old view model to the new
     * one. The 0x4 bit is part of every view-model mask (0x45, 0x47, 0x4d, 0x55, 0x65), so all
     * item-driven views refresh, while click listeners and icon tints, guarded by 0x40 alone, are
     * not touched.
     */
    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.moremenu.RPMoreMenuFragmentVM ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is the playable item, 1 its
     * isFavourite field and 2 the view model; returning true makes the base class schedule a
     * rebind, false leaves the views as they are.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPlayableItemVM((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
            case 1:
                return onChangeViewModelPlayableItemVMIsFavourite((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.moremenu.RPMoreMenuFragmentVM) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-object change sets 0x1, which reaches every item mask; a single property sets a
     * narrower bit, so an imageUrl change (0x8) matches only mask 0x4d and reloads just the image.
     * Any other property id returns false and causes no rebind.
     */
    private boolean onChangeViewModelPlayableItemVM(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModelPlayableItemVM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.imageUrl) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.titleTwo) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.titleThree) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-field notification counts; bit 0x2 appears only in mask 0x47, so a toggle
     * refreshes just the heart icon and the favourite label.
     */
    private boolean onChangeViewModelPlayableItemVMIsFavourite(androidx.databinding.ObservableField<Boolean> ViewModelPlayableItemVMIsFavourite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new playableItemVM value sets 0x1, so the next pass re-reads the item and moves
     * registration 0 onto it.
     */
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.moremenu.RPMoreMenuFragmentVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.playableItemVM) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags inside the lock, so a change notified while views are being set
     * marks a fresh bit and gets its own later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default when the view model or item is null: null text, GONE
        // visibility, and a false favourite, which selects the white heart and the
        // add-to-favourites label.
        java.lang.String viewModelPlayableItemVMIsFavouriteText = null;
        java.lang.String viewModelPlayableItemVMTitleOne = null;
        uk.co.eldavan.base.viewmodel.fragment.moremenu.RPMoreMenuFragmentVM viewModel = mViewModel;
        int viewModelPlayableItemVMTitleThreeVisibleViewGONEViewVISIBLE = 0;
        int viewModelPlayableItemVMTitleOneVisibleViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable viewModelPlayableItemVMIsFavouriteDrawable = null;
        java.lang.String viewModelPlayableItemVMTitleTwo = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPlayableItemVMIsFavourite = null;
        java.lang.Boolean viewModelPlayableItemVMIsFavouriteGet = null;
        java.lang.String viewModelPlayableItemVMTitleThree = null;
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModelPlayableItemVM = null;
        boolean viewModelPlayableItemVMIsFavouriteGetValue = false;
        java.lang.String viewModelPlayableItemVMImageUrl = null;
        boolean viewModelPlayableItemVMTitleOneVisibility = false;
        boolean viewModelPlayableItemVMTitleThreeVisibility = false;
        boolean androidBooleanIsTvRoot = false;

        // 0x7f covers bits 0 to 6, every bit that onFieldChange, setViewModel or invalidateAll can
        // set, so the item is re-read whenever any view-model-driven view may need updating.
        if ((dirtyFlags & 0x7fL) != 0) {

            if (viewModel != null) {
                // read viewModel.playableItemVM
                viewModelPlayableItemVM = viewModel.playableItemVM;
            }
            // Registering even a null item drops the listener from any previous item, so a
            // replaced item can no longer mark this binding dirty.
            updateRegistration(0, viewModelPlayableItemVM);

            // 0x45 is item, view model and full refresh (0x1, 0x4, 0x40); no bit exists for
            // titleOne or the two visibilities, so they are re-read only when the whole item or
            // view model changes.
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModelPlayableItemVM != null) {
                    // read viewModel.playableItemVM.titleOneVisibility
                    viewModelPlayableItemVMTitleOneVisibility = viewModelPlayableItemVM.getTitleOneVisibility();
                    // read viewModel.playableItemVM.titleOne
                    viewModelPlayableItemVMTitleOne = viewModelPlayableItemVM.getTitleOne();
                    // read viewModel.playableItemVM.titleThreeVisibility
                    viewModelPlayableItemVMTitleThreeVisibility = viewModelPlayableItemVM.getTitleThreeVisibility();
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModelPlayableItemVMTitleOneVisibility) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModelPlayableItemVMTitleThreeVisibility) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.playableItemVM.titleOneVisibility ? View.VISIBLE : View.GONE
                viewModelPlayableItemVMTitleOneVisibleViewGONEViewVISIBLE = viewModelPlayableItemVMTitleOneVisibility ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.playableItemVM.titleThreeVisibility ? View.VISIBLE : View.GONE
                viewModelPlayableItemVMTitleThreeVisibleViewGONEViewVISIBLE = viewModelPlayableItemVMTitleThreeVisibility ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x4d adds the imageUrl bit 0x8 to 0x45; a lone imageUrl change gives 0x8 & 0x4d =
            // 0x8, so only this read and the image load at the end run.
            if ((dirtyFlags & 0x4dL) != 0) {

                    if (viewModelPlayableItemVM != null) {
                        // read viewModel.playableItemVM.imageUrl
                        viewModelPlayableItemVMImageUrl = viewModelPlayableItemVM.getImageUrl();
                    }

            }
            // 0x55 adds the titleTwo bit 0x10 to 0x45, so a titleTwo change re-reads only this
            // text.
            if ((dirtyFlags & 0x55L) != 0) {

                    if (viewModelPlayableItemVM != null) {
                        // read viewModel.playableItemVM.titleTwo
                        viewModelPlayableItemVMTitleTwo = viewModelPlayableItemVM.getTitleTwo();
                    }

            }
            // 0x65 adds the titleThree bit 0x20 to 0x45, so a titleThree change re-reads only this
            // text.
            if ((dirtyFlags & 0x65L) != 0) {

                    if (viewModelPlayableItemVM != null) {
                        // read viewModel.playableItemVM.titleThree
                        viewModelPlayableItemVMTitleThree = viewModelPlayableItemVM.getTitleThree();
                    }

            }
            // 0x47 adds the isFavourite bit 0x2, so both a new item and a toggle of the field
            // re-read the favourite state.
            if ((dirtyFlags & 0x47L) != 0) {

                    if (viewModelPlayableItemVM != null) {
                        // read viewModel.playableItemVM.isFavourite
                        viewModelPlayableItemVMIsFavourite = viewModelPlayableItemVM.isFavourite();
                    }
                    // Slot 1 follows whichever isFavourite field the current item returns; with no
                    // item it is registered as null, so an old field stops notifying.
                    updateRegistration(1, viewModelPlayableItemVMIsFavourite);

                    // get is called only on a field that exists; a null field or a null stored
                    // value is turned into false by safeUnbox.
                    if (viewModelPlayableItemVMIsFavourite != null) {
                        viewModelPlayableItemVMIsFavouriteGet = viewModelPlayableItemVMIsFavourite.get();
                    }
                    // read viewModel.playableItemVM.isFavourite.get()
                    viewModelPlayableItemVMIsFavouriteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayableItemVMIsFavouriteGet);
                    if ((dirtyFlags & 0x47L) != 0) {
                        if (viewModelPlayableItemVMIsFavouriteGetValue) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }
                    if ((dirtyFlags & 0x47L) != 0) {
                        if (viewModelPlayableItemVMIsFavouriteGetValue) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }

                    // read viewModel.playableItemVM.isFavourite.get() ? @drawable/rp_heartsurround_filled : @drawable/rp_heartsurround_white
                    viewModelPlayableItemVMIsFavouriteDrawable = viewModelPlayableItemVMIsFavouriteGetValue ? AppCompatResources.getDrawable(imgBtnFavourite.getContext(), R.drawable.rp_heartsurround_filled) : AppCompatResources.getDrawable(imgBtnFavourite.getContext(), R.drawable.rp_heartsurround_white);
                    // read viewModel.playableItemVM.isFavourite.get() ? @string/remove_from_favourites : @string/add_to_favourites
                    viewModelPlayableItemVMIsFavouriteText = viewModelPlayableItemVMIsFavouriteGetValue ? mboundView7.getResources().getString(R.string.remove_from_favourites) : mboundView7.getResources().getString(R.string.add_to_favourites);
            }
        }
        // The TV resource is read only on a full refresh, since nothing else here can change it;
        // true on TV yields false.
        if ((dirtyFlags & 0x40L) != 0) {

                // read !@bool/is_tv
                androidBooleanIsTvRoot = !getRoot().getContext().getResources().getBoolean(R.bool.is_tv);
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // The favourite button is focusable everywhere except where the TV resource is true.
            this.imgBtnFavourite.setFocusable(androidBooleanIsTvRoot);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The third argument sets clickability, so the favourite button gets callback 2 and is
            // clickable only when the TV resource is false, while the three layouts get callbacks
            // 1, 3 and 4 regardless.
            ViewBindingAdapter.setClickListener(this.imgBtnFavourite, mCallback86, androidBooleanIsTvRoot);
            this.mboundView10.setOnClickListener(mCallback88);
            // Both icons are tinted white once, on full refresh, through the app's image-colour
            // adapter.
            uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.mboundView11, getColorFromResource(this.mboundView11, android.R.color.white));
            this.mboundView5.setOnClickListener(mCallback85);
            this.mboundView8.setOnClickListener(mCallback87);
            uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.mboundView9, getColorFromResource(this.mboundView9, android.R.color.white));
        }
        // Both views follow one boolean: true shows the filled heart and the remove label, false
        // the white heart and the add label.
        if ((dirtyFlags & 0x47L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imgBtnFavourite, viewModelPlayableItemVMIsFavouriteDrawable);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelPlayableItemVMIsFavouriteText);
        }
        // txtVwTitleOne follows titleOneVisibility while txtVwTitleTwo follows
        // titleThreeVisibility.
        if ((dirtyFlags & 0x45L) != 0) {
            this.txtVwTitleOne.setVisibility(viewModelPlayableItemVMTitleOneVisibleViewGONEViewVISIBLE);
            this.txtVwTitleTwo.setVisibility(viewModelPlayableItemVMTitleThreeVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // mboundView2 shows titleOne; txtVwTitleOne shows titleTwo and txtVwTitleTwo shows
            // titleThree, each refreshed under its own bit.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPlayableItemVMTitleOne);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            // Passes only the URL; every other loader argument is null or false.
            uk.co.eldavan.base.utils.RPDataBindingComponent.loadImage(this.imageView, viewModelPlayableItemVMImageUrl, null, null, null, null, null, null, false, null);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            TextViewBindingAdapter.setText(this.txtVwTitleTwo, viewModelPlayableItemVMTitleThree);
        }
        if ((dirtyFlags & 0x55L) != 0) {
            TextViewBindingAdapter.setText(this.txtVwTitleOne, viewModelPlayableItemVMTitleTwo);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 is mboundView5, 2 imgBtnFavourite, 3 mboundView8
        // and 4 mboundView10. The view model is read at click time, and a click with no view model
        // or no item does nothing.
        switch (sourceId) {
            case 3: {
                // viewModel.playableItemVM.onShare()
                uk.co.eldavan.base.viewmodel.fragment.moremenu.RPMoreMenuFragmentVM viewModel = mViewModel;
                if (viewModel != null) {
                    uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModelPlayableItemVM = viewModel.playableItemVM;
                    if (viewModelPlayableItemVM != null) {
                        viewModelPlayableItemVM.onShare();
                    }
                }

                break;
            }
            // Same action as case 2, so both mboundView5 and the heart button toggle the
            // favourite.
            case 1: {
                // viewModel.playableItemVM.addRemoveFavourite()
                uk.co.eldavan.base.viewmodel.fragment.moremenu.RPMoreMenuFragmentVM viewModel = mViewModel;
                if (viewModel != null) {
                    uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModelPlayableItemVM = viewModel.playableItemVM;
                    if (viewModelPlayableItemVM != null) {
                        viewModelPlayableItemVM.addRemoveFavourite();
                    }
                }

                break;
            }
            // Needs only the view model, not its playable item, so it works even when
            // playableItemVM is null.
            case 4: {
                // viewModel.showStationSchedule()
                uk.co.eldavan.base.viewmodel.fragment.moremenu.RPMoreMenuFragmentVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showStationSchedule();
                }

                break;
            }
            case 2: {
                // viewModel.playableItemVM.addRemoveFavourite()
                uk.co.eldavan.base.viewmodel.fragment.moremenu.RPMoreMenuFragmentVM viewModel = mViewModel;
                if (viewModel != null) {
                    uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModelPlayableItemVM = viewModel.playableItemVM;
                    if (viewModelPlayableItemVM != null) {
                        viewModelPlayableItemVM.addRemoveFavourite();
                    }
                }

                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.playableItemVM
        flag 1 (0x2L): viewModel.playableItemVM.isFavourite
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.playableItemVM.imageUrl
        flag 4 (0x10L): viewModel.playableItemVM.titleTwo
        flag 5 (0x20L): viewModel.playableItemVM.titleThree
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): !viewModel.playableItemVM.titleThreeVisibility
        flag 8 (0x100L): viewModel.playableItemVM.titleThreeVisibility
        flag 9 (0x200L): !viewModel.playableItemVM.titleOneVisibility
        flag 10 (0x400L): viewModel.playableItemVM.titleOneVisibility
        flag 11 (0x800L): !viewModel.playableItemVM.isFavourite.get()
        flag 12 (0x1000L): viewModel.playableItemVM.isFavourite.get()
        flag 13 (0x2000L): !viewModel.playableItemVM.isFavourite.get()
        flag 14 (0x4000L): viewModel.playableItemVM.isFavourite.get()
    flag mapping end*/
}
