/*
 * Shows or hides a media route button depending on whether cast devices are available. init sets
 * the visibility from the provider's current route availability, then subscribes to player events
 * and starts discovery. Device-present and device-absent events change the flag, and all other
 * events are ignored.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.mediarouter

import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.base.player.AIMCastPlayerProviderType
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEventListener
import com.renvolia.framework.mvvvm.viewmodel.AIMLifecycleViewModel

/**
 * A view model to display the media router button
 */
class MediaRouterVM : AIMLifecycleViewModel(), AIMPlayerEventListener {

    var mediaRouterVisible = MutableLiveData<Boolean>()

    private var castProvider: AIMCastPlayerProviderType<*>? = null

    fun init(castProvider: AIMCastPlayerProviderType<*>) {
        this.castProvider = castProvider
        mediaRouterVisible.value = castProvider.isRouteAvailable()

        // The listener is registered before discovery starts, so events raised by discovery reach
        // it.
        castProvider.addPlayerEventListener(this)
        castProvider.startCastDiscovery()
    }

    override fun playerEventReceived(evt: AIMPlayerEvent) {
        if (evt.event ==  AIMPlayerEvent.PlayerEvent.CAST_DEVICES_PRESENT) {
            // This uses setValue, so player events must be delivered on the main thread.
            mediaRouterVisible.value = true
        } else if (evt.event ==  AIMPlayerEvent.PlayerEvent.NO_CAST_DEVICES_PRESENT) {
            mediaRouterVisible.value = false
        }
    }

    override fun onCleared() {
        super.onCleared()
        castProvider?.removePlayerEventListener(this)
        castProvider = null
    }

}
