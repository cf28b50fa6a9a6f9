/*
 * Turns an ad's URL-encoded JSON parameters into detector handlers with their actions, and holds
 * actions that wait for the app to return to the foreground. initialize stores the config, parses
 * its optional speech events into speechContainer, and registers with ModuleEventDispatcher and
 * AdSdk; uninitialize undoes this, cleans up every stored handler and clears all state.
 * extractInteractivesAndExtendedAds builds one detector and a keyed action map per event and
 * merges same-language speech events from the config into speech detectors. Variable-listening
 * speech events become companion ads through constructExtendedAd, and the other events become
 * InteractiveDetectorHandler objects after media precaching. Listeners are held weakly per
 * manager, and dead entries are pruned before each lookup or update.
 */
package app.ads.interactivity

import android.net.Uri
import androidx.annotation.VisibleForTesting
import app.action.ActionBuilder
import app.action.InteractiveAction
import app.action.PlayMediaFileAction
import lorveno.AdSdk
import ads4.AdBaseManager
import media.precache.PreCacheManager
import com.ad.core.analytics.defaultAnalyticsParams
import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import com.obleno.interactivead.InteractivityEvent
import com.obleno.interactivead.config.ConfigInteractiveAd
import com.obleno.interactivead.internal.detection.Detector
import com.obleno.interactivead.internal.model.Event
import com.obleno.interactivead.internal.model.EventContainer
import com.obleno.interactivead.internal.model.InAppNotificationParams
import com.obleno.interactivead.internal.model.MethodTypeData
import com.obleno.interactivead.internal.model.MultipleKeyWordParams
import com.obleno.interactivead.internal.model.PlayMediaFileParams
import com.obleno.interactivead.internal.model.SpeechParams
import com.obleno.interactivead.internal.model.helper.ActionAdapter
import com.obleno.interactivead.internal.model.helper.DataToStringAdapter
import com.obleno.interactivead.internal.model.helper.MethodAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import app.detection.DetectorFactory
import interactive.detector.InteractiveDetectorHandler
import interactive.detector.InteractivityListener
import taptap.TapTapDetector
import ad.interactive.CompanionAd
import app.interactive.InteractiveEventRouter
import app.interactive.InteractivityCallbacks
import raltetor.AdLogger as Logger
import z0.AdBaseManagerForModules
import z0.AdModule
import z0.ModuleAd
import z0.ModuleEventDispatcher
import z0.ModuleListener
import inappnotification.InAppDetector
import app.shake3.DetectorController
import speech.SpeechDetector
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

object BackgroundActionsRegistry: AdModule<ConfigInteractiveAd>, AdSdk.ProcessStateListener {

    override val moduleId: String = "interactiveAd"
    override val configClass: KClass<ConfigInteractiveAd> = ConfigInteractiveAd::class

    override fun defaultConfiguration() = ConfigInteractiveAd()

    /**
     * Clamps maxMicOpen into [MAX_MIC_OPEN_MIN, MAX_MIC_OPEN_MAX], so 2.0 becomes 5.0 and 45.0
     * becomes 30.0; anything that is not a ConfigInteractiveAd, including null, yields the
     * defaults.
     */
    override fun validatedConfiguration(config: Any?): ConfigInteractiveAd = (config as? ConfigInteractiveAd)?.run {
        copy(maxMicOpen = maxMicOpen.coerceAtLeast(MAX_MIC_OPEN_MIN).coerceAtMost(MAX_MIC_OPEN_MAX))
    } ?: ConfigInteractiveAd()

    /**
     * Queued actions run only on a switch to the foreground; a switch to the background leaves the
     * queue untouched.
     */
    override fun onUpdateProcessState(newForegroundState: Boolean) {
        if (newForegroundState) {
            // The snapshot fixes which actions are started, so exactly those are removed
            // afterwards.
            val started = backgroundActionsList.toList()
            started.forEach {
                // run the action
                it.start()
            }
            // Removing by element instead of clearing keeps any action queued while the others
            // were starting, so it runs on the next foreground switch.
            started.forEach { backgroundActionsList.remove(it) }
        }
    }

