/*
 * Collects analytics events, fills them with device, app, network and location values, and
 * forwards them to each configured provider, using an AnalyticsMap to pick each provider's event
 * name, screen name and parameters. init stores a weak context and app-wide values and turns
 * queueing on. setConfig registers this object for location and lifecycle callbacks, builds the
 * feed and default placeholders, and launches AnalyticsSetConfigClosure on the main dispatcher.
 * While queueing is true, events and user properties are only stored in the queues. Otherwise each
 * event passes a page-tracking check and the app interceptors, then gets its placeholders
 * substituted by plain string replacement per provider.
 */
package com.renvolia.framework.analytics

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.fragment.app.Fragment
import device.getAndroidID
import app.lifecycle.LifecycleCallbacks
import app.location2.LocationEventListener
import app.location2.AIMLocationRequest
import app.logging3.i
import app.util.PackageInfoHelper
import com.renvolia.framework.analytics.model.AnalyticsMap
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.Event
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.AnalyticEventType as EventType
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolder
import com.renvolia.framework.base.analytics.AIMAnalyticEvent.PlaceHolderType as PlaceholderKey
import com.renvolia.framework.base.analytics.AnalyticsEventEnricher
import com.renvolia.framework.base.analytics.AnalyticsEventTracker as AnalyticsProvider
import com.renvolia.framework.base.analytics.AnalyticsService
import com.renvolia.framework.base.analytics.UserProperty
import com.renvolia.framework.base.location.AIMLocationEvent
import com.renvolia.framework.base.location.RequestType
import com.renvolia.framework.utils.connectivity.getNetworkConnectionType
import com.renvolia.framework.utils.connectivity.getNetworkOperatorName
import java.lang.ref.WeakReference
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A single shared instance, so every lifecycle callback, location update and send call reads and
 * writes the same fields below.
 */
object Analytics : AnalyticsService<AnalyticsConfig>(), LifecycleCallbacks, LocationEventListener {

    // region fields
    private lateinit var context: WeakReference<Context>
    /**
     * Stays null until setConfig runs; every lookup through it (pages, interceptors, providers)
     * quietly does nothing while it is null.
     */
    private var config: AnalyticsConfig? = null
    /**
     * Template that newEvent copies for each event; the init block keys it with every PlaceHolder,
     * and setConfig replaces it with only the config's placeholderTypes.
     */
    private var defaultValues: HashMap<PlaceholderKey, String> = HashMap()
    /**
     * Concurrent queues hold events and user properties sent while queueing is true; in this
     * object, resetQueues and clearDown are the places that empty them.
     */
    internal val queuedEvents: ConcurrentLinkedQueue<AIMAnalyticEvent> = ConcurrentLinkedQueue()
    internal val queuedUserProperties: ConcurrentLinkedQueue<UserProperty> = ConcurrentLinkedQueue()
    internal var analyticsFeed: AnalyticsFeed? = null
    /**
     * Readable from outside but set only within the module; while it is null, page-tracking checks
     * fail and sends and user properties are dropped.
     */
    var mapping: AnalyticsMap? = null
        internal set
    /**
     * Set to true by resetQueues; in this object, only clearDown sets it back to false.
     */
    internal var queueing = false
    /**
     * Filled by init with app name, package, platform and version; resolveGlobalParameters
     * substitutes these into provider global parameters.
     */
    private var globalValues: HashMap<PlaceholderKey, String> = HashMap()
    /**
     * Updated only by locationEventReceived on UPDATED events, and read when each event is
     * enriched.
     */
    private var lastLocation: Location? = null
    // endregion fields

    init {
        // every standard placeholder starts out empty
        PlaceHolder.values().forEach { placeHolder ->
            defaultValues[placeHolder] = ""
        }
    }

    // region private methods

    // gets the app context
    private fun getAppContext(): Context? {
        // context is lateinit, so calling this before init throws
        // UninitializedPropertyAccessException; after init it returns null once the referenced
        // context has been garbage collected.
        return context.get()
    }

