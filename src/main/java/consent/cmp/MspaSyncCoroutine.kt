/*
 * Pushes the view model's purpose mode to the consent sync utility under the MSPA regulation.
 */
package consent.cmp

import app.cmp.MspaOptionsViewModel
import app.consent5.PrivacyRegulation
import consentsync.ConsentResultUtil

suspend fun syncMspa(cmp: MspaOptionsViewModel) {
    ConsentResultUtil.uuid
    ConsentResultUtil.syncMspa(PrivacyRegulation.MSPA, cmp.purposeMode)
}
