package uk.co.eldavan.base.manager.androidwear;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import com.renvolia.framework.debug.log.Log;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.devices.RPDevicesManager;
import uk.co.eldavan.base.model.device.RPDevice;

/**
 * The link to a paired Wear OS watch: finds whether one is paired (a bonded Bluetooth wrist
 * watch), keeps the watch device's state, and sends the watch app the app-ready and start
 * requests as broadcasts for the wearable layer to pass on.
 */
public class RPAndroidWearManager {

    public static final String ACTION_APP_READY = "uk.co.eldavan.base.wear.APP_READY";
    public static final String ACTION_START_PAIRED_APP = "uk.co.eldavan.base.wear.START_PAIRED_APP";

    private static RPAndroidWearManager instance;

    private final RPMainApplication rpApp;
    private boolean watchPaired;

    private RPAndroidWearManager(RPMainApplication rpApp) {
        this.rpApp = rpApp;
    }

    /**
     * The first caller's app is kept.
     */
    public static RPAndroidWearManager getInstance(RPMainApplication rpApp) {
        if (instance == null) {
            instance = new RPAndroidWearManager(rpApp);
        }
        return instance;
    }

    /**
     * Looks for a paired watch and sets the watch device's state.
     */
    public void init() {
        if (rpApp == null) return;
        watchPaired = findPairedWatch();
        RPDevice watch = RPDevicesManager.getInstance(rpApp).getDeviceByType(RPDevice.DeviceType.ANDROID_WEAR);
        if (watch != null) {
            watch.deviceState.set(watchPaired ? RPDevice.DeviceState.DISCONNECTED : RPDevice.DeviceState.UNAVAILABLE);
        }
    }

    private boolean findPairedWatch() {
        BluetoothManager manager = (BluetoothManager) rpApp.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) return false;
        try {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                BluetoothClass bluetoothClass = device.getBluetoothClass();
                if (bluetoothClass != null && bluetoothClass.getDeviceClass() == BluetoothClass.Device.WEARABLE_WRIST_WATCH) {
                    return true;
                }
            }
        } catch (SecurityException e) {
            Log.w("No Bluetooth permission to look for a watch");
        }
        return false;
    }

    /**
     * Tells the watch app the phone app has started.
     */
    public void sendAppReady() {
        send(ACTION_APP_READY);
    }

    /**
     * Asks the watch to open its app.
     */
    public void startPairedApp() {
        send(ACTION_START_PAIRED_APP);
    }

    private void send(String action) {
        if (rpApp == null || !watchPaired) return;
        rpApp.sendBroadcast(new Intent(action).setPackage(rpApp.getPackageName()));
    }

    public void cleanUp() {
        watchPaired = false;
    }
}
