/*
 * Callback for US regulation data that first stores the CMP theme id, language and GBC-applicable
 * flag. It then passes the consent to the view model's choice callback.
 */
package consent.cmp

import locator.CmpManager
import app.cmp.MspaOptionsViewModel
import com.inmobi.cmp.model.ChoiceError
import com.inmobi.cmp.core.model.mspa.USRegulationData
import gbc.GbcFlags
import storagekeys.MspaConfigKey

class UsRegulationConsentSaver(private val cmp: MspaOptionsViewModel) :
    (USRegulationData?) -> Unit {
    override fun invoke(mspaConsent: USRegulationData?) {
        // These values are written on every call, even for null consent; the theme id is skipped
        // when it is null.
        CmpManager.config().cmpConfig.let {
            it.themeUuid?.let { it1 ->
                CmpManager.storage().put(
                    MspaConfigKey.MSPA_CONFIG_THEME_UUID,
                    it1
                )
            }
            CmpManager.storage()
                .put(MspaConfigKey.MSPA_CONFIG_LANGUAGE, it.language)
            CmpManager.storage().put(
                MspaConfigKey.MSPA_CONFIG_GBC_APPLICABLE,
                GbcFlags.applicable
            )
        }

        // A null consent or a missing callback falls into the error branch, which does nothing
        // without a callback.
        if (mspaConsent != null && cmp.choiceCallback != null)
            cmp.choiceCallback?.onReceiveUSRegulationsConsent(consent = mspaConsent)
        else
            cmp.choiceCallback?.onCmpError(error = ChoiceError.ERROR_WHILE_SAVING_CONSENT)
    }
}
