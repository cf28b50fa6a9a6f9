package com.lorrefen.cmplibrary

import android.view.View
import com.lorrefen.cmplibrary.data.network.util.CampaignType
import com.lorrefen.cmplibrary.model.PMTab

/**
 * Loads the consent message or the privacy manager of the configured campaigns, and shows or removes their views.
 */
interface SpConsentLib {
    fun loadMessage()
    fun loadPrivacyManager(pmId: String, pmTab: PMTab, campaignType: CampaignType)
    fun showView(view: View)
    fun removeView(view: View)
    fun dispose()
}