    override fun uninitialize() { 
        // Does nothing unless initialized, so repeated calls are harmless.
        if (!initialized) return
        initialized = false

        AdSdk.removeListener(this)
        ModuleEventDispatcher.remove(moduleConnector)
        // Every handler list across all managers and ads is flattened, and each handler is cleaned
        // up before the maps are emptied, so detectors are released and not just dropped.
        interactiveMatrix.values.flatMap { it.values }.flatten().forEach { it.cleanup() }
        interactiveMatrix.clear()
        extendedAdMatrix.clear()
        interactivityListener.clear()
        backgroundActionsList.clear()
        speechContainer = null
        configInteractiveAd = ConfigInteractiveAd()
    }

    override fun initialize(config: ConfigInteractiveAd, callback: (() -> Unit)?) {
        // A second initialize keeps the existing config and only invokes the callback.
        if (initialized) {
            callback?.invoke()
            return
        }
        initialized = true
        this.configInteractiveAd = config ?: ConfigInteractiveAd()

        // Only a JsonDataException is caught; on a model mismatch speechContainer stays null and
        // no config keywords are merged into ads.
        if (this.configInteractiveAd.speech.isNotEmpty()) {
            try {
                speechContainer = moshi.adapter(EventContainer::class.java).fromJsonValue(this.configInteractiveAd.speech)
            } catch (e: JsonDataException) {
                println("expected 'speech' data in zero config does not match model $e")
            }
        }

        ModuleEventDispatcher.add(moduleConnector)

        AdSdk.addListener(this)
        // The callback runs last, after both registrations.
        callback?.invoke()
    }

    /**
     * Bounds used by validatedConfiguration to clamp maxMicOpen.
     */
    const val MAX_MIC_OPEN_MIN = 5.0
    const val MAX_MIC_OPEN_MAX = 30.0

    private var initialized = false
    internal var configInteractiveAd = ConfigInteractiveAd()
    /**
     * Actions held until the next foreground switch; being copy-on-write, the list can be iterated
     * in onUpdateProcessState while other code adds to it.
     */
    internal var backgroundActionsList = CopyOnWriteArrayList<InteractiveAction>()
    @VisibleForTesting
    internal val interactiveMatrix = mutableMapOf<AdBaseManagerForModules, MutableMap<ModuleAd, MutableList<InteractiveDetectorHandler>>>()
    /**
     * Per manager and per source ad, the extended ads derived from it.
     */
    internal val extendedAdMatrix = mutableMapOf<AdBaseManagerForModules, MutableMap<ModuleAd, MutableList<ModuleAd>>>()
    /**
     * Weak references, so registering a listener here does not keep it alive; entries whose
     * referent is gone are removed by cleanupListenerMap.
     */
    internal val interactivityListener = mutableMapOf<AdBaseManager, WeakReference<CouponListener>>()
    /**
     * Speech events parsed from the config; their keywords are merged into matching speech
     * detectors of non-companion ads.
     */
    private var speechContainer: EventContainer? = null

    /**
     * The same adapters are used to parse ad parameters and to serialize extended ads, so
     * constructExtendedAd output can be parsed back by extractInteractivesAndExtendedAds.
     */
    private val moshi: Moshi = Moshi.Builder()
        .add(ActionAdapter())
        .add(MethodAdapter())
        .add(DataToStringAdapter())
        .build()

    /**
     * One shared listener given to every handler through a WeakReference; this object's strong
     * reference is what keeps it alive.
     */
    internal val interactiveListener: InteractivityListener = InteractivityCallbacks()
    internal val moduleConnector: ModuleListener = InteractiveEventRouter()

    /**
     * Cleans up any WeakReferences that are no longer valid
     */
    internal fun cleanupListenerMap() {
        // Cleanup the invalid Weak References
        interactivityListener.keys.toList().forEach { baseManager ->
            if (interactivityListener[baseManager]?.get() == null) {
                interactivityListener.remove(baseManager)
            }
        }
    }

