/*
 * Singleton that runs debug tooling once init has stored a context: it sets up logging from
 * build-config flags and listens to activity lifecycle and shake events. After enough shakes it
 * shows a debug dialog over the resumed AppCompatActivity. It can also send a share intent holding
 * build and device info, log file URIs and optionally a screenshot. Stetho starts only when config
 * is assigned after init, and only in dev or debug builds. The context is held weakly, and
 * contextRef is lateinit, so anything reading context before init throws.
 */
package app.res.ids

import android.app.Activity
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.facebook.stetho.Stetho
import com.facebook.stetho.dumpapp.DumperPlugin
import com.renvolia.framework.base.debug.log.LogLevel
import config2.BaseConfigHolder
import app.lifecycle.ActivityLifecycleListener
import app.shake2.ShakeDetector
import debug2.DebugDialogFragment
import app.logging2.AppLogger
import app.logging2.LogConfig
import app.logging3.debug
import app.logging3.warning
import app.resources.AppContextHolder
import app.info.BuildInfo
import app.info.DeviceInfo
import app.util.BuildConfigHelper
import app.util.PackageInfoHelper
import app.dumpapp.BuildInfoCommand
import app.dumpapp.DumpAppPlugin
import app.share.ShareIntentSender
import app.screenshot.ScreenshotHelper
import java.lang.ref.WeakReference
import java.util.Locale