    // adds the location / network values into the event
    private fun addLocationValues(event: AIMAnalyticEvent) {
        // Each network value falls back to an empty string when the context is no longer
        // available.
        event.values[PlaceHolder.NETWORK_CARRIER_NAME] = getAppContext()?.let {
            it.getNetworkOperatorName()
        } ?: ""
        event.values[PlaceHolder.NETWORK_CONNECTION_TYPE] = getAppContext()?.let {
            it.getNetworkConnectionType()
        } ?: ""

        // location
        if (lastLocation != null) {
            // Coordinates are rounded to two decimals using the default locale, e.g. latitude
            // 51.50735 becomes "51.51", or "51,51" in locales that use a comma separator.
            event.values[PlaceHolder.LAT] = lastLocation?.let { String.format("%.2f", it.latitude) } ?: ""
            event.values[PlaceHolder.LON] = lastLocation?.let { String.format("%.2f", it.longitude) } ?: ""
        } else {
            // Without a known location, LAT and LON are written as empty strings rather than being
            // left at their defaults.
            event.values[PlaceHolder.LAT] = ""
            event.values[PlaceHolder.LON] = ""
        }
    }

    // adds the device values into the event
    private fun addDeviceValues(event: AIMAnalyticEvent) {
        // device / os / app
        val context = getAppContext()
        // Context-based values become empty strings when the weak context has been cleared; the
        // Build, ZoneId and Locale values below do not need a context.
        event.values[PlaceHolder.APP_NAME] = context?.getString(R.string.app_name) ?: ""
        event.values[PlaceHolder.APP_PACKAGE_NAME] = context?.packageName ?: ""
        event.values[PlaceHolder.PLATFORM] = "android"
        event.values[PlaceHolder.VERSION_NUMBER] = context?.let { PackageInfoHelper.getVersionName(it) } ?: ""
        event.values[PlaceHolder.DEVICE_ID] = context?.getAndroidID() ?: ""
        event.values[PlaceHolder.DEVICE_MANUFACTURER] = Build.MANUFACTURER
        event.values[PlaceHolder.DEVICE_MODEL] = Build.MODEL
        event.values[PlaceHolder.DEVICE_OS_VERSION] = Build.VERSION.SDK_INT.toString()
        event.values[PlaceHolder.DEVICE_TIMEZONE] = ZoneId.systemDefault().toString()
        event.values[PlaceHolder.LOCALE_LANG] = Locale.getDefault().language
        event.values[PlaceHolder.LOCALE_COUNTRY] = Locale.getDefault().country
        // If no TelephonyManager is available, NETWORK_CARRIER_COUNTRY_CODE keeps whatever value
        // the event already had, which is the empty default when that key is in the default
        // placeholders.
        val telephonyManager = getAppContext()?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        telephonyManager?.let {
            event.values[PlaceHolder.NETWORK_CARRIER_COUNTRY_CODE] = telephonyManager.simCountryIso
        }
    }

    // applies the page name to the map of values
    private fun applyPageName(pageClass: Class<*>?, values: HashMap<PlaceholderKey, String>, providerDefinition: AnalyticsMap.Provider?) {
        // Stays empty when there is no page class or no mapped page name, so SCREEN_NAME is always
        // overwritten for each provider.
        var newPageName: String = ""

        if (pageClass != null) {
            val pageFor = getPageFor(pageClass, providerDefinition)
            val pageName = pageFor?.name
            if (pageName != null) {
                // Every occurrence of a key's getPlaceHolderName() text in the mapped page name is
                // replaced with that key's value from the event.
                val placeholderValues = values.entries
                newPageName = pageName
                placeholderValues.forEach { (placeholderKey, value) ->
                    newPageName = newPageName.replace((placeholderKey).getPlaceHolderName(), value)
                }
            }
        }

        values[PlaceHolder.SCREEN_NAME] = newPageName
    }

    // resolves the given parameters - looks for placeholders in the values and replaces them
    private fun resolveParameters(event: AnalyticsMap.Provider.Event?, additionalParameters: Map<String, String>?, values: HashMap<PlaceholderKey, String>): HashMap<String, String> {
        // An event with no mapping entry yields no parameters at all.
        if (event == null) {
            return HashMap()
        }

        val placeholderValues = values.entries
        // Works on a copy so the caller's map is not changed; the mapped event parameters are put
        // afterwards, so for a shared key they win, e.g. additional {"a":"1"} plus event {"a":"2"}
        // gives "2".
        val parametersToResolve = if (additionalParameters != null) HashMap(additionalParameters) else HashMap<String, String>()
        event.parameters?.let {
            parametersToResolve.putAll(it)
        }

        val resolvedParameters = parametersToResolve.entries
        val mp = HashMap<String, String>()
        resolvedParameters.forEach { parameter ->
            placeholderValues.forEach { placeholderKey ->
                parameter.setValue(parameter.value.replace(placeholderKey.key.getPlaceHolderName(), placeholderKey.value))
            }
            mp[parameter.key] = parameter.value
        }

        return mp
    }

