/*
 * Long Counter whose adds go straight to an AggregatorHandle.
 */
package metrics2

class LongCounter(
    override val name: String,
    private val _aggregatorHandle: AggregatorHandle
) : Counter<Long> {

    override fun add(value: Long) {
        // with puts the handle's member extensions in scope, so recordMetric's receiver is this
        // counter.
        with(_aggregatorHandle) { recordMetric(value) }
    }

    override fun add(value: Long, attributes: Map<String, String>) {
        with(_aggregatorHandle) { recordMetric(value, attributes) }
    }
}
