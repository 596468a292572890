/*
 * Ties a favourite-station tile to an OnBoardingFavouriteStationVM: a clickable card, a station
 * image, and an overlay frame visible only for favourites. Two observed slots, the view model in
 * slot 1 and its isFavourite LiveData in slot 0, mark bits 0x2 and 0x1 in mDirtyFlags and schedule
 * a rebind. executeBindings swaps those bits out under the lock and observes the current LiveData.
 * It then loads the image and sets the overlay's visibility, attaching the click listener only on
 * a full pass. A card click forwards to onServiceSelected on the view model current at that
 * moment.
 */
package uk.co.eldavan.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import fr.eldavan.android.viewmodel.view.OnBoardingFavouriteStationVM;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.generated.callback.OnClickListener;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.view.FixedAspectRatioFrameLayout;

/**
 * The listener interface is how the click callback created in the constructor calls back into
 * _internalCallbackOnClick.
 */
public class ObFavouriteStationItemBindingImpl extends ObFavouriteStationItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FixedAspectRatioFrameLayout mboundView0;
    @NonNull
    private final CardView mboundView1;
    @NonNull
    private final FrameLayout mboundView3;
    // listeners
    private final View.OnClickListener mCallback35;

    public ObFavouriteStationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the aspect-ratio root at 0, the card at 1, the image at 2 and the
        // overlay frame at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ObFavouriteStationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots are reserved: slot 0 for isFavourite and slot 1 for the view model
        // itself.
        super(bindingComponent, root, 2
            , (ImageView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (FixedAspectRatioFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 1);
        // The callback is built before this call because the full-pass bit 0x4 set here is what
        // attaches it to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 sits inside the 0x7, 0x6 and 0x4 masks, so this pass updates the
                // overlay, the image and the click listener together.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OnBoardingFavouriteStationVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OnBoardingFavouriteStationVM ViewModel) {
        // The view model's listener lives in slot 1, moving from any earlier view model to this
        // one, or removed when null.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFavourite((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((OnBoardingFavouriteStationVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFavourite(MutableLiveData<Boolean> ViewModelIsFavourite, int fieldId) {
        // A LiveData change arrives as BR._all and sets 0x1; since 0x1 & 0x6 is 0, the image keeps
        // its current load and only visibility is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(OnBoardingFavouriteStationVM ViewModel, int fieldId) {
        // A notification for one named property falls through to false, so only whole-object
        // changes trigger a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnBoardingFavouriteStationVM viewModel = mViewModel;
        int viewModelIsFavouriteGetValueViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelIsFavouriteGetValue = false;
        MutableLiveData<Boolean> viewModelIsFavourite = null;
        Boolean viewModelIsFavouriteGetValueJavaLangObjectNull = null;
        String viewModelImageUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model yields a null LiveData, which drops the slot 0 observer and
                // leaves the value false.
                if (viewModel != null) {
                    // read viewModel.isFavourite
                    viewModelIsFavourite = viewModel.isFavourite;
                }
                // Done on every pass so the observer follows whichever LiveData the current view
                // model exposes.
                updateLiveDataRegistration(0, viewModelIsFavourite);


                // A LiveData holding no value gives null here, and safeUnbox below turns that into
                // false, hiding the overlay.
                if (viewModelIsFavourite != null) {
                    // read viewModel.isFavourite.getValue()
                    viewModelIsFavouriteGetValueJavaLangObjectNull = viewModelIsFavourite.getValue();
                }


                // read safeUnbox(viewModel.isFavourite.getValue())
                viewModelIsFavouriteGetValue = ViewDataBinding.safeUnbox(viewModelIsFavouriteGetValueJavaLangObjectNull);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsFavouriteGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(viewModel.isFavourite.getValue()) ? View.VISIBLE : View.INVISIBLE
                viewModelIsFavouriteGetValueViewVISIBLEViewINVISIBLE = ((viewModelIsFavouriteGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
            // Example: an isFavourite-only change has flags 0x1, so 0x1 & 0x6 is 0 and getImageUrl
            // is not called.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Api Calls
            RPDataBindingComponent.loadImage(this.imageView, viewModelImageUrl, null, null, null, null, null, null, false, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback35);
        }
        // View.INVISIBLE rather than GONE keeps the overlay's space reserved when the station is
        // not a favourite.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView3.setVisibility(viewModelIsFavouriteGetValueViewVISIBLEViewINVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        OnBoardingFavouriteStationVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Taking mViewModel into a local once means a concurrent setViewModel cannot swap it
        // between the null check and the call; with no view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onServiceSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.isFavourite
        0x2L: viewModel
        0x4L: null
        0x8L: !safeUnbox(viewModel.isFavourite.getValue()) -> View.INVISIBLE
        0x10L: safeUnbox(viewModel.isFavourite.getValue()) -> View.VISIBLE
    flag mapping end*/
}
