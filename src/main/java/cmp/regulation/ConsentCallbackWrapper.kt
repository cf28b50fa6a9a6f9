/*
 * Adapts UsRegulationCallbackAdapter to a Kotlin function type by forwarding each USRegulationData
 * to it.
 */
package cmp.regulation

import com.inmobi.cmp.core.model.mspa.USRegulationData
import consent3.UsRegulationCallbackAdapter

class ConsentCallbackWrapper(val callback: UsRegulationCallbackAdapter) : (USRegulationData) -> Unit {
    override fun invoke(data: USRegulationData) {
        callback(data);
    }
}
