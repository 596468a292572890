/*
 * Sends log calls to logcat under one fixed tag, dropping any call whose level ranks above the
 * configured level, and puts the caller's tag at the start of the message. The message-only calls
 * find their tag from the stack and return early for muted classes and packages. Every call reads
 * the shared logConfig, so init changes filtering for all later calls. With cache logging on, the
 * one-argument init clears old files in the cache directory and starts a logcat process that
 * writes this process's lines there; getLogFileUris shares the files that exist. Both steps need
 * Debug.liveContext to be set.
 */
package com.renvolia.framework.debug.log

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.renvolia.framework.base.debug.log.AIMLogType
import com.renvolia.framework.debug.Debug
import java.io.File

object Log : AIMLogType {

    /**
     * Every line goes out under this one tag, so the caller's tag is only visible inside the
     * message text.
     */
    private val LOG_TAG = "AIM"

    /**
     * Until init runs, calls are filtered by defaultConfig; with its default level NONE (0), every
     * level check returns early.
     */
    private var logConfig = LogConfig.defaultConfig

    fun init(logConfig: LogConfig) {
        Log.logConfig = logConfig

        // start cache logging when Log is initialised
        if (logConfig.enableCacheLog) startCacheLog()

    }

    /**
     * Sets the app's config: its level and muted packages and classes apply from now on. The cache
     * log stays as [Debug.init] started it, so logcat is not started a second time.
     */
    @JvmStatic
    fun init(@Suppress("UNUSED_PARAMETER") context: Context, logConfig: LogConfig) {
        Log.logConfig = logConfig
    }

    // region calls with a message only (the app's form): the calling class gives the tag

    @JvmStatic
    fun d(message: String) { callerTag()?.let { d(it, message) } }

    @JvmStatic
    fun i(message: String) { callerTag()?.let { i(it, message) } }

    @JvmStatic
    fun w(message: String) { callerTag()?.let { w(it, message) } }

    @JvmStatic
    fun w(message: String, t: Throwable) { callerTag()?.let { w(it, t, message) } }

    @JvmStatic
    fun e(message: String) { callerTag()?.let { e(it, message) } }

    @JvmStatic
    fun e(message: String, t: Throwable) { callerTag()?.let { e(it, t, message) } }

    /**
     * The simple name of the class that called Log (its outer class for a nested or anonymous one),
     * or null when the config mutes that class, its outer class or its package.
     */
    private fun callerTag(): String? {
        // The Throwable is built inside Log, so the top frames (callerTag and the static wrappers)
        // belong to Log and are skipped.
        val caller = Throwable().stackTrace.first { it.className != Log::class.java.name }.className
        // For example "com.x.Foo$Bar$1" becomes "com.x.Foo", so nested and anonymous classes share
        // their outer class's tag and mute entry.
        val outer = caller.substringBefore('$')
        if (logConfig.getClassesToMute()?.any { it.name == caller || it.name == outer } == true) return null
        // The added dot makes package "com.x" match "com.x.Foo" and its subpackages, but not
        // "com.xy.Foo".
        if (logConfig.getPackagesToMute()?.any { caller.startsWith("$it.") } == true) return null
        return outer.substringAfterLast('.')
    }

    // endregion

    override fun v(tag: String, vararg message: String) {
        // Levels rank by value: at INFO (3), v (5) and d (4) calls are dropped, while i, w and e
        // pass.
        if (logConfig.logLevel.value < LogLevel.VERBOSE.value) return
        android.util.Log.v(LOG_TAG, formatMessage(tag, *message))
    }

    override fun v(tag: String, t: Throwable, vararg message: String) {
        if (logConfig.logLevel.value < LogLevel.VERBOSE.value) return
        android.util.Log.v(LOG_TAG, formatMessage(tag, *message), t)
    }

    override fun d(tag: String, vararg message: String) {
        if (logConfig.logLevel.value < LogLevel.DEBUG.value) return
        android.util.Log.d(LOG_TAG, formatMessage(tag, *message))
    }

