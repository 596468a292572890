/*
 * Adapts Android's LocationManager to the framework's location provider contract. A public
 * requestLocation stores the request, removes any earlier updates and dispatches by type to a
 * cached-fix lookup, a single live update or periodic tracking. Each path checks coarse
 * permission, picks a provider through Criteria, and reports REQUEST_STARTED, UPDATED or
 * REQUEST_FAILED events to the registered listeners. Live fixes arrive in onLocationChanged, which
 * counts them against the request's numberOfRequests and then re-requests or cancels. When GPS is
 * wanted but switched off, a dialog pauses the request through the provider listener, and the
 * dialog's callbacks either resume the request or fail it.
 */
package com.renvolia.framework.location.android

import android.app.Activity
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.renvolia.framework.base.core.lifecycle.AIMLifecycleCallbacks
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.AIMLocationEventListener
import com.renvolia.framework.base.location.AIMLocationProvider
import com.renvolia.framework.base.location.AIMLocationRequest
import com.renvolia.framework.base.location.AIMProviderListener
import com.renvolia.framework.base.location.RequestType
import com.renvolia.framework.utils.location.GPSRequiredDialog
import com.renvolia.framework.utils.location.deviceHasGPSLocationProvider
import com.renvolia.framework.utils.location.isGPSLocationProviderEnabled
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.w
import com.renvolia.framework.utils.permission.hasCoarseLocationPermission
import com.renvolia.framework.utils.permission.hasFineLocationPermission

