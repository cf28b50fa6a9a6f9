/*
 * Each call builds a new LongCounter, bound to the shared handle that records its values.
 */
package metrics

import metrics2.AggregatorHandle
import metrics2.LongCounter
import metrics2.MetricFactory as Meter

internal class MetricFactory(private val aggregatorHandler: AggregatorHandle) :
    Meter {

    override fun longCounter(name: String): LongCounter {
        return LongCounter(name, aggregatorHandler)
    }
}
