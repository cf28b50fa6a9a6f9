package com.lorrefen.cmplibrary.model

import com.lorrefen.cmplibrary.data.network.util.CampaignType
import com.lorrefen.cmplibrary.model.exposed.ActionType

/**
 * What the user did on a consent message.
 */
data class ConsentAction(
    val actionType: ActionType,
    val campaignType: CampaignType,
    val privacyManagerId: String? = null,
)

enum class MessageLanguage(val value: String) { ENGLISH("EN"), FRENCH("FR"), GERMAN("DE"), SPANISH("ES"), ITALIAN("IT") }

enum class PMTab(val key: String) { DEFAULT(""), PURPOSES("purposes"), VENDORS("vendors"), FEATURES("features") }
