/*
 * Bundles the settings analytics runs on: the feed config that fetches the mapping file, the
 * providers events go to and the lifecycle manager, plus optional placeholder types, static
 * values, page names per class, an interceptor, an event enricher and a location manager.
 */
package com.renvolia.framework.analytics

import app.feed3.FeedConfig
import app.lifecycle.AppLifecycleManager
import app.location2.LocationManagerInterface
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsEventEnricher
import com.renvolia.framework.base.analytics.AnalyticsEventTracker as AnalyticsProvider
import com.renvolia.framework.base.analytics.BaseAnalyticsConfig
import com.renvolia.framework.base.analytics.EventInterceptor

/**
 * Only analyticsFeedConfig, analyticsProviders and lifecycleManager must be passed;
 * additionalGlobalParameters is applied by MappingCollector once a mapping file has loaded.
 */
class AnalyticsConfig(
    var analyticsFeedConfig: FeedConfig,
    var analyticsProviders: List<AnalyticsProvider>,
    val additionalGlobalParameters: HashMap<AnalyticsProvider, HashMap<String, String>?>? = null,
    var lifecycleManager: AppLifecycleManager,
    var placeholderTypes: Array<AIMAnalyticEvent.PlaceHolderType> = arrayOf(),
    var globalStaticValues: HashMap<AIMAnalyticEvent.PlaceHolderType, String> = HashMap(),
    var pages: HashMap<Class<*>, String> = HashMap(),
    var eventInterceptor: EventInterceptor? = null,
    var globalEventValueProducer: AnalyticsEventEnricher? = null,
    val locationManager: LocationManagerInterface? = null
) : BaseAnalyticsConfig()
