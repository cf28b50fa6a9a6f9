/*
 * Carries the consent screen's storage, callback, consent response and portal config. It also maps
 * the switch items back to a consent value.
 */
package cmp.consent

import androidx.lifecycle.ViewModel
import com.inmobi.cmp.ChoiceCmpCallback
import com.inmobi.cmp.core.model.portalconfig.GBCConsentValue
import consentresponse.ConsentResponse
import consent.portal.PortalConfig
import storage.PreferenceStorage
import switchlist.SwitchItem

class ConsentViewModel(
    @JvmField val sharedStorage: PreferenceStorage,
    @JvmField val callback: ChoiceCmpCallback?,
    @JvmField val response: ConsentResponse,
    @JvmField val portalConfig: PortalConfig
) : ViewModel() {

    companion object {
        @JvmStatic
        fun findConsentValue(items: List<SwitchItem>, key: String): GBCConsentValue {
            // Keys are compared in hashed form, so items must hold StringHasher.hash(key). Only
            // the first match counts.
            items.firstOrNull { it.value.key == StringHasher.hash(key) }?.let {
                // A null selectedState counts as denied, as does having no matching item.
                return if (it.selectedState == true) {
                    GBCConsentValue.GRANTED
                } else {
                    GBCConsentValue.DENIED
                }
            }

            return GBCConsentValue.DENIED
        }
    }
}
