/*
 * Records long counter and gauge values, with optional attributes, through member extensions
 * called inside with(handle), plus an enable flag.
 */
package metrics2

interface AggregatorHandle {
    fun LongCounter.recordMetric(value: Long)
    fun LongCounter.recordMetric(value: Long, attributes: Map<String, String>)
    fun LongGauge.recordMetric(value: Long)
    fun LongGauge.recordMetric(value: Long, attributes: Map<String, String>)
    fun enable(enable: Boolean)
}
