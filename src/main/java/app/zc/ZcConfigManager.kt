package app.zc

import lorveno.AdSdk
import androidx.annotation.VisibleForTesting
import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import com.obleno.core.topics.models.TopicsCacheTypeJsonAdapter
import com.obleno.core.zc.internal.AnalyticsLevelMoshiAdapter
import com.obleno.core.zc.model.ZCConfig
import com.obleno.core.zc.model.ZCConfigGeneral
import com.obleno.core.zc.model.ZCConfigLocation
import com.obleno.core.zc.model.ZCConfigMotionActivity
import com.obleno.core.zcconfig.ClearZcConfigJob
import com.obleno.core.zcconfig.ClearZcPrefsJob as DeleteZcConfigFromPrefsJob
import com.obleno.core.zcconfig.LoadZcConfigFromPrefsJob
import com.obleno.core.zcconfig.NotifyZcEventJob
import com.obleno.core.zcconfig.SaveZcConfigToPrefsJob
import com.obleno.core.zcconfig.ZcConfigLoadJob
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import raltetor.AdLogger as SdkLogger
import z0.ModuleConfiguration
import z0.ModuleRegistry as ModuleLifecycleManager
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import obleno.core.HttpRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the current ZC config, parses and validates it and notifies registered
 * [ZcConfigListener]s.
 */
object ZcConfigManager {

    // region public interface ---------------------------------------------------------------------

    /**
     * Loads the ZC config for [installationId].
     *
     * @param installationId  The installation id for loading your zc config file.
     *
     * @param ioDispatcher a [CoroutineDispatcher] for this method.
     *
     * @return the result of the load operation.
     */
    suspend fun setInstallationId(installationId: String, ioDispatcher: CoroutineDispatcher = Dispatchers.IO): Boolean {
        // Runs the load job on the given dispatcher. The Boolean comes from ZcConfigLoadJob, which
        // receives the same dispatcher so its own nested IO work stays on it.
        return withContext(ioDispatcher) {
            ZcConfigLoadJob(ZcConfigManager, installationId, ioDispatcher)()
        }
    }

