package com.renvolia.framework.debug.log

class LogConfig(
        var logLevel: Log.LogLevel = Log.LogLevel.NONE,
        var enableCacheLog: Boolean = true
) {
    companion object {
        /**
         * Log takes this reference when first loaded, so reassigning it later has no effect.
         */
        var defaultConfig = LogConfig()
    }
}
