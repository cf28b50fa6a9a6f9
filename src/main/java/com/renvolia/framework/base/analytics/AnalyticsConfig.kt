package com.renvolia.framework.base.analytics

/**
 * An open, empty base type that each AnalyticsProvider configuration must extend.
 */
open class AnalyticsConfig
