// Stand-in for the SmartDeviceLink SDK, which no registry serves: whether a connected car head
// unit asks the phone to show its lock screen.
package com.smartdevicelink.proxy.rpc.enums;

/**
 * Whether the phone's lock screen must be shown while connected to a car head unit.
 */
public enum LockScreenStatus {
    /** the lock screen must be shown */
    REQUIRED,
    /** the lock screen may be shown */
    OPTIONAL,
    /** the lock screen is not shown */
    OFF
}
