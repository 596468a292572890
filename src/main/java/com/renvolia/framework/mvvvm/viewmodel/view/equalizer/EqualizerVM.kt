/*
 * Connects an equalizer manager to the equalizer controls, and exposes the manager's equalizer,
 * active flag and current preset as LiveData for the view. init must run first: it stores the
 * manager, registers this object as its listener and fills in the three LiveData values straight
 * away. Later manager callbacks post updates from any thread. Band and preset choices from the
 * user go to the manager, and preset and band changes from the manager go to the controls given to
 * onAttached. onCleared unregisters from the manager and releases the controls.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.equalizer

import android.media.audiofx.Equalizer
import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.base.equalizer.AIMEqualizerManagerListener
import com.renvolia.framework.base.equalizer.AIMEqualizerManagerType
import com.renvolia.framework.mvvvm.view.EqualizerControls
import com.renvolia.framework.mvvvm.view.EqualizerListener
import com.renvolia.framework.mvvvm.viewmodel.AIMLifecycleViewModel

class EqualizerVM : AIMLifecycleViewModel(), EqualizerListener,
    AIMEqualizerManagerListener {

    private var controls: EqualizerControls? = null

    var active = MutableLiveData<Boolean>()
    var equalizer = MutableLiveData<Equalizer>()
    var initialPresetPosition = MutableLiveData<Int>()

    private var equalizerManager: AIMEqualizerManagerType? = null

    fun init(equalizerManager: AIMEqualizerManagerType) {
        this.equalizerManager = equalizerManager
        equalizerManager.addEqualizerListener(this)

        equalizer.value = equalizerManager.getCurrentEqualizer()
        initialPresetPosition.value = equalizerManager.getCurrentPreset().toInt()
        active.value = equalizerManager.isActive()
    }

    fun onActiveChanged() {
        // Asks the manager for the opposite of the current LiveData value, so true gives
        // setActive(false). If active has never been set, it asks for false.
        equalizerManager?.setActive(active.value?.let { !it } ?: false)
    }

    override fun onActiveChange(active: Boolean) {
        // postValue lets the manager call this from a background thread, and the value reaches
        // observers on the main thread later.
        this.active.postValue(active)
    }

    override fun onNewEqualizer(equalizer: Equalizer) {
        // Init the preset info
        this.equalizerManager?.let {
            // The preset position is posted before the equalizer, and a null preset keeps the
            // previous position.
            it.getCurrentPreset()?.let {
                this.initialPresetPosition.postValue(it.toInt())
            }
        }

        this.equalizer.postValue(equalizer)
    }

    override fun onPresetSelected(name: String, position: Int) {
        // Does nothing until controls have been attached.
        controls?.setPreset(position)
    }

    override fun onBandValueChanged(name: String, position: Int, value: Int) {
        controls?.setBandValue(position, value)
    }

    override fun onAttached(controls: EqualizerControls) {
        this.controls = controls
    }

    override fun onEqualizerChangeForBand(equalizerBandIndex: Int, value: Int) {
        equalizer.value?.let {
            equalizerManager?.let {
                // The UI value is scaled by 100 before it is narrowed to Short, so 5 becomes 500.
                // The call is made only once an equalizer has been published.
                it.setBandLevel(equalizerBandIndex.toShort(), (value * 100).toShort())
            }
        }
    }

    override fun presetSelected(position: Int) {
        equalizer.value?.let {
            equalizerManager?.let {
                // Like band changes, this is ignored until an equalizer is available.
                it.usePreset(position.toShort())
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters first, so no further manager callbacks reach controls that are being
        // cleared.
        equalizerManager?.removeEqualizerListener(this)
        controls?.clearDown()
        controls = null
    }

}
