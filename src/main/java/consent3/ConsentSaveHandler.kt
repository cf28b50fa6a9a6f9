/*
 * Sends non-null US regulation consent data to the CMP's registered callback, or reports a
 * consent-saving error when the data is null; if no callback is set, nothing happens.
 */
package consent3

import com.inmobi.cmp.ChoiceCmp
import com.inmobi.cmp.core.model.mspa.USRegulationData
import com.inmobi.cmp.model.ChoiceError

object ConsentSaveHandler : (USRegulationData?) -> Unit {
    override fun invoke(data: USRegulationData?) {
        if ( data != null ) {
            ChoiceCmp.callback?.onReceiveUSRegulationsConsent(data)
        } else {
            ChoiceCmp.callback?.onCmpError(
                ChoiceError.ERROR_WHILE_SAVING_CONSENT
            )
        }
    }
}
