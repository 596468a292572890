/*
 * Binds a station header list item (a main image, a small service image inside a card, and three
 * text views) to an RPPlayableItemVM, several layout variables and an RPStationFragmentVM. Each
 * setter or observed view-model change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose masks match.
 * The constructor ends with invalidateAll, whose 0x800 bit is in every mask, so the first pass
 * fills every view and attaches the click listener. A click on txtVwTitleTwo reaches
 * _internalCallbackOnClick through onClickCallback and opens the station description pop-up.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.viewmodel.fragment.station.RPStationFragmentVM;
import uk.co.eldavan.base.viewmodel.view.RPPlayableItemVM;

/**
 * Also acts as the click listener target: the shared OnClickListener calls back into
 * _internalCallbackOnClick with the source id given at construction.
 */
public class PlayableItemStyleStationHeaderBindingImpl extends PlayableItemStyleStationHeaderBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView titleOneView;
    /**
     * Views held only here, not in the superclass; the frame and linear layouts get their tags
     * cleared and nothing else.
     */
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    /**
     * Its visibility follows showSmallIcon, so hiding it hides the service image inside it as
     * well.
     */
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    /**
     * Shows viewModel.service's image URL, loaded with no size limits, fallback or callback.
     */
    @NonNull
    private final android.widget.ImageView serviceImageView;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onClickCallback;

    public PlayableItemStyleStationHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 8 tells mapBindings how many tagged views to collect, so the bindings array holds
        // indices 0 to 7 and the casts below depend on that order.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private PlayableItemStyleStationHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 2 is the number of observable slots, matching the two updateRegistration ids used
        // for stationViewModel (0) and viewModel (1).
        super(bindingComponent, roots[0]
            , 2
            , (android.widget.ImageView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
            );
        // Tags are cleared once mapBindings has read them, so they no longer mark the views as
        // bound.
        this.imageView.setTag(null);
        this.titleOneView = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[0];
        this.titleOneView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[3];
        this.cardView.setTag(null);
        this.serviceImageView = (android.widget.ImageView) bindings[4];
        this.serviceImageView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[5];
        this.linearLayout.setTag(null);
        this.txtVwTitleOne.setTag(null);
        this.txtVwTitleTwo.setTag(null);
        // Attaches this binding to the root views, so the root can later be mapped back to this
        // binding.
        setRootTag(roots);
        // listeners
        onClickCallback = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Needed so the first executeBindings runs with the full-rebind bit set; without it the
        // views would stay empty until a variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs the bits: 0x800 alone already matches every
                // branch in executeBindings, so the older bits add nothing.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a single variable bit such as 0x4 from
            // setImageLoadCallback.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id that matches none of the variables returns false; a value of the wrong type for a
        // matched id fails on the cast.
        boolean variableSet = true;
        if (BR.imageLoadCallback == variableId) {
            setImageLoadCallback((RPDataBindingComponent.ImageLoadCallback) variable);
        }
        else if (BR.showSmallIcon == variableId) {
            setShowSmallIcon((Boolean) variable);
        }
        else if (BR.requiredImageHeight == variableId) {
            setRequiredImageHeight((Integer) variable);
        }
        else if (BR.requiredImageWidth == variableId) {
            setRequiredImageWidth((Integer) variable);
        }
        else if (BR.fallbackUrl == variableId) {
            setFallbackUrl((String) variable);
        }
        else if (BR.stationViewModel == variableId) {
            setStationViewModel((RPStationFragmentVM) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RPPlayableItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageLoadCallback(@Nullable RPDataBindingComponent.ImageLoadCallback ImageLoadCallback) {
        // Every setter follows the same order: store the field, set its bit under the lock, then
        // request a rebind, so the next executeBindings sees both the new value and its bit.
        this.mImageLoadCallback = ImageLoadCallback;
        synchronized(this) {
            // 0x4 is only in the 0x976 mask, so a new callback reloads only the main image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageLoadCallback);
        super.requestRebind();
    }
    @Override
    public void setShowSmallIcon(@Nullable Boolean ShowSmallIcon) {
        this.mShowSmallIcon = ShowSmallIcon;
        synchronized(this) {
            // 0x8 is only in the 0x808 mask, so this changes the card's visibility and nothing
            // else.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showSmallIcon);
        super.requestRebind();
    }
    @Override
    public void setRequiredImageHeight(@Nullable Integer RequiredImageHeight) {
        this.mRequiredImageHeight = RequiredImageHeight;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.requiredImageHeight);
        super.requestRebind();
    }
    @Override
    public void setRequiredImageWidth(@Nullable Integer RequiredImageWidth) {
        this.mRequiredImageWidth = RequiredImageWidth;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.requiredImageWidth);
        super.requestRebind();
    }
    @Override
    public void setFallbackUrl(@Nullable String FallbackUrl) {
        this.mFallbackUrl = FallbackUrl;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fallbackUrl);
        super.requestRebind();
    }
    @Override
    public void setStationViewModel(@Nullable RPStationFragmentVM StationViewModel) {
        // Registering before storing moves change observation from the old view model to the new
        // one; passing null removes the observation.
        updateRegistration(0, StationViewModel);
        this.mStationViewModel = StationViewModel;
        synchronized(this) {
            // 0x1 is in none of the masks in executeBindings, so setting this changes no view; the
            // click handler reads the field when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stationViewModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RPPlayableItemVM ViewModel) {
        // Slot 1 routes this view model's property changes to onChangeViewModel through
        // onFieldChange.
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
        // The ids match the updateRegistration slots; a true result tells the base binding that
        // the change matters and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeStationViewModel((RPStationFragmentVM) object, fieldId);
            case 1 :
                return onChangeViewModel((RPPlayableItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStationViewModel(RPStationFragmentVM StationViewModel, int fieldId) {
        // Only a whole-object change (BR._all) is noted; any single property of the station view
        // model is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(RPPlayableItemVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.service) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.titleTwo) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.titleThree) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Any other property, such as titleOne or the line counts, returns false and triggers
        // nothing; those values refresh only when the whole view model changes or a full rebind
        // runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock means a change made while binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works from one consistent set of values.
        RPDataBindingComponent.ImageLoadCallback imageLoadCallback = mImageLoadCallback;
        java.lang.Boolean showSmallIcon = mShowSmallIcon;
        java.lang.Integer requiredImageHeight = mRequiredImageHeight;
        java.lang.Integer requiredImageWidth = mRequiredImageWidth;
        java.lang.String fallbackUrl = mFallbackUrl;
        RPStationFragmentVM stationViewModel = mStationViewModel;
        RPPlayableItemVM viewModel = mViewModel;

        int viewModelTitleThreeVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelServiceImageUrl = null;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelTitleThree = null;
        int viewModelTitleTwoVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitleOne = null;
        int viewModelTitleThreeLineCount = 0;
        int viewModelTitleOneLineCount = 0;
        boolean viewModelTitleThreeVisibility = false;
        boolean viewModelTitleTwoNotEmpty = false;
        boolean serviceNotNull = false;
        int serviceNullInt0Int4 = 0;
        boolean showSmallIconUnboxed = false;
        int showSmallIconInt0Int8 = 0;
        java.lang.String viewModelTitleTwo = null;
        uk.co.eldavan.base.model.Services.Service viewModelService = null;

        // 0x808 is the full-rebind bit plus showSmallIcon; a null showSmallIcon unboxes to false,
        // which gives GONE.
        if ((dirtyFlags & 0x808L) != 0) {

            showSmallIconUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showSmallIcon);
            if((dirtyFlags & 0x808L) != 0) {
                if(showSmallIconUnboxed) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // read showSmallIcon ? 0 : 8
            showSmallIconInt0Int8 = showSmallIconUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The main image URL is re-read for its own bit or for any image option (0x4, 0x10, 0x20,
        // 0x40) or a view-model change, since loadImage needs the URL again each time; with no
        // view model it stays null.
        if ((dirtyFlags & 0x976L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleThree
                    viewModelTitleThree = viewModel.getTitleThree();
                }
        }
        // These four values have no property bits of their own, so they are re-read only when the
        // whole view model changes (0x2) or on a full rebind (0x800).
        if ((dirtyFlags & 0x802L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleThreeVisibility
                    viewModelTitleThreeVisibility = viewModel.getTitleThreeVisibility();
                    // read viewModel.titleOne
                    viewModelTitleOne = viewModel.getTitleOne();
                    // read viewModel.titleOneLineCount
                    viewModelTitleOneLineCount = viewModel.getTitleOneLineCount();
                    // read viewModel.titleThreeLineCount
                    viewModelTitleThreeLineCount = viewModel.getTitleThreeLineCount();
                }
            if((dirtyFlags & 0x802L) != 0) {
                if(viewModelTitleThreeVisibility) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if(viewModelTitleThreeVisibility) {
                    viewModelTitleThreeVisibilityViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            else {
                    viewModelTitleThreeVisibilityViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        // RPUtils.isEmpty decides visibility: a titleTwo that it judges empty hides the text view
        // with GONE, giving up its layout space.
        if ((dirtyFlags & 0xa02L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleTwo
                    viewModelTitleTwo = viewModel.getTitleTwo();
                }


                // read !RPUtils.isEmpty(viewModel.getTitleTwo())
                viewModelTitleTwoNotEmpty = !RPUtils.isEmpty(viewModelTitleTwo);
            if((dirtyFlags & 0xa02L) != 0) {
                if(viewModelTitleTwoNotEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if(viewModelTitleTwoNotEmpty) {
                    viewModelTitleTwoVisibilityViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
            else {
                    viewModelTitleTwoVisibilityViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        // service is read as a field, not through a getter; when it is null, the service image URL
        // is null and the main imageView becomes INVISIBLE, so it keeps its space in the layout.
        if ((dirtyFlags & 0x882L) != 0) {

                if (viewModel != null) {
                    // read viewModel.service
                    viewModelService = viewModel.service;
                }


                // read viewModel.service != null
                serviceNotNull = (viewModelService) != (null);
            if((dirtyFlags & 0x882L) != 0) {
                if(serviceNotNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read viewModel.service != null ? viewModel.service.getImageUrl() : null
                viewModelServiceImageUrl = serviceNotNull ? viewModelService.getImageUrl() : null;

            // read viewModel.service != null ? 0 : 4
            serviceNullInt0Int4 = serviceNotNull ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0x882L) != 0) {

            // The main image's visibility follows whether a service exists, not whether an image
            // URL exists.
            this.imageView.setVisibility(serviceNullInt0Int4);
            RPDataBindingComponent.loadImage(this.serviceImageView, viewModelServiceImageUrl, null, null, null, null, null, null, false, null);
        }
        if ((dirtyFlags & 0x976L) != 0) {

            // Only this load receives the size hints, fallbackUrl and imageLoadCallback; the true
            // flag is passed here and false for the service image.
            RPDataBindingComponent.loadImage(this.imageView, viewModelImageUrl, null, null, null, requiredImageHeight, requiredImageWidth, fallbackUrl, true, imageLoadCallback);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            // titleOneView gets titleOne, while the line limits set here apply to txtVwTitleOne
            // (titleOneLineCount) and txtVwTitleTwo (titleThreeLineCount).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleOneView, viewModelTitleOne);
            this.txtVwTitleOne.setMaxLines(viewModelTitleOneLineCount);
            this.txtVwTitleTwo.setMaxLines(viewModelTitleThreeLineCount);
            this.txtVwTitleTwo.setVisibility(viewModelTitleThreeVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            this.cardView.setVisibility(showSmallIconInt0Int8);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            // txtVwTitleOne shows titleTwo, and txtVwTitleTwo shows titleThree below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleOne, viewModelTitleTwo);
            this.txtVwTitleOne.setVisibility(viewModelTitleTwoVisibilityViewVISIBLEViewGONE);
        }
        // The listener never changes, so it is attached only on a full rebind and not on every
        // view-model update.
        if ((dirtyFlags & 0x800L) != 0) {

            this.txtVwTitleTwo.setOnClickListener(onClickCallback);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleTwo, viewModelTitleThree);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // stationViewModel != null
        boolean stationViewModelJavaLangObjectNull = false;
        // stationViewModel
        RPStationFragmentVM stationViewModel = mStationViewModel;


        // The field is read at click time, so a click before any station view model is set, or
        // after it is cleared, does nothing; sourceId is not checked because this binding has only
        // one click source.
        stationViewModelJavaLangObjectNull = (stationViewModel) != (null);
        if (stationViewModelJavaLangObjectNull) {


            stationViewModel.showDescriptionPopUpWindow();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stationViewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): imageLoadCallback
        flag 3 (0x8L): showSmallIcon
        flag 4 (0x10L): requiredImageHeight
        flag 5 (0x20L): requiredImageWidth
        flag 6 (0x40L): fallbackUrl
        flag 7 (0x80L): viewModel.service
        flag 8 (0x100L): viewModel.imageUrl
        flag 9 (0x200L): viewModel.titleTwo
        flag 10 (0x400L): viewModel.titleThree
        flag 11 (0x800L): null
        flag 12 (0x1000L): showSmallIcon ? 0 : 8
        flag 13 (0x2000L): showSmallIcon ? 0 : 8
        flag 14 (0x4000L): viewModel.titleThreeVisibility ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.titleThreeVisibility ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): !RPUtils.isEmpty(viewModel.getTitleTwo()) ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): !RPUtils.isEmpty(viewModel.getTitleTwo()) ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.service != null ? 0 : 4
        flag 19 (0x80000L): viewModel.service != null ? 0 : 4
    flag mapping end*/
}