object DebugManager : BaseConfigHolder<DebugConfig>(), ShakeDetector.OnShakeListener, ActivityLifecycleListener,
    DebugDialogFragment.DebugDialogListener {

    /**
     * Assigning a config before init throws UninitializedPropertyAccessException, because
     * currentContext reads the lateinit contextRef. Once Stetho has started, later assignments do
     * not change its dumpapp plugins, since the lambda kept the config that was passed first.
     */
    override var config: DebugConfig = DebugConfig.defaultConfig
        set(config) {
            field = config
            currentContext?.let { context ->
                initStetho(context, config)
            }
        }

    /**
     * Weak, so context and currentContext return null once the context has been collected; every
     * caller below handles that null.
     */
    private lateinit var contextRef: WeakReference<Context>
    val context: Context?
        get() = contextRef.get()
    val currentContext: Context?
        get() = contextRef.get()

    /**
     * Set only after Stetho.initialize succeeds, so Stetho is set up at most once for the life of
     * this object.
     */
    private var initialized = false
    private var sensorManager: SensorManager? = null
    private var shakeDetector: ShakeDetector? = null
    private var sensor: Sensor? = null
    /**
     * Comes from the SEND_DEBUG_ON_SHAKE build-config flag and is false when the flag is missing.
     */
    private var sendDebugOnShake: Boolean = false
    /**
     * Replaced on every resume and never cleared on pause, so it can still point at a paused
     * activity.
     */
    private var currentActivity: WeakReference<Activity>? = null
    private var debugDialog: DebugDialogFragment? = null

    /**
     * Diagonal worked example: 800x600 pixels at 100 xdpi and ydpi gives 8² + 6² = 100, whose root
     * 10 is formatted as "10.00" and stored as 10.0 inches. Density 2.625 times 160 gives 420 dpi.
     */
    private fun buildDeviceInfo(context: Context): DeviceInfo {
        val displayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // Stays 0.0 if formatting or parsing the diagonal fails.
        var pixelsToInches = 0.0
        val pixelsToInchesX = try {
            Math.pow((width / displayMetrics.xdpi).toDouble(), 2.0)
        } catch (e: NumberFormatException) {
            warning(this, e)
            0.0
        }
        val pixelsToInchesY = try {
            Math.pow((height / displayMetrics.ydpi).toDouble(), 2.0)
        } catch (e: NumberFormatException) {
            warning(this, e)
            0.0
        }
        try {
            // Locale.US keeps '.' as the decimal separator so the value parses back
            pixelsToInches = String.format(Locale.US, "%.2f", Math.sqrt(pixelsToInchesX + pixelsToInchesY)).toDouble()
        } catch (e: NumberFormatException) {
            warning(this, e)
        }
        var dpi = 0
        try {
            dpi = (displayMetrics.density * 160).toInt()
        } catch (e: NumberFormatException) {
            warning(this, e)
        }
        // maxHeapSize divides by 1,000,000, so 268435456 bytes is reported as 268 MB.
        val runtime = Runtime.getRuntime()
        return DeviceInfo(
            manufacturer = Build.MANUFACTURER,
            brand = Build.BRAND,
            model = Build.MODEL,
            api_level = Build.VERSION.SDK_INT.toString(),
            resolution = "${height} * ${width} pixels",
            size = "${pixelsToInches} inches",
            density = "${dpi} dpi",
            maxHeapSize = "${runtime.maxMemory() / 1000000} MB")
    }

    /**
     * Uses the configured subject when it is not null. Otherwise it joins the log_file string and
     * the package name.
     */
    private fun buildEmailSubject(context: Context): String {
        return config.debugEmailSubject
            ?: "${context.getString(StringResources.log_file)} ${context.packageName}"
    }

    /**
     * Returns before setting initialized unless the build type is "dev" or "debug", so other
     * builds never start Stetho however often config is set.
     */
    private fun initStetho(context: Context, config: DebugConfig) {
        if (initialized) return
        if (DebugManager.getBuildInfo(context).buildType != "dev" && getBuildInfo(context).buildType != "debug") return
        val initializerBuilder =
            Stetho.newInitializerBuilder(context)
                .enableDumpapp {
                    buildDumperPlugins(context, config)
                }
                .build()
        Stetho.initialize(initializerBuilder)
        initialized = true
    }

    /**
     * Adds BuildInfoCommand first and then each configured command, each wrapped in DumpAppPlugin,
     * on top of Stetho's default plugins.
     */
    private fun buildDumperPlugins(context: Context, config: DebugConfig): Iterable<DumperPlugin> {
        val builder = Stetho.DefaultDumperPluginsBuilder(context)
        builder.provide(DumpAppPlugin(BuildInfoCommand()))
        config.plugins.forEach {
            builder.provide(DumpAppPlugin(it))
        }
        return builder.finish()
    }

    /**
     * The body is the build info, a blank line and then the device info. The attachments are the
     * URIs from AppLogger, with the screenshot URI appended when one is given.
     */
    private fun sendDebugEmail(
        context: Context,
        debugEmailRecipients: Array<String>,
        subject: String,
        screenshotUri: Uri? = null
    ) {
        var debugEmailBody = "${getBuildInfo(context)}\n"
        buildDeviceInfo(context)?.let {
            debugEmailBody += "\n$it"
        }

        val uris = AppLogger.getLogFileUris()
        screenshotUri?.let {
            uris.add(it)
        }
        ShareIntentSender(
            debugEmailRecipients, //array
            subject,
            debugEmailBody,
            uris
        ).send(context)
    }

    /**
     * BUILD_TYPE falls back to "unknown" when it is missing, so initStetho sees a non-matching
     * type and skips.
     */
    fun getBuildInfo(context: Context): BuildInfo {
        val version = PackageInfoHelper.getVersionName(context)
        val buildNumber = PackageInfoHelper.getVersionCode(context)
        val buildType = BuildConfigHelper.getBuildConfigStringValue(context, "BUILD_TYPE") ?: "unknown"
        return BuildInfo(version, buildNumber, buildType)
    }

    /**
     * contextRef must be set first, because the following lines read currentContext.
     */
    fun init(context: Context) {
        this.contextRef = WeakReference(context)
        // The log level comes from LOG_LEVEL, and log caching defaults to false when CACHE_LOGS is
        // missing.
        val logLevel = LogLevel.getLevel(BuildConfigHelper.getBuildConfigIntValue(currentContext, "LOG_LEVEL"))
        val cacheLogs = BuildConfigHelper.getBuildConfigBooleanValue(currentContext, "CACHE_LOGS") ?: false
        sendDebugOnShake = BuildConfigHelper.getBuildConfigBooleanValue(currentContext, "SEND_DEBUG_ON_SHAKE") ?: false
        AppLogger.init(LogConfig(logLevel, cacheLogs))
        AppContextHolder.logger = AppLogger
        // Shake detection
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The accelerometer listener is only registered in onActivityResumed, so shakes are not
        // detected until an activity resumes.
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        shakeDetector = ShakeDetector().also {
            it.addOnShakeListener(this)
        }

        // If the context is not an Application, the cast fails and the error is only printed. No
        // lifecycle callbacks then arrive, so the shake listener is never registered and
        // currentActivity stays null.
        try {
            (currentContext as Application).registerActivityLifecycleCallbacks(this)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }

        debug(this,buildDeviceInfo(context).toString())
    }

    /**
     * Reads the "is_aim_tester" preference that setIsAimTester writes; gives false when the
     * context is gone.
     */
    override fun isAimTester(): Boolean {
        return currentContext?.let { context ->
            PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_aim_tester", false)
        } ?: false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
    }

    /**
     * Unregistering here and registering in onActivityResumed limits accelerometer events to times
     * when an activity is resumed.
     */
    override fun onActivityPaused(activity: Activity) {
        sensorManager?.unregisterListener(shakeDetector)
    }

    /**
     * Registers at UI rate and remembers the activity for shake dialogs and screenshots.
     */
    override fun onActivityResumed(activity: Activity) {
        sensorManager?.registerListener(shakeDetector, sensor, SensorManager.SENSOR_DELAY_UI)
        currentActivity = null
        currentActivity = WeakReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        super.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
    }

    /**
     * Detaches the listener and drops the reference so the next shake builds a fresh dialog.
     */
    override fun onDebugDialogCancel() {
        debugDialog?.setListener(null)
        debugDialog = null
    }

    /**
     * Same cleanup as cancel, so either way of closing leaves debugDialog null.
     */
    override fun onDebugDialogDismissed() {
        debugDialog?.setListener(null)
        debugDialog = null
    }

    /**
     * With the default trigger count of 2, a count of 1 does nothing and a count of 2 shows the
     * menu, but only if the flag is set. A menu is not shown when the dialog is already showing or
     * the activity is not an AppCompatActivity.
     */
    override fun onShake(count: Int) {
        if (count >= config.shakeTriggerCount && sendDebugOnShake) {
            currentActivity?.get()?.let { activity ->
                (activity as? AppCompatActivity)?.let { appCompat ->
                    if (debugDialog?.dialog?.isShowing == true) return
                    showDebugMenu(appCompat)
                }
            }
        }
    }

    /**
     * Sends logs without a screenshot; does nothing if the context is gone.
     */
    fun sendLog() {
        currentContext?.let { context ->
            sendDebugEmail(context, config.debugEmailRecipients, buildEmailSubject(context))
        }
    }

    /**
     * Captures the root of the last resumed activity's decor view; does nothing if that activity
     * has been collected.
     */
    fun sendLogWithScreenshot() {
        currentActivity?.get()?.let { activity ->
            val root = activity.window.decorView.rootView
            sendLogWithScreenshot(root)
        }
    }

    /**
     * If the screenshot or storing it yields null, the email is still sent without a screenshot.
     */
    fun sendLogWithScreenshot(view: View) {
        currentContext?.let { context ->
            val screenshot = ScreenshotHelper.takeScreenshotOfRootView(view)
            val screenshotUri = screenshot?.let { bitmap ->
                ScreenshotHelper.storeScreenshot(context, bitmap, "screenshot.png")
            }
            sendDebugEmail(
                context, config.debugEmailRecipients, buildEmailSubject(context), screenshotUri
            )
        }
    }

    /**
     * commit writes synchronously, so isAimTester sees the new value as soon as this call returns.
     */
    fun setIsAimTester(value: Boolean) {
        currentContext?.let { context ->
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_aim_tester", value).commit()
        }
    }

    /**
     * Any fragment already tagged "debug_dialog" is removed in the same transaction, and the
     * transaction goes on the back stack.
     */
    fun showDebugMenu(activity: AppCompatActivity) {
        val ft = activity.supportFragmentManager.beginTransaction()
        val previousDebugDialog = activity.supportFragmentManager.findFragmentByTag("debug_dialog")
        previousDebugDialog?.let {
            ft.remove(it)
        }
        ft.addToBackStack(null)
        debugDialog = DebugDialogFragment().also {
            it.setListener(this)
        }
        debugDialog?.show(ft, "debug_dialog")
    }

    /**
     * Passes BUILD_TYPE, which may be null, with a null argument and an empty callback; does
     * nothing when no appUpdater is configured.
     */
    fun startCheckingForAppUpdates() {
        currentContext?.let { context ->
            val buildType = BuildConfigHelper.getBuildConfigStringValue(context, "BUILD_TYPE")
            config.appUpdater?.beginCheckingForUpdates(context, buildType, null) {}
        }
    }
}