    /**
     * Parses the ad parameters of [adData] into interactive handlers and extended (variable listening) ads.
     */
    internal fun extractInteractivesAndExtendedAds(
        adBaseManagerForModules: AdBaseManagerForModules,
        adData: ModuleAd
    ): Pair<List<InteractiveDetectorHandler>, List<CompanionAd>> {
        val interactives = mutableListOf<InteractiveDetectorHandler>()
        val extendedAds = mutableListOf<CompanionAd>()
        val adParametersString = adData.adParametersString
        // Null or empty parameters yield two empty lists.
        if (adParametersString != null && adParametersString.isNotEmpty()) {
            // Literal '+' characters are removed before percent-decoding, not turned into spaces,
            // so "a+b%20c" becomes "ab c"; a plus sign survives only if it arrives as %2B.
            val decoded = Uri.decode(adParametersString.replace("+", ""))
            val json = decoded.replace("\n", "")
            try {
                // fromJson returns null for a JSON null, which adds nothing. Any exception in the
                // loop ends parsing, but handlers and extended ads added before it are still
                // returned.
                val container = moshi.adapter(EventContainer::class.java).fromJson(json)
                if (container != null) {
                    for (event in container.events) {
                        // Declared var because the speech branch may rebuild the detector with
                        // merged keywords.
                        var detector = DetectorFactory().build(event.method)
                        val action = ActionBuilder().build(event.action)
                        println("InteractivityManager:: ${detector?.methodTypeData?.id} / ${action?.actionTypeData?.id}")
                        // Single-action detectors store their action under key 0; in-app buttons
                        // and speech keywords use their own ids. Insertion order is kept.
                        val actions = linkedMapOf<Any, InteractiveAction>()
                        var speechParams: SpeechParams? = null
                        // Only these four detector types get actions; any other detector has an
                        // empty map and is skipped at the check below.
                        when (detector) {
                            is DetectorController -> {
                                if (action != null) actions[0] = action
                            }
                            is InAppDetector -> {
                                (event.method.params as? InAppNotificationParams)?.buttons?.forEach { button ->
                                    ActionBuilder().build(button.actionType)?.let { actions[button.id] = it }
                                }
                            }
                            is SpeechDetector -> {
                                if (action != null) actions[0] = action
                                var params = event.method.params as? SpeechParams
                                if (params != null) {
                                    // merge the zero config speech events of the same language into this ad's keywords
                                    if (!speechContainer?.events.isNullOrEmpty() && adData !is CompanionAd) {
                                        val language = params.language
                                        // Without a language nothing is merged; with one, only
                                        // SPEECH events whose language matches ignoring case are
                                        // used.
                                        val sameLanguageEvents = if (language != null) {
                                            speechContainer?.events?.filter { speechEvent ->
                                                speechEvent.method.id == Detector.DetectionId.SPEECH &&
                                                    ((speechEvent.method.params as? SpeechParams)?.language
                                                        ?.equals(language, ignoreCase = true) ?: false)
                                            } ?: emptyList()
                                        } else {
                                            emptyList()
                                        }
                                        if (sameLanguageEvents.isNotEmpty()) {
                                            // The ad's own keywords come first, then one keyword
                                            // for each config event that has both an action and a
                                            // trigger keyword.
                                            val keywords = mutableListOf<MultipleKeyWordParams>()
                                            params.multipleKeywords?.let { keywords.addAll(it) }
                                            for (speechEvent in sameLanguageEvents) {
                                                val eventParams = speechEvent.method.params as? SpeechParams
                                                val keywordAction = speechEvent.action
                                                val triggerKeyword = eventParams?.triggerKeyword
                                                if (keywordAction != null && triggerKeyword != null) {
                                                    keywords.add(MultipleKeyWordParams(keyword = triggerKeyword, action = keywordAction))
                                                }
                                            }
                                            // Rebuilt with the merged keywords; every other field
                                            // is copied from the ad's own params.
                                            params = SpeechParams(
                                                params.triggerKeyword,
                                                keywords,
                                                params.language,
                                                params.silenceStartPosition,
                                                params.silenceDuration,
                                                params.variableListening,
                                                params.extendableTimeInMillis,
                                                params.initialInactivityTimeInMillis,
                                                params.vibrate,
                                                params.isExtendedAd
                                            )
                                            // The detector is rebuilt from the new params, keeping
                                            // the event's method id, notifications and tracking
                                            // events.
                                            detector = DetectorFactory().build(
                                                MethodTypeData(
                                                    event.method.id,
                                                    params,
                                                    event.method.notifications,
                                                    event.method.trackingEvents
                                                )
                                            )
                                        }
                                    }
                                    // Runs whether or not a merge happened; each keyword whose
                                    // action can be built is stored under its id.
                                    params.multipleKeywords?.forEach { keyword ->
                                        ActionBuilder().build(keyword.action)?.let { actions[keyword.id] = it }
                                    }
                                }
                                // Set only in this branch, so the extended-ad check below applies
                                // to speech detectors alone.
                                speechParams = params
                            }
                            is TapTapDetector -> {
                                if (action != null) actions[0] = action
                            }
                            else -> {}
                        }
                        // A detector with no buildable action produces neither a handler nor an
                        // extended ad.
                        if (detector != null && actions.values.isNotEmpty()) {
                            // For variableListening true and isExtendedAd false, the event becomes
                            // a companion ad whose params have isExtendedAd true; parsing that
                            // companion later fails this check and yields a normal handler, so the
                            // split happens only once.
                            if (detector is SpeechDetector && speechParams != null &&
                                speechParams.variableListening == true && !speechParams.isExtendedAd
                            ) {
                                extendedAds.add(constructExtendedAd(adData, speechParams, event))
                                // Skips precaching and handler creation for this event.
                                continue
                            }
                            // Media is queued for caching before the handler that may play it is
                            // created.
                            cachePlayMediaAssets(adBaseManagerForModules, actions, adData)
                            val handler = InteractiveDetectorHandler(adBaseManagerForModules, adData, detector, actions)
                            handler.setListener(WeakReference(interactiveListener))
                            interactives.add(handler)
                        }
                    }
                }
            } catch (e: Exception) {
                // The message is logged, and the partial results gathered so far are returned
                // below.
                Logger.log(LogType.e, "InteractivityManager", e.message ?: "")
            }
        }
        return Pair(interactives, extendedAds)
    }