class LocationProviderAndroid(config: LocationProviderAndroidConfig) :
    AIMLocationProvider<LocationProviderAndroidConfig>(),
    AIMLifecycleCallbacks,
    LocationListener,
    GPSRequiredDialog.GPSRequiredDialogCallback {

    companion object {

        // For trackLocation requests.
        const val DEFAULT_INTERVAL_MS: Long = 30000 // 30 seconds.
        /**
         * These act as fallbacks when providerRequestParameters lack the keys below. With them,
         * Android delivers updates no more often than every 30 s, and only after the device has
         * moved at least 1000 m.
         */
        const val DEFAULT_MIN_DISPLACEMENT_METERS: Float = 1000.0f

        /**
         * trackLocation looks these keys up in request.providerRequestParameters, reading the
         * interval as a Long and the displacement as a Float.
         */
        const val EXTRA_ANDROID_PARAM_INTERVAL_MS = "android_interval_ms"
        const val EXTRA_ANDROID_PARAM_MIN_DISPLACEMENT_METERS = "android_min_displacement_meters"
    }

    /**
     * The request being served. onLocationChanged counts fixes against it and onGPSEnabled reruns
     * it. Only the public requestLocation replaces it and nothing here clears it, so
     * onLocationChanged's failure branch runs only if no request was ever stored.
     */
    private var currentRequest: AIMLocationRequest? = null

    override var config: LocationProviderAndroidConfig = config
    /**
     * Listeners are dropped before cancelling, so no further events reach them. The provider
     * listener and currentRequest are kept.
     */
    override fun cleanUp() {
        listeners.clear()
        cancelRequest()
    }

    /**
     * addLocationListener keeps this free of duplicates, and listeners are notified in insertion
     * order.
     */
    private val listeners = mutableListOf<AIMLocationEventListener>()

    /**
     * init sets this on every public requestLocation call. Before the first call it is null, so
     * each locationManager?. call is a no-op.
     */
    private var locationManager: LocationManager? = null
    private var providerListener: AIMProviderListener? = null

    /**
     * Counts fixes since the last cancelRequest, which resets it to 0. onLocationChanged compares
     * it with numberOfRequests.
     */
    private var updatesReceived: Long = 0

    /**
     * Runs on every public request, so the LocationManager is fetched again and this lifecycle
     * callback is registered again each time.
     */
    private fun init(context: Context) {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        config.lifecycleManager?.addActivityLifeCycleCallback(this)
    }

    /**
     * Does nothing when there is no Context. removeRequest has to run before the new request is
     * stored, because it resets updatesReceived and unregisters the earlier request's updates.
     */
    override fun requestLocation(request: AIMLocationRequest, activity: Activity?) {
        getContext()?.let { context ->
            init(context)
            removeRequest()
            currentRequest = request
            requestLocation(context, activity, request)
        }
    }

    /**
     * onLocationChanged and onGPSEnabled also call this directly and skip init and removeRequest,
     * so updatesReceived keeps counting across repeated single requests. If there are no providers
     * at all, only the provider listener is told and no event reaches the location listeners.
     */
    private fun requestLocation(context: Context, activity: Activity?, request: AIMLocationRequest) {
        val allProviders = locationManager?.allProviders
        if (allProviders.isNullOrEmpty()) {
            removeRequest()
            providerListener?.onProviderNotSupported(this)
        } else {
            // get the appropriate request
            when (request.type) {
                RequestType.LAST_KNOWN_LOCATION -> getLastKnownLocation(context, allProviders)
                RequestType.CURRENT_LOCATION -> getCurrentLocation(context, activity, request)
                RequestType.TRACK_LOCATION -> trackLocation(context, activity, request)
                else -> {}
            }
        }
    }

    /**
     * Answers at once from cached fixes: REQUEST_STARTED, then either UPDATED with the freshest
     * fix or REQUEST_FAILED with no message. It never passes through onLocationChanged, so
     * numberOfRequests has no effect here.
     */
    private fun getLastKnownLocation(context: Context, providers: List<String>) {
        d("getLastKnownLocation")

        // if the user has at least access to the coarse location,
        // then we can make the request
        if (context.hasCoarseLocationPermission()) {
            notifyLocationRequestStarted() // notify we're starting
            val bestLoc = getBestLastKnownLocation(providers)
            bestLoc?.let {
                notifyLocationUpdated(it)
            } ?: run {
                notifyLocationRequestFailed(false, null)
            }
        } else {
            notifyLocationRequestFailed(
                false,
                Exception("App must have at least coarse location permission")
            )
        }
    }

    /**
     * Picks the fix with the smallest age, meaning now minus location.time. bestTime starts at the
     * current time in ms, so any fix with a positive time can qualify. For example, fixes aged
     * 5000 ms and 120000 ms yield the 5000 ms one. On a tie the earlier provider wins. Returns
     * null if no provider has a cached fix or every provider throws.
     */
    private fun getBestLastKnownLocation(providers: List<String>): Location? {
        var bestResult: Location? = null
        var bestTime = System.currentTimeMillis()

        for (provider in providers) {
            try { // reading a provider we have no permission for throws a SecurityException
                val location = locationManager?.getLastKnownLocation(provider)
                if (location != null) {
                    val time = System.currentTimeMillis() - location.time
                    if (time < bestTime) {
                        bestResult = location
                        bestTime = time
                    }
                }
            } catch (ex: SecurityException) {
                w("Do not have permission to use provider $provider")
            }
        }

        return bestResult
    }

    /**
     * Chooses fine or coarse accuracy, then asks the chosen provider for a single fix, which is
     * delivered to onLocationChanged on the main looper.
     */
    private fun getCurrentLocation(
        context: Context,
        activity: Activity?,
        request: AIMLocationRequest
    ) {
        d("getCurrentLocation")

        if (context.hasCoarseLocationPermission()) {

            // With isCostAllowed false, getBestProvider leaves out providers that may incur
            // monetary cost.
            val criteria = Criteria().apply { isCostAllowed = false } // set up the criteria

            // see if we have the fine location permission and device does
            // have an actual GPS Provider (might be a device that utilizes offline GPS meaning
            // just the "system" provider, which would appear to be available)
            // also see if the user has permitted the optional fine location permission
            if (request.useFineLocationWhereAvailable &&
                context.hasFineLocationPermission() &&
                context.deviceHasGPSLocationProvider()
            ) {
                // The dialog is shown only for an AppCompatActivity whose state is not yet saved.
                // Otherwise fine accuracy is requested even with GPS off, and the coarse retry
                // below may be needed. Once shown, the request is paused until onGPSEnabled or
                // onGPSRequiredDialogCancel.
                if (!context.isGPSLocationProviderEnabled() && activity is AppCompatActivity && !activity.supportFragmentManager.isStateSaved) {
                    providerListener?.onPauseRequest()
                    GPSRequiredDialog(this)
                        .show(activity.supportFragmentManager, "GPSRequiredDialog")
                    return
                }
                criteria.accuracy = Criteria.ACCURACY_FINE
            } else {
                criteria.accuracy = Criteria.ACCURACY_COARSE
            }

            // above, we've just set up our criteria, now get the best provider
            // suited to those criteria
            var bestProvider = locationManager?.getBestProvider(criteria, true)

            if (bestProvider == null && criteria.accuracy == Criteria.ACCURACY_FINE) {
                // if best provider still null and the accuracy criteria is ACCURACY_FINE,
                // change to ACCURACY_COARSE and check again
                criteria.accuracy = Criteria.ACCURACY_COARSE
                bestProvider = locationManager?.getBestProvider(criteria, true)
            }

            // check if we got a provider
            bestProvider?.let {
                // REQUEST_STARTED goes out before the update is requested, and the fix itself
                // arrives later through onLocationChanged.
                notifyLocationRequestStarted() // notify we're starting
                // if so, we can now request a location update
                locationManager?.requestSingleUpdate(it, this, Looper.getMainLooper())
            } ?: run {
                // Coarse accuracy has no further fallback, so a null provider ends here.
                notifyLocationRequestFailed(
                    false,
                    Exception("No provider could be found to complete the request")
                )
            }
        } else {
            notifyLocationRequestFailed(
                false,
                Exception("App must have at least coarse location permission")
            )
        }
    }

    /**
     * Uses the same permission check, dialog and provider choice as getCurrentLocation, but
     * registers for repeated updates.
     */
    private fun trackLocation(
        context: Context,
        activity: Activity?,
        request: AIMLocationRequest
    ) {
        d("trackLocation")

        val hasLocPerms = context.hasCoarseLocationPermission()

        if (hasLocPerms) {
            val criteria = Criteria().apply { isCostAllowed = false }

            if (request.useFineLocationWhereAvailable &&
                context.hasFineLocationPermission() &&
                context.deviceHasGPSLocationProvider()
            ) {
                if (!context.isGPSLocationProviderEnabled() && activity is AppCompatActivity && !activity.supportFragmentManager.isStateSaved) {
                    providerListener?.onPauseRequest()
                    GPSRequiredDialog(this)
                        .show(activity.supportFragmentManager, "GPSRequiredDialog")
                    return
                }
                criteria.accuracy = Criteria.ACCURACY_FINE
            } else {
                criteria.accuracy = Criteria.ACCURACY_COARSE
            }

            var bestProvider = locationManager?.getBestProvider(criteria, true)

            if (bestProvider == null && criteria.accuracy == Criteria.ACCURACY_FINE) {
                // if best provider still null and the accuracy criteria is ACCURACY_FINE,
                // change to ACCURACY_COARSE and check again
                criteria.accuracy = Criteria.ACCURACY_COARSE
                bestProvider = locationManager?.getBestProvider(criteria, true)
            }

            bestProvider?.let { provider ->
                notifyLocationRequestStarted() // notify we're starting

                // The freshest cached fix from all providers is sent first, if there is one, so
                // listeners have a position before the first live update.
                locationManager?.allProviders?.let {
                    if (it.isNotEmpty()) {
                        val loc = getBestLastKnownLocation(it)
                        loc?.let {
                            notifyLocationUpdated(it)
                        }
                    }
                }

                // onLocationChanged never cancels a TRACK_LOCATION request, so these updates
                // continue until cancelRequest runs.
                locationManager?.requestLocationUpdates(
                    provider,
                    request.providerRequestParameters.getLong(
                        EXTRA_ANDROID_PARAM_INTERVAL_MS, DEFAULT_INTERVAL_MS),
                    request.providerRequestParameters.getFloat(
                        EXTRA_ANDROID_PARAM_MIN_DISPLACEMENT_METERS, DEFAULT_MIN_DISPLACEMENT_METERS),
                    this
                )
            } ?: run {
                notifyLocationRequestFailed(false, Exception("No provider could be found to complete the request"))
            }
        } else {
            notifyLocationRequestFailed(false, Exception("App must have at least coarse location permission"))
        }
    }

    /**
     * updatesReceived is reset even without a Context or coarse permission, but in those cases
     * removeUpdates is skipped. removeUpdates ends both tracking and any pending single update for
     * this listener.
     */
    override fun cancelRequest() {
        updatesReceived = 0
        getContext()?.let { context ->
            if (context.hasCoarseLocationPermission()) {
                locationManager?.removeUpdates(this)
            }
        }
    }

    /**
     * A listener already present, compared with equals, is ignored.
     */
    override fun addLocationListener(listener: AIMLocationEventListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun removeLocationListener(listener: AIMLocationEventListener) {
        listeners.remove(listener)
    }

    override fun setLocationProviderListener(listener: AIMProviderListener) {
        providerListener = listener
    }

    /**
     * Every fix goes out as UPDATED first. For a non-tracking request with numberOfRequests 3,
     * fixes 1 and 2 leave the count below 3, so a new request is issued through the private
     * requestLocation. Fix 3 brings the count to 3 and cancels, which resets it. If no usable
     * AppCompatActivity is current, no new request is made and cancelRequest is not called.
     */
    override fun onLocationChanged(location: Location) {
        updatesReceived++

        currentRequest?.let { request ->
            notifyLocationUpdated(location)
            if (request.type != RequestType.TRACK_LOCATION) {
                // work out if we should keep updating
                if (updatesReceived < request.numberOfRequests) {
                    getContext()?.let { context ->
                        val activity: Activity? = config.lifecycleManager?.currentActivity
                        if (activity is AppCompatActivity && !activity.supportFragmentManager.isStateSaved) {
                            requestLocation(context, activity, request)
                        }
                    }
                } else {
                    cancelRequest()
                }
            }
        } ?: run {
            // Reached only when a fix arrives before any request has been stored.
            notifyLocationRequestFailed(false, null)
        }
    }

    /**
     * Status changes and provider enable or disable events are only logged. They neither restart
     * nor fail the request.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        d("onStatusChanged provider=$provider, status=$status, extras=$extras")
    }

    override fun onProviderEnabled(provider: String) {
        d("onProviderEnabled $provider")
    }

    override fun onProviderDisabled(provider: String) {
        d("onProviderDisabled $provider")
    }

    /**
     * Listeners read the outcome from the keys gs_was_canceled and gs_exception. Every caller
     * passes false, and a null exception stores a null message.
     */
    private fun notifyLocationRequestFailed(canceled: Boolean, exception: Exception?) {
        val bundle = Bundle()
        bundle.putBoolean("gs_was_canceled", canceled)
        bundle.putString("gs_exception", exception?.message)
        notifyLocationEvent(
            AIMLocationEvent(
                this,
                AIMLocationEvent.LocationEventType.REQUEST_FAILED,
                null,
                bundle
            )
        )
    }

    private fun notifyLocationRequestStarted() {
        notifyLocationEvent(
            AIMLocationEvent(
                this,
                AIMLocationEvent.LocationEventType.REQUEST_STARTED
            )
        )
    }

    private fun notifyLocationUpdated(result: Location) {
        notifyLocationEvent(
            AIMLocationEvent(
                this,
                AIMLocationEvent.LocationEventType.UPDATED,
                result
            )
        )
    }

    private fun notifyLocationEvent(evt: AIMLocationEvent) {
        // A snapshot is iterated, as a listener may stop the request (which clears the listeners)
        // from inside locationEventReceived.
        listeners.toList().forEach { listener -> listener.locationEventReceived(evt) }
    }

    /**
     * Removes an existing request
     */
    private fun removeRequest() {
        cancelRequest()
    }

    /**
     * Every public entry point does nothing when this returns null.
     */
    private fun getContext(): Context? {
        return LocationAndroid.context.get()
    }

    override fun onGPSEnabled() {
        // This callback is called from the GPSRequiredDialog
        // when the user has the success in enabling their device GPS.
        // This means we should carry on with this location request.
        providerListener?.onResumeRequest()
        // The request is rerun through the private requestLocation, skipping init and
        // cancellation. If no usable activity is current, the request has already been resumed and
        // no location event follows.
        currentRequest?.let { request ->
            getContext()?.let { context ->
                val activity = config.lifecycleManager?.currentActivity
                if (activity is AppCompatActivity && !activity.supportFragmentManager.isStateSaved) {
                    requestLocation(
                        context,
                        activity,
                        request
                    )
                }
            }
        }
    }

    override fun onGPSRequiredDialogCancel() {
        // This callback is called from the GPSRequiredDialog when
        // the user cancels/ignores the dialog. We'll notify listeners
        // of this by notifying a LocationEventType.REQUEST_FAILED event.
        providerListener?.onResumeRequest()
        // Sent with canceled false and no message, the same event that a request with no stored
        // fix produces.
        notifyLocationRequestFailed(false, null)
    }
}
