/*
 * Wires app-wide debug tooling: logging, shake-triggered debug menu and emailed log reports.
 * `init` must run before anything that reads `liveContext`, since `context` is lateinit. Activity
 * lifecycle callbacks register the shake detector's sensor listener on resume, remove it on pause,
 * and record the resumed activity. `onShake` uses that activity to show `DebugDialogFragment`,
 * whose cancel/dismiss callbacks clear `debugDialog` again. The send actions combine build info,
 * device info, log file URIs and an optional screenshot into one email.
 */
package com.renvolia.framework.debug

import android.app.Activity
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager

import com.renvolia.framework.base.debug.AIMDebug
import com.renvolia.framework.debug.log.Log
import com.renvolia.framework.debug.log.LogConfig
import com.renvolia.framework.debug.model.BuildInfo
import com.renvolia.framework.debug.model.DeviceInfo
import com.renvolia.framework.debug.screenshot.Screenshot
import com.renvolia.framework.debug.shakedetect.ShakeDetector
import com.renvolia.framework.debug.view.fragment.debugdialog.DebugDialogFragment
import com.renvolia.framework.utils.Util
import com.renvolia.framework.utils.activitylifecycle.SimpleActivityLifecycleCallbacks
import com.renvolia.framework.utils.buildconfig.getBuildConfigBooleanValue
import com.renvolia.framework.utils.buildconfig.getBuildConfigIntValue
import com.renvolia.framework.utils.buildconfig.getBuildConfigStringValue
import com.renvolia.framework.utils.buildconfig.getVersionCode
import com.renvolia.framework.utils.buildconfig.getVersionName
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.w
import com.renvolia.framework.utils.share.Email

import java.lang.ref.WeakReference
import java.util.Locale

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * User facing debug object.
 */
