package com.obleno.datacollector.internal.model

import app.datacollector.mapping.PrivacyRegulationsMapper
import com.obleno.datacollector.internal.proto.messages.Common

/**
 * The consent values sent with each upload: GDPR, CCPA, GPP and GPC; null when not known.
 */
data class PrivacyRegulationsModel(
    val gdprConsentValue: String?,
    val ccpaConsentValue: String?,
    val gppConsentValue: String?,
    val gpcConsentValue: Boolean?
) {
    companion object {
        fun instanceFromProtoStructure(proto: Common.PrivacyRegulations): PrivacyRegulationsModel = PrivacyRegulationsMapper.instanceFromProtoStructure(proto)
    }
}
