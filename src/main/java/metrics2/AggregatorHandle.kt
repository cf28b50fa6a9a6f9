package metrics2

/**
 * Receives every value a metric records; LongCounter forwards each add call here with itself as
 * the metric.
 */
interface AggregatorHandle {
    fun recordMetric(metric: LongCounter, value: Long)
    fun recordMetric(metric: LongCounter, value: Long, attributes: Map<String, String>?)
    fun recordMetric(metric: LongGauge, value: Long)
    fun recordMetric(metric: LongGauge, value: Long, attributes: Map<String, String>?)
    fun enable(enable: Boolean)
}
