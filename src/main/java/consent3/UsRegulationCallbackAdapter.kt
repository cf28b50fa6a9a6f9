/*
 * Lets a UsRegulationConsentSaver be used as a plain Kotlin function by passing each
 * USRegulationData to it unchanged.
 */
package consent3

import com.inmobi.cmp.core.model.mspa.USRegulationData
import consent.cmp.UsRegulationConsentSaver

class UsRegulationCallbackAdapter(
    private val callback: UsRegulationConsentSaver
) : (USRegulationData) -> Unit {
    override fun invoke(p1: USRegulationData) {
        callback.invoke(p1)
    }
}
