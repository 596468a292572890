/*
 * Wraps the Huawei fused location client behind the framework's provider interface. It turns each
 * framework request into an HMS LocationRequest and reports outcomes as AIMLocationEvent objects
 * to registered listeners. A request first checks that Huawei Mobile Services are available,
 * creates the client once, stops any previous updates and stores the new request. With an
 * activity, current and tracking requests pass through a location settings check whose resolution
 * dialog returns through onActivityResult and restarts the stored request; without one they go
 * straight to the client. The Context comes from LocationHuaweiServices, whose init must run
 * before any request.
 */
package com.renvolia.framework.location.hms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import android.os.Looper
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.common.ResolvableApiException
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationAvailability
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.renvolia.framework.base.core.lifecycle.AIMLifecycleCallbacks
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.AIMLocationEventListener
import com.renvolia.framework.base.location.AIMLocationProvider
import com.renvolia.framework.base.location.AIMLocationRequest
import com.renvolia.framework.base.location.AIMProviderListener
import com.renvolia.framework.base.location.RequestType
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e
import com.renvolia.framework.utils.logging.i
import com.renvolia.framework.utils.permission.hasCoarseLocationPermission

/**
 * HMS Location Provider.
 *
 * @param config location configuration parameters
 */
class LocationProviderHMS(override var config: LocationProviderHMSConfig) :
    AIMLocationProvider<LocationProviderHMSConfig>(), AIMLifecycleCallbacks {

    /**
     * Each EXTRA_ key is read from the request's providerRequestParameters bundle in
     * generateHMSLocationRequest, and its DEFAULT_ value applies when the key is absent.
     */
    companion object {

        /** Request code used to check user's setting */
        const val REQUEST_CHECK_SETTINGS = 456

        /** default priority used for request */
        const val DEFAULT_PRIORITY = 102

        /** param to pass to request to set priority */
        const val EXTRA_HMS_PARAM_PRIORITY = "hms_priority"

        /** default interval for tracking in milliseconds used for request */
        const val DEFAULT_INTERVAL_MS = 30000L

        /** param to pass to request to set interval */
        const val EXTRA_HMS_PARAM_INTERVAL_MS = "hms_interval_ms"

        /** default fastest interval for tracking in milliseconds used for request */
        const val DEFAULT_FASTEST_INTERVAL_MS = 10000L

        /** param to pass to request to set fastest interval */
        const val EXTRA_HMS_PARAM_FASTEST_INTERVAL_MS = "hms_fastest_interval_ms"

        /** default expiry duration for tracking in milliseconds used for request (no expiry) */
        const val DEFAULT_EXPIRY_DURATION_MS = -1L

        /** param to pass to request to set expiry duration */
        const val EXTRA_HMS_PARAM_EXPIRY_DURATION_MS = "hms_expiry_duration_ms"

        /** default min movement in meters to track */
        const val DEFAULT_MIN_DISPLACEMENT_METERS = 1000f

        /** param to pass to request to set min displacement in meters */
        const val EXTRA_HMS_PARAM_MIN_DISPLACEMENT_METERS = "hms_min_displacement_meters"

    }

    // listeners to location events
    private val listeners = mutableListOf<AIMLocationEventListener>()

    // current request being processed
    private var currentRequest: AIMLocationRequest? = null

    // provider listener
    private var providerListener: AIMProviderListener? = null

    // fused location client
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * One callback instance serves every registration, so removeLocationUpdates with it stops
     * whatever request was active before.
     */
    private val locationCallback = LocationProviderCallback()

    /**
     * Inner class so it can reach the provider's notify methods and listeners.
     */
    inner class LocationProviderCallback : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            d("locations :- ${result.locations}")
            // Only the most recent location of a batch is forwarded; a batch with no last location
            // is reported as a failure not marked as canceled.
            val loc = result.lastLocation
            loc?.run {
                notifyLocationUpdated(this)
            }
            if (loc == null) {
                notifyLocationRequestFailed(false, Exception("Location returned is null"))
            }
        }

        // Availability changes are only logged and produce no event.
        override fun onLocationAvailability(availability: LocationAvailability) {
            d("Location available :- ${availability.isLocationAvailable}")
        }
    }

    /**
     * The client is created only when absent, so after cleanUp sets it to null the next request
     * builds a new one.
     */
    private fun init(context: Context) {
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        }
        // Registers this provider as an activity lifecycle callback with the configured manager,
        // if one is set; this runs on every request that passes the availability check.
        config.lifecycleManager?.addActivityLifeCycleCallback(this)
    }

    /**
     * Duplicates are ignored so each listener receives an event once.
     */
    override fun addLocationListener(listener: AIMLocationEventListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)

    }

    override fun removeLocationListener(listener: AIMLocationEventListener) {
        listeners.remove(listener)
    }

    override fun setLocationProviderListener(listener: AIMProviderListener) {
        this.providerListener = listener
    }

    /**
     * Returns with no event when the weakly held context has been collected; reading
     * LocationHuaweiServices.context before its init throws, since the property is lateinit.
     */
    override fun requestLocation(request: AIMLocationRequest, activity: Activity?) {
        val context = getContext() ?: return

        val apiAvailability = HuaweiApiAvailability.getInstance()
        val status = apiAvailability.isHuaweiMobileServicesAvailable(context)
        // 0 means the services are available
        if (status != 0) {
            // The listed codes either report the provider as unsupported to the provider listener
            // or fail the request; any other nonzero code ends the call with no event.
            handleApiAvailabilityError(status)
            return
        }

        init(context)
        // Stopping updates before storing the new request keeps the shared callback from serving
        // the previous request.
        removeRequest()
        this.currentRequest = request

        // The activity is needed only to check location settings and show a resolution dialog.
        if (activity != null) {
            requestLocationWithActivity(context, request, activity)
        } else {
            requestLocation(context, request)
        }
    }

    private fun handleApiAvailabilityError(status: Int) {
        // status codes as returned by HuaweiApiAvailability
        when (status) {
            1, 3, 9 -> {
                providerListener?.onProviderNotSupported(this)
            }

            2 -> {
                notifyLocationRequestFailed(false, Exception("Google services out of date"))
            }
        }
    }

    private fun requestLocationWithActivity(
        context: Context, request: AIMLocationRequest, activity: Activity
    ) = when (request.type) {
        // On this path last-known requests emit no REQUEST_STARTED, while current and tracking
        // requests emit it later, when a passed settings check leads into the direct path.
        RequestType.LAST_KNOWN_LOCATION -> getLastKnownLocation(context)
        RequestType.CURRENT_LOCATION,
        RequestType.TRACK_LOCATION,
        -> checkSettingsAndGetCurrentLocation(request, activity)

        else -> notifyLocationRequestFailed(false, Exception("Unsupported request"))
    }

    /**
     * Direct path used with no activity, after a settings check succeeds and after its dialog
     * returns; it emits REQUEST_STARTED first, even if the request then fails.
     */
    private fun requestLocation(
        context: Context, request: AIMLocationRequest,
    ) {
        notifyLocationRequestStarted()
        when (request.type) {
            RequestType.LAST_KNOWN_LOCATION -> getLastKnownLocation(context)

            RequestType.CURRENT_LOCATION,
            RequestType.TRACK_LOCATION,
            -> {
                // If LocationRequest.create yields null, nothing follows the REQUEST_STARTED
                // event.
                val loc = generateHMSLocationRequest(request)
                loc?.run {
                    trackLocation(context, this)
                }
            }

            else -> notifyLocationRequestFailed(false, Exception("Unsupported request"))
        }
    }

    override fun cancelRequest() {
        removeRequest()
    }

    /**
     * The settings check uses the same HMS request that will later be given to the client, so both
     * see the same interval and priority.
     */
    private fun checkSettingsAndGetCurrentLocation(request: AIMLocationRequest, activity: Activity) {
        d("checkSettingsAndGetCurrentLocation request :$request")
        val hmsRequest = generateHMSLocationRequest(request)
        hmsRequest?.run {
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(this)
            LocationServices.getSettingsClient(activity)
                .checkLocationSettings(builder.build())
                .addOnSuccessListener { response ->
                    getContext()?.run {
                        // The response is unused; success just continues on the direct path, which
                        // builds the HMS request again.
                        requestLocation(this, request)
                    }
                }
                .addOnFailureListener { e ->
                    if (e is ResolvableApiException) {
                        // A resolvable failure shows the settings dialog; any other failure ends
                        // the request with a failure event.
                        try {
                            // Show the settings dialog by calling startResolutionForResult();
                            // the result is handled in onActivityResult
                            providerListener?.onPauseRequest()
                            // The onPauseRequest call above is paired with onResumeRequest in
                            // onActivityResult when REQUEST_CHECK_SETTINGS comes back.
                            e.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                        } catch (sendEx: IntentSender.SendIntentException) {
                            hmsRequest.e(sendEx, "Could not resolve location settings issue")
                            notifyLocationRequestFailed(
                                false, Exception("Could not resolve location settings issue")
                            )
                        }
                    } else {
                        notifyLocationRequestFailed(false, e)
                    }
                }
        }
    }

    /**
     * Only REQUEST_CHECK_SETTINGS is handled; any other request code is ignored.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> {
                providerListener?.onResumeRequest()
                // The result code is only logged: whether the user accepted or canceled, the
                // stored request is retried through the direct path, without a second settings
                // check.
                when (resultCode) {
                    Activity.RESULT_OK -> d("settings request successful")
                    Activity.RESULT_CANCELED -> i("User settings change request canceled")
                    else -> {}
                }
                // currentRequest is the request stored by the last requestLocation call.
                currentRequest?.let { req ->
                    getContext()?.run {
                        requestLocation(this, req)
                    }
                }
            }
        }

    }

    /**
     * Example: an empty parameter bundle and a CURRENT_LOCATION request with numberOfRequests 1
     * give interval 30000 ms, fastest interval 10000 ms, priority 102, no expiration since -1
     * fails the greater-than-zero check, one update and a smallest displacement of 1000 m.
     */
    private fun generateHMSLocationRequest(request: AIMLocationRequest): LocationRequest? {
        val expiryDuration = request.providerRequestParameters.getLong(
            EXTRA_HMS_PARAM_EXPIRY_DURATION_MS, DEFAULT_EXPIRY_DURATION_MS
        )
        val numberOfRequests = request.numberOfRequests
        return LocationRequest.create()?.apply {
            interval = request.providerRequestParameters.getLong(
                EXTRA_HMS_PARAM_INTERVAL_MS, DEFAULT_INTERVAL_MS
            )
            fastestInterval = request.providerRequestParameters.getLong(
                EXTRA_HMS_PARAM_FASTEST_INTERVAL_MS, DEFAULT_FASTEST_INTERVAL_MS
            )
            priority = request.providerRequestParameters.getInt(
                EXTRA_HMS_PARAM_PRIORITY, DEFAULT_PRIORITY
            )
            if (expiryDuration > 0L) expirationDuration = expiryDuration
            // Tracking requests never get an update cap, so they run until removed or expired; a
            // zero or negative count also leaves the cap unset.
            if (numberOfRequests > 0 && request.type != RequestType.TRACK_LOCATION)
                numUpdates = numberOfRequests
            setSmallestDisplacement(request.providerRequestParameters.getFloat(
                EXTRA_HMS_PARAM_MIN_DISPLACEMENT_METERS, DEFAULT_MIN_DISPLACEMENT_METERS
            ))
        }
    }

    private fun trackLocation(context: Context, request: LocationRequest) {
        d("getCurrentLocation request :$request")
        // Without coarse permission the client is never called and a failure event is sent.
        if (context.hasCoarseLocationPermission()) {
            try {
                // Removing first keeps the shared callback registered only once when trackLocation
                // runs again.
                fusedLocationClient?.removeLocationUpdates(locationCallback)
                // Callbacks are delivered on the main thread's looper.
                fusedLocationClient?.requestLocationUpdates(
                    request, locationCallback, Looper.getMainLooper()
                )
            } catch (e: IllegalStateException) {
                notifyLocationRequestFailed(false, e)
            }
        } else {
            notifyLocationRequestFailed(
                false, Exception("App must have at least coarse location permission")
            )
        }
    }

    private fun getLastKnownLocation(context: Context) {
        d("getLastKnownLocation")
        if (context.hasCoarseLocationPermission()) {
            // If the client is null no listener is attached and no event follows; a successful
            // task with no location counts as a failure with a null exception, so the bundle
            // carries no message.
            fusedLocationClient?.lastLocation?.addOnCompleteListener { task ->
                val location = if (task.isSuccessful) task.result else null
                if (task.isSuccessful && location != null) {
                    notifyLocationUpdated(location)
                } else {
                    notifyLocationRequestFailed(task.isCanceled, task.exception)
                }
            }
        } else {
            notifyLocationRequestFailed(
                false, Exception("App must have at least coarse location permission")
            )
        }
    }

    /**
     * The bundle carries the canceled flag and the exception message, which is null when the
     * exception or its message is null.
     */
    private fun notifyLocationRequestFailed(canceled: Boolean, exception: Exception?) {
        val bundle = Bundle().apply {
            putBoolean("gs_was_canceled", canceled)
            putString("gs_exception", exception?.message)
        }
        notifyLocationEvent(
            AIMLocationEvent(this, AIMLocationEvent.LocationEventType.REQUEST_FAILED, null, bundle)
        )
    }

    private fun notifyLocationRequestStarted() {
        notifyLocationEvent(
            AIMLocationEvent(this, AIMLocationEvent.LocationEventType.REQUEST_STARTED)
        )
    }

    private fun notifyLocationUpdated(location: Location?) {
        notifyLocationEvent(
            AIMLocationEvent(this, AIMLocationEvent.LocationEventType.UPDATED, location)
        )
    }

    /**
     * Iterating a copy lets a listener add or remove listeners while an event is delivered without
     * breaking the loop.
     */
    private fun notifyLocationEvent(evt: AIMLocationEvent) {
        listeners.toList().forEach {
            it.locationEventReceived(evt)
        }
    }

    private fun removeRequest() {
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    /**
     * Null once the referenced context has been garbage collected.
     */
    private fun getContext(): Context? = LocationHuaweiServices.context.get()

    /**
     * Listeners are cleared before updates are removed; the client is dropped and rebuilt by init
     * on the next request, while currentRequest and providerListener are kept.
     */
    override fun cleanUp() {
        listeners.clear()
        cancelRequest()
        fusedLocationClient = null
    }
}
