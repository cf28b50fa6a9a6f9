package com.lorrefen.cmplibrary.model.exposed

import com.lorrefen.cmplibrary.data.network.util.CampaignType
import com.lorrefen.cmplibrary.model.MessageLanguage

enum class ActionType { SHOW_OPTIONS, REJECT_ALL, ACCEPT_ALL, MSG_CANCEL, CUSTOM, SAVE_AND_EXIT, PM_DISMISS }

/**
 * The account, property, message language and campaigns the consent library works with.
 */
data class SpConfig(
    val accountId: Int,
    val propertyName: String,
    val messageLanguage: MessageLanguage,
    val campaigns: List<CampaignType>,
)

/**
 * The user's consents, per campaign.
 */
data class SPConsents(val gdpr: SPGDPR? = null)

data class SPGDPR(val consent: GDPRConsent)

/**
 * A GDPR consent: the TCF string and, per vendor id, whether it is granted.
 */
data class GDPRConsent(
    val euconsent: String = "",
    val grants: Map<String, GDPRPurposeGrants> = emptyMap(),
)

data class GDPRPurposeGrants(
    val granted: Boolean = false,
    val purposeGrants: Map<String, Boolean> = emptyMap(),
)
