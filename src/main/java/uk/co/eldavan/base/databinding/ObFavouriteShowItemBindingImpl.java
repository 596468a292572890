/*
 * Keeps a favourite-show tile in step with an OnBoardingFavouriteShowVM: a card that takes clicks,
 * an image, and an overlay frame shown for favourites. Slot 1 observes the view model and slot 0
 * its isFavourite LiveData, and a change in either ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits under the lock and points the LiveData
 * observer at the current field. It then updates the image and the overlay, and on a full pass the
 * click listener. A click calls onServiceSelected on the view model held at that moment.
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

import fr.eldavan.android.viewmodel.view.OnBoardingFavouriteShowVM;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.generated.callback.OnClickListener;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.view.FixedAspectRatioFrameLayout;

/**
 * Implementing the listener lets the click callback built in the constructor route back into
 * _internalCallbackOnClick.
 */
public class ObFavouriteShowItemBindingImpl extends ObFavouriteShowItemBinding implements OnClickListener.Listener {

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
    private final View.OnClickListener mCallback107;

    public ObFavouriteShowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 mapped views are the aspect-ratio root (0), the card (1), the image (2) and the
        // overlay frame (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ObFavouriteShowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 for the isFavourite LiveData, 1 for the view model.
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
        mCallback107 = new OnClickListener(this, 1);
        // The click callback must exist before this first pass, since bit 0x4 set here is the only
        // thing that attaches it to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7, 0x6 and 0x4 masks, so a full pass refreshes the
                // overlay, reloads the image and sets the click listener.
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
            setViewModel((OnBoardingFavouriteShowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OnBoardingFavouriteShowVM ViewModel) {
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
                return onChangeViewModel((OnBoardingFavouriteShowVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFavourite(MutableLiveData<Boolean> ViewModelIsFavourite, int fieldId) {
        // An isFavourite change sets 0x1, which is in 0x7 but not 0x6: only the overlay's
        // visibility is recomputed and the image is not reloaded.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(OnBoardingFavouriteShowVM ViewModel, int fieldId) {
        // Only whole-object notifications count; a notification naming a single property returns
        // false and requests no rebind.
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
        OnBoardingFavouriteShowVM viewModel = mViewModel;
        int viewModelIsFavouriteGetValueViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelIsFavouriteGetValue = false;
        MutableLiveData<Boolean> viewModelIsFavourite = null;
        Boolean viewModelIsFavouriteGetValueJavaLangObjectNull = null;
        String viewModelImageUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the LiveData is null, its registration is dropped, and
                // the overlay ends up INVISIBLE.
                if (viewModel != null) {
                    // read viewModel.isFavourite
                    viewModelIsFavourite = viewModel.isFavourite;
                }
                // Registering again on every pass moves the observer to whichever LiveData the
                // view model holds now, so swapping the view model or its field keeps updates
                // arriving.
                updateLiveDataRegistration(0, viewModelIsFavourite);


                // safeUnbox turns a missing value into false, so a LiveData that has never been
                // set hides the overlay.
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
            // The image URL is read only for a view model change (0x2) or a full pass (0x4).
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

            this.mboundView1.setOnClickListener(mCallback107);
        }
        // INVISIBLE keeps the overlay's space in the layout while hidden.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView3.setVisibility(viewModelIsFavouriteGetValueViewVISIBLEViewINVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        OnBoardingFavouriteShowVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local so the null check and the call use the same
        // reference; with none set, a click does nothing.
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
