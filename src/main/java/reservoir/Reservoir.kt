package reservoir

import com.rudderstack.android.ruddermetricsreporterandroid.metrics.MetricModel

/**
 * Store of recorded metrics; a metric recorded again under the same name, type and dimensions
 * adds its value to the stored one.
 */
interface Reservoir {
    fun insertOrIncrement(metric: MetricModel<out Number>)
}