    /**
     * Registers [listener] to be notified on [ZCConfig] updates and ZC events.
     *
     * Default value of [shouldReplayLastValue] is false. If [shouldReplayLastValue] set as true, the
     * current zcConfig will be replayed to the new listener.
     *
     * @return `true` if [listener] has been added to the listeners list. If unsuccesful,
     * returns `false`, meaning the listener [listener] is already registered.
     */
    fun addListener(listener: ZcConfigListener, shouldReplayLastValue: Boolean = false): Boolean {
        synchronized(listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)

                // Replay the current config to the new listener
                if (shouldReplayLastValue) {
                    // Version and config are read while the listeners lock is held, so the
                    // replayed pair matches the state at registration. The launched coroutine may
                    // run after a newer update has been sent.
                    val version = configVersion.get()
                    val config = zcConfig
                    // The replay is delivered on the main thread, like the notifications sent by
                    // notifyListeners, so a listener never runs its callback under the listeners
                    // lock.
                    CoroutineScope(Dispatchers.Main).launch {
                        NotifyZcEventJob(version, listener, config)()
                    }
                }

                return true
            }
        }
        // Reached only when the listener was already in the list. Nothing is replayed in that
        // case, even if shouldReplayLastValue is true.
        return false
    }

    /**
     * Removes [listener] from ZC listener list.
     *
     * @return `true` if the list was changed after removal, `false` otherwise i.e.
     * [listener] did not previously exist in the listener list.
     */
    fun removeListener(listener: ZcConfigListener) = synchronized(listeners) { listeners.remove(listener) }

    // region internal stuff -----------------------------------------------------------------------

    /* constants */
    @VisibleForTesting
    internal const val prefName = "zcConfig"
    @VisibleForTesting
    internal const val prefFilename = "zc.json"

    const val GENERAL_MAX_PRECISION_DECIMALS_MIN = 0
    const val GENERAL_MAX_PRECISION_DECIMALS_MAX = 20

    /* properties */
    var installationId: String? = null
        internal set
    /**
     * A job that represents the latest attempt to load ZC.
     */
    internal var loadJob: HttpRequest? = null

    /**
     * The getter is synchronized on the object, but the private setter is not. Writers such as
     * cleanup assign without that lock.
     */
    @get:Synchronized
    var zcConfig: ZCConfig = ZCConfig()
        internal set
    private val listeners = ArrayList<ZcConfigListener>()

    /**
     * Version stamp passed to listeners with each notification. Only reinit resets it to 0.
     */
    internal val configVersion = AtomicInteger(0)

    /**
     * The custom adapters let ZCConfig fields of analytics-level and topics-cache types be read;
     * module configurations without a generated adapter are read through Kotlin reflection.
     * Both parseConfig and validateModules use this one instance.
     */
    private val moshi = Moshi.Builder()
        .add(AnalyticsLevelMoshiAdapter())
        .add(TopicsCacheTypeJsonAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    /* cleanup */
    fun cleanup() {
        // Cancels any load still in flight, so it cannot finish later and install a config after
        // the reset.
        loadJob?.cancel()
        loadJob = null

        synchronized(listeners) { listeners.clear() }

        installationId = null

        // Unlike reinit, configVersion is kept, so versions keep growing across cleanups.
        zcConfig = ZCConfig()
    }

    @VisibleForTesting
    internal fun reinit() {
        installationId = null
        // Clears the list without taking the listeners lock, unlike cleanup. This is meant for
        // test setup only.
        listeners.clear()
        loadJob = null

        configVersion.set(0)
    }

    /* loading */
    @VisibleForTesting
    internal suspend fun loadFromSharedPreferences(ioDispatcher: CoroutineDispatcher = Dispatchers.IO): ZCConfig? {
        return withContext(ioDispatcher) {
            LoadZcConfigFromPrefsJob()()
        }
    }

    private suspend fun saveToSharedPreferences(jsonString: String, ioDispatcher: CoroutineDispatcher) =
        withContext(ioDispatcher) {
            SaveZcConfigToPrefsJob(jsonString)()
        }

    private suspend fun deleteDataInSharedPreferences(ioDispatcher: CoroutineDispatcher) =
        withContext(ioDispatcher) {
            DeleteZcConfigFromPrefsJob()()
        }

    /* notifying */
    internal fun notifyListeners(version: Int, config: ZCConfig) {
        SdkLogger.log(LogType.d, "ZcConfig", config.toString())
        synchronized(listeners) {
            // Each listener gets its own main-thread coroutine. A listener that throws does not
            // stop delivery to the others, and the lock is released before any callback runs.
            listeners.forEach { listener ->
                CoroutineScope(Dispatchers.Main).launch {
                    NotifyZcEventJob(version, listener, config)()
                }
            }
        }
    }

    /* analytics */
    internal fun logZcLoadOk(fromCache: Boolean, id: String?) {
        val params = mutableMapOf<String, Any>()
        params["fromCache"] = fromCache
        // The installation id is added only when known, because the params map holds non-null
        // values only.
        id?.let { params["installationId"] = it }
        val event = AnalyticsEvent("zc-load-ok", "ZC", AnalyticsCollector.Level.INFO, params)
        AdSdk.analytics?.log(event)
    }

    internal fun logZcLoadError(fromCache: Boolean, id: String?, errorCode: SDKError.SDKErrorCode) {
        val params = mutableMapOf<String, Any>()
        params["fromCache"] = fromCache
        params["error"] = errorCode.rawValue.toString()
        id?.let { params["installationId"] = it }
        val event = AnalyticsEvent("zc-load-error", "ZC", AnalyticsCollector.Level.ERROR, params)
        AdSdk.analytics?.log(event)
    }

    /* data manipulation */
    @VisibleForTesting
    internal fun parseConfig(jsonString: String): ZCConfig? {
        var config: ZCConfig? = null

        try {
            // A null result from Moshi, or any parse or validation exception, makes this return
            // null. The exception is printed and not thrown.
            config = moshi.adapter(ZCConfig::class.java).fromJson(jsonString)?.applyValidationRules()
        } catch (e: Exception) {
            println("error parsing ZC $e")
        }
        return config
    }

    private fun ZCConfig.applyValidationRules(): ZCConfig {
        return ZCConfig(
            general = general.applyValidationRules(),
            modules = validateModules(this),
            analytics = analytics,
            podcast  = podcast
        )
    }

    private fun ZCConfigGeneral.applyValidationRules(): ZCConfigGeneral {
        return ZCConfigGeneral(
            location = location.applyValidationRules(),
            motionActivity = motionActivity.applyValidationRules(),
            sessionIdLifetime = sessionIdLifetime,
            userAgentType = userAgentType
        )
    }

    private fun ZCConfigLocation.applyValidationRules(): ZCConfigLocation {
        fun getFixedMaxPrecisionDecimals(): Int {
            // Clamps the value to the range 0 to 20. For example, 25 becomes 20 and -3 becomes 0.
            return this.maxPrecisionDecimals
                .coerceAtMost(GENERAL_MAX_PRECISION_DECIMALS_MAX)
                .coerceAtLeast(GENERAL_MAX_PRECISION_DECIMALS_MIN)
        }

        return ZCConfigLocation(
            enabled = enabled,
            maxPrecisionDecimals = getFixedMaxPrecisionDecimals()
        )
    }

    private fun ZCConfigMotionActivity.applyValidationRules(): ZCConfigMotionActivity {
        // Clamps the count to the range 0 to 100. For example, 150 becomes 100 and -1 becomes 0.
        val correctedusNumberOfActivities: Int = maxNumberOfActivities.coerceAtMost(100).coerceAtLeast(0)
        return ZCConfigMotionActivity(correctedusNumberOfActivities)
    }

    private fun validateModules(config: ZCConfig): Map<String, Any> {
        val validatedOverridesMap: MutableMap<String, Any> = mutableMapOf()

        // Only registered modules are kept. Overrides for unknown module ids, or overrides that
        // are not JSON objects, are dropped from the result.
        ModuleLifecycleManager.modulesMap.values.forEach { module ->
            val overrides = config.modules[module.moduleId] as? Map<*, *>

            overrides?.let {
                // first serialize the map<String, Any>
                val mapType = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
                val jsonAdapter = moshi.adapter<Any>(mapType)
                // The map is turned back into JSON so it can be decoded into the module's own
                // typed configuration class.
                val overridesJson = jsonAdapter.toJson(it)

                // now convert back into object
                val jsonConfigAdapter = moshi.adapter<ModuleConfiguration>(module.configClass.java)

                // If decoding gives null, the module is left out, and updateConfigForModules later
                // fills in its default.
                jsonConfigAdapter.fromJson(overridesJson)?.let {
                    validatedOverridesMap[module.moduleId] = module.validatedConfiguration(it)
                }
            }

        }

        return validatedOverridesMap.toMap()
    }

    @VisibleForTesting
    internal fun updateConfigForModules(config: ZCConfig) : ZCConfig {
        val resultMap = mutableMapOf<String, Any>()

        ModuleLifecycleManager.modulesMap.values.forEach { module ->

            val moduleConfig = config.modules[module.moduleId]
                ?: module.defaultConfiguration()

            resultMap[module.moduleId] = moduleConfig
        }

        return ZCConfig(config.general, resultMap, config.analytics, config.podcast)
    }

    @VisibleForTesting
    internal fun getDefaultConfigForModules(): Map<String, Any> {
        val resultMap = mutableMapOf<String, Any>()

        ModuleLifecycleManager.modulesMap.values.forEach { module ->
            resultMap[module.moduleId] = module.defaultConfiguration()
        }

        return resultMap.toMap()
    }

    @VisibleForTesting
    internal fun cleanupStorageAndMemory() {
        cleanup()
        CoroutineScope(Dispatchers.Main).launch {
            // Cleanup runs first, so in-memory state is reset before the stored config is cleared
            // on the main dispatcher.
            ClearZcConfigJob()()
        }
    }

    // endregion internal stuff --------------------------------------------------------------------
}
