/*
 * Callback for US regulation data. Non-null consent goes to the view model's choice callback. Null
 * data instead reports a saving error, and only if a callback is set.
 */
package consent.cmp

import app.cmp.MspaOptionsViewModel
import com.inmobi.cmp.core.model.mspa.USRegulationData
import com.inmobi.cmp.model.ChoiceError

class UsRegulationConsentForwarder(private val cmp: MspaOptionsViewModel) :
    (USRegulationData?) -> Unit {
    override fun invoke(mspaConsent: USRegulationData?) {
        if (mspaConsent != null && cmp.choiceCallback != null) {
            cmp.choiceCallback?.onReceiveUSRegulationsConsent(consent = mspaConsent)
        } else {
            cmp.choiceCallback?.onCmpError(error = ChoiceError.ERROR_WHILE_SAVING_CONSENT)
        }
    }
}
