/*
 * Builds PrivacyRegulationsModel values either from the live consent state in ConsentStore or from
 * a decoded PrivacyRegulations protobuf message.
 */
package app.datacollector.mapping

import com.obleno.datacollector.internal.model.PrivacyRegulationsModel
import com.obleno.datacollector.internal.proto.messages.Common.PrivacyRegulations
import core.manager.ConsentStore

object PrivacyRegulationsMapper {

    /**
     * Reads ConsentStore at call time, and a null GPP string becomes an empty string.
     */
    fun instanceFromOblenoCoreManager() = PrivacyRegulationsModel(
        ConsentStore.gdprConsent.rawValue,
        ConsentStore.ccpaConfig.stringValue(),
        ConsentStore.gppConsent ?: "",
        ConsentStore.gpcConsent
    )

    /**
     * Each consent is null when its has-check fails, so a message with only GDPR set gives three
     * nulls.
     */
    fun instanceFromProtoStructure(privacyRegulations: PrivacyRegulations) = PrivacyRegulationsModel(
        if (privacyRegulations.hasGDPRConsentValue()) privacyRegulations.gdprConsentValue else null,
        if (privacyRegulations.hasCCPAConsentValue()) privacyRegulations.ccpaConsentValue else null,
        if (privacyRegulations.hasGPPConsentValue()) privacyRegulations.gppConsentValue else null,
        if (privacyRegulations.hasGPCConsentValue()) privacyRegulations.gpcConsentValue else null
    )
}