    // finds the relevent event mapped to the given event type for the given provider if there is one
    private fun findProviderEvent(provider: AnalyticsProvider, eventType: EventType, mapping: AnalyticsMap): AnalyticsMap.Provider.Event? {

        // The provider's eventMappings are keyed by the event type's getEventName(); a provider or
        // event missing from the mapping gives null.
        val providerDefinition = findProvider(provider, mapping)
        if (providerDefinition != null) {
            val eventMapping = providerDefinition.eventMappings
            val event = eventMapping?.get(eventType.getEventName())
            if (event != null) {
                return event
            }
        }
        return null
    }

    // finds the page for the given key
    private fun findPageByKey(pageNameKey: String?, mapping: AnalyticsMap, providerDefinition: AnalyticsMap.Provider?): AnalyticsMap.Page? {
        // A provider-specific screen name entry takes priority over the global screenNames entry
        // with the same key.
        if (pageNameKey != null) {
            // first see if we have an override screen name map in the provider
            providerDefinition?.screenNames?.get(pageNameKey)?.let {
                return it
            }

            // secondly look in the global screen name map
            mapping.screenNames?.get(pageNameKey)?.let {
                return it
            }
        }

        return null
    }

    // finds the page for the given class and for the given provider if there is one
    fun getPageFor(pageClass: Class<*>, providerDefinition: AnalyticsMap.Provider? = null): AnalyticsMap.Page? {
        // The class is first turned into a key through config.pages; with no config, no entry or
        // no mapping, the result is null.
        val pageNameKey = getPageName(pageClass)

        if (pageNameKey != null) {
            val currentMapping = mapping
            if (currentMapping != null) {
                return findPageByKey(pageNameKey, currentMapping, providerDefinition)
            }
        }

        return null
    }

    // finds the screen name / key for the given page class as per config
    private fun getPageName(pageClass: Class<*>): String? {
        return config?.pages?.get(pageClass)
    }

    // finds the provider for the given analytics provider as per the mapping
    private fun findProvider(provider: AnalyticsProvider, mapping: AnalyticsMap): AnalyticsMap.Provider? {
        return mapping.providers?.get(provider.name)
    }

    /**
     * For each provider listed in the argument that also exists in the mapping, its additional
     * parameters are merged over the provider's own global parameters (additional values win on
     * shared keys), and placeholders are then substituted in place, changing the mapping itself.
     */
    internal fun applyAdditionalGlobalParameters(mapping: AnalyticsMap, additionalGlobalParameters: HashMap<AnalyticsProvider, HashMap<String, String>?>?) {
        // handle additional global parameters
        if (additionalGlobalParameters != null) {
            additionalGlobalParameters.entries.forEach { providerWithAdditionalParameters ->
                val providerName = providerWithAdditionalParameters.key.name
                val mappedProvider = mapping.providers?.get(providerName)
                mappedProvider?.let { provider ->
                    // combine the global parameters and additional global parameters
                    val newGlobalParameters = HashMap<String, String>()
                    newGlobalParameters.putAll(provider.globalParameters ?: HashMap())
                    newGlobalParameters.putAll(providerWithAdditionalParameters.value ?: HashMap())
                    provider.globalParameters = newGlobalParameters

                    // now replace any place holders in the parameters
                    resolveGlobalParameters(provider.globalParameters)
                }
            }
        }
    }

    /**
     * Substitutes app-wide values into global parameter strings; config.globalStaticValues is put
     * after globalValues, so a static value replaces the init value for the same key.
     */
    private fun resolveGlobalParameters(globalParameters: HashMap<String, String>?) {
        if (globalParameters != null) {
            // first resolve any placeholders in the global values
            val globalValuesToApply = HashMap<PlaceholderKey, String>()
            globalValuesToApply.putAll(globalValues)
            val globalStaticValues = config?.globalStaticValues
            if (globalStaticValues != null) {
                globalValuesToApply.putAll(globalStaticValues)
            }

            globalParameters.entries.forEach { globalParameter ->
                var newValue = globalParameter.value
                globalValuesToApply.entries.forEach { valueToApply ->
                    newValue = newValue.replace(valueToApply.key.getPlaceHolderName(), valueToApply.value)
                }
                // The entry is rewritten inside the provider's map, so the substitution happens
                // once here, not on each event.
                globalParameter.setValue(newValue)
            }
        }
    }

