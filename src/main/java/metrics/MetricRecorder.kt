/*
 * Records counter and gauge values into a reservoir as MetricModel entries, each carrying the
 * receiver's name, its metric type and the given attributes as dimensions. An atomic enabled flag,
 * switchable at runtime, gates every call. The overloads without attributes pass an empty map.
 * Both kinds go through insertOrIncrement, so the reservoir decides how repeated entries combine.
 */
package metrics

import com.rudderstack.android.ruddermetricsreporterandroid.metrics.MetricModel
import com.rudderstack.android.ruddermetricsreporterandroid.metrics.MetricType
import metrics2.AggregatorHandle
import metrics2.LongCounter
import metrics2.LongGauge
import reservoir.Reservoir
import java.util.concurrent.atomic.AtomicBoolean

internal class MetricRecorder(
    private val reservoir: Reservoir,
    isEnabled: Boolean = true,
) : AggregatorHandle {

    /**
     * The flag is atomic, so a toggle made on one thread is seen by recording calls on other
     * threads. A call that has already passed the check still inserts its value.
     */
    private val enabled = AtomicBoolean(isEnabled)
    override fun enable(enable: Boolean) {
        enabled.set(enable)
    }

    override fun LongCounter.recordMetric(value: Long) {
        if (!enabled.get()) return
        recordMetric(value, mapOf())
    }

    override fun LongCounter.recordMetric(value: Long, attributes: Map<String, String>) {
        if (!enabled.get()) return
        reservoir.insertOrIncrement(
            MetricModel(
                name = name,
                type = MetricType.COUNTER,
                value = value,
                dimensions = attributes,
            ),
        )
    }

    override fun LongGauge.recordMetric(value: Long) {
        if (!enabled.get()) return
        recordMetric(value, mapOf())
    }

    override fun LongGauge.recordMetric(value: Long, attributes: Map<String, String>) {
        if (!enabled.get()) return
        reservoir.insertOrIncrement(
            MetricModel(
                name = name,
                type = MetricType.GAUGE,
                value = value,
                dimensions = attributes,
            ),
        )
    }
}
