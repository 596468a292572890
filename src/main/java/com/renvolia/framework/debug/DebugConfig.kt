package com.renvolia.framework.debug

import com.renvolia.framework.base.appupdater.AIMAppUpdaterType
import com.renvolia.framework.base.debug.AIMDebugConfig

/**
 * Debug configuration.
 * @param shakeTriggerCount the number of shakes count to triggers the debug menu
 * @param appUpdater the app updaterType
 */
class DebugConfig(
    override var shakeTriggerCount: Int = 2,
    var appUpdater: AIMAppUpdaterType? = null
) : AIMDebugConfig(shakeTriggerCount) {

    /**
     * One shared mutable instance. Changing its fields affects every holder of defaultConfig.
     */
    companion object {
        /**
         * The default debug config.
         */
        val defaultConfig = DebugConfig()
    }
}