    // check if we are interested in the given page
    private fun isPageTracked(clazz: Class<*>): Boolean {
        // Returns false when there is no mapping; otherwise a page counts as tracked if the global
        // screen names or any single provider's screen names map it.
        mapping?.let { currentMapping ->
            // firstly look for the page in the global screen names
            getPageFor(clazz)?.let {
                return true
            }

            // now check if any of the config providers specifies a override
            currentMapping.providers?.values?.forEach { provider ->
                getPageFor(clazz, provider)?.let {
                    return true
                }
            }
        }
        return false
    }

    // sends the event to the given provider
    private fun sendToProvider(mapping: AnalyticsMap, event: AIMAnalyticEvent, provider: AnalyticsProvider, values: HashMap<PlaceholderKey, String>) {

        // get the provider event / provider configuration
        val providerEvent = findProviderEvent(provider, event.eventType, mapping)
        // Both the event mapping and the provider definition must exist; a provider without a
        // mapping for this event type receives nothing.
        val providerDefinition = findProvider(provider, mapping)

        if (providerEvent != null && providerDefinition != null) {

            // get the event name
            val eventName = (providerEvent.name) ?: ""

            // set the page name in the values
            applyPageName(event.page, event.values, providerDefinition)

            // now check if we have any additional parameters for this page from either the provider, or the global screen names in the mapping
            val eventParameters = when (event.eventType) {
                Event.PAGE_VIEW -> {

                    // get the page for the given event class / page class
                    val pageModel = event.page?.let { c ->
                        getPageFor(c, providerDefinition)
                    }

                    // combine the parameters...
                    // firstly the global parameters
                    val parameters = (providerDefinition.globalParameters?.toMutableMap() ?: LinkedHashMap())

                    // now the page parameters
                    if (pageModel != null && pageModel.parameters != null) {
                        parameters.putAll(pageModel.parameters!!)
                    }

                    // now the additionalParameters
                    parameters.putAll(event.additionalParameters)

                    // The mapped event parameters are laid over the merged map here, and every
                    // value has its placeholders replaced from values.
                    val resolvedParameters = resolveParameters(providerEvent, parameters, values)
                    i("Sending ${event.eventType} event :-\nName : $eventName\nScreen : ${values[PlaceHolder.SCREEN_NAME]}\nProvider : ${provider.name}\nParameters : $resolvedParameters")

                    resolvedParameters
                }
                else -> {
                    // get the additional parameters
                    val additionalParameters = providerDefinition.globalParameters?.let { HashMap(it) }
                    if (additionalParameters != null) {
                        // This writes into a copy of the provider's globalParameters map, so one
                        // event's additional parameters do not stay in the mapping.
                        additionalParameters.putAll(event.additionalParameters)
                    }

                    val resolvedParameters = resolveParameters(providerEvent, additionalParameters, values)
                    i("Sending ${event.eventType} event :-\nName : $eventName\nProvider : ${provider.name}\nParameters : $resolvedParameters")

                    resolvedParameters
                }
            }

            // As above, only an explicit false from the per-provider interceptor stops this
            // provider. Other providers still get the event, with the type it had before.
            val eventType = event.eventType
            // The per-provider interceptor sees the enriched event and this provider before
            // anything is sent.
            if (config?.eventInterceptor?.onSendAnalyticEventToProvider(event, provider) != false) {
                // tell the provider
                provider.sendEvent(eventName, event.eventType, values, resolveParameters(providerEvent, eventParameters, values))
            } else {
                i("Event (${event.eventType}) to provider ${provider.name} blocked at app level")
            }
            event.eventType = eventType
        }
    }


    /**
     * Empties both queues and starts queueing, so later sends are stored instead of dispatched.
     */
    private fun resetQueues() {
        queuedEvents.clear()
        queuedUserProperties.clear()
        queueing = true
    }

    private fun sendUserProperty(mapping: AnalyticsMap, provider: AnalyticsProvider, userProperty: UserProperty) {
        // The provider's userProperties entry for this property's name is a template, e.g.
        // "{x}-user"; placeholders in it are replaced from userProperty.values and the result is
        // sent as the value under the original property name.
        var newUserPropertyName: String? = findProvider(provider, mapping)?.userProperties?.get(userProperty.userPropertyType.getUserPropertyName())
        // With no mapping entry for this provider the property is not sent to it.
        if (newUserPropertyName != null) {
            val placeholderValues = userProperty.values.entries
            placeholderValues.forEach { placeholderKey ->
                newUserPropertyName = newUserPropertyName?.replace(placeholderKey.key.getPlaceHolderName(), placeholderKey.value)
            }
            newUserPropertyName?.let { userPropertyName ->
                provider.setUserProperty(userProperty.userPropertyType.getUserPropertyName(), userPropertyName)
            }
        }
    }

