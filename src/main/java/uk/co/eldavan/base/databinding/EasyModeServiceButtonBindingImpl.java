/*
 * Binds one easy-mode service button. The frame's background shows whether this button's service
 * is the view model's current one, an image is loaded from the service's image URL, and a text
 * view is shown only when there is no service. The setters and the observed view model set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object lock and updates only the views the set bits affect. A click on the frame passes the
 * service to the view model's onStationSelected.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;

/**
 * Implements the callback Listener so the OnClickListener built in the constructor sends clicks
 * back into _internalCallbackOnClick, together with its source id.
 */
public class EasyModeServiceButtonBindingImpl extends EasyModeServiceButtonBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final uk.co.eldavan.base.view.FixedAspectRatioFrameLayout mboundView0;
    @NonNull
    private final uk.co.eldavan.base.view.RPImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public EasyModeServiceButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of views in the layout; mapBindings returns them in an array indexed 0
        // to 2, which the private constructor casts to the frame, image and text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EasyModeServiceButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable slots; setViewModel uses the only one, slot
        // 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (uk.co.eldavan.base.view.FixedAspectRatioFrameLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (uk.co.eldavan.base.view.RPImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Starts with a full refresh pending, so the first executeBindings sets the background,
        // image, text visibility and click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 view model, 0x2 service, 0x4 the view model's currentService,
                // 0x8 full refresh. Setting only 0x8 is enough because 0x8 falls inside the 0xf,
                // 0xa and 0x8 masks that executeBindings tests.
                mDirtyFlags = 0x8L;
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
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // value was not taken.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.activity.easymode.RPEasyModeActivityVM) variable);
        }
        else if (BR.service == variableId) {
            setService((uk.co.eldavan.base.model.Services.Service) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.activity.easymode.RPEasyModeActivityVM ViewModel) {
        // Registers the new view model in slot 0 so its property notifications reach
        // onFieldChange; passing null drops the listener on the previous one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setService(@Nullable uk.co.eldavan.base.model.Services.Service Service) {
        // The service is not registered for observation, so changes inside the same Service object
        // are picked up only when this setter or invalidateAll runs again.
        this.mService = Service;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.service);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot; the returned boolean tells the caller
                // whether a rebind is needed.
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.activity.easymode.RPEasyModeActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.activity.easymode.RPEasyModeActivityVM ViewModel, int fieldId) {
        // A whole-object change counts as a new view model (0x1). A currentService change sets
        // 0x4, which reaches only the background, because the image and text checks test 0xa.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.currentService) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        uk.co.eldavan.base.viewmodel.activity.easymode.RPEasyModeActivityVM viewModel = mViewModel;
        uk.co.eldavan.base.model.Services.Service service = mService;
        uk.co.eldavan.base.model.Services.Service viewModelCurrentService = null;
        int serviceNullVisibility1 = 0;
        boolean serviceEqualsViewModelCurrentService = false;
        boolean serviceNull = false;
        boolean serviceNotNull = false;
        android.graphics.drawable.Drawable viewModelBackground = null;
        java.lang.String serviceImageUrl = null;
        java.lang.String serviceNotNullServiceImageUrl = null;
        int serviceNullVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // With no view model, currentService stays null.
                if (viewModel != null) {
                    // read viewModel.currentService
                    viewModelCurrentService = viewModel.currentService;
                }

                // Compares references, not equals. A null service with no view model therefore
                // counts as matching and gets the selected drawable.
                serviceEqualsViewModelCurrentService = (viewModelCurrentService) == (service);
            // The extra local bits record the branch taken; 0x200, set below for a non-null
            // service, is what later gates the image URL read.
            if((dirtyFlags & 0xfL) != 0) {
                if(serviceEqualsViewModelCurrentService) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read service == viewModel.currentService ? R.drawable.rp_car_mode_button_selected : R.drawable.rounded_background_easy_mode
            viewModelBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), serviceEqualsViewModelCurrentService ? R.drawable.rp_car_mode_button_selected : R.drawable.rounded_background_easy_mode);
            // Only a new service or a full refresh touches the image and text. For example, a null
            // service gives image INVISIBLE, text VISIBLE and a null URL; a non-null service gives
            // image VISIBLE and text GONE.
            if ((dirtyFlags & 0xaL) != 0) {

                serviceNull = (service) == (null);
                serviceNotNull = (service) != (null);
                if((dirtyFlags & 0xaL) != 0) {
                    if(serviceNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(serviceNotNull) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // read service == null ? View.INVISIBLE : View.VISIBLE
                serviceNullVisibility = ((serviceNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read service != null ? View.GONE : View.VISIBLE
                serviceNullVisibility1 = ((serviceNotNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // 0x200 is set only by the non-null branch above, so the image URL is read only in a pass
        // where the service changed and is present.
        if ((dirtyFlags & 0x200L) != 0) {



                if (service != null) {
                    // read service.imageUrl
                    serviceImageUrl = service.getImageUrl();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read service != null ? service.imageUrl : null
                serviceNotNullServiceImageUrl = ((serviceNotNull) ? (serviceImageUrl) : (null));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setVisibility(serviceNullVisibility);
            // A null URL is passed when there is no service; the other loadImage options are left
            // null or false.
            uk.co.eldavan.base.utils.RPDataBindingComponent.loadImage(this.mboundView1, serviceNotNullServiceImageUrl, null, null, null, null, null, null, false, (uk.co.eldavan.base.utils.RPDataBindingComponent.ImageLoadCallback) null);
            this.mboundView2.setVisibility(serviceNullVisibility1);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelBackground);
        }
        // The click listener is attached only on a full refresh, which the constructor triggers,
        // since the listener object itself never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback9);
        }
    }

    /**
     * Reads the fields into locals once so a setter running on another thread cannot swap them
     * mid-call. Does nothing without a view model, but passes the service on even when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        uk.co.eldavan.base.viewmodel.activity.easymode.RPEasyModeActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // service
        uk.co.eldavan.base.model.Services.Service service = mService;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onStationSelected(service);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
