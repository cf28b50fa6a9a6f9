/*
 * Exposes the SDK to integrators as a singleton that starts it, stops it and forwards privacy,
 * logging and feature settings to other modules. initialize checks the two flags, runs
 * AdSdk.initialize, resolves a playerId from the config or the manifest, and starts ConsentStore.
 * It then hands the rest of startup to SdkInitLambda on an IO coroutine and returns before that
 * finishes. cleanup runs only while initialized is true and tears the modules down in a fixed
 * order. Most setters still apply their value before initialization and only log that doing so is
 * not advised.
 */
package privacy

import ad.analytics.AdAnalytics
import ad.util.AndroidCompat
import lorveno.AdSdk
import lorveno.IntegratorContext
import raltetor.AdLogWriter
import raltetor.AdLogger
import afr.AfrConfig
import android.content.Context
import android.content.pm.PackageManager
import functions.Provider
import app.rad.RadEnabledController
import app.zc.ZcConfigManager
import ad.companion2.AdCompanionOptions
import admanager.AdManager
import ccpa.CcpaConfig
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import com.obleno.core.privacy.GDPRConsent
import com.obleno.cylalix.plugin.OmidPartner
import com.obleno.sdk.startup.SdkInitLambda
import core.manager.ConsentStore
import datacollector.DataCollectorModule
import app.ads.interactivity.BackgroundActionsRegistry
import app.ads.interactivity.CouponListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import z0.ModuleRegistry
import permission.PermissionChecker

/**
 * Main entry point of the SDK.
 */
object OblenoSdk {

    /**
     * Version of the SDK
     */
    val version: String = "7.11.1"

    /**
     * Returns the xpaid value.
     */
    val xpaid: String?
        get() = AdSdk.xpaid

    /**
     * Stays null unless assigned elsewhere; cleanup logs the sdk-uninitialize event only when this
     * holds a value.
     */
    internal var installationId: String? = null

    /**
     * Has no state of its own: each of its properties reads and writes ConsentStore, so the
     * consent setters below and ConsentStore always agree.
     */
    val consent: PrivacySettings = PrivacySettings()

    val afrConfig get() = ConsentStore.afrConfig

    /**
     * The getter returns null even after a writer has been set, because the setter only passes the
     * value to AdLogger.logger.
     */
    var logger: AdLogWriter?
        get() {
            // No way to getLogger
            return null
        }
        set(value) {
            AdLogger.logger = value
        }

    /**
     * Read by initialize, cleanup and the setters' warnings; this file sets it back to false only
     * in cleanup.
     */
    internal val initialized: AtomicBoolean = AtomicBoolean(false)
    /**
     * Guards against concurrent initialize calls; this file clears it only when the synchronous
     * part of initialize throws.
     */
    internal val initializing: AtomicBoolean = AtomicBoolean(false)
    /**
     * Set while cleanup runs so a second concurrent cleanup returns early, and cleared at its end.
     */
    private val cleaningUp: AtomicBoolean = AtomicBoolean(false)

    /**
     * Returns whether the SDK is initialized.
     *
     * @return `true` when initialized, `false` otherwise.
     */
    val isInitialized: Boolean
        get() = initialized.get()

    /**
     * The completion is passed to SdkInitLambda, so a call rejected by either guard below never
     * invokes it. A playerId that is null or empty in the config is looked up in the manifest
     * instead; for example, a config with playerId "" reads com.obleno.core.playerId.
     */
    fun initialize(context: Context, oblenoSDKConfig: OblenoSDKConfig? = null, completion: Provider<Unit>? = null) {
        // A repeat call after a successful start only logs and returns, without throwing.
        if (initialized.get()) {
            AdLogger.logCritical("Obleno SDK already initialized !")
            return
        }

        // compareAndSet lets only one concurrent caller through; every other caller logs and
        // returns while that start is running.
        if (!initializing.compareAndSet(false, true)) {
            AdLogger.logCritical("Obleno SDK didn't finished previous initialization !")
            return
        }

        // Resets initializing on any failure in the synchronous phase, including the playerId
        // errors below, so the caller can retry; the exception is then rethrown unchanged.
        try {
        // Runs before the playerId is checked, so AdSdk is already initialized when a missing
        // playerId throws.
        AdSdk.initialize(context)

        var playerId: String? = oblenoSDKConfig?.playerId

        if (playerId.isNullOrEmpty()) {
            val appInfo =
                AndroidCompat.getApplicationInfo(context.packageManager, context.packageName, PackageManager.GET_META_DATA)
            val meta = appInfo.metaData
            var value = meta.getString("com.obleno.core.playerId")

            // A missing key and an empty value log the same missing-playerId event but throw
            // different messages. The event is skipped when AdSdk.analytics is null, but the
            // exception is still thrown.
            if (value == null) {
                val params = mutableMapOf<String, Any>()
                val analyticsEvent = AnalyticsEvent(
                    "missing-playerId",
                    "INTEGRATION",
                    AnalyticsCollector.Level.ERROR,
                    params
                )
                AdSdk.analytics?.log(analyticsEvent)

                throw Exception("playerId is null. You should set it in your manifest or pass it using OblenoSDK initialize method. Template for manifest: <meta-data android:name=\"com.obleno.core.playerId\" android:value=\"YOUR_PLAYER_ID\" />. The playerId should be obtained from an Obleno Engineer or PIM.")
            }

            if (value.isEmpty()) {
                val params = mutableMapOf<String, Any>()
                val analyticsEvent = AnalyticsEvent(
                    "missing-playerId",
                    "INTEGRATION",
                    AnalyticsCollector.Level.ERROR,
                    params
                )
                AdSdk.analytics?.log(analyticsEvent)

                throw Exception("playerId is empty. You should set its value in your manifest or using OblenoSDK initialize method. Template for manifest: <meta-data android:name=\"com.obleno.core.playerId\" android:value=\"YOUR_PLAYER_ID\" />. The playerId should be obtained from an Obleno Enginner or PIM.")
            }

            // Only reached when the config gave no usable playerId, so a non-empty config value
            // always wins over the manifest.
            playerId = value
        }

        // Receives a non-empty playerId; this is the last step covered by the try.
        ConsentStore.initialize(playerId)
        } catch (e: Throwable) {
            initializing.set(false)
            throw e
        }

        // Runs in a new scope that is not kept, on Dispatchers.IO. Failures here are not caught by
        // the try above, and isInitialized may still be false right after initialize returns.
        CoroutineScope(Dispatchers.IO).launch(block = SdkInitLambda(context, oblenoSDKConfig, completion))
    }

