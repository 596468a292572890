/*
 * Coordinates one-shot and tracking location requests between callers, a bound LocationService and
 * an ordered list of location providers. A caller's requestLocation first makes sure the service
 * is started and bound, then asks for location permission, then hands the stored request to the
 * provider at currentProviderIdx; provider events come back through locationEventReceived and fan
 * out to registered listeners. A coroutine ticker enforces the request timeout, and each update,
 * failure or timeout can end the request by stopping the service and cleaning up every provider.
 * Providers that report themselves unsupported make the manager fall back to the next one in the
 * list. init must run before anything that reads the context.
 */
package com.renvolia.framework.location

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.AIMLocationEventListener
import com.renvolia.framework.base.location.AIMLocationManager
import com.renvolia.framework.base.location.AIMLocationProviderType
import com.renvolia.framework.base.location.AIMLocationRequest
import com.renvolia.framework.base.location.AIMProviderListener
import com.renvolia.framework.base.location.RequestType
import com.renvolia.framework.base.util.permission.AIMPermissionCallback
import com.renvolia.framework.base.util.permission.AIMPermissionRequest
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.i
import com.renvolia.framework.utils.permission.PermissionManager
import com.renvolia.framework.utils.permission.fineLocationPermissionExistsInManifest
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

object LocationManager : AIMLocationManager<LocationManagerConfig>(), ServiceConnection,
        AIMPermissionCallback, AIMLocationEventListener, AIMProviderListener {

    private var serviceBound = false
    private var currentProviderIdx = 0

    private var locationRequestResultsReceived = 0

    /**
     * lateinit, so any path that reaches getContext before init throws
     * UninitializedPropertyAccessException; the weak reference means the service calls and the
     * notification are skipped once the context is collected.
     */
    private lateinit var context: WeakReference<Context>
    private var notificationManager: NotificationManager? = null

    private var currentRequest: AIMLocationRequest? = null
    private var currentActivity: WeakReference<Activity?>? = null

    fun init(context: Context) {
        d("init")
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        this.context = WeakReference(context)
    }

    private fun getContext(): Context? = context.get()

    private var config: LocationManagerConfig = LocationManagerConfig.defaultConfig

    override fun setConfig(config: LocationManagerConfig) {
        d("setConfig")
        this.config = config
    }

    override fun getConfig(): LocationManagerConfig = config

    private var locationService: LocationService? = null

    /**
     * Returns null when the list is null, empty or already walked past its end, which is how
     * handleProviderNotSupported detects that no fallback is left.
     */
    private fun getCurrentProvider(): AIMLocationProviderType? {
        return config.locationProviders?.let {
            if (it.isEmpty()) return null
            return@let if (currentProviderIdx < it.size) it[currentProviderIdx] else null
        }
    }

    /**
     * The index only goes back to 0 in clearDown, so a provider skipped once stays skipped for
     * later requests.
     */
    private fun moveToNextProvider() {
        currentProviderIdx++
    }

    /**
     * Copy-on-write lets a listener remove itself while notifyListeners is iterating without a
     * ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<AIMLocationEventListener>()

    override fun addLocationListener(listener: AIMLocationEventListener) {
        if (!listeners.contains(listener))
            listeners.add(listener)
    }

    override fun removeLocationListener(listener: AIMLocationEventListener) {
        listeners.remove(listener)
    }

    private fun setCurrentRequest(request: AIMLocationRequest) {
        currentRequest = request
    }

    private fun setCurrentActivity(activity: Activity?) {
        currentActivity = WeakReference(activity)
    }

    /**
     * When the service is not bound yet, only the request and activity are stored and the service
     * is started, so the flow has to be resumed later through the no-argument requestLocation.
     * Once bound, a non-null activity goes through the permission prompt first, with
     * onPermissionRequestComplete continuing the flow, while a null activity skips straight to the
     * provider.
     */
    override fun requestLocation(request: AIMLocationRequest, activity: Activity?) {
        i("requestLocation $request")
        config.lifecycleManager?.addActivityLifeCycleCallback(this)
        setCurrentRequest(request)
        setCurrentActivity(activity)
        if (serviceBound) {
            if (activity != null) {
                config.lifecycleManager?.let {
                    PermissionManager.requestPermission(
                            activity,
                            AIMPermissionRequest(
                                    appLifecycleManager = it,
                                    permissions = if (request.useFineLocationWhereAvailable && activity.fineLocationPermissionExistsInManifest())
                                        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    else
                                        listOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                                    permissionsRational = request.permissionRationalText,
                                    callback = this
                            )
                    )
                }
            } else {
                requestLocationFromProvider(request, activity)
            }
        } else {
            startService(LocationService::class.java.name.plus(".action.REQUEST_LOCATION"))
        }
    }

    /**
     * A denial fires REQUEST_FAILED, whose handler already stops the service, so the stopService
     * call that follows finds it unbound and only repeats the provider clean-up.
     */
    override fun onPermissionRequestComplete(granted: Boolean) {
        i("onPermissionRequestComplete granted : $granted")
        if (granted) {
            fireLocationEvent(
                    AIMLocationEvent(
                            source = this,
                            event = AIMLocationEvent.LocationEventType.PERMISSION_GRANTED
                    )
            )
            currentRequest?.let {
                requestLocationFromProvider(it, currentActivity?.get())
            }
        } else {
            fireLocationEvent(
                    AIMLocationEvent(
                            source = this,
                            event = AIMLocationEvent.LocationEventType.PERMISSION_DENIED
                    )
            )
            fireLocationEvent(
                    AIMLocationEvent(
                            source = this,
                            event = AIMLocationEvent.LocationEventType.REQUEST_FAILED,
                            data = Bundle().apply {
                                putString("gs_exception", "Do not have permission to request location")
                            }
                    )
            )
            stopService()
        }
    }

    override fun requestLocation() {
        i("requestLocation")
        currentRequest?.let { requestLocation(it, currentActivity?.get()) }
    }

    /**
     * The timeout is armed before the provider is looked up, so a request with no usable provider
     * still ends in a timeout failure for the timed request types.
     */
    private fun requestLocationFromProvider(request: AIMLocationRequest, activity: Activity?) {
        resetTimeout(request.type, request.timeoutSeconds)
        locationRequestResultsReceived = 0
        getCurrentProvider()?.let {
            it.addLocationListener(this)
            it.setLocationProviderListener(this)
            it.requestLocation(request, activity)
        }
    }

    private fun resetTimeout(type: RequestType, timeoutSeconds: Int) {
        cancelTimeout()
        setTimeout(type, timeoutSeconds)
    }

    private var tickerChannel: ReceiveChannel<Unit>? = null

    private fun cancelTimeout() {
        tickerChannel?.cancel()
    }

    /**
     * Tracking requests get no timeout at all. For the other types, timeoutSeconds 30 gives a
     * 30000 ms tick period, and the second tick, about 30 s after arming, fails the request.
     */
    private fun setTimeout(type: RequestType, timeoutSeconds: Int) {
        if (type == RequestType.LAST_KNOWN_LOCATION || type == RequestType.CURRENT_LOCATION) {
            val tc = ticker(delayMillis = 1000L * timeoutSeconds, initialDelayMillis = 0)
            tickerChannel = tc
            CoroutineScope(Dispatchers.Main).launch {
                // The first tick arrives immediately; the next one marks the timeout
                tc.receive()
                for (tick in tc) {
                    onRequestTimeout()
                    tc.cancel()
                }
            }
        }
    }

    /**
     * stopService runs before the event is fired, and the REQUEST_FAILED handler then cancels this
     * ticker and calls stopService again on the already unbound service.
     */
    internal fun onRequestTimeout() {
        i("onRequestTimeout")
        stopService()
        fireLocationEvent(
                AIMLocationEvent(
                        source = this,
                        event = AIMLocationEvent.LocationEventType.REQUEST_FAILED,
                        data = Bundle().apply {
                            putString("gs_exception", "Location request timed out")
                        }
                )
        )
    }

    override fun cancelRequest() {
        i("cancelRequest")
        stopService()
    }

    /**
     * From Android O on, a background app must use startForegroundService, and onServiceBound then
     * promotes the service with a notification. The bind intent carries the action string so the
     * service can tell why it was bound.
     */
    private fun startService(action: String) {
        d("startService")
        getContext()?.let { ctx ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config.lifecycleManager?.isAppInBackground() == true) {
                ctx.startForegroundService(Intent(ctx, LocationService::class.java))
            } else {
                ctx.startService(Intent(ctx, LocationService::class.java))
            }
            ctx.bindService(
                    Intent(ctx, LocationService::class.java).apply {
                        this.action = action
                    },
                    this,
                    Context.BIND_AUTO_CREATE
            )
        }
    }

    /**
     * serviceBound is set last, after any promotion to the foreground, so requestLocation does not
     * treat the service as usable before that step.
     */
    fun onServiceBound(locationService: LocationService) {
        d("onServiceBound")
        this.locationService = locationService

        config.lifecycleManager?.let {
            if (it.isAppInBackground())
                pushServiceToForeground()
        }

        serviceBound = true
    }

    override fun appEnteredForeground() {
        removeServiceFromForeground()
    }

    override fun appEnteredBackground() {
        if (serviceBound)
            pushServiceToForeground()
    }

    private fun removeServiceFromForeground() {
        d("removeServiceFromForeground")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            locationService?.stopForeground(true)
        }
    }

    /**
     * Needs both the bound service and a live context; if either is missing the service is
     * silently left in the background.
     */
    private fun pushServiceToForeground() {
        d("pushServiceToForeground")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotification()?.let {
                locationService?.startForeground(
                        111, it
                )
            }
        }
    }

    /**
     * Uses the app name as both channel id and name. Creating a channel whose id already exists
     * only updates it, so calling this for every promotion is harmless. The text comes from the
     * current request when it supplies one.
     */
    fun getNotification(): Notification? = getContext()?.let { ctx ->
        val channel = ctx.getString(R.string.app_name)
        val notificationChannel =
                NotificationChannel(
                        channel,
                        channel,
                        NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    this.description = channel
                    this.setShowBadge(false)
                    this.setSound(null, null)
                }
        notificationManager?.createNotificationChannel(notificationChannel)

        val mBuilder: Notification.Builder = Notification.Builder(ctx, channel)
                .setContentTitle(ctx.getString(R.string.app_name))
        val notificationText = currentRequest?.notificationMessageText
                ?: ctx.getString(R.string.generic_location_request_notification_text)

        mBuilder.setContentText(notificationText)
                .setSmallIcon(R.drawable.location_request_notification_small_icon)
                .build()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        d("onServiceDisconnected")
        serviceBound = false
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        d("onServiceConnected")
        serviceBound = true
    }

    /**
     * Safe to call repeatedly: unbinding is skipped when not bound, but stopSelf and every
     * provider's cleanUp run on each call.
     */
    private fun stopService() {
        d("stopService")
        if (serviceBound) {
            getContext()?.unbindService(this)
            serviceBound = false
        } else {
            d("Service not bound")
        }
        locationService?.stopSelf()
        locationService = null;
        config.locationProviders?.forEach {
            it.cleanUp()
        }
    }

    /**
     * Providers deliver their events here because requestLocationFromProvider registered this
     * object as their listener.
     */
    override fun locationEventReceived(evt: AIMLocationEvent) {
        fireLocationEvent(evt)
    }

    override fun onProviderNotSupported(provider: AIMLocationProviderType) {
        d("Provider not supported fallback to next provider")
        handleProviderNotSupported()
    }

    override fun onPauseRequest() {
        cancelTimeout()
    }

    /**
     * Arms a fresh ticker with the full timeoutSeconds, not the time left when the request was
     * paused.
     */
    override fun onResumeRequest() {
        currentRequest?.let {
            setTimeout(it.type, it.timeoutSeconds)
        }
    }

    /**
     * Listeners always see the event before the manager reacts to it, so they are told of an
     * update or failure before the service is stopped.
     */
    private fun fireLocationEvent(evt: AIMLocationEvent) {
        i("fireLocationEvent $evt")
        notifyListeners(evt)
        if (evt.event == AIMLocationEvent.LocationEventType.UPDATED) {
            handleLocationUpdate()
        } else if (evt.event == AIMLocationEvent.LocationEventType.REQUEST_FAILED) {
            handleRequestFailed()
        }
    }

    private fun notifyListeners(evt: AIMLocationEvent) {
        listeners.forEach { it.locationEventReceived(evt) }
    }

    private fun handleRequestFailed() {
        cancelTimeout()
        stopService()
    }

    /**
     * Each update of a one-shot request re-arms the timeout until numberOfRequests updates have
     * arrived. For example, with 3 requested, updates 1 and 2 reset the timer and update 3 stops
     * the service. If currentRequest has become null the limit is 0, so the first update ends it.
     */
    private fun handleLocationUpdate() {
        currentRequest?.let { request ->
            if (request.type != RequestType.TRACK_LOCATION) {
                locationRequestResultsReceived++
                request.d("locationRequestResultsReceived $locationRequestResultsReceived")
                if (locationRequestResultsReceived >= (currentRequest?.numberOfRequests ?: 0)) {
                    request.i("All requests have been processed")
                    cancelTimeout()
                    stopService()
                } else {
                    resetTimeout(request.type, request.timeoutSeconds)
                }
            }
        }
    }

    /**
     * Retrying goes through requestLocation, so a bound service with a current activity asks for
     * permission again before the next provider is used. When no provider is left, the failure is
     * sent straight to the listeners instead of through fireLocationEvent, so the service is
     * stopped explicitly.
     */
    private fun handleProviderNotSupported() {
        cancelTimeout()
        moveToNextProvider()
        if (getCurrentProvider() != null) {
            currentRequest?.let {
                requestLocation(it, config.lifecycleManager?.currentActivity)
            }
        } else {
            d("No supported providers can be found to complete the request")
            notifyListeners(AIMLocationEvent(
                    source = this,
                    event = AIMLocationEvent.LocationEventType.REQUEST_FAILED
            )
            )
            stopService()
        }
    }

    /**
     * Returns the manager to its starting state: back to the first provider, counter zeroed, timer
     * cancelled, service stopped and all listeners dropped.
     */
    override fun clearDown() {
        currentProviderIdx = 0
        locationRequestResultsReceived = 0
        cancelTimeout()
        stopService()
        listeners.clear()
    }
}
