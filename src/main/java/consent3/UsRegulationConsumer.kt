/*
 * Wraps a callback that accepts null so it can be used where a function taking non-null
 * USRegulationData is expected.
 */
package consent3

import com.inmobi.cmp.core.model.mspa.USRegulationData

class UsRegulationConsumer(
    private val callback:  ((USRegulationData?) -> Unit)
) : (USRegulationData) -> Unit {
    override fun invoke(data: USRegulationData) {
        callback.invoke(data)
    }
}
