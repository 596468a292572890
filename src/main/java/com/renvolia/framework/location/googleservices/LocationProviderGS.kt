/*
 * Wraps the fused location client from Google Play services behind the AIMLocationProvider
 * contract and reports results to registered listeners as AIMLocationEvent objects.
 * requestLocation checks that Play services is available, creates the client, cancels any earlier
 * request and stores the new one as currentRequest. With an activity, current and tracking
 * requests first pass a location-settings check that may open a resolution screen; its outcome
 * arrives in onActivityResult, which replays currentRequest without the activity. Without an
 * activity the request goes straight to a last-known read, a one-shot current fix or continuous
 * updates through the shared locationCallback.
 */
package com.renvolia.framework.location.googleservices

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.CancellationTokenSource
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
import com.renvolia.framework.utils.logging.w
import com.renvolia.framework.utils.permission.hasCoarseLocationPermission

/**
 * Lint's missing-permission check is suppressed because each method that asks the fused client for
 * a location first checks coarse permission at runtime.
 */
@SuppressLint("MissingPermission")
class LocationProviderGS(override var config: LocationProviderGSConfig): AIMLocationProvider<LocationProviderGSConfig>(), AIMLifecycleCallbacks {

    /**
     * Read from the weak reference on every access, so it becomes null once the stored Context is
     * collected, and callers then skip their work. It throws if LocationGoogleServices.init has
     * not run, because that property is lateinit.
     */
    private val context: Context?
        get() = LocationGoogleServices.context.get()

    /**
     * Notified in registration order by notifyLocationEvent.
     */
    private val listeners = mutableListOf<AIMLocationEventListener>()
    private var providerListener: AIMProviderListener? = null
    /**
     * The request last passed to requestLocation, kept so onActivityResult can replay it after the
     * settings screen closes.
     */
    private var currentRequest: AIMLocationRequest? = null

    /**
     * Created lazily by init and set to null by cleanUp, after which the next requestLocation
     * builds a new one.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Token source for the pending one-shot getCurrentLocation call, kept so removeRequest can
     * cancel it; removeRequest sets it to null.
     */
    private var getCurrentLocationCTS: CancellationTokenSource? = null

    companion object {

        /**
         * Fallbacks used by generateGSLocationRequest when a key is absent from
         * providerRequestParameters. A negative expiry means no expiration is set. The
         * displacement is in meters, so a tracked update closer than 1000 m to the last one is not
         * delivered.
         */
        const val DEFAULT_INTERVAL_MS = 30000L
        const val DEFAULT_FASTEST_INTERVAL_MS = 10000L
        const val DEFAULT_EXPIRY_DURATION_MS = -1L
        const val DEFAULT_PRIORITY = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        const val DEFAULT_MIN_DISPLACEMENT_METERS = 1000f

        /**
         * Keys a caller puts in providerRequestParameters to override the defaults above.
         * Intervals and expiry are read as Long, priority as Int and displacement as Float, so a
         * value stored with another type falls back to the default.
         */
        const val EXTRA_GS_PARAM_INTERVAL_MS = "gs_interval_ms"
        const val EXTRA_GS_PARAM_FASTEST_INTERVAL_MS = "gs_fastest_interval_ms"
        const val EXTRA_GS_PARAM_EXPIRY_DURATION_MS = "gs_expiry_duration_ms"
        const val EXTRA_GS_PARAM_PRIORITY = "gs_priority"
        const val EXTRA_GS_PARAM_MIN_DISPLACEMENT_METERS = "gs_min_displacement_meters"

        /**
         * Request code passed to startResolutionForResult and matched in onActivityResult to pick
         * out the result of the settings resolution.
         */
        const val REQUEST_CHECK_SETTINGS = 456

    }

