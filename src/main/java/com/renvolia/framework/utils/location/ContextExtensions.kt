package com.renvolia.framework.utils.location

import android.content.Context
import android.location.LocationManager
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Convenience method for checking if the device supports GPS location
 */
fun Context.deviceHasGPSLocationProvider() = deviceHasLocationProvider(this, LocationManager.GPS_PROVIDER)

/**
 * Convenience method for checking if the device supports Network location
 */
fun Context.deviceHasNetworkLocationProvider() = deviceHasLocationProvider(this, LocationManager.NETWORK_PROVIDER)

/**
 * Method for checking if the device supports the location provider
 * @param context Context to use
 * @param provider String location provider (LocationManager.GPS_PROVIDER or LocationManager.NETWORK_PROVIDER)
 */
fun deviceHasLocationProvider(context: Context, provider: String) =
        context
                .getSystemService(Context.LOCATION_SERVICE)
                ?.let { it as LocationManager }
                ?.getProvider(provider) != null


/**
 * Convenience method for checking if the GPS location is enabled
 */
fun Context.isGPSLocationProviderEnabled() = isLocationProviderEnabled(this, LocationManager.GPS_PROVIDER)

/**
 * Convenience method for checking if the Network location is enabled
 */
fun Context.isNetworkLocationProviderEnabled() = isLocationProviderEnabled(this, LocationManager.NETWORK_PROVIDER)

/**
 * Method for checking if the location provider is enabled
 * @param context Context to use
 * @param provider String location provider (LocationManager.GPS_PROVIDER or LocationManager.NETWORK_PROVIDER)
 */
fun isLocationProviderEnabled(context: Context, provider: String) =
        context
                .getSystemService(Context.LOCATION_SERVICE)
                ?.let { it as LocationManager }
                ?.isProviderEnabled(provider) ?: false

fun Context.countryCode() = getCountryCode(this)
/**
 * Picks the SIM country first, then the network country, then the default locale's country. Only
 * two-letter values are accepted; any other length falls through to the next source.
 */
fun getCountryCode(context: Context): String {
    var countryCode = Locale.getDefault().country
    // If the service is null, this non-null cast throws.
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val simCountryIso = tm.simCountryIso
    if (simCountryIso != null && simCountryIso.length == 2) {
        countryCode = simCountryIso
    } else {
        val networkCountryIso = tm.networkCountryIso
        if (networkCountryIso != null && networkCountryIso.length == 2) {
            countryCode = networkCountryIso
        }
    }
    // Telephony values may differ in case from Locale country codes, which are usually upper case.
    return countryCode
}
