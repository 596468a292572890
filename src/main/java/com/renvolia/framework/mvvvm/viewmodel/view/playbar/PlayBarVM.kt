/*
 * View model for a playback bar that holds an observable title, subtitle and artwork, and keeps an
 * embedded item view model on the player's current service. init stores the player and registers
 * for its service and source changes. Each service change rewrites the text and art. onCleared
 * undoes the registration.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.playbar

import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.AIMServiceChangeListener
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceType
import com.renvolia.framework.mvvvm.viewmodel.AIMLifecycleViewModel
import com.renvolia.framework.mvvvm.viewmodel.view.playableItem.PlayableItemVM

open class PlayBarVM : AIMLifecycleViewModel(), AIMServiceChangeListener {

    /**
     * Null until init and again after onCleared; while null, onSourceChanged hands null to the
     * item view model.
     */
    private var player: AIMPlayerType? = null

    var title: MutableLiveData<String> = MutableLiveData()
    var subTitle: MutableLiveData<String> = MutableLiveData()
    var artImageUrl: MutableLiveData<String> = MutableLiveData()
    var artImageErrorUrl: MutableLiveData<String?> = MutableLiveData()
    var artImageErrorRes: MutableLiveData<Int?> = MutableLiveData()

    val playableItemVM = PlayableItemVM()

    /**
     * A null service sets the title, subtitle and both image URLs to empty strings, and sets the
     * error resource to -1 rather than null.
     */
    override fun onServiceChanged(to: AIMServiceType?) {
        playableItemVM.setNewService(to)
        setText(to?.title ?: "", to?.description ?: "")
        setArtImage(to?.imageUrl ?: "", to?.imageErrorUrl ?: "", to?.imageErrorRes ?: -1)
    }

    override fun onSourceChanged(to: AIMSourceType?) {
        playableItemVM.setNewService(player?.currentService)
    }

    fun init(
        title: String = "",
        subTitle: String = "",
        artImageUrl: String = "",
        artImageErrorUrl: String? = null,
        artImageErrorRes: Int? = null,
        player: AIMPlayerType
    ) {
        this.player = player
        player.addServiceChangeListener(this)
        setText(
            title = title,
            subTitle = subTitle
        )
        setArtImage(
            artImageUrl = artImageUrl,
            artErrorUrl = artImageErrorUrl,
            artErrorRes = artImageErrorRes
        )
        // Seeds the item view model from the service the player holds at this moment.
        playableItemVM.init(player.currentService, null, player)
    }

    fun setText(title: String = "", subTitle: String = "") {
        this.title.value = title
        this.subTitle.value = subTitle
    }

    fun setArtImage(artImageUrl: String, artErrorUrl: String? = null, artErrorRes: Int? = null) {
        this.artImageUrl.value = artImageUrl
        artImageErrorUrl.value = artErrorUrl
        artImageErrorRes.value = artErrorRes
    }

    /**
     * Unregisters before dropping the reference so the player stops calling back into a cleared
     * view model.
     */
    override fun onCleared() {
        super.onCleared()
        player?.removeServiceChangeListener(this)
        player = null
        playableItemVM.onCleared()
    }

}
