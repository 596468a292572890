/*
 * Base for players that are Binders and AIMPlayerType, typed by their config, with companion
 * defaults setting duration and position to -1 and volume to 0.
 */
package com.renvolia.framework.base.player

import android.os.Binder

abstract class AIMPlayer<PConfig : AIMPlayerConfig> : Binder(), AIMPlayerType {

    abstract var config: PConfig

    companion object {
        const val DEFAULT_DURATION = -1L
        const val DEFAULT_POSITION = -1L
        const val DEFAULT_PROGRESS = 0
        const val DEFAULT_PLAYBACK_SPEED = 1f
        const val DEFAULT_VOLUME = 0f
    }
}