    // endregion private methods

    // region CallBacks Lifecycle methods
    override fun appEnteredBackground() {
        super.appEnteredBackground()
    }

    override fun appEnteredForeground() {
        super.appEnteredForeground()
    }

    /**
     * Detaches listeners and stops queueing but leaves config, mapping and queuedUserProperties as
     * they are; each provider's clearDown is also called.
     */
    override fun clearDown() {
        queueing = false
        queuedEvents.clear()
        config?.locationManager?.removeLocationListener(this)
        config?.lifecycleManager?.removeActivityLifeCycleCallback(this)
        config?.lifecycleManager?.removeFragmentLifeCycleCallback(this)
        config?.analyticsProviders?.forEach {
            it.clearDown()
        }
    }

    override fun locationEventReceived(evt: AIMLocationEvent) {
        // Only UPDATED events change lastLocation; all other location event types are ignored.
        if (evt.event == AIMLocationEvent.LocationEventType.UPDATED) {
            lastLocation = evt.location
        }
    }

    override fun newEvent(eventType: EventType, page: Class<*>?): AIMAnalyticEvent {
        val newAnalyticEvent = AIMAnalyticEvent(eventType, page)
        // Copies the defaults so filling one event's values never changes the template or other
        // events.
        newAnalyticEvent.values = HashMap(defaultValues)
        return newAnalyticEvent
    }

