// Stand-in for the RudderStack metrics reporter (com.rudderstack.android.sdk:rudderreporter), which no public
// registry serves: only what the app uses. One recorded metric: name, type, value and its dimensions.
package com.rudderstack.android.ruddermetricsreporterandroid.metrics

data class MetricModel<T : Any>(
    val name: String,
    val type: MetricType,
    val value: T,
    val dimensions: Map<String, String>,
)