    /**
     * Runs at the start of each request. It builds the client only when absent and registers this
     * provider for activity results, so onActivityResult receives the settings outcome.
     */
    private fun init(context: Context) {
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        }
        config.lifecycleManager?.addActivityLifeCycleCallback(this)
    }

    override fun addLocationListener(listener: AIMLocationEventListener) {
        // A duplicate registration is ignored, so a listener gets each event once.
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
     * Returns without any event if the Context has been collected. Play services must report
     * SUCCESS before the client is touched.
     */
    override fun requestLocation(request: AIMLocationRequest, activity: Activity?) {
        context?.let { ctx ->

            val apiAvailability = GoogleApiAvailability.getInstance()
            val result = apiAvailability.isGooglePlayServicesAvailable(ctx)

            if (result != ConnectionResult.SUCCESS) {
                handleApiAvailabilityError(result)
                return
            }

            init(ctx)

            // Stops earlier tracking updates and cancels a pending one-shot fix, so their results
            // are not delivered alongside those of the new request.
            removeRequest()

            currentRequest = request
            // An activity enables the settings check and its resolution dialog; without one the
            // request runs under whatever settings are current.
            activity?.let {
                requestLocationWithActivity(ctx, request, it)
            } ?: run {
                requestLocation(ctx, request)
            }
        }
    }

    /**
     * Only an out-of-date service is reported as a failed request. Invalid, missing or disabled
     * services tell the provider listener that the provider is unsupported, and any other code
     * produces no callback at all.
     */
    private fun handleApiAvailabilityError(result: Int) {
        when (result) {
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> {
                notifyLocationRequestFailed(false,Exception("Google services out of date"))
            }
            ConnectionResult.SERVICE_INVALID -> providerListener?.onProviderNotSupported(this)
            ConnectionResult.SERVICE_MISSING -> providerListener?.onProviderNotSupported(this)
            ConnectionResult.SERVICE_DISABLED -> providerListener?.onProviderNotSupported(this)
        }
    }

    /**
     * Last-known reads need no settings check and go straight to the client, so they emit no
     * REQUEST_STARTED event. Current and tracking requests are checked first and started later
     * through requestLocation(Context, request).
     */
    private fun requestLocationWithActivity(context: Context, request: AIMLocationRequest, activity: Activity) {
        when(request.type) {
            RequestType.LAST_KNOWN_LOCATION -> {
                getLastKnownLocation(context)
            }
            RequestType.CURRENT_LOCATION -> {
                checkSettingsAndGetCurrentLocation(request, activity)
            }
            RequestType.TRACK_LOCATION -> {
                checkSettingsAndGetCurrentLocation(request, activity)
            }
            else -> {
                notifyLocationRequestFailed(false, Exception("Unsupported request"))
            }
        }
    }

    /**
     * Emits REQUEST_STARTED before dispatching, even for an unsupported type that fails right
     * after. A CURRENT_LOCATION request with numberOfRequests 1 becomes a one-shot fix. Any other
     * count becomes tracking: 3 gets numUpdates 3 from generateGSLocationRequest, so updates stop
     * after three results, while 0 tracks without a limit.
     */
    private fun requestLocation(context: Context, request: AIMLocationRequest) {
        notifyLocationRequestStarted()
        when(request.type) {
            RequestType.LAST_KNOWN_LOCATION -> {
                getLastKnownLocation(context)
            }
            RequestType.CURRENT_LOCATION -> {
                generateGSLocationRequest(request)?.let { gsRequest ->
                    when (request.numberOfRequests) {
                        1 -> {
                            // getCurrentLocation uses only the priority of gsRequest; interval,
                            // displacement and expiry play no part.
                            getCurrentLocation(gsRequest, context)
                        }
                        else -> {
                            trackLocation(context, gsRequest)
                        }
                    }
                }
            }
            RequestType.TRACK_LOCATION -> {
                generateGSLocationRequest(request)?.let { gsRequest ->
                    trackLocation(context, gsRequest)
                }
            }
            else -> {
                notifyLocationRequestFailed(false, Exception("Unsupported request"))
            }
        }
    }

    /**
     * Stops tracking and cancels a pending one-shot fix without emitting any event. A last-known
     * read already issued is not cancelled.
     */
    override fun cancelRequest() {
        removeRequest()
    }

    /**
     * Asks the settings client whether the device settings satisfy the built request. On success
     * the request runs through the activity-less requestLocation. A resolvable failure pauses the
     * provider listener and opens the system resolution screen, whose result returns in
     * onActivityResult. Any other failure is reported as a failed request.
     */
    private fun checkSettingsAndGetCurrentLocation(request: AIMLocationRequest, activity: Activity) {
        d("checkSettingsAndGetCurrentLocation request :" + request)
        generateGSLocationRequest(request)?.let { gSLocationRequest ->

            val client: SettingsClient = LocationServices.getSettingsClient(activity)

            val builder = LocationSettingsRequest.Builder()
                    .addLocationRequest(gSLocationRequest)

            client.checkLocationSettings(builder.build())
                    .addOnSuccessListener { response ->
                        context?.let { ctx -> requestLocation(ctx, request) }
                    }
                    .addOnFailureListener { exception ->
                        if (exception is ResolvableApiException) {
                            try {
                                // Paused before the dialog launches; onActivityResult resumes it
                                // when the REQUEST_CHECK_SETTINGS result arrives.
                                providerListener?.onPauseRequest()
                                exception.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
                            } catch (sendEx: IntentSender.SendIntentException) {
                                gSLocationRequest.e(sendEx,"Could not resolve location settings issue")
                                notifyLocationRequestFailed(false,Exception("Could not resolve location settings issue"))
                            }
                        } else {
                            notifyLocationRequestFailed(false, exception)
                        }
                    }
        }
    }

    /**
     * Results with other request codes are ignored. Whatever the result code, the stored request
     * is retried without an activity, so declining the dialog still runs the request with the
     * settings unchanged.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            providerListener?.onResumeRequest()
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // All required changes were successfully made
                    d("settings request successful")
                }
                Activity.RESULT_CANCELED -> {
                    // The user was asked to change settings, but chose not to
                    i("User settings change request canceled")
                }
                else -> {
                }
            }

            currentRequest?.let { request ->
                context?.let { ctx ->
                    requestLocation(ctx, request)
                }
            }
        }
    }

    /**
     * Builds the Play services request from the defaults and any overrides in
     * providerRequestParameters. Expiry is set only when positive, so the default -1 leaves it
     * unbounded. numUpdates is set only for a positive count on a non-tracking request:
     * numberOfRequests 5 on CURRENT_LOCATION caps updates at 5, while TRACK_LOCATION ignores the
     * count.
     */
    private fun generateGSLocationRequest(request: AIMLocationRequest): LocationRequest? {
        val expiryDurationMs = request.providerRequestParameters.getLong(EXTRA_GS_PARAM_EXPIRY_DURATION_MS, DEFAULT_EXPIRY_DURATION_MS)
        val requests = request.numberOfRequests

        return LocationRequest.create()?.apply {
            interval = request.providerRequestParameters.getLong(EXTRA_GS_PARAM_INTERVAL_MS, DEFAULT_INTERVAL_MS)
            fastestInterval = request.providerRequestParameters.getLong(EXTRA_GS_PARAM_FASTEST_INTERVAL_MS, DEFAULT_FASTEST_INTERVAL_MS)
            priority = request.providerRequestParameters.getInt(EXTRA_GS_PARAM_PRIORITY, DEFAULT_PRIORITY)

            if (expiryDurationMs > 0) {
                setExpirationDuration(expiryDurationMs)
            }

            if (requests > 0 && request.type != RequestType.TRACK_LOCATION) {
                numUpdates = requests
            }

            smallestDisplacement = request.providerRequestParameters.getFloat(EXTRA_GS_PARAM_MIN_DISPLACEMENT_METERS, DEFAULT_MIN_DISPLACEMENT_METERS)
        }
    }

    /**
     * Removing the shared callback before registering it again keeps it from being attached twice,
     * and updates arrive on the main looper. An IllegalStateException from the client becomes a
     * failed event.
     */
    private fun trackLocation(context: Context, request: LocationRequest) {
        d("getCurrentLocation request :" + request)
        if (context.hasCoarseLocationPermission()) {
            try {
                fusedLocationClient?.removeLocationUpdates(locationCallback)
                fusedLocationClient?.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
            } catch (e: IllegalStateException) {
                notifyLocationRequestFailed(false,e)
            }
        } else {
            notifyLocationRequestFailed(false,Exception("App must have at least coarse location permission"))
        }
    }

    /**
     * One instance serves every tracking request, so removeLocationUpdates can match it and detach
     * it.
     */
    private val locationCallback = LocationProviderCallback()
    inner class LocationProviderCallback: LocationCallback() {
        // Only the newest location of each batch is forwarded. A batch without one is reported as
        // a failed request while the updates keep running.
        override fun onLocationResult(result: LocationResult) {
            d("locations :- " + result.locations)
            result.lastLocation?.let { lastLocation ->
                notifyLocationUpdated(lastLocation)
            } ?: run {
                notifyLocationRequestFailed(false, Exception("Location returned is null"))
            }
        }

        // Changes in availability are only logged; listeners are not told.
        override fun onLocationAvailability(availability: LocationAvailability) {
            d("Location available :- " + availability.isLocationAvailable)
        }
    }

    /**
     * A successful task with no cached location is reported as a failure whose exception is null,
     * so the gs_exception extra holds null.
     */
    private fun getLastKnownLocation(context: Context) {
        d("getLastKnownLocation")
        if (context.hasCoarseLocationPermission()) {
            fusedLocationClient?.lastLocation?.addOnCompleteListener { task ->
                // Reading the result of a failed or canceled task throws, so only read it on success
                val location: Location? = if (task.isSuccessful) task.result else null

                if (task.isSuccessful && location != null) {
                    notifyLocationUpdated(location)
                } else {
                    notifyLocationRequestFailed(task.isCanceled, task.exception)
                }
            }
        } else {
            notifyLocationRequestFailed(false,Exception("App must have at least coarse location permission"))
        }
    }

    /**
     * A new token source replaces the field before each call, so a later removeRequest cancels
     * this fix. An ApiException is logged and becomes a failed event, and a success with a null
     * location is also sent as a failure.
     */
    private fun getCurrentLocation(request: LocationRequest, context: Context) {
        d("getCurrentLocation")
        if (context.hasCoarseLocationPermission()) {
            getCurrentLocationCTS = CancellationTokenSource()
            fusedLocationClient?.getCurrentLocation(request.priority, getCurrentLocationCTS!!.token)?.addOnCompleteListener { task ->
                // A request cancelled by removeRequest is dropped: getResult would throw, and a
                // newer request may already be running.
                if (task.isCanceled) return@addOnCompleteListener
                val location: Location? =
                    try {
                        task.getResult(ApiException::class.java)
                    } catch (e: ApiException) {
                        w(e,"API error occurred performing getCurrentLocation")
                        null
                    }
                if (task.isSuccessful && location != null) {
                    notifyLocationUpdated(location)
                } else {
                    notifyLocationRequestFailed(task.isCanceled, task.exception)
                }
            }
        } else {
            notifyLocationRequestFailed(false,Exception("App must have at least coarse location permission"))
        }
    }

    /**
     * Listeners get the failure details only through the extras Bundle. gs_exception holds the
     * exception message and is null when there is no exception or the exception has no message.
     */
    private fun notifyLocationRequestFailed(wasCanceled: Boolean,exception: Exception?) {
        val extras = Bundle().apply {
            putBoolean("gs_was_canceled",wasCanceled)
            putString("gs_exception",exception?.message)
        }
        notifyLocationEvent(AIMLocationEvent(this, AIMLocationEvent.LocationEventType.REQUEST_FAILED, data = extras))
    }

    private fun notifyLocationRequestStarted() {
        notifyLocationEvent(AIMLocationEvent(this, AIMLocationEvent.LocationEventType.REQUEST_STARTED))
    }

    private fun notifyLocationUpdated(result: Location) {
        notifyLocationEvent(AIMLocationEvent(this, AIMLocationEvent.LocationEventType.UPDATED, location = result))
    }

    /**
     * Iterates over a copy, so a listener can add or remove listeners inside its callback without
     * disturbing the loop.
     */
    private fun notifyLocationEvent(evt: AIMLocationEvent) {
        listeners.toList().forEach { l ->
            l.locationEventReceived(evt)
        }
    }

    /**
     * Both steps are null-guarded, so with nothing active the call only clears the token-source
     * field. Cancelling the token makes the one-shot listener in getCurrentLocation return early.
     */
    private fun removeRequest() {
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        getCurrentLocationCTS?.let {
            if (!it.token.isCancellationRequested) {
                it.cancel()
            }
        }
        getCurrentLocationCTS = null
    }

    /**
     * Listeners are cleared first, then the requests are stopped and the client is dropped. A
     * later requestLocation rebuilds the client through init.
     */
    override fun cleanUp() {
        listeners.clear()
        cancelRequest()
        fusedLocationClient = null
    }
}
