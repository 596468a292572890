/*
 * Hosts location work in an Android service: binding registers it with LocationManager and returns
 * that object as the binder, and bind or start intents can trigger a location request.
 */
package com.renvolia.framework.location

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.renvolia.framework.utils.logging.d

class LocationService : Service() {

    companion object {
        const val ACTION_REQUEST_LOCATION = ".action.REQUEST_LOCATION"
    }

    /**
     * Null until the first onBind, so a start command before any bind skips the request.
     */
    private var locationManager: LocationManager? = null

    override fun onBind(intent: Intent?): IBinder? {
        d(this, "onServiceBound()")
        LocationManager.onServiceBound(this)
        enterForeground()
        // Set before handling the bind intent so its request is not dropped by the null-safe call.
        locationManager = LocationManager

        // handle any lingering actions
        handleAnyLocationActions(intent)

        return LocationManager as IBinder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        d(this, "onStartCommand()")
        super.onStartCommand(intent, flags, startId)

        // handle any location actions delivered with the start intent
        handleAnyLocationActions(intent)

        // The system will not recreate the service after killing it unless start intents are
        // pending.
        return Service.START_NOT_STICKY
    }

    private fun handleAnyLocationActions(intent: Intent?) {

        if (intent == null) return

        val action = intent.action
        d(this, "action: $action")

        when (action) {
            // Expects the fully qualified class name plus the suffix, e.g.
            // com.renvolia.framework.location.LocationService.action.REQUEST_LOCATION.
            this::class.java.name + ACTION_REQUEST_LOCATION -> {
                locationManager?.requestLocation()
            }
        }
    }

    private fun enterForeground() {
        d(this, "enterForeground()")
    }

    private fun stopForeground() {
        d(this, "stopForeground()")
    }

}
