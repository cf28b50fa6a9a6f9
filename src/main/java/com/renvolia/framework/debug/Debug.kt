/*
 * Acts as the app-wide debug hub: it configures logging from build-config values, opens a debug
 * dialog when the device is shaken, sets up Stetho's dumpapp for dev and debug builds, and shares
 * logs, device details and an optional screenshot through EmailAddress. init must run first,
 * because it fills the lateinit context that appContext, and so setConfig and every send method,
 * read. Stetho starts only from setConfig, so setConfig has to be called after init. After init,
 * the activity lifecycle callbacks attach the accelerometer listener while an activity is resumed
 * and remember that activity for onShake and screenshots.
 */
package com.renvolia.framework.debug

import android.annotation.SuppressLint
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

import configurable.Configurable
import dialog.DebugDialogFragment
import dumper.DefaultDumperPlugin
import dumper.DumperPluginAdapter
import app.share.ShareIntentSender as EmailAddress
import info.BuildInfo
import info.DeviceInfo
import app.lifecycle.LifecycleCallbacks
import app.logging3.Logger
import logs.LogConfig
import logs.LogManager
import registry.LoggerRegistry
import screenshot.ScreenshotTaker
import shake.ShakeDetector
import app.util.PackageInfoHelper as AppVersion
import utils.BuildConfigValues

import com.facebook.stetho.Stetho
import com.facebook.stetho.dumpapp.DumperPlugin
import com.renvolia.framework.base.debug.log.LogLevel

import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * The object keeps Context and Activity only through WeakReference fields, and keeps the dialog
 * fragment only until it is dismissed or cancelled.
 */
