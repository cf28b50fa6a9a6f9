package com.lorrefen.cmplibrary.creation

import com.lorrefen.cmplibrary.data.network.util.CampaignType
import com.lorrefen.cmplibrary.model.MessageLanguage
import com.lorrefen.cmplibrary.model.exposed.SpConfig

/**
 * Builds a [SpConfig]: `config { accountId = 1; propertyName = "app"; +CampaignType.GDPR }`.
 */
fun config(block: SpConfigDataBuilder.() -> Unit): SpConfig = SpConfigDataBuilder().apply(block).build()

class SpConfigDataBuilder {
    var accountId: Int = 0
    var propertyName: String = ""
    var messLanguage: MessageLanguage = MessageLanguage.ENGLISH
    private val campaigns = mutableListOf<CampaignType>()

    operator fun CampaignType.unaryPlus() {
        campaigns.add(this)
    }

    fun build(): SpConfig = SpConfig(accountId, propertyName, messLanguage, campaigns.toList())
}
