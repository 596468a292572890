/*
 * Binds a bottom-sheet menu for one playable item: title texts and their visibility, an image
 * loaded from a URL, a favourite toggle whose icon and label follow the item's favourite flag, and
 * rows that open a schedule or share the item. Three observable slots are watched: the view model
 * (slot 2), its playableItemVM (slot 0) and that item's isFavourite field (slot 1). Their
 * notifications set bits in mDirtyFlags through onFieldChange. executeBindings takes and clears
 * the bits, re-points slots 0 and 1 at whatever objects the view model holds now, and updates only
 * the views whose masks match. Clicks return through _internalCallbackOnClick, keyed by source id.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * Implements the callback Listener so each OnClickListener built in the constructor reports its
 * source id to _internalCallbackOnClick.
 */
public class FragmentBottomSheetMoreDialogBindingImpl extends FragmentBottomSheetMoreDialogBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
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
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public FragmentBottomSheetMoreDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 views, indices 0 to 11. Indices 1, 3, 4 and 6 go to the superclass fields imageView,
        // txtVwTitleOne, txtVwTitleTwo and imgBtnFavourite; the rest go to the mboundView fields
        // named by their index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetMoreDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching ids 0 to 2 used with updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (uk.co.eldavan.base.view.RPAnimatedHapticImageButton) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            );
        // Clearing tags on every bound view removes the markers mapBindings used to locate them.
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
        mCallback14 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 4);
        mCallback15 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 2);
        mCallback16 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 3);
        mCallback13 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Leaves only 0x40 set, so the first pass binds every view and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 item replaced or wholly changed, 0x2 isFavourite value, 0x4 view
                // model, 0x8 imageUrl, 0x10 titleTwo, 0x20 titleThree, 0x40 full refresh. 0x40 is
                // inside every mask executeBindings tests, and it is the only bit that reapplies
                // the listeners, tints and the TV check.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the view model is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.fragment.moremenu.RPMoreMenuFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.fragment.moremenu.RPMoreMenuFragmentVM ViewModel) {
        // Slot 2 watches the view model itself; slots 0 and 1, for its item and favourite flag,
        // are re-pointed inside executeBindings, not here.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each slot's object is cast to the type registered in that slot; ids outside 0 to
                // 2 report no change.
                return onChangeViewModelPlayableItemVM((uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM) object, fieldId);
            case 1 :
                return onChangeViewModelPlayableItemVMIsFavourite((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.fragment.moremenu.RPMoreMenuFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * Item properties map to narrow bits so only the matching view refreshes: imageUrl to 0x8,
     * titleTwo to 0x10, titleThree to 0x20. titleOne and the visibility flags refresh only on a
     * whole-object change (0x1).
     */
    private boolean onChangeViewModelPlayableItemVM(uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM ViewModelPlayableItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.titleTwo) {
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
        return false;
    }
    /**
     * ObservableField reports a new value as a whole-object change, so only BR._all is handled.
     */
    private boolean onChangeViewModelPlayableItemVMIsFavourite(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPlayableItemIsFavourite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A playableItemVM change sets 0x1, the same bit as a whole-item change, so every item-based
     * view refreshes and the item is re-registered.
     */
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.fragment.moremenu.RPMoreMenuFragmentVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.playableItemVM) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during the pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.eldavan.base.viewmodel.fragment.moremenu.RPMoreMenuFragmentVM viewModel = mViewModel;
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModelPlayableItem = null;
        boolean androidBooleanBoolTvViewRootContextAndroidResResIdIsTv = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPlayableItemIsFavourite = null;
        java.lang.Boolean viewModelPlayableItemIsFavouriteGet = null;
        java.lang.String viewModelPlayableItemTitleThree = null;
        java.lang.String viewModelPlayableItemImageUrl = null;
        java.lang.String viewModelPlayableItemTitleTwo = null;
        java.lang.String viewModelPlayableItemTitleOne = null;
        boolean viewModelPlayableItemTitleOneVisibility = false;
        boolean viewModelPlayableItemTitleThreeVisibility = false;
        int viewModelPlayableItemTitleOneVisibilityViewGONE = 0;
        int viewModelPlayableItemTitleThreeVisibilityViewGONE = 0;
        boolean viewModelPlayableItemIsFavouriteGetBooleanUnbox = false;
        android.graphics.drawable.Drawable viewModelPlayableItemIsFavouriteGetBooleanUnboxConstSrcImageViewImageDrawable = null;
        java.lang.String viewModelPlayableItemIsFavouriteGetBooleanUnboxMboundView7AndroidStringFalseAndroidStringTrue = null;

        // The TV resource is read only on a full refresh; the stored value is its negation, so on
        // a non-TV device the favourite button is focusable and clickable.
        if ((dirtyFlags & 0x40L) != 0) {

                // read !@bool/is_tv
                androidBooleanBoolTvViewRootContextAndroidResResIdIsTv = !getRoot().getContext().getResources().getBoolean(R.bool.is_tv);
        }
        if ((dirtyFlags & 0x7fL) != 0) {
                // Without a view model the item stays null, which unregisters slot 0 and leaves
                // every item-derived value at its default.
                if (viewModel != null) {
                    // read viewModel.playableItemVM
                    viewModelPlayableItem = viewModel.playableItemVM;
                }
                // Re-pointing slot 0 here makes the binding follow the view model to a new item,
                // dropping the listener on the old one.
                updateRegistration(0, viewModelPlayableItem);


            // 0x45 covers title one and both visibility flags. With no item both flags stay false,
            // so both title views become GONE.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModelPlayableItem != null) {
                        // read viewModel.playableItemVM.titleOneVisibility
                        viewModelPlayableItemTitleOneVisibility = viewModelPlayableItem.getTitleOneVisibility();
                        // read viewModel.playableItemVM.titleOne
                        viewModelPlayableItemTitleOne = viewModelPlayableItem.getTitleOne();
                        // read viewModel.playableItemVM.titleThreeVisibility
                        viewModelPlayableItemTitleThreeVisibility = viewModelPlayableItem.getTitleThreeVisibility();
                    }
                if((dirtyFlags & 0x45L) != 0) {
                    if(viewModelPlayableItemTitleOneVisibility) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x45L) != 0) {
                    if(viewModelPlayableItemTitleThreeVisibility) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.playableItemVM.titleOneVisibility ? View.VISIBLE : View.GONE
                    viewModelPlayableItemTitleOneVisibilityViewGONE = (viewModelPlayableItemTitleOneVisibility) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewModel.playableItemVM.titleThreeVisibility ? View.VISIBLE : View.GONE
                    viewModelPlayableItemTitleThreeVisibilityViewGONE = (viewModelPlayableItemTitleThreeVisibility) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x47 adds the isFavourite bit, so a flipped flag refreshes just the heart icon and
            // its label.
            if ((dirtyFlags & 0x47L) != 0) {
                    if (viewModelPlayableItem != null) {
                        // read viewModel.playableItemVM.isFavourite
                        viewModelPlayableItemIsFavourite = viewModelPlayableItem.isFavourite();
                    }
                    // Slot 1 follows the item's current isFavourite field, so replacing either the
                    // item or the field moves the listener.
                    updateRegistration(1, viewModelPlayableItemIsFavourite);


                if (viewModelPlayableItemIsFavourite != null) {
                    // read viewModel.playableItemVM.isFavourite.get()
                    viewModelPlayableItemIsFavouriteGet = viewModelPlayableItemIsFavourite.get();
                }


                    // safeUnbox turns a null Boolean, from a missing item or an unset field, into
                    // false. For example, true picks the filled heart and the
                    // remove-from-favourites text; false or null picks the white heart and the add
                    // text.
                    viewModelPlayableItemIsFavouriteGetBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayableItemIsFavouriteGet);
                if((dirtyFlags & 0x47L) != 0) {
                    if(viewModelPlayableItemIsFavouriteGetBooleanUnbox) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.playableItemVM.isFavourite.get() ? R.drawable.rp_heartsurround_filled : R.drawable.rp_heartsurround_white
                    viewModelPlayableItemIsFavouriteGetBooleanUnboxConstSrcImageViewImageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgBtnFavourite.getContext(), viewModelPlayableItemIsFavouriteGetBooleanUnbox ? R.drawable.rp_heartsurround_filled : R.drawable.rp_heartsurround_white);
                    // read viewModel.playableItemVM.isFavourite.get() ? @string/remove_from_favourites : @string/add_to_favourites
                    viewModelPlayableItemIsFavouriteGetBooleanUnboxMboundView7AndroidStringFalseAndroidStringTrue = mboundView7.getResources().getString(viewModelPlayableItemIsFavouriteGetBooleanUnbox ? R.string.remove_from_favourites : R.string.add_to_favourites);
            }
            // Each title and the image URL are read under their own mask; a titleThree change
            // (0x20) refreshes only txtVwTitleTwo.
            if ((dirtyFlags & 0x65L) != 0) {

                if (viewModelPlayableItem != null) {
                    // read viewModel.playableItemVM.titleThree
                    viewModelPlayableItemTitleThree = viewModelPlayableItem.getTitleThree();
                }
            }
            if ((dirtyFlags & 0x4dL) != 0) {

                if (viewModelPlayableItem != null) {
                    // read viewModel.playableItemVM.imageUrl
                    viewModelPlayableItemImageUrl = viewModelPlayableItem.getImageUrl();
                }
            }
            if ((dirtyFlags & 0x55L) != 0) {

                if (viewModelPlayableItem != null) {
                    // read viewModel.playableItemVM.titleTwo
                    viewModelPlayableItemTitleTwo = viewModelPlayableItem.getTitleTwo();
                }
            }
        }
        if ((dirtyFlags & 0x4dL) != 0) {

            // The URL is null when there is no item; the other loadImage options are left null or
            // false.
            uk.co.eldavan.base.utils.RPDataBindingComponent.loadImage(this.imageView, viewModelPlayableItemImageUrl, null, null, null, null, null, null, false, (uk.co.eldavan.base.utils.RPDataBindingComponent.ImageLoadCallback) null);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.imgBtnFavourite.setFocusable(androidBooleanBoolTvViewRootContextAndroidResResIdIsTv);
            // setClickListener installs the listener and sets clickable from the flag, so on TV
            // the button keeps the listener but is neither clickable nor focusable.
            androidx.databinding.adapters.ViewBindingAdapter.setClickListener(this.imgBtnFavourite, mCallback15, androidBooleanBoolTvViewRootContextAndroidResResIdIsTv);
            this.mboundView10.setOnClickListener(mCallback14);
            // Both icons get a fixed white tint, so this is applied only on a full refresh.
            uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.mboundView11, getColorFromResource(mboundView11, android.R.color.white));
            this.mboundView5.setOnClickListener(mCallback13);
            this.mboundView8.setOnClickListener(mCallback16);
            uk.co.eldavan.base.utils.RPDataBindingComponent.setImageIconColor(this.mboundView9, getColorFromResource(mboundView9, android.R.color.white));
        }
        if ((dirtyFlags & 0x47L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgBtnFavourite, viewModelPlayableItemIsFavouriteGetBooleanUnboxConstSrcImageViewImageDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPlayableItemIsFavouriteGetBooleanUnboxMboundView7AndroidStringFalseAndroidStringTrue);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPlayableItemTitleOne);
            // Text and visibility come from different item properties: mboundView2 shows titleOne,
            // txtVwTitleOne's visibility follows titleOneVisibility, and txtVwTitleTwo's
            // visibility follows titleThreeVisibility.
            this.txtVwTitleOne.setVisibility(viewModelPlayableItemTitleOneVisibilityViewGONE);
            this.txtVwTitleTwo.setVisibility(viewModelPlayableItemTitleThreeVisibilityViewGONE);
        }
        if ((dirtyFlags & 0x55L) != 0) {

            // txtVwTitleOne displays titleTwo, refreshed on 0x10 or any broader change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleOne, viewModelPlayableItemTitleTwo);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleTwo, viewModelPlayableItemTitleThree);
        }
    }

    /**
     * Each case re-reads mViewModel and its playableItemVM at click time, so a click after the
     * item was replaced acts on the new item; nothing happens if either is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.fragment.moremenu.RPMoreMenuFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.playableItemVM
        uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM viewModelPlayableItem = null;
        // viewModel.playableItemVM != null
        boolean viewModelPlayableItemJavaLangObjectNull = false;



        switch(sourceId) {
            // Sources 1 and 2 both toggle the favourite, one from mboundView5 and one from
            // imgBtnFavourite.
            case 1: {
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelPlayableItem = viewModel.playableItemVM;

                    viewModelPlayableItemJavaLangObjectNull = (viewModelPlayableItem) != (null);
                    if (viewModelPlayableItemJavaLangObjectNull) {




                        viewModelPlayableItem.addRemoveFavourite();
                    }
                }
                break;
            }
            // Source 4, from mboundView10, needs only the view model, not an item.
            case 4: {
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showStationSchedule();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelPlayableItem = viewModel.playableItemVM;

                    viewModelPlayableItemJavaLangObjectNull = (viewModelPlayableItem) != (null);
                    if (viewModelPlayableItemJavaLangObjectNull) {




                        viewModelPlayableItem.addRemoveFavourite();
                    }
                }
                break;
            }
            // Source 3, from mboundView8, shares the item the view model holds now.
            case 3: {
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelPlayableItem = viewModel.playableItemVM;

                    viewModelPlayableItemJavaLangObjectNull = (viewModelPlayableItem) != (null);
                    if (viewModelPlayableItemJavaLangObjectNull) {




                        viewModelPlayableItem.onShare();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