    /**
     * Returns the installation id from the config, falling back to the manifest meta-data.
     */
    internal fun getInstallationId(context: Context, oblenoSDKConfig: OblenoSDKConfig?): String {
        // The config value takes precedence; an empty string counts as absent.
        val configInstallationId: String? = oblenoSDKConfig?.installationId
        if (!configInstallationId.isNullOrEmpty()) {
            return configInstallationId
        }

        val appInfo =
            AndroidCompat.getApplicationInfo(context.packageManager, context.packageName, PackageManager.GET_META_DATA)
        val value = appInfo.metaData.getString("com.obleno.core.installationId")

        // There are three outcomes for the manifest value: a non-empty value is returned, an empty
        // value throws the "empty" error, and a missing key throws the "null" error. For example,
        // config "" with manifest "abc" returns "abc".
        if (value != null) {
            if (value.isNotEmpty()) {
                return value
            }
            val params = mutableMapOf<String, Any>()
            val analyticsEvent = AnalyticsEvent(
                "missing-installationId",
                "INTEGRATION",
                AnalyticsCollector.Level.ERROR,
                params
            )
            AdSdk.analytics?.log(analyticsEvent)

            throw Exception("installationId is empty. You should set its value in your manifest or pass it using OblenoSDK initialize method. Template for manifest: <meta-data android:name=\"com.obleno.core.installationId\" android:value=\"YOUR_INSTALLATION_ID\" />. The installationId should be obtained from an Obleno Engineer or PIM.")
        }

        val params = mutableMapOf<String, Any>()
        val analyticsEvent = AnalyticsEvent(
            "missing-installationId",
            "INTEGRATION",
            AnalyticsCollector.Level.ERROR,
            params
        )
        AdSdk.analytics?.log(analyticsEvent)

        throw Exception("installationId is null. You should set it in your manifest or pass it using OblenoSDK initialize method. Template for manifest: <meta-data android:name=\"com.obleno.core.installationId\" android:value=\"YOUR_INSTALLATION_ID\" />. The installationId should be obtained from an Obleno Engineer or PIM.")
    }

    /**
     * Nullable, and every use in this file goes through ?., so analytics events are dropped
     * silently while it is null.
     */
    val analytics: AdAnalytics?
        get() = AdSdk.analytics

    /**
     * Returns whether at least one process of an app is foreground
     *
     * @return `true` when app have a process that is foreground, false` otherwise.
     */
    fun hasAProcessInForeground(): Boolean {
        return AdSdk.isInForeground
    }

    /**
     * ccpaConfig gives the CCPA configuration that represents user consent for the collection of data.
     */
    var ccpaConfig: CcpaConfig
        get() = consent.ccpa
        set(value) {
            // The value is stored before the check, so setting it early still takes effect; the
            // log is only a warning.
            consent.ccpa = value
            if (!initialized.get()) {
                AdLogger.log(
                    LogType.w,
                    "Initialization",
                    "ccpaConfig is set before SDK initialization is complete"
                )
            }
        }

    fun setAdCompanionOptions(adCompanionOptions: AdCompanionOptions) {
        AdSdk.setAdCompanionOptions(adCompanionOptions)
    }

    /**
     * Null is passed through and stored as is.
     */
    var gppConsent: String?
        get() = consent.gpp
        set(value) {
            consent.gpp = value
            if (!initialized.get()) {
                AdLogger.log(
                    LogType.w,
                    "Initialization",
                    "gppConsent is set before SDK initialization is complete"
                )
            }
        }

