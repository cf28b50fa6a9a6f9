package com.renvolia.framework.base.analytics

/**
 * An abstract, empty base type for the configurations of BaseAnalyticsProvider subclasses.
 */
abstract class BaseAnalyticsConfig