    internal fun notifyInteractivityEvent(
        adBaseManagerForModules: AdBaseManagerForModules,
        adData: ModuleAd,
        event: InteractivityEvent
    ) {
        // The event reaches a listener only if a live one is registered for this manager;
        // otherwise it is dropped.
        cleanupListenerMap()
        interactivityListener[adBaseManagerForModules]?.get()
            ?.onReceiveInteractivityEvent(adBaseManagerForModules, adData, event)
    }

    /**
     * @param adBaseManager - The AdBaseManager object used to originally create the Ad Breaks
     * @param interactivityListener - [CouponListener] to subscribe to interactive events that occur during ad playback. No events are sent if the listener is null.
     *
     * @see CouponListener
     */
    fun setInteractivityListener(adBaseManager: AdBaseManager, interactivityListener: CouponListener?) {
        cleanupListenerMap()
        // A new listener replaces any earlier one for the same manager; null removes the
        // registration.
        if (interactivityListener != null) {
            this.interactivityListener.put(adBaseManager, WeakReference(interactivityListener))
        } else {
            this.interactivityListener.remove(adBaseManager)
        }
    }

    fun cachePlayMediaAssets(adManager: AdBaseManagerForModules, actions: LinkedHashMap<Any, InteractiveAction>, adData: ModuleAd) {
        // if there are mediaFiles to cache, add them to cache & precaching is enabled for AdPlayer
        if (adManager.player?.cacheAssetsHint == true) {
            actions.values.forEach { action ->
                if (action !is PlayMediaFileAction)
                    // Only PlayMediaFileAction entries are considered; every other action is
                    // skipped.
                    return@forEach
                action.actionTypeData.params.let { params ->
                    (params as? PlayMediaFileParams)?.let { mediaFileParams ->
                        val urlString = mediaFileParams.mediaFile
                        // A null or empty URL is not cached; it is reported as a precache error
                        // instead.
                        if (urlString != null && urlString.isNotEmpty()) {
                            urlString.let { PreCacheManager.addAssetToCache(it) }
                        } else {
                            logPrecacheFailedAnalyticsEvent(adData = adData, adBaseManagerForModules = adManager)
                        }
                    }
                }
            }
        }
     }

