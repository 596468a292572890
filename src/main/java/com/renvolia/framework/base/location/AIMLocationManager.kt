/*
 * Base for location managers that are also Binders and lifecycle listeners, typed by the config
 * subtype exchanged through setConfig and getConfig.
 */
package com.renvolia.framework.base.location

import android.os.Binder

import com.renvolia.framework.base.core.lifecycle.AIMLifecycleCallbacks

abstract class AIMLocationManager<LMConfig : AIMLocationManagerConfig> : Binder(), AIMLocationManagerType,
    AIMLifecycleCallbacks {

    abstract fun setConfig(config: LMConfig)
    abstract fun getConfig(): LMConfig
}
