package com.renvolia.framework.base.analytics

/**
 * The analytics front end: a tracker that also holds its configuration.
 */
abstract class AnalyticsService<C : BaseAnalyticsConfig> : AnalyticsTracker {

    abstract fun getConfig(): C?

    abstract fun setConfig(config: C)

}
