package uk.co.eldavan.base.viewmodel.view;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import com.renvolia.framework.chromecast.AimChromecast;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.device.RPDevice;

/**
 * One device the app can play on: this phone, a Wear OS watch or a cast receiver, with its name
 * and whether it is connected. Picking it moves the listening there.
 */
public class RPDeviceVM extends BaseObservable {

    @Bindable
    public RPDevice.DeviceType deviceType;
    @Bindable
    public RPDevice.DeviceState deviceState;
    @Bindable
    public Drawable icon;
    @Bindable
    public String subTitle;

    /**
     * Opens the cast route dialog; the cast button sets it back when the dialog closes.
     */
    @Bindable
    public boolean showGoogleCastDialog;

    private RPMainApplication rpApp;
    private final RPDevice device;

    private final Observable.OnPropertyChangedCallback onDeviceStateChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            deviceState = device.deviceState.get();
            notifyPropertyChanged(BR.deviceState);
        }
    };

    public RPDeviceVM(RPMainApplication rpApp, RPDevice device) {
        this.rpApp = rpApp;
        this.device = device;
        deviceType = device.deviceType;
        deviceState = device.deviceState.get();
        subTitle = device.name;
        int iconId = deviceType == RPDevice.DeviceType.ANDROID_WEAR ? R.drawable.device_watch
                : deviceType == RPDevice.DeviceType.GOOGLE_CAST ? R.drawable.device_cast
                : R.drawable.device_phone;
        icon = rpApp != null ? ContextCompat.getDrawable(rpApp, iconId) : null;
        device.deviceState.addOnPropertyChangedCallback(onDeviceStateChanged);
    }

    /**
     * The phone takes the audio back from a cast receiver; the watch opens its app; a cast
     * receiver opens the cast dialog.
     */
    public void onDeviceSelected() {
        if (rpApp == null) {
            return;
        }
        switch (deviceType) {
            case PHONE:
                if (AimChromecast.getInstance().isConnected()) {
                    AimChromecast.getInstance().disconnect();
                }
                break;
            case ANDROID_WEAR:
                rpApp.startAndroidWearApp();
                break;
            case GOOGLE_CAST:
                showGoogleCastDialog = true;
                notifyPropertyChanged(BR.showGoogleCastDialog);
                break;
        }
    }

    public void cleanUp() {
        device.deviceState.removeOnPropertyChangedCallback(onDeviceStateChanged);
        rpApp = null;
    }
}