    /**
     * Must run before any event is enriched, because getAppContext reads the lateinit context.
     */
    fun init(context: Context) {
        i("init")

        Analytics.context = WeakReference(context)
        globalValues[PlaceHolder.APP_NAME] = context.getString(R.string.app_name)
        globalValues[PlaceHolder.APP_PACKAGE_NAME] = context.packageName
        globalValues[PlaceHolder.PLATFORM] = "android"
        globalValues[PlaceHolder.VERSION_NUMBER] = PackageInfoHelper.getVersionName(context)

        // Turns queueing on, so events sent between init and the end of configuration are stored.
        resetQueues()
    }

    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onActivityResumed(activity: Activity) {
        // The page view is built for the lifecycle manager's current activity, not the activity
        // passed in, and an activity that implements AnalyticsEventEnricher adds its own values
        // before sending.
        config?.lifecycleManager?.currentActivity?.let { top ->
            sendAnalyticEvent(newEvent(Event.PAGE_VIEW, (top::class.java)).also {
                if (top is AnalyticsEventEnricher) {
                    (top as AnalyticsEventEnricher).addValuesForEvent(it)
                }
            })
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity) {
        super.onActivitySaveInstanceState(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onFragmentActivityCreated(fragment: Fragment) {
        super.onFragmentActivityCreated(fragment)
    }

    override fun onFragmentAttached(fragment: Fragment) {
        super.onFragmentAttached(fragment)
    }

    override fun onFragmentCreated(fragment: Fragment) {
        super.onFragmentCreated(fragment)
    }

    override fun onFragmentDestroyed(fragment: Fragment) {
        super.onFragmentDestroyed(fragment)
    }

    override fun onFragmentDetached(fragment: Fragment) {
        super.onFragmentDetached(fragment)
    }

    override fun onFragmentPaused(fragment: Fragment) {
        super.onFragmentPaused(fragment)
    }

    override fun onFragmentPreAttached(fragment: Fragment) {
        super.onFragmentPreAttached(fragment)
    }

    override fun onFragmentPreCreated(fragment: Fragment) {
        super.onFragmentPreCreated(fragment)
    }

    override fun onFragmentResumed(fragment: Fragment) {
        config?.lifecycleManager?.currentActivity?.let { currentActivity ->
            if (fragment.activity == currentActivity) {
                // Only fragments of the current activity are handled, and the work runs in
                // AnalyticsOnFragmentResumedClosure on the main dispatcher.
                CoroutineScope(Dispatchers.Main).launch(block = AnalyticsOnFragmentResumedClosure(fragment))
            }
        }
    }

    override fun onFragmentSaveInstanceState(fragment: Fragment) {
        super.onFragmentSaveInstanceState(fragment)
    }

    override fun onFragmentStarted(fragment: Fragment) {
        super.onFragmentStarted(fragment)
    }

    override fun onFragmentStopped(fragment: Fragment) {
        super.onFragmentStopped(fragment)
    }

    override fun onFragmentViewCreated(fragment: Fragment) {
        super.onFragmentViewCreated(fragment)
    }

    override fun onFragmentViewDestroyed(fragment: Fragment) {
        super.onFragmentViewDestroyed(fragment)
    }

    override fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults)
    }
    // endregion CallBacks Lifecycle methods

    // region AnalyticsService

    override fun getConfig(): AnalyticsConfig? {
        return Analytics.config
    }

    override fun setConfig(config: AnalyticsConfig) {
        // Unregisters from the previous config first, so calling setConfig again does not leave
        // this object registered twice.
        Analytics.config?.locationManager?.removeLocationListener(this)
        Analytics.config?.lifecycleManager?.removeActivityLifeCycleCallback(this)
        Analytics.config?.lifecycleManager?.removeFragmentLifeCycleCallback(this)

        Analytics.config = config

        config.locationManager?.addLocationListener(this)
        config.lifecycleManager.addActivityLifeCycleCallback(this)
        config.lifecycleManager.addFragmentLifeCycleCallback(this)
        // Requests the last known location once; the answer arrives through locationEventReceived.
        config.locationManager?.requestLocation(
            AIMLocationRequest(
                RequestType.LAST_KNOWN_LOCATION,
                Bundle(),
                "",
                null,
                false
            ),
            null
        )
        analyticsFeed = AnalyticsFeed(config.analyticsFeedConfig)
        // The defaults are rebuilt from the new config, so events created after this start with
        // only its placeholder keys.
        defaultValues = HashMap<PlaceholderKey, String>().also { defaultHashMapValues ->
            config.placeholderTypes.forEach { placeholderType ->
                defaultHashMapValues[placeholderType] = ""
            }
        }

        // When init has already started queueing, the queues are kept so anything sent before
        // configuration is not lost.
        if (!queueing) {
            resetQueues()
        }

        // The rest of the setup runs in AnalyticsSetConfigClosure on the main dispatcher, after
        // this method returns.
        CoroutineScope(Dispatchers.Main).launch(block = AnalyticsSetConfigClosure(config))
    }

    override fun sendAnalyticEvent(event: AIMAnalyticEvent) {
        // While queueing, the event is stored as is, without the page check or any enrichment.
        if (queueing) {
            queuedEvents.add(event)
            return
        }

        // check if we are interested in the given page
        if (event.eventType == Event.PAGE_VIEW) {
            val page = event.page
            // A page view without a page class, or for a page no mapping names, is dropped without
            // logging.
            if (page == null || !isPageTracked(page)) {
                return
            }
        }

        // With no mapping the event is dropped silently; with one, the app-level interceptor can
        // block the event for every provider at once.
        mapping?.let { currentMapping ->
            if (config?.eventInterceptor?.onSendAnalyticEvent(event) != false) {
                addDeviceValues(event)

                // location / network values
                addLocationValues(event)

                // The global producer runs after device and location values, so it can overwrite
                // any of them.
                config?.globalEventValueProducer?.addValuesForEvent(event)

                // All providers share the same event.values map, so each provider's applyPageName
                // overwrites the SCREEN_NAME written for the previous one.
                config?.analyticsProviders?.forEach { highLevelProvider ->
                    sendToProvider(currentMapping, event, highLevelProvider, event.values)
                }
            } else {
                currentMapping.i("Event (${event.eventType}) blocked at app level")
            }
        }
    }

    override fun sendPageView(clazz: Class<*>, values: HashMap<PlaceholderKey, String>) {
        val highLevelEvent = newEvent(Event.PAGE_VIEW, (clazz))
        // The caller's map replaces the copied defaults entirely, and is the map that enrichment
        // then writes into.
        highLevelEvent.values = values
        sendAnalyticEvent(highLevelEvent)
    }

    override fun setUserProperty(userProperty: UserProperty) {
        // Like events, user properties are only stored while queueing; otherwise each provider
        // gets one only when there is a mapping.
        if (queueing) {
            queuedUserProperties.add(userProperty)
        } else {
            mapping?.let { currentMapping ->
                config?.analyticsProviders?.forEach {
                    sendUserProperty(currentMapping, it, userProperty)
                }
            }
        }
    }

    // endregion AnalyticsService
}
