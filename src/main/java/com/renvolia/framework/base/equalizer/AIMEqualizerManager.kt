package com.renvolia.framework.base.equalizer

/**
 * Base of an equalizer manager, given to the player through its config.
 */
abstract class AIMEqualizerManager<EMConfig> : AIMEqualizerManagerType {

    /**
     * Each subclass fixes its own config type through EMConfig.
     */
    abstract var config: EMConfig
}
