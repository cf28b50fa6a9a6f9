package com.lorrefen.cmplibrary.core.nativemessage

import com.lorrefen.cmplibrary.data.network.util.CampaignType

/**
 * A native consent message: its id, campaign and texts.
 */
data class MessageStructure(
    val messageId: Int,
    val campaignType: CampaignType,
    val title: String = "",
    val body: String = "",
)