    override fun d(tag: String, t: Throwable, vararg message: String) {
        if (logConfig.logLevel.value < LogLevel.DEBUG.value) return
        android.util.Log.d(LOG_TAG, formatMessage(tag, *message), t)
    }

    override fun i(tag: String, vararg message: String) {
        if (logConfig.logLevel.value < LogLevel.INFO.value) return
        android.util.Log.i(LOG_TAG, formatMessage(tag, *message))
    }

    override fun i(tag: String, t: Throwable, vararg message: String) {
        if (logConfig.logLevel.value < LogLevel.INFO.value) return
        android.util.Log.i(LOG_TAG, formatMessage(tag, *message), t)
    }

    override fun w(tag: String, vararg message: String) {
        if (logConfig.logLevel.value < LogLevel.WARNING.value) return
        android.util.Log.w(LOG_TAG, formatMessage(tag, *message))
    }

    override fun w(tag: String, t: Throwable, vararg message: String) {
        if (logConfig.logLevel.value < LogLevel.WARNING.value) return
        android.util.Log.w(LOG_TAG, formatMessage(tag, *message), t)
    }

    override fun e(tag: String, vararg message: String) {
        if (logConfig.logLevel.value < LogLevel.ERROR.value) return
        android.util.Log.e(LOG_TAG, formatMessage(tag, *message))
    }

    override fun e(tag: String, t: Throwable, vararg message: String) {
        if (logConfig.logLevel.value < LogLevel.ERROR.value) return
        android.util.Log.e(LOG_TAG, formatMessage(tag, *message), t)
    }

    private fun formatMessage(tag: String, vararg message: String): String {
        // For example tag "Net" with messages "GET" and "200" gives "Net : GET: 200"; with no
        // messages it gives "Net : ".
        return "$tag : ${message.joinToString(": ")}"
    }

    private const val LOG_FILE = "app_log.txt"

    /**
     * Returns one URI for each of app_log.txt, .1 and .2 that exists, or an empty list when there
     * is no live context.
     */
    fun getLogFileUris(): ArrayList<Uri> {
        val uris = ArrayList<Uri>()
            Debug.liveContext?.run {
                // iterate log files (current and archived)
                for (i in 0..2) {
                    // suffix for log files to iterate through
                    val pre = if (i > 0) ".$i" else ""

                    // get the file uri
                    val uri = FileProvider.getUriForFile(
                            this, packageName + ".debug.InitProvider",
                            File(cacheDir, LOG_FILE + pre)
                    )

                    // if this file exists, add to array
                    if (File(Debug.liveContext?.cacheDir, LOG_FILE + pre).exists()) {
                        uris.add(uri)
                    }

                }
            }
        return uris
    }


    private fun deleteLog() {
        Debug.liveContext?.run {
            with(cacheDir) {
                File(this, LOG_FILE).delete()
                File(this, "$LOG_FILE.1").delete()
                File(this, "$LOG_FILE.2").delete()
            }
        }
    }


    private fun startCacheLog() {
        // Clears the previous run's files so the new logcat writes fresh ones.
        deleteLog()
        val logFile = File(Debug.liveContext?.cacheDir, LOG_FILE)
        // logcat rotates the file at 1024 KB and keeps two older copies, which are the .1 and .2
        // names handled above; --pid keeps only this process's lines.
        Runtime.getRuntime().exec(arrayOf("logcat", "-f", logFile.absolutePath, "-r", "1024", "-n", "2", "--pid", "" + android.os.Process.myPid()))
        i("Log", "Cache log started")
    }



    enum class LogLevel(var value: Int) {
        NONE(0), ERROR(1), WARNING(2), INFO(3), DEBUG(4), VERBOSE(5);
        companion object {
            /**
             * Maps each value to its constant; getLevel gives NONE for null or an unknown value
             * such as 9.
             */
            private val statuses = values().associateBy(LogLevel::value)
            fun getLevel(id: Int?): LogLevel {
                return statuses[id] ?: NONE
            }
        }
    }

}
