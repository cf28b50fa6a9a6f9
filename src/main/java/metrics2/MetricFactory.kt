/*
 * Creates LongCounter instances from a metric name.
 */
package metrics2

interface MetricFactory {
    fun longCounter(
        name: String,
    ): LongCounter
}