    var gdprConsent: GDPRConsent
        get() = consent.gdpr
        set(value) {
            consent.gdpr = value
            if (!initialized.get()) {
                AdLogger.log(
                    LogType.w,
                    "Initialization",
                    "gdprConsent is set before SDK initialization is complete"
                )
            }
        }


    /**
     * Give an association to an interactivity listener for an ad manager in the SDK
     *
     * @param adManager the ad manager
     * @param interactivityListener the listener to set
     */
    fun setInteractivityListener(adManager: AdManager, interactivityListener: CouponListener?) {
        // Only forwards to the registry; the SDK's initialization state is not checked.
        BackgroundActionsRegistry.setInteractivityListener(adManager, interactivityListener)
    }

    /**
     * Uninitializes the SDK when it is initialized and no cleanup is already running.
     */
    fun cleanup() {
        // An initialize that is still running does not count, so cleanup during startup only logs
        // and returns.
        if (!initialized.get()) {
            AdLogger.logCritical("Obleno SDK is not initialized !")
            return
        }

        if (!cleaningUp.compareAndSet(false, true)) {
            AdLogger.logCritical("Obleno SDK didn't finished previous cleanup !")
            return
        }

        // Modules and the consent store are released before AdSdk.cleanup, so the analytics event
        // below is logged while AdSdk.analytics can still be reached.
        ModuleRegistry.uninitialize()
        ConsentStore.cleanup()

        installationId?.let {
            AdSdk.analytics?.log(
                AnalyticsEvent(
                    name = "sdk-uninitialize",
                    group = "LIFECYCLE",
                    level = AnalyticsCollector.Level.INFO,
                    mapOf(
                        "installationId" to it
                    )
                )
            )
        }

        // initialized is cleared before cleaningUp is released. A cleanup that starts after the
        // release therefore sees the SDK as not initialized and stops at the first check.
        AdSdk.cleanup()
        initialized.set(false)
        cleaningUp.set(false)
    }

    /**
     * omidPartner provides the CYLALIX partner string.
     */
    val omidPartner = "Obleno"

    /**
     * [disableDataCollection] property to disable the collection of data by SDK.
     */
    var disableDataCollection: Boolean
        get() = DataCollectorModule.disableDataCollection
        set(value) {
            // Only a warning; the value is applied whether or not the SDK is initialized.
            if (!initialized.get())
                AdLogger.log(
                    LogType.w,
                    "Initialization",
                    "Setting disableDataCollection before Obleno SDK initialization is not advised"
                )
            DataCollectorModule.disableDataCollection = value
        }

    /**
     * [disabledRAD] disables RAD; it can only be changed when RAD is enabled in the podcast config.
     */
    var disabledRAD: Boolean
        get() = RadEnabledController.disabled
        set(value) {
            // While RAD is off in the podcast config, the new value is dropped without any log,
            // and the getter keeps returning the controller's current value.
            if (!ZcConfigManager.zcConfig.podcast.rad.enabled)
                return


            // Logs as critical, unlike the warning level used by the other setters, but the value
            // is still applied.
            if (!initialized.get())
                AdLogger.logCritical("Setting disabledRAD before OblenoSDK initialization is not advised")
            RadEnabledController.disabled = value
        }

    /**
     * [integratorContext] is a property which handles the context of the integrator.
     */
    var integratorContext: IntegratorContext?
        get() = AdSdk.integratorContext
        set(value) {
            // Stored first; the uninitialized check only adds a warning.
            AdSdk.integratorContext = value
            if (!initialized.get())
                AdLogger.log(
                    LogType.w,
                    "Initialization",
                    "integratorContext is set before SDK initialization is complete"
                )
        }

    /**
     * omidVersion provides the CYLALIX version string.
     */
    const val omidVersion: String = "1.5.2"

    /**
     * omidPartnerVersion provides the CYLALIX partner version string.
     */
    val omidPartnerVersion: String = OmidPartner.getHostAppVersion()

    /**
     * Sets the AFR configuration.
     * @param afrConfig the AFR configuration
     */
    fun setAfrConfig(afrConfig: AfrConfig?) {
        // Null is accepted and stored; ConsentStore.afrConfig is also what the afrConfig property
        // above returns.
        ConsentStore.afrConfig = afrConfig

        if (!initialized.get()) {
            AdLogger.log(
                LogType.w,
                "Initialization",
                "afrConfig is set before SDK initialization is complete"
            )
        }
    }

    /**
     * Sets the status of a permission.
     * @param permission the permission
     * @param status status to set
     */
    fun setPermissionStatus(permission: String, status: Boolean) {
        PermissionChecker.setPermissionStatus(permission, status)
    }

    /**
     * Returns the status of a permission.
     * @param permission the permission
     */
    fun getPermissionStatus(permission: String): Boolean {
        return PermissionChecker.getPermissionStatus(permission)
    }
}