object Debug : AIMDebug<DebugConfig>(), ShakeDetector.OnShakeListener, SimpleActivityLifecycleCallbacks,
    DebugDialogFragment.DebugDialogFragmentListener {

    /**
     * Reading `liveContext` before `init` assigns this throws. Because it is weak, `liveContext`
     * can turn null, and every action below then does nothing.
     */
    lateinit var context: WeakReference<Context>
    val liveContext: Context?
        get() = context.get()
    private var sensorMgr: SensorManager? = null
    private var shakeDetector: ShakeDetector? = null
    /**
     * Read once in `init` from build config. While false, `onShake` never shows the menu, whatever
     * the count.
     */
    private var sendDebugOnShake = false
    private var accelerometer: Sensor? = null
    private var debugDialog: DebugDialogFragment? = null
    /**
     * Starts as the shared default, so the shake threshold is 2 until it is replaced.
     */
    override var config: DebugConfig = DebugConfig.defaultConfig
    /**
     * Holds the most recently resumed activity and is not cleared on pause. Read by `onShake` and
     * `sendLogWithScreenshot`.
     */
    private var currentActivityWr: WeakReference<Activity>? = null

    /**
     * Does initial setup, called from [InitProvider.onCreate].
     * @param context the context
     */
    fun init(context: Context) {
        // Must be assigned first because the build config reads below go through `liveContext`.
        this.context = WeakReference(context)
        // build config set up
        val logLevel = Log.LogLevel.getLevel(getBuildConfigIntValue(liveContext, "LOG_LEVEL"))
        // A missing `CACHE_LOGS` or `SEND_DEBUG_ON_SHAKE` value counts as false.
        val cacheLogs = getBuildConfigBooleanValue(liveContext, "CACHE_LOGS") ?: false
        sendDebugOnShake = getBuildConfigBooleanValue(liveContext, "SEND_DEBUG_ON_SHAKE") ?: false
        // logging
        val logConfig = LogConfig(logLevel, cacheLogs)
        // `Log` is configured before it is handed to `Util`, so messages from `Util` use the
        // build-config level.
        Log.init(logConfig)
        Util.logger = Log
        // sensor manager for shake detection
        sensorMgr = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Null on devices without an accelerometer.
        accelerometer = sensorMgr?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        shakeDetector = ShakeDetector()
        // This object receives the shake counts through `onShake`.
        shakeDetector?.addOnShakeListener(this)
        // app lifecycle
        try {
            (liveContext as Application).registerActivityLifecycleCallbacks(this)
        } catch (e: ClassCastException) {
            // If the context is not an `Application`, these callbacks are never registered. The
            // shake listener is then never attached and `currentActivityWr` stays null, so the
            // shake menu cannot appear.
            e.printStackTrace()
        }
        // device info
        val deviceInfo = getDeviceInfo(context)
        // Device details are logged once at startup at debug level.
        d(deviceInfo.toString())
    }

    // region ShakeDetector.OnShakeListener

    override fun onShake(count: Int) {
        // With the default trigger of 2, a count of 1 is ignored and counts of 2 or more open the
        // menu, provided `sendDebugOnShake` is true.
        if (count >= config.shakeTriggerCount && sendDebugOnShake) {
            val currentActivity = currentActivityWr?.get()
            // check not already showing dialog
            val debugDialogShowing = debugDialog != null && debugDialog?.dialog?.isShowing ?: false
            // Prevents stacking a second dialog while one is visible, and does nothing if no
            // activity has resumed yet or it was collected.
            if (!debugDialogShowing && currentActivity != null) {
                // Only `AppCompatActivity` is handled because `showDebugMenu` needs
                // `supportFragmentManager`; shakes in other activities are ignored.
                if (currentActivity is AppCompatActivity)
                    showDebugMenu(currentActivity)
            }
        }
    }

    fun showDebugMenu(activity: AppCompatActivity) {
        val ft = activity.supportFragmentManager.beginTransaction()
        // create and display the dialog fragment for the debug screen
        val prev = activity.supportFragmentManager.findFragmentByTag("debug_dialog")
        // Removing a leftover fragment with the same tag in the same transaction keeps a single
        // debug dialog.
        if (prev != null) {
            ft.remove(prev)
        }
        // Back-stack entry lets the back button pop the dialog.
        ft.addToBackStack(null)
        // Create and show the dialog.
        debugDialog = DebugDialogFragment()
        // The listener is how `debugDialog` gets cleared on cancel or dismiss; without it the
        // showing check would keep inspecting a stale fragment.
        debugDialog?.setListener(this)
        debugDialog?.show(ft, "debug_dialog")
    }

    // endregion

    // region DebugDialogFragment.DebugDialogFragmentListener

    override fun onDebugDialogCancel() {
        // Dropping both the listener and the reference lets the next shake open a fresh dialog.
        debugDialog?.setListener(null)
        debugDialog = null
    }

    override fun onDebugDialogDismissed() {
        debugDialog?.setListener(null)
        debugDialog = null
    }

    // endregion

    // region SimpleActivityLifecycleCallbacks

    override fun onActivityPaused(activity: Activity) {
        // Runs on every pause, so the accelerometer is not sampled between activities or in the
        // background.
        sensorMgr?.unregisterListener(shakeDetector)
    }

    override fun onActivityResumed(activity: Activity) {
        // Re-attached on every resume at the UI sampling rate.
        sensorMgr?.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI)
        // store current activity
        currentActivityWr = null
        // Replaces any earlier activity so later shakes and screenshots target the foreground one.
        currentActivityWr = WeakReference(activity)
    }

    // endregion

    // region actions

    /**
     * Sends the current log file.
     */
    fun sendLog() {
        liveContext?.let {
            sendLog(
                it,
                config.debugEmailRecipients,
                getEmailSubject(it)
            )
        }
    }

    /**
     * Sends the current log file with a screen shot of the current activity.
     */
    fun sendLogWithScreenshot() {
        // Captures the whole window. With no recorded activity or window, nothing is sent.
        val rootView = currentActivityWr?.get()?.window?.decorView?.rootView
        if (rootView != null)
            sendLogWithScreenshot(rootView)
    }

    /**
     * Sends the current log file with a screen shot of the current view's root view.
     * @param view the view to capture the screen shot
     */
    fun sendLogWithScreenshot(view: View) {
        liveContext?.let {
            // A failed capture gives null, and the log is then sent without an attachment.
            val screenshot = Screenshot.takeScreenshotOfRootView(view)
            val screenshotUri =
                if (screenshot == null) null else Screenshot.storeScreenshot(it, screenshot, "screenshot.png")
            sendLog(
                it,
                config.debugEmailRecipients,
                getEmailSubject(it),
                screenshotUri
            )
        }
    }

    /**
     * Without a configured subject it is the `log_file` string, a space and the package name.
     */
    private fun getEmailSubject(context: Context): String = config.debugEmailSubject
        ?: "${context.getString(R.string.log_file)} ${context.packageName}"

    // endregion

    // region app updater

    /**
     * Starts checking for app updates, will use the configured app updater.
     */
    fun startCheckingForAppUpdates() {
        liveContext?.let {
            // `BUILD_TYPE` may be null and is passed through as is. Nothing happens when no
            // `appUpdater` is configured.
            val buildType = getBuildConfigStringValue(it, "BUILD_TYPE")
            config.appUpdater?.beginCheckingForUpdates(
                it,
                buildType,
                null,
                {}
            )
        }
    }

    // endregion

    /***
     * Set this is aim tester.
     * @param value the value, true = aim tester
     */
    fun setIsAimTester(value: Boolean) {
        liveContext?.let {
            // `commit` writes synchronously, so a following `isAimTester` call sees the new value.
            PreferenceManager
                .getDefaultSharedPreferences(it).edit().putBoolean("is_aim_tester", value).commit()
        }
    }

    /***
     * Get if is aim tester.
     * @return the value, true = aim tester
     */
    override fun isAimTester(): Boolean {
        val ctx = liveContext
        if (ctx != null)
            // Returns false when unset or when the context is gone.
            return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("is_aim_tester", false)
        return false
    }

    // region private functions

    private fun sendLog(context: Context, emailRecipients: Array<String>, emailSubject: String, screenshot: Uri? = null) {
        // build strings
        val buildInfo = "${getBuildInfo(context)}\n"
        val deviceInfo = getDeviceInfo(context)
        // Body is build info, a blank line, then device info.
        val emailText = if (deviceInfo == null) buildInfo else "$buildInfo\n$deviceInfo"
        // add the logs
        val uris: ArrayList<Uri> = Log.getLogFileUris()
        // add screenshot
        if (screenshot != null)
            // Screenshot is attached after all log files.
            uris.add(screenshot)
        // email the logs
        Email(emailRecipients, emailSubject, emailText, uris)
            .send(context)
    }

    // build info

    private fun getBuildInfo(context: Context): BuildInfo {
        val versionName = context.getVersionName()
        val versionCode = context.getVersionCode()
        // Falls back to "unknown" when the build config has no `BUILD_TYPE`.
        val buildType = getBuildConfigStringValue(context, "BUILD_TYPE") ?: "unknown"
        return BuildInfo(versionName, versionCode, buildType)
    }

    // device info

    private fun getDeviceInfo(context: Context): DeviceInfo {
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        var screenInches = 0.0
        try {
            // Diagonal from pixels over dpi per axis, formatted with `Locale.US` so the "."
            // separator parses back. Example: 1080 and 2400 px at 400 dpi give 2.7 and 6.0, so
            // sqrt(7.29 + 36) ≈ 6.5795, which becomes "6.58" and then 6.58.
            screenInches = "%.2f".format(Locale.US, sqrt((screenWidth / displayMetrics.xdpi).toDouble().pow(2.0) + (screenHeight / displayMetrics.ydpi).toDouble().pow(2.0))).toDouble()
        } catch (e: NumberFormatException) {
            // On a parse failure the size stays 0.0.
            this.w(e)
        }
        var density = 0
        try {
            // Scale factor times 160, e.g. 2.625 gives 420 dpi.
            density = (160f * displayMetrics.density).toInt()
        } catch (e: NumberFormatException) {
            this.w(e)
        }
        // Bytes are divided by 1,000,000 below, e.g. 268435456 reports as "268 MB". Screen size is
        // reported height first.
        val memMax = Runtime.getRuntime().maxMemory()
        return DeviceInfo(
            Build.MANUFACTURER,
            Build.BRAND,
            Build.MODEL,
            Build.VERSION.SDK_INT.toString(),
            "$screenHeight * $screenWidth pixels",
            "$screenInches inches",
            "$density dpi",
            "${memMax / 1000000} MB"
        )
    }

    // endregion
}
