package com.renvolia.framework.base.player.sleeptimer

/**
 * Base of a sleep timer, with its own config type.
 */
abstract class AIMSleepTimer<STConfig : AIMSleepTimerConfig> : AIMSleepTimerType {
    abstract fun setConfig(config: STConfig)
    abstract fun getConfig(): STConfig
}
