package uk.co.eldavan.base.manager.devices;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.device.RPDevice;

/**
 * What kind of device the app runs on (phone, tablet or TV) and its orientation, and the devices
 * it can play on or talk to: the device itself and a paired watch.
 */
public class RPDevicesManager {

    public enum DeviceConfiguration {
        PHONE,
        TABLET,
        TV
    }

    private static RPDevicesManager instance;

    private final RPMainApplication rpApp;
    private final ObservableArrayList<RPDevice> devices = new ObservableArrayList<>();
    private final ObservableField<DeviceConfiguration> deviceConfiguration = new ObservableField<>(DeviceConfiguration.PHONE);
    private final ObservableField<Integer> phoneDeviceOrientation = new ObservableField<>(Configuration.ORIENTATION_PORTRAIT);

    private RPDevicesManager(RPMainApplication rpApp) {
        this.rpApp = rpApp;
    }

    /**
     * The first caller's app is kept.
     */
    public static RPDevicesManager getInstance(RPMainApplication rpApp) {
        if (instance == null) {
            instance = new RPDevicesManager(rpApp);
        }
        return instance;
    }

    /**
     * Works out the device configuration and lists this device and the watch slot.
     */
    public void init() {
        if (rpApp == null) return;
        deviceConfiguration.set(detectConfiguration());
        devices.clear();
        RPDevice phone = new RPDevice(RPDevice.DeviceType.PHONE, android.os.Build.MODEL);
        phone.deviceState.set(RPDevice.DeviceState.CONNECTED);
        devices.add(phone);
        devices.add(new RPDevice(RPDevice.DeviceType.ANDROID_WEAR, null));
    }

    /**
     * TV when the system runs in television mode or the resources say so; tablet on a large screen.
     */
    private DeviceConfiguration detectConfiguration() {
        UiModeManager uiModeManager = (UiModeManager) rpApp.getSystemService(Context.UI_MODE_SERVICE);
        if ((uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
                || rpApp.getResources().getBoolean(R.bool.is_tv)) {
            return DeviceConfiguration.TV;
        }
        return rpApp.getResources().getBoolean(R.bool.isLargeScreen) ? DeviceConfiguration.TABLET : DeviceConfiguration.PHONE;
    }

    public void cleanUp() {
        devices.clear();
    }

    public ObservableList<RPDevice> getDevices() {
        return devices;
    }

    /**
     * The first device of that type; null when there is none.
     */
    public RPDevice getDeviceByType(RPDevice.DeviceType deviceType) {
        for (RPDevice device : devices) {
            if (device.deviceType == deviceType) return device;
        }
        return null;
    }

    public DeviceConfiguration getDeviceConfiguration() {
        return deviceConfiguration.get();
    }

    public ObservableField<DeviceConfiguration> getDeviceConfigurationObservable() {
        return deviceConfiguration;
    }

    /**
     * One of the Configuration.ORIENTATION_ values.
     */
    public void setDeviceOrientation(int orientation) {
        phoneDeviceOrientation.set(orientation);
    }

    public ObservableField<Integer> getPhoneDeviceOrientation() {
        return phoneDeviceOrientation;
    }
}