@SuppressLint("StaticFieldLeak")
object Debug: Configurable<DebugConfig>(),
    ShakeDetector.Listener,
    LifecycleCallbacks,
    DebugDialogFragment.Listener {

    /**
     * Holds the default config until setConfig replaces it.
     */
    private var debugConfig: DebugConfig = DebugConfig.getDefaultConfig()

    override fun getConfig(): DebugConfig = debugConfig
    /**
     * Reads appContext, so it throws if called before init has set context.
     */
    override fun setConfig(config: DebugConfig) {
        debugConfig = config
        appContext?.let {
            initStetho(it, config)
        }
    }

    /**
     * Set only after Stetho.initialize succeeds, so on other build types every setConfig runs the
     * build-type check again.
     */
    private var initialized = false

    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var shakeDetector: ShakeDetector? = null

    /**
     * Comes from SEND_DEBUG_ON_SHAKE and is false when that value is missing.
     */
    private var shakeEnabled = false

    /**
     * Holds the last resumed activity, which onShake and sendLogWithScreenshot read.
     */
    private var currentActivity: WeakReference<Activity>? = null

    lateinit var context: WeakReference<Context>

    /**
     * Returns null once the referent is gone, and callers then do nothing.
     */
    val appContext: Context?
        get() = context.get()

    /**
     * Is non-null from showDebugMenu until a dismiss or cancel callback clears it.
     */
    private var debugDialog: DebugDialogFragment? = null

    /**
     * For example, 1200×1600 px at xdpi = ydpi = 200 gives 6 and 8 inches per side and a diagonal
     * of "10.0 inches". A density of 2.625 gives "420 dpi", and a maxMemory of 268435456 bytes
     * gives "268 MB".
     */
    private fun createDeviceInfo(context: Context): DeviceInfo {
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        var collectedDPI = 0
        var collectedInch = 0.0
        try {
            // Converts each axis to physical inches from its own dpi, then takes the diagonal by
            // Pythagoras.
            val widthIn = (screenWidth.toFloat() / displayMetrics.xdpi).toDouble().pow(2.0)
            val heightIn = (screenHeight.toFloat() / displayMetrics.ydpi).toDouble().pow(2.0)
            val formattedInch = String.format(Locale.US, "%.2f", sqrt(widthIn + heightIn))
            collectedInch = formattedInch.toDouble()

        } catch (e: NumberFormatException) {
            Logger.w(this, e)
        }
        try {
            // Android density is relative to a 160 dpi baseline.
            collectedDPI = (displayMetrics.density * 160f).toInt()

        } catch (e: NumberFormatException) {
            Logger.w(this, e)
        }
        val collectedMaxRAM = Runtime.getRuntime().maxMemory()

        val sdkVersion = Build.VERSION.SDK_INT.toString()
        val deviceManufacturer = Build.MANUFACTURER
        val deviceBrand = Build.BRAND
        val deviceName = Build.MODEL

        // Height is written before width.
        val collectedResolution = "$screenHeight * $screenWidth pixels"
        val collectedScreenSize = "$collectedInch inches"
        val collectedDensity = "$collectedDPI dpi"
        val collectedRAM = "${collectedMaxRAM / 1000000} MB"

        return DeviceInfo(
            deviceManufacturer,
            deviceBrand,
            deviceName,
            sdkVersion,
            collectedResolution,
            collectedScreenSize,
            collectedDensity,
            collectedRAM
        )
    }

    private fun getEmailSubject(context: Context): String {
        // Without a configured subject, falls back to the log_file string followed by the package
        // name.
        return debugConfig.debugEmailSubject ?: "${context.getString(R.string.log_file)} ${context.packageName}"
    }

    fun getBuildInfo(context: Context): BuildInfo {
        return BuildInfo(
            AppVersion.getVersionName(context),
            AppVersion.getVersionCode(context),
            BuildConfigValues.getBuildConfigStringValue(context, "BUILD_TYPE") ?: "unknown"
        )
    }

    // Stetho is only set up once, and only for dev and debug builds
    private fun initStetho(context: Context, config: DebugConfig) {
        // Dumpapp is set up only when BUILD_TYPE is exactly "dev" or "debug".
        if (initialized) return
        if (getBuildInfo(context).buildType == "dev" ||
            getBuildInfo(context).buildType == "debug") {
            // The plugin lambda captures this call's context and config.
            val initializer = Stetho.newInitializerBuilder(context)
                .enableDumpapp {
                    createDumperPlugins(context, config)
                }
                .build()
            Stetho.initialize(initializer)
            initialized = true
        }
    }

    private fun createDumperPlugins(context: Context, config: DebugConfig): Iterable<DumperPlugin> {
        val builder = Stetho.DefaultDumperPluginsBuilder(context)

        // The default plugin comes first, followed by each config plugin in list order, and each
        // one is wrapped in DumperPluginAdapter.
        builder.provide(DumperPluginAdapter(DefaultDumperPlugin()))

        for (plugin in config.plugins) {
            builder.provide(DumperPluginAdapter(plugin))
        }

        return builder.finish()
    }

    fun init(context: Context) {
        // Must come first, since the build-config reads below go through appContext.
        this.context = WeakReference(context)

        val logManager = LogManager

        val level = LogLevel.getLevel(BuildConfigValues.getBuildConfigIntValue(appContext, "LOG_LEVEL"))
        val caching = BuildConfigValues.getBuildConfigBooleanValue(appContext, "CACHE_LOGS") ?: false

        shakeEnabled = BuildConfigValues.getBuildConfigBooleanValue(appContext, "SEND_DEBUG_ON_SHAKE") ?: false

        logManager.init(LogConfig(level, caching))

        LoggerRegistry.setLogger(logManager)

        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Is null on devices without an accelerometer.
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        shakeDetector = ShakeDetector()
        shakeDetector?.addOnShakeListener(this)

        // Works only if the passed context is an Application. Otherwise the exception is printed,
        // no resume or pause callbacks arrive, and shake detection never starts.
        try {
            (appContext as Application).registerActivityLifecycleCallbacks(this)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }

        val deviceInfo = createDeviceInfo(context)
        Logger.d(this, "$deviceInfo")
    }

    override fun onActivityResumed(activity: Activity) {
        // The shake listener is registered on each resume and removed on pause, so it runs only
        // while an activity is in the foreground.
        sensorManager?.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI)
        currentActivity = null
        currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        sensorManager?.unregisterListener(shakeDetector)
    }

    override fun onShake(count: Int) {
        // Both conditions must hold. With shakeTriggerCount 3, a count of 2 is ignored and a count
        // of 3 opens the menu.
        if (count >= debugConfig.shakeTriggerCount && shakeEnabled) {
            (currentActivity?.get() as? AppCompatActivity)?.run {
                // Avoids stacking a second dialog over one that is already visible.
                if (debugDialog?.dialog?.isShowing == true) return
                showDebugMenu(this)
            }
        }
    }

    private fun sendEmail(context: Context, recipients: Array<String>, subject: String, screenshotUri: Uri? = null) {
        // The body is the build info followed by the device info. Attachments are LogManager's log
        // file URIs plus the screenshot, if one exists.
        var body = "${getBuildInfo(context)}\n"
        val deviceInfo = createDeviceInfo(context)
        deviceInfo?.let { body += "\n$it" }
        val uris = LogManager.logFileUris
        screenshotUri?.let { uris.add(it) }
        val email = EmailAddress(recipients, subject, body, uris)
        email.send(context)
    }

    fun sendLog() {
        appContext?.let {
            sendEmail(it, debugConfig.debugEmailRecipients, getEmailSubject(it))
        }
    }

    fun sendLogWithScreenshot(view: View) {
        appContext?.run {
            val screenshot = ScreenshotTaker.takeScreenshotOfRootView(view)
            // If no screenshot could be taken, the email is still sent without one.
            val screenshotUri = screenshot?.let { ScreenshotTaker.storeScreenshot(this, it, "screenshot.png") }
            sendEmail(this, debugConfig.debugEmailRecipients, getEmailSubject(this), screenshotUri)
        }
    }

    /**
     * Stored under "is_aim_tester" in the default shared preferences. Reads return false without a
     * context, and writes use a synchronous commit.
     */
    override var isAimTester: Boolean
        get() = appContext?.let { PreferenceManager.getDefaultSharedPreferences(it).getBoolean("is_aim_tester", false) } ?: false
        set(value) { appContext?.run { PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("is_aim_tester", value).commit() } }

    /**
     * Captures the current activity's root decor view, and does nothing if no activity is tracked.
     */
    fun sendLogWithScreenshot() {
        currentActivity?.get()?.let {
            sendLogWithScreenshot(it.window.decorView.rootView)
        }
    }

    /**
     * Clearing the listener and the reference lets the next shake create a fresh dialog.
     */
    override fun onDebugDialogDismissed() {
        debugDialog?.setListener(null)
        debugDialog = null
    }

    /**
     * Applies the same cleanup as dismissal.
     */
    override fun onDebugDialogCancel() {
        debugDialog?.setListener(null)
        debugDialog = null
    }

    fun showDebugMenu(activity: AppCompatActivity) {
        // Removes any existing "debug_dialog" fragment in the same transaction, then shows the new
        // one. Because the transaction is added to the back stack, pressing back reverses it.
        val ft = activity.supportFragmentManager.beginTransaction()
        activity.supportFragmentManager.findFragmentByTag("debug_dialog")?.let {
            ft.remove(it)
        }
        ft.addToBackStack(null)
        debugDialog = DebugDialogFragment().apply { setListener(this@Debug) }
        debugDialog?.show(ft, "debug_dialog")
    }

    fun startCheckingForAppUpdates() {
        appContext?.let {
            val buildType = BuildConfigValues.getBuildConfigStringValue(it, "BUILD_TYPE")
            // Passes BUILD_TYPE, which may be null, and does nothing when no appUpdater is
            // configured.
            debugConfig.appUpdater?.beginCheckingForUpdates(it, buildType, null, {})
        }
    }

}