    @VisibleForTesting
    internal fun logPrecacheFailedAnalyticsEvent(adData: ModuleAd, adBaseManagerForModules: AdBaseManagerForModules): Unit? =
        with(mutableMapOf<String, Any>()) {
            putAll(
                defaultAnalyticsParams(
                    adBaseManagerForModules = adBaseManagerForModules,
                    adDataForModules = adData,
                    macroContext = null
                )
            )
            // "precache enabled = true" indicates that an attempt was made to precache, 
            // because if it was disabled, we wouldn't try to precache. 
            put("precacheEnabled", true) 
            // The error is sent as the string form of the MISSING_URL raw value.
            put("error", SDKError.SDKErrorCode.MISSING_URL.rawValue.toString())

            // Lifecycle custom data, when present, is passed as a separate map next to the default
            // parameters.
            AdSdk.analytics?.log(
                AnalyticsEvent(
                    "interactive-manager-schedule-precache-error", "IADS",
                    AnalyticsCollector.Level.ERROR, this,
                    adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMap()
                )
            )
        }

    /**
     * Builds a companion ad holding a single speech event whose params reset silenceStartPosition
     * and initialInactivityTimeInMillis to 0 and set variableListening and isExtendedAd to true;
     * the other fields are copied.
     */
    fun constructExtendedAd(
        adData: ModuleAd, 
        speechParams: SpeechParams, 
        speechEvent: Event
    ): CompanionAd 
    {
        val addParameters =
            speechParams.run {
                SpeechParams(
                    triggerKeyword,
                    multipleKeywords,
                    language,
                    silenceStartPosition = 0L,
                    silenceDuration,
                    variableListening = true,
                    extendableTimeInMillis,
                    initialInactivityTimeInMillis = 0L,
                    speechParams.vibrate,
                    isExtendedAd = true
                )
            }
        speechEvent.method.run {
            val vltMethod = MethodTypeData(
                id,
                addParameters,
                notifications,
                trackingEvents
            )
            val vltEvent =
                Event(
                    method = vltMethod,
                    action = speechEvent.action
                )
            // A one-event container, so parsing the companion's parameters yields exactly one
            // speech handler.
            val vltEventContainer = EventContainer(listOf(vltEvent))

            // If serialization fails, adParametersString is null, and
            // extractInteractivesAndExtendedAds returns nothing for this companion.
            val eventJson = try {
                moshi.adapter(EventContainer::class.java).toJson(vltEventContainer)
            } catch (e: Exception) {
                null
            }

            // The id is the source id plus "-VLT", or just "-VLT" when the source id is null.
            // Uri.encode escapes '+' as %2B, so the '+' stripping during parsing leaves the JSON
            // intact.
            val companionAd = CompanionAd(
                id = (adData.id ?: "") + "-VLT",
                adParametersString = eventJson?.let { Uri.encode(it) },
                companionResource = adData.companionResource,
                companionResourceType = adData.companionResourceType,
                selectedCompanionVast = adData.selectedCompanionVast,
                selectedCreativeForCompanion = adData.selectedCreativeForCompanion,
                hasFoundCompanion = adData.hasFoundCompanion,
                allCompanionsList = adData.allCompanions
            )
            println("InteractivityManager: constructExtendedAd: extendedAdData = ${companionAd.adParametersString}")
            return companionAd
        }
    }
}
