package com.renvolia.framework.debug.log

/**
 * Log settings. Open so an app can give its own level and muted packages and classes by
 * overriding the getters.
 */
open class LogConfig(
        logLevel: Log.LogLevel = Log.LogLevel.NONE,
        var enableCacheLog: Boolean = true
) {
    private val level = logLevel.value.toByte()

    /**
     * The level Log compares each call with, read through [getLogLevel] so an override applies.
     */
    val logLevel: Log.LogLevel
        @JvmName("getLevel") get() = Log.LogLevel.getLevel(getLogLevel().toInt())

    /**
     * @return the level's [Log.LogLevel.value], e.g. 0 for NONE
     */
    open fun getLogLevel(): Byte = level

    /**
     * @return packages whose classes' lines are dropped (message-only calls), or null for none
     */
    open fun getPackagesToMute(): HashSet<String>? = null

    /**
     * @return classes whose lines are dropped (message-only calls), or null for none
     */
    open fun getClassesToMute(): HashSet<Class<*>>? = null

    companion object {
        /**
         * Log takes this reference when first loaded, so reassigning it later has no effect.
         */
        var defaultConfig = LogConfig()
    }
}
