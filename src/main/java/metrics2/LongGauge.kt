/*
 * Long Gauge under a name, built from an AggregatorHandle and a Reservoir; set also accepts
 * nullable attributes.
 */
package metrics2

import reservoir.Reservoir

class LongGauge(override val name: String, _aggregatorHandle: AggregatorHandle, _reservoir: Reservoir) :
    Gauge<Long> {
    override fun set(value: Long) {
        TODO("Not yet implemented")
    }

    override fun set(value: Long, attributes: Map<String, String>?) {
        TODO("Not yet implemented")
    }

}
