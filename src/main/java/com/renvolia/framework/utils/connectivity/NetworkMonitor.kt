package com.renvolia.framework.utils.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.util.connectivity.AIMConnectivityCallback
import com.renvolia.framework.base.util.connectivity.AIMNetworkMonitor
import com.renvolia.framework.base.util.connectivity.NetworkType
import com.renvolia.framework.utils.Util
import com.renvolia.framework.utils.dtm.fromSeconds
import com.renvolia.framework.utils.dtm.toMillis
import com.renvolia.framework.utils.logging.d
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

/**
 * Utility class that is used to monitor network connectivity changes.
 */
object NetworkMonitor : AIMNetworkMonitor<NetworkManagerConfig>() {

    private const val DEVICE_CHANGE_TIMEOUT_SECONDS = 5L

    override var config: NetworkManagerConfig = NetworkManagerConfig.defaultConfig

    private lateinit var connectivityManager: ConnectivityManager

    /**
     * The request matches a network that has any one of these transports, so networks carrying
     * only other transports raise no callbacks.
     */
    private var networkRequest: NetworkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()

    /**
     * A copy-on-write list lets callbacks be added or removed while a post is looping over a
     * snapshot of the listeners.
     */
    internal var connectivityListeners: MutableList<AIMConnectivityCallback> = CopyOnWriteArrayList()
    internal var currentNetworkType: NetworkType = NetworkType.UNKNOWN
    /**
     * Starts true so that a loss seen before the real state has been read is still reported.
     */
    internal var isConnected: Boolean = true

    private var availableJob: Job? = null
    private var lostJob: Job? = null

    /**
     * Init the network manager.
     * Registers [NetworkCallback] so we can be notified of network state changes.
     *
     * @param context - Application context.
     */
    fun init(context: WeakReference<Context>) {
        // The cast throws if the context has already been collected, so the context must still be
        // alive here.
        connectivityManager = context.get()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Each call registers a further callback, so init is meant to be called once.
        connectivityManager.registerNetworkCallback(networkRequest, NetworkCallback())
        // Seeds the state so the first available check posts only if the type differs from what is
        // already active.
        context.get()?.let {
            currentNetworkType = getNetworkType(it)
            isConnected = it.isConnected()
        }
    }

    /**
     * Will post network has connected.
     * Use a ticker with [DEVICE_CHANGE_TIMEOUT_SECONDS] as its enough to check if
     * we still have an available network and if it has changed.
     */
    private fun handleNetworkAvailable() {
        availableJob?.cancel()
        val ticker = ticker(
            delayMillis = (DEVICE_CHANGE_TIMEOUT_SECONDS.fromSeconds()).toMillis(),
            initialDelayMillis = 0
        )

        // Runs on the main dispatcher, so listeners are called on the main thread.
        availableJob = CoroutineScope(Dispatchers.Main).launch {
            for (event in ticker) {
                Util.context.get()?.let { ctx ->
                    val newNetworkType = getNetworkType(ctx)
                    // Posting only on a type change stops repeated onAvailable calls for the same
                    // transport from repeating onConnected.
                    if (newNetworkType != currentNetworkType && ctx.isConnected()) {
                        isConnected = true
                        d(ctx, "Network connection gained :- ${newNetworkType.name}")
                        postNetworkConnected(connectivityListeners, newNetworkType)
                    }
                    // Updated on every tick so the next comparison uses the latest reading.
                    currentNetworkType = newNetworkType
                }
            }
        }
        availableJob?.invokeOnCompletion { ticker.cancel() }
    }

    internal fun postNetworkConnected(listeners: List<AIMConnectivityCallback>, networkType: NetworkType) = listeners.forEach { l ->
        l.onConnected(networkType)
    }

    /**
     * Will post network has disconnected.
     * Use a ticker with [DEVICE_CHANGE_TIMEOUT_SECONDS] as its enough to check if
     * we still have an available network and if it has changed.
     */
    private fun handleNetworkLost() {
        lostJob?.cancel()
        val ticker = ticker(
            delayMillis = (DEVICE_CHANGE_TIMEOUT_SECONDS.fromSeconds()).toMillis(),
            initialDelayMillis = 0
        )

        lostJob = CoroutineScope(Dispatchers.Main).launch {
            for (event in ticker) {
                val ctx = Util.context.get()
                // Posts only on a change from connected to disconnected, so repeated ticks or
                // onLost calls give one onDisconnected per loss.
                if (ctx != null && !ctx.isConnected() && isConnected) {
                    d(ctx, "Network connection lost")
                    isConnected = false
                    postNetworkLost(connectivityListeners)
                    // Reset after listeners are told so that the next network found counts as a
                    // change and posts onConnected.
                    currentNetworkType = NetworkType.UNKNOWN
                }
            }
        }
        lostJob?.invokeOnCompletion { ticker.cancel() }
    }

    internal fun postNetworkLost(listeners: List<AIMConnectivityCallback>) = listeners.forEach { l ->
        l.onDisconnected()
    }

    /**
     * Get the type of one the [NetworkType]s that is currently active.
     *
     * @param context - Applications Context.
     * @return          - Returns the network type that currently has connectivity.
     */
    internal fun getNetworkType(context: Context): NetworkType = when {
        // The order sets priority when several transports apply: Wi-Fi, then Ethernet, then
        // cellular.
        context.isNetworkWifi() -> NetworkType.WIFI
        context.isNetworkEthernet() -> NetworkType.ETHERNET
        context.isNetworkCellular() -> NetworkType.CELLULAR
        else -> NetworkType.UNKNOWN
    }

    /**
     * Will send these analytics everytime a connectivity change is picked up so we are able to track network issues.
     */
    private fun sendNetworkChangeAnalyticEvent() {
        // Fire network change analytic.
        config.analytics?.newEvent(AIMAnalyticEvent.Event.NETWORK_CONNECTION_CHANGE)
    }

    override fun addConnectivityCallback(callback: AIMConnectivityCallback) {
        // Duplicates, compared by equals, are ignored so each listener is told once per event.
        if (connectivityListeners.contains(callback)) return
        connectivityListeners.add(callback)
    }

    override fun removeConnectivityCallback(callback: AIMConnectivityCallback) {
        connectivityListeners.remove(callback)
    }

    /**
     * Network callback fires everytime network status changes .
     */
    class NetworkCallback : ConnectivityManager.NetworkCallback() {

        /**
         * Called when the framework connects and has declared a new network ready for use.
         * This callback may be called more than once if the Network that is
         * satisfying the request changes.
         *
         * @param network - The [Network] of the satisfying network.
         */
        override fun onAvailable(network: Network) {
            handleNetworkAvailable()
            // Sent on every callback, even when no listener is posted; it does nothing when
            // analytics is null.
            sendNetworkChangeAnalyticEvent()
        }

        /**
         * Called when the framework has a hard loss of the network or when the
         * graceful failure time has run out and it is now considered lost.
         *
         * @param network - The [Network] lost.
         */
        override fun onLost(network: Network) {
            handleNetworkLost()
            sendNetworkChangeAnalyticEvent()
        }
    }
}
