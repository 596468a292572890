package uk.co.eldavan.base.model.device;

import androidx.databinding.ObservableField;

/**
 * A device the app can play on or talk to: the phone itself, a paired Wear OS watch or a cast
 * receiver, with its current state.
 */
public class RPDevice {

    public enum DeviceType {
        PHONE,
        ANDROID_WEAR,
        GOOGLE_CAST
    }

    public enum DeviceState {
        UNAVAILABLE,
        DISCONNECTED,
        CONNECTED
    }

    public final DeviceType deviceType;
    public String name;
    public final ObservableField<DeviceState> deviceState = new ObservableField<>(DeviceState.UNAVAILABLE);

    public RPDevice(DeviceType deviceType, String name) {
        this.deviceType = deviceType;
        this.name = name;
    }
}
