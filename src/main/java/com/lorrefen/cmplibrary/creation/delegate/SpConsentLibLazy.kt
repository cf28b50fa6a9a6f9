package com.lorrefen.cmplibrary.creation.delegate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.lorrefen.cmplibrary.SpClient
import com.lorrefen.cmplibrary.SpConsentLib
import com.lorrefen.cmplibrary.data.network.util.CampaignType
import com.lorrefen.cmplibrary.model.PMTab
import com.lorrefen.cmplibrary.model.exposed.SPConsents
import com.lorrefen.cmplibrary.model.exposed.SpConfig

/**
 * Creates the consent library for an activity, client and config when first used.
 */
fun spConsentLibLazy(block: SpCmpBuilder.() -> Unit): Lazy<SpConsentLib> = lazy { SpCmpBuilder().apply(block).build() }

class SpCmpBuilder {
    var activity: Activity? = null
    var spClient: SpClient? = null
    var spConfig: SpConfig? = null

    fun build(): SpConsentLib = SpConsentLibImpl(
        requireNotNull(activity) { "activity is required" },
        requireNotNull(spClient) { "spClient is required" },
        requireNotNull(spConfig) { "spConfig is required" },
    )
}

/**
 * No consent message is served to this app: loading a message or the privacy manager reports the current
 * consents to the client and finishes at once. Views handed back are added to and removed from the activity.
 */
internal class SpConsentLibImpl(
    private val activity: Activity,
    private val spClient: SpClient,
    private val spConfig: SpConfig,
) : SpConsentLib {

    private var consents = SPConsents()

    override fun loadMessage() {
        spClient.onConsentReady(consents)
        spClient.onSpFinished(consents)
    }

    override fun loadPrivacyManager(pmId: String, pmTab: PMTab, campaignType: CampaignType) {
        spClient.onConsentReady(consents)
        spClient.onSpFinished(consents)
    }

    override fun showView(view: View) {
        if (view.parent == null) {
            activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    // Holds no connection or view of its own: the caller drops its reference to release the activity.
    override fun dispose() {
    }
}
