/*
 * Takes the parsed ad parameters and inline ad and writes them into the podcast ad data through
 * the manager. It then dispatches the base-manager-created event and hands the same base manager
 * to the next callback, in that order.
 */
package com.obleno.core.callback

import com.obleno.core.podcast.OblenoAdPodcastManager
import ad.podcast.base.PodcastAdBaseManager
import ad.model.AdParameters
import ad.model.InLine
import z0.ModuleEventDispatcher
import podcast.ad.PodcastAdData

internal class AdDataUpdater(
    private val manager: OblenoAdPodcastManager,
    private val adData: PodcastAdData,
    private val adBaseManager: PodcastAdBaseManager,
    private val callback: (PodcastAdBaseManager) -> Unit
) : (AdParameters?, InLine?) -> Unit {
    override fun invoke(adParams: AdParameters?, inlineAd: InLine?) {
        manager.updateAdDataFields(adData, adParams, inlineAd)
        ModuleEventDispatcher.adBaseManagerCreatedWith(adBaseManager)
        callback.invoke(adBaseManager)
    }
}
