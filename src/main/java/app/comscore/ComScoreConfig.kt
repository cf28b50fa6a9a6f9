/*
 * Holds the comScore settings that ComScoreAnalytics reads in configure and sendEvent. Only
 * publisherId is required.
 */
package app.comscore

import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.BaseAnalyticsConfig

class ComScoreConfig(
    val publisherId: String,
    val uxActiveEvents: List<AIMAnalyticEvent.AnalyticEventType> =
        emptyList(),
    val uxInActiveEvents: List<AIMAnalyticEvent.AnalyticEventType> =
        emptyList(),
    val implementationValidationModeEnabled: Boolean = false,
    val loggingEnabled: Boolean = false
) : BaseAnalyticsConfig() {
    companion object {
        /**
         * Its empty publisherId makes configure log an error and skip starting the SDK.
         */
        var defaultConfig: ComScoreConfig = ComScoreConfig("")
    }
}
