// Stand-in for the RudderStack metrics reporter (com.rudderstack.android.sdk:rudderreporter), which no public
// registry serves: only what the app uses.
package com.rudderstack.android.ruddermetricsreporterandroid.metrics

enum class MetricType {
    COUNTER,
    GAUGE,
}
