/*
 * Binds a device row to an RPDeviceVM: icon, title, subtitle, speaker image and a media-route
 * button. setViewModel and the view model's property notifications set bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots the bits and works in two phases. The first phase
 * reads the changed model fields and sets extra branch bits for each condition. The second phase
 * uses those branch bits to choose colours and title strings, then pushes the results to the
 * views. showGoogleCastDialog is two-way: the model value is written to the button, and the
 * button's changes are written back through an inverse listener. Row clicks go to
 * onDeviceSelected.
 */
package uk.co.eldavan.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.model.device.RPDevice;

public class DeviceRowBindingImpl extends DeviceRowBinding implements uk.co.eldavan.base.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final uk.co.eldavan.base.view.RPImageView iconView;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView titleView;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AimTextView subTitleView;
    @NonNull
    private final uk.co.eldavan.base.view.RPImageView speakerView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener viewModelDeviceSelectedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mediaRouterButtonshowDialogAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.showGoogleCastDialog
            //         is viewModel.showGoogleCastDialog = callbackArg_0
            boolean callbackArg0 = uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton.getShowDialogValue(mediaRouterButton);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            uk.co.eldavan.base.viewmodel.view.RPDeviceVM viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.showGoogleCastDialog = callbackArg0;
            }
        }
    };

    public DeviceRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six bound views arrive by index: layout 0, icon 1, media-route button 2, title 3,
        // subtitle 4 and speaker 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots (slot 0, the view model). The media-route button
        // at index 2 is handed to the superclass, which holds it as mediaRouterButton.
        super(bindingComponent, root, 1
            , (uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton) bindings[2]);
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.iconView = (uk.co.eldavan.base.view.RPImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3];
        this.titleView.setTag(null);
        this.subTitleView = (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4];
        this.subTitleView.setTag(null);
        this.speakerView = (uk.co.eldavan.base.view.RPImageView) bindings[5];
        this.speakerView.setTag(null);
        // The button is kept by the superclass, but its binding tag is cleared here like the
        // others.
        this.mediaRouterButton.setTag(null);
        setRootTag(root);
        // listeners
        viewModelDeviceSelectedAndroidViewViewOnClickListener = new uk.co.eldavan.base.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x40, which every view-updating mask (0x43, 0x45, 0x49, 0x4d, 0x51, 0x61)
        // contains, so the first pass refreshes every view and also runs the one-time listener
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x40 alone is enough to reach every step of
                // executeBindings.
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.eldavan.base.viewmodel.view.RPDeviceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.eldavan.base.viewmodel.view.RPDeviceVM ViewModel) {
        // Moves the slot 0 subscription to the new model, or drops it for null, so that its
        // property notifications arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every field mask, so a new model refreshes all views except the
            // one-time setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((uk.co.eldavan.base.viewmodel.view.RPDeviceVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(uk.co.eldavan.base.viewmodel.view.RPDeviceVM ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it is treated like a new model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.icon) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.deviceState) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.deviceType) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showGoogleCastDialog) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.subTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // Reading and clearing inside the lock keeps bits set by other threads during this
            // pass for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubTitle = null;
        uk.co.eldavan.base.model.device.RPDevice.DeviceState viewModelDeviceState = null;
        boolean viewModelDeviceStateUNAVAILABLE = false;
        int speakerViewAndroidColorWhiteRPColor = 0;
        boolean showGoogleCastDialog = false;
        int iconViewIntWhiteIntRPColorGrey = 0;
        android.graphics.drawable.Drawable viewModelIcon = null;
        android.graphics.drawable.Drawable viewModelDeviceStateCONNECTEDSpeakerViewButtonSpeakerJavaLangObjectNull = null;
        uk.co.eldavan.base.model.device.RPDevice.DeviceType viewModelDeviceType = null;
        boolean viewModelDeviceTypePHONE = false;
        int viewModelDeviceTypeANDROIDWEARViewVISIBLEViewINVISIBLE = 0;
        int viewModelDeviceTypeGOOGLECASTViewVISIBLEViewGONE = 0;
        int viewModelDeviceTypeNotGOOGLECASTViewVISIBLEViewGONE = 0;
        uk.co.eldavan.base.viewmodel.view.RPDeviceVM viewModel = mViewModel;

        // 0x7f is the union of all six field bits and the setup bit.
        if ((dirtyFlags & 0x7fL) != 0) {



                // Subtitle mask 0x61: model, subTitle or setup. A null model leaves the text null.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.subTitle
                            viewModelSubTitle = viewModel.subTitle;
                        }
                }
                // State mask 0x45: model, deviceState or setup. A null state matches neither
                // UNAVAILABLE nor CONNECTED, so both tests are false.
                if ((dirtyFlags & 0x45L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.deviceState
                            viewModelDeviceState = viewModel.deviceState;
                        }


                        // read viewModel.deviceState == RPDevice.DeviceState.UNAVAILABLE
                        viewModelDeviceStateUNAVAILABLE = (viewModelDeviceState) == (RPDevice.DeviceState.UNAVAILABLE);
                        // read viewModel.deviceState == RPDevice.DeviceState.CONNECTED
                        boolean viewModelDeviceStateCONNECTED = (viewModelDeviceState) == (RPDevice.DeviceState.CONNECTED);
                    if((dirtyFlags & 0x45L) != 0) {
                        // These branch bits steer the second phase. Not UNAVAILABLE sets 0x800 for
                        // the icon colour and 0x8000000 for the button colour, and both then
                        // choose between white and rp_color. UNAVAILABLE sets the other pair, and
                        // those colours become grey_b2 later.
                        if(viewModelDeviceStateUNAVAILABLE) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    if((dirtyFlags & 0x45L) != 0) {
                        // CONNECTED picks rp_color and the button_speaker drawable for the speaker
                        // view. Otherwise the speaker gets white and no drawable.
                        if(viewModelDeviceStateCONNECTED) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // These tests read the deviceType branch bits, which are set further down, so
                    // here they only match if those bits were already present in the snapshot.
                    if((dirtyFlags & 0x100000L) != 0) {
                        if(viewModelDeviceStateCONNECTED) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if((dirtyFlags & 0x80000L) != 0) {
                        if(viewModelDeviceStateCONNECTED) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }



                        // read viewModel.deviceState == RPDevice.DeviceState.CONNECTED ? @color/rp_color : @android:color/white
                        speakerViewAndroidColorWhiteRPColor = ((viewModelDeviceStateCONNECTED) ? (getColorFromResource(speakerView, R.color.rp_color)) : (getColorFromResource(speakerView, android.R.color.white)));
                        // read viewModel.deviceState == RPDevice.DeviceState.CONNECTED ? @drawable/button_speaker : null
                        viewModelDeviceStateCONNECTEDSpeakerViewButtonSpeakerJavaLangObjectNull = ((viewModelDeviceStateCONNECTED) ? (AppCompatResources.getDrawable(speakerView.getContext(), R.drawable.button_speaker)) : (null));
                }
                // Title mask 0x4d: model, deviceState, deviceType or setup. The title depends on
                // both state and type, so a change of state alone still re-reads the type here.
                if ((dirtyFlags & 0x4dL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.deviceType
                            viewModelDeviceType = viewModel.deviceType;
                        }


                        // read viewModel.deviceType == RPDevice.DeviceType.PHONE
                        viewModelDeviceTypePHONE = (viewModelDeviceType) == (RPDevice.DeviceType.PHONE);
                    if((dirtyFlags & 0x4dL) != 0) {
                        // The PHONE bit 0x100000 selects the listening-on strings in the second
                        // phase; otherwise 0x80000 selects the connected-to strings.
                        if(viewModelDeviceTypePHONE) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    // Visibility mask 0x49: model, deviceType or setup. A state change alone skips
                    // it and leaves visibility unchanged.
                    if ((dirtyFlags & 0x49L) != 0) {

                            // read viewModel.deviceType != RPDevice.DeviceType.ANDROID_WEAR
                            boolean viewModelDeviceTypeANDROIDWEAR = (viewModelDeviceType) != (RPDevice.DeviceType.ANDROID_WEAR);
                            // read viewModel.deviceType == RPDevice.DeviceType.GOOGLE_CAST
                            boolean viewModelDeviceTypeGOOGLECAST = (viewModelDeviceType) == (RPDevice.DeviceType.GOOGLE_CAST);
                            // read viewModel.deviceType != RPDevice.DeviceType.GOOGLE_CAST
                            boolean viewModelDeviceTypeNotGOOGLECAST = (viewModelDeviceType) != (RPDevice.DeviceType.GOOGLE_CAST);
                        if((dirtyFlags & 0x49L) != 0) {
                            if(viewModelDeviceTypeANDROIDWEAR) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                        if((dirtyFlags & 0x49L) != 0) {
                            if(viewModelDeviceTypeGOOGLECAST) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                        if((dirtyFlags & 0x49L) != 0) {
                            if(viewModelDeviceTypeNotGOOGLECAST) {
                                    dirtyFlags |= 0x4000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                            }
                        }

                            // read viewModel.deviceType != RPDevice.DeviceType.ANDROID_WEAR ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE)
                            viewModelDeviceTypeANDROIDWEARViewVISIBLEViewINVISIBLE = ((viewModelDeviceTypeANDROIDWEAR) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                            // read viewModel.deviceType == RPDevice.DeviceType.GOOGLE_CAST ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                            viewModelDeviceTypeGOOGLECASTViewVISIBLEViewGONE = ((viewModelDeviceTypeGOOGLECAST) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                            // read viewModel.deviceType != RPDevice.DeviceType.GOOGLE_CAST ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                            viewModelDeviceTypeNotGOOGLECASTViewVISIBLEViewGONE = ((viewModelDeviceTypeNotGOOGLECAST) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
                // Dialog mask 0x51: model, showGoogleCastDialog or setup.
                if ((dirtyFlags & 0x51L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showGoogleCastDialog
                            showGoogleCastDialog = viewModel.showGoogleCastDialog;
                        }
                }
                // Icon mask 0x43: model, icon or setup.
                if ((dirtyFlags & 0x43L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.icon
                            viewModelIcon = viewModel.icon;
                        }
                }
        }
        // batch finished
        int iconViewAndroidColorWhiteIconViewRpColor = 0;
        int mediaRouterButtonAndroidColorWhiteMediaRouterButtonRpColor = 0;
        java.lang.String titleViewIntDevicesListeningOnintDevicesListenOn = null;
        java.lang.String titleViewIntDevicesConnectedToIntDevicesConnectTo = null;
        // Runs if any branch bit set above needs a state-dependent resource: 0x800 or 0x8000000
        // for colours, 0x80000 or 0x100000 for title strings.
        if ((dirtyFlags & 0x8180800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceState
                    viewModelDeviceState = viewModel.deviceState;
                }
                // Only when the state is not UNAVAILABLE does DISCONNECTED decide between white
                // and rp_color for the icon and the button.
                if ((dirtyFlags & 0x8000800L) != 0) {

                        // read viewModel.deviceState == RPDevice.DeviceState.DISCONNECTED
                        boolean viewModelDeviceStateDISCONNECTED = (viewModelDeviceState) == (RPDevice.DeviceState.DISCONNECTED);
                    if((dirtyFlags & 0x800L) != 0) {
                        if(viewModelDeviceStateDISCONNECTED) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x8000000L) != 0) {
                        if(viewModelDeviceStateDISCONNECTED) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    if ((dirtyFlags & 0x800L) != 0) {
                        // read viewModel.deviceState == RPDevice.DeviceState.DISCONNECTED ? @android:color/white : @color/rp_color
                        iconViewAndroidColorWhiteIconViewRpColor = ((viewModelDeviceStateDISCONNECTED) ? (getColorFromResource(iconView, android.R.color.white)) : (getColorFromResource(iconView, R.color.rp_color)));
                    }
                    if ((dirtyFlags & 0x8000000L) != 0) {
                        // read viewModel.deviceState == RPDevice.DeviceState.DISCONNECTED ? @android:color/white : @color/rp_color
                        mediaRouterButtonAndroidColorWhiteMediaRouterButtonRpColor = ((viewModelDeviceStateDISCONNECTED) ? (getColorFromResource(mediaRouterButton, android.R.color.white)) : (getColorFromResource(mediaRouterButton, R.color.rp_color)));
                    }
                }
                // Title strings: for a phone, CONNECTED gives devices_listening_on and anything
                // else gives devices_listen_on. For other types, CONNECTED gives
                // devices_connected_to and anything else gives devices_connect_to. Only the string
                // for the chosen type branch is looked up.
                if ((dirtyFlags & 0x180000L) != 0) {

                        // read viewModel.deviceState == RPDevice.DeviceState.CONNECTED
                        boolean viewModelDeviceStateCONNECTED1 = (viewModelDeviceState) == (RPDevice.DeviceState.CONNECTED);
                    // Re-applies the same CONNECTED branch bits as the first phase, now based on
                    // the freshly read state.
                    if((dirtyFlags & 0x45L) != 0) {
                        if(viewModelDeviceStateCONNECTED1) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x100000L) != 0) {
                        if(viewModelDeviceStateCONNECTED1) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if((dirtyFlags & 0x80000L) != 0) {
                        if(viewModelDeviceStateCONNECTED1) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    if ((dirtyFlags & 0x100000L) != 0) {
                        // read viewModel.deviceState == RPDevice.DeviceState.CONNECTED ? @string/devices_listening_on : @string/devices_listen_on
                        titleViewIntDevicesListeningOnintDevicesListenOn = ((viewModelDeviceStateCONNECTED1) ? (titleView.getResources().getString(R.string.devices_listening_on)) : (titleView.getResources().getString(R.string.devices_listen_on)));
                    }
                    if ((dirtyFlags & 0x80000L) != 0) {
                        // read viewModel.deviceState == RPDevice.DeviceState.CONNECTED ? @string/devices_connected_to : @string/devices_connect_to
                        titleViewIntDevicesConnectedToIntDevicesConnectTo = ((viewModelDeviceStateCONNECTED1) ? (titleView.getResources().getString(R.string.devices_connected_to)) : (titleView.getResources().getString(R.string.devices_connect_to)));
                    }
                }
        }

        if ((dirtyFlags & 0x45L) != 0) {

                // read viewModel.deviceState == RPDevice.DeviceState.UNAVAILABLE ? @color/grey_b2 : (viewModel.deviceState == RPDevice.DeviceState.DISCONNECTED ? @android:color/white : @color/rp_color)
                iconViewIntWhiteIntRPColorGrey = ((viewModelDeviceStateUNAVAILABLE) ? (getColorFromResource(iconView, R.color.grey_b2)) : (iconViewAndroidColorWhiteIconViewRpColor));
                // UNAVAILABLE never sets 0x8000000, so the button colour would still be 0 at this
                // point; grey_b2 is assigned here instead.
                if (viewModelDeviceStateUNAVAILABLE) {
                    mediaRouterButtonAndroidColorWhiteMediaRouterButtonRpColor = getColorFromResource(this.mediaRouterButton, R.color.grey_b2);
                }
        }
        else {
                // With no state bit dirty, the button colour is not applied below either, since
                // setIconColor runs only under the same 0x45 mask.
                mediaRouterButtonAndroidColorWhiteMediaRouterButtonRpColor = 0;
        }
        java.lang.String viewModelDevicesListeningOnViewModelDevicesConnectedToViewModelDevicesListenOnViewModelDevicesConnectTo = null;
        if ((dirtyFlags & 0x4dL) != 0) {

                // read viewModel.deviceType == RPDevice.DeviceType.PHONE ? (listening on / listen on) : (connected to / connect to)
                viewModelDevicesListeningOnViewModelDevicesConnectedToViewModelDevicesListenOnViewModelDevicesConnectTo = ((viewModelDeviceTypePHONE) ? (titleViewIntDevicesListeningOnintDevicesListenOn) : (titleViewIntDevicesConnectedToIntDevicesConnectTo));
        }

        // One-time setup on the first pass. It attaches the row click handler and hooks the
        // inverse listener so that button changes flow back to the model. It also installs the
        // button's indicator drawable, taken from the root view's context.
        if ((dirtyFlags & 0x40L) != 0) {

            this.linearLayout.setOnClickListener(viewModelDeviceSelectedAndroidViewViewOnClickListener);
            uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton.setShowDialogChanged(this.mediaRouterButton, mediaRouterButtonshowDialogAttrChanged);
            this.mediaRouterButton.setRemoteIndicatorDrawable(uk.co.eldavan.base.utils.RPViewUtils.getMediaRouteButtonDrawable(getRoot().getContext()));
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The icon drawable is refreshed separately from its tint, which is applied under the
            // state mask below.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, viewModelIcon);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            uk.co.eldavan.base.view.RPImageView.setImageIconColor(this.iconView, iconViewIntWhiteIntRPColorGrey);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.speakerView, viewModelDeviceStateCONNECTEDSpeakerViewButtonSpeakerJavaLangObjectNull);
            uk.co.eldavan.base.view.RPImageView.setImageIconColor(this.speakerView, speakerViewAndroidColorWhiteRPColor);
            // Example: a DISCONNECTED device gives the button white, UNAVAILABLE gives grey_b2,
            // and any other state gives rp_color.
            this.mediaRouterButton.setIconColor(mediaRouterButtonAndroidColorWhiteMediaRouterButtonRpColor);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Cast devices hide the icon and show the button instead. Android Wear keeps its
            // layout space with an INVISIBLE speaker, while a non-cast icon is GONE.
            this.iconView.setVisibility(viewModelDeviceTypeNotGOOGLECASTViewVISIBLEViewGONE);
            this.speakerView.setVisibility(viewModelDeviceTypeANDROIDWEARViewVISIBLEViewINVISIBLE);
            this.mediaRouterButton.setVisibility(viewModelDeviceTypeGOOGLECASTViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4dL) != 0) {

            // Example: changing only the state of a phone to CONNECTED flags 0x4. That matches
            // 0x4d and sets the PHONE bit, and the second phase then yields devices_listening_on.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelDevicesListeningOnViewModelDevicesConnectedToViewModelDevicesListenOnViewModelDevicesConnectTo);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, viewModelSubTitle);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Writes the model value to the button. The inverse listener hooked in the setup step
            // carries the button's changes back.
            uk.co.eldavan.base.view.mediarouter.ThemeableMediaRouteButton.setShowDialogValue(this.mediaRouterButton, showGoogleCastDialog);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onDeviceSelected()
        uk.co.eldavan.base.viewmodel.view.RPDeviceVM viewModel = mViewModel;



        // A local copy keeps a concurrent setViewModel from nulling the model between the check
        // and the call; clicks without a model are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onDeviceSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.icon
        flag 2 (0x4L): viewModel.deviceState
        flag 3 (0x8L): viewModel.deviceType
        flag 4 (0x10L): viewModel.showGoogleCastDialog
        flag 5 (0x20L): viewModel.subTitle
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.deviceState == CONNECTED ? @color/rp_color : @android:color/white (false)
        flag 8 (0x100L): viewModel.deviceState == CONNECTED ? @color/rp_color : @android:color/white (true)
        flag 9 (0x200L): viewModel.deviceState == CONNECTED ? @drawable/button_speaker : null (false)
        flag 10 (0x400L): viewModel.deviceState == CONNECTED ? @drawable/button_speaker : null (true)
        flag 11 (0x800L): viewModel.deviceState == UNAVAILABLE ? icon @color/grey_b2 (false)
        flag 12 (0x1000L): viewModel.deviceState == UNAVAILABLE ? icon @color/grey_b2 (true)
        flag 13 (0x2000L): viewModel.deviceState == DISCONNECTED ? icon @android:color/white : @color/rp_color (false)
        flag 14 (0x4000L): viewModel.deviceState == DISCONNECTED ? icon @android:color/white : @color/rp_color (true)
        flag 15 (0x8000L): viewModel.deviceType != ANDROID_WEAR ? View.VISIBLE : View.INVISIBLE (false)
        flag 16 (0x10000L): viewModel.deviceType != ANDROID_WEAR ? View.VISIBLE : View.INVISIBLE (true)
        flag 17 (0x20000L): viewModel.deviceType == GOOGLE_CAST ? View.VISIBLE : View.GONE (false)
        flag 18 (0x40000L): viewModel.deviceType == GOOGLE_CAST ? View.VISIBLE : View.GONE (true)
        flag 19 (0x80000L): viewModel.deviceType == PHONE (false)
        flag 20 (0x100000L): viewModel.deviceType == PHONE (true)
        flag 21 (0x200000L): viewModel.deviceState == CONNECTED ? @string/devices_listening_on : @string/devices_listen_on (false)
        flag 22 (0x400000L): viewModel.deviceState == CONNECTED ? @string/devices_listening_on : @string/devices_listen_on (true)
        flag 23 (0x800000L): viewModel.deviceState == CONNECTED ? @string/devices_connected_to : @string/devices_connect_to (false)
        flag 24 (0x1000000L): viewModel.deviceState == CONNECTED ? @string/devices_connected_to : @string/devices_connect_to (true)
        flag 25 (0x2000000L): viewModel.deviceType != GOOGLE_CAST ? View.VISIBLE : View.GONE (false)
        flag 26 (0x4000000L): viewModel.deviceType != GOOGLE_CAST ? View.VISIBLE : View.GONE (true)
        flag 27 (0x8000000L): viewModel.deviceState == UNAVAILABLE ? mediaRouterButton @color/grey_b2 (false)
        flag 28 (0x10000000L): viewModel.deviceState == UNAVAILABLE ? mediaRouterButton @color/grey_b2 (true)
        flag 29 (0x20000000L): viewModel.deviceState == DISCONNECTED ? mediaRouterButton @android:color/white : @color/rp_color (false)
        flag 30 (0x40000000L): viewModel.deviceState == DISCONNECTED ? mediaRouterButton @android:color/white : @color/rp_color (true)
    flag mapping end*/
    //end
}
