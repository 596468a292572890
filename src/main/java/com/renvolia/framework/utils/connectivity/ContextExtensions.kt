package com.renvolia.framework.utils.connectivity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager

private const val CONNECTION_TYPE_WIFI = "WiFi"
private const val CONNECTION_TYPE_CELL = "Cell"
private const val CONNECTION_TYPE_LAN = "Lan"
/**
 * Empty string means none of the checked transports is active.
 */
private const val CONNECTION_TYPE_NONE = ""

/**
 * Returns a boolean indicating if the audio of the app is being routed through headphones
 */
fun Context.isAudioRoutedThroughHeadphones(): Boolean = isHeadphonesPluggedIn(this)

/**
 * Returns a boolean indicating if headphones are plugged in
 * @param context Context of the app
 */
fun isHeadphonesPluggedIn(context: Context): Boolean {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // getDevices needs API 23; older versions use the deprecated isWiredHeadsetOn.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val deviceList = audioManager.getDevices(AudioManager.GET_DEVICES_ALL)
        if (deviceList != null) {
            for (device in deviceList) {
                val type = device.type
                // Only wired headphones and headsets count; other outputs leave the result false.
                if (type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || type == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                    return true
                }
            }
        } else {
            return false
        }
    } else {
        @Suppress("DEPRECATION")
        return audioManager.isWiredHeadsetOn
    }
    return false
}

/**
 * Returns a boolean indicating if the audio of the app is being routed through bluetooth
 */
fun Context.isAudioRoutedThroughBluetooth(): Boolean = isBluetoothAudioConnected(this)

/**
 * Returns a boolean indicating if Bluetooth is connected
 * @param context Context of the app
 */
@SuppressLint("MissingPermission")
fun isBluetoothAudioConnected(context: Context): Boolean {
    val bluetoothManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    try {
        // The adapter's A2DP or HEADSET profile state counts if it is connected.
        val adapter = bluetoothManager.adapter
        if (adapter != null) {
            if (adapter.getProfileConnectionState(
                    BluetoothProfile.A2DP
                ) == BluetoothProfile.STATE_CONNECTED
            ) {
                return true
            }
            if (adapter.getProfileConnectionState(
                    BluetoothProfile.HEADSET
                ) == BluetoothProfile.STATE_CONNECTED
            ) {
                return true
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * Returns a string indicating the type of network connection
 * @receiver Context the network type is requested from
 */
fun Context.getNetworkConnectionType(): String = getConnectionType(this)

/**
 * Returns a string indicating the type of network connection
 * @param context Context the network type is requested from
 */
fun getConnectionType(context: Context): String {
    // Order matters: a network reporting both cellular and wifi transports returns "Cell".
    if (isCellular(context)) return CONNECTION_TYPE_CELL
    if (isWifi(context)) return CONNECTION_TYPE_WIFI
    if (isEthernet(context)) return CONNECTION_TYPE_LAN
    return CONNECTION_TYPE_NONE
}

/**
 * Returns a string of the network operator name
 * @receiver Context the operator name is requested from
 */
fun Context.getNetworkOperatorName(): String = getOperatorName(this)

/**
 * Returns a string of the network operator name
 * @param context Context the operator name is requested from
 */
fun getOperatorName(context: Context): String =
    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName

/**
 * Returns a value indicating if the current network type is wifi or ethernet
 */
fun Context.isNetworkWifiOrEthernet(): Boolean = isWifiOrEthernet(this)

/**
 * Returns a value indicating if the current network type is wifi or ethernet
 * @param context Context of the application
 */
fun isWifiOrEthernet(context: Context): Boolean {
    val connManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Below API 23 the deprecated NetworkInfo is used and must also be connected; from API 23 only
    // the active network's transports are checked.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        val networkInfo: NetworkInfo? = connManager.activeNetworkInfo
        networkInfo?.let {
            return it.isConnected && (
                    it.type == ConnectivityManager.TYPE_WIFI || it.type == ConnectivityManager.TYPE_ETHERNET)
        }
    } else {
        // No active network, or no capabilities for it, falls through to false.
        connManager.activeNetwork?.let {
            val networkCaps = connManager.getNetworkCapabilities(it)
            return (networkCaps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) ||
                    (networkCaps?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true)
        }
    }
    return false
}

/**
 * Returns a value indicating if the current network type is wifi
 */
fun Context.isNetworkWifi(): Boolean = isWifi(this)

/**
 * Returns a value indicating if the current network type is wifi
 * @param context Context of the application
 */
fun isWifi(context: Context): Boolean {
    val connManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Same API split as isWifiOrEthernet; a null NetworkInfo gives false.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        val networkInfo: NetworkInfo? = connManager.activeNetworkInfo
        return networkInfo?.let { (it.isConnected && it.type == ConnectivityManager.TYPE_WIFI) } ?: false
    } else {
        connManager.activeNetwork?.let {
            return connManager.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        }
    }
    return false
}

/**
 * Returns a value indicating if the current network type is ethernet
 */
fun Context.isNetworkEthernet(): Boolean = isEthernet(this)

/**
 * Returns a value indicating if the current network type is ethernet
 * @param context Context of the application
 */
fun isEthernet(context: Context): Boolean {
    val connManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        @Suppress("DEPRECATION")
        val networkInfo: NetworkInfo? = connManager.activeNetworkInfo
        return networkInfo?.let { (it.isConnected && it.type == ConnectivityManager.TYPE_ETHERNET) } ?: false
    } else {
        connManager.activeNetwork?.let {
            return connManager.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
        }
    }
    return false
}

/**
 * Returns a value indicating if the current network type is cellular
 */
fun Context.isNetworkCellular(): Boolean = isCellular(this)

/**
 * Returns a value indicating if the current network type is cellular
 * @param context Context of the application
 */
fun isCellular(context: Context): Boolean {
    val connManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        @Suppress("DEPRECATION")
        val networkInfo: NetworkInfo? = connManager.activeNetworkInfo
        return networkInfo?.let { (it.isConnected && it.type == ConnectivityManager.TYPE_MOBILE) } ?: false
    } else {
        connManager.activeNetwork?.let {
            return connManager.getNetworkCapabilities(
                it
            )?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
        }
    }
    return false
}

/**
 * Returns a value indicating if the device is currently connected to a network
 */
fun Context.isConnected(): Boolean = isDeviceConnected(this)

/**
 * Returns a value indicating if the device is currently connected to a network
 * @param context Context of the application
 */
fun isDeviceConnected(context: Context): Boolean =
    isWifiOrEthernet(context) || isCellular(context)
