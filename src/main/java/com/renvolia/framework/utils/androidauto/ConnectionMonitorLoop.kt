/*
 * Polls the Android Auto connection on each channel tick and notifies ConnectionMonitor only when
 * the result differs from its stored state; the loop ends when the channel closes.
 */
package com.renvolia.framework.utils.androidauto

import android.content.Context
import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.ReceiveChannel

/** Re-checks the Android Auto connection on every channel tick and reports changes. */
private suspend fun monitorAndroidAutoConnection(channel: ReceiveChannel<Unit>, contextWr: WeakReference<Context>) {
    for (tick in channel) {
        // A collected context skips that tick but keeps the loop running.
        contextWr.get()?.also { context ->
            val androidAutoConnected = ConnectionMonitor.isAndroidAutoConnected(context)
            if (androidAutoConnected != ConnectionMonitor.androidAutoConnected) {
                // Runs before the stored state is updated, so the callback still sees the old
                // value.
                ConnectionMonitor.connectionStatusChanged(androidAutoConnected)
                ConnectionMonitor.androidAutoConnected = androidAutoConnected
            }
        }
    }
}
