/*
 * Runs after the media download with its success flag. It records the uri as a saved location,
 * reparses the kept XML, and hands the model to handleVast for on-demand use along with a
 * DownloadCompleteCallback that carries the flag. XML that does not parse reports false instead.
 */
package com.obleno.core.callback

import android.net.Uri
import ad.model.VastContainer
import com.obleno.core.podcast.OblenoAdPodcastManager

internal class VastParsedCallback(
    private val manager: OblenoAdPodcastManager,
    private val uri: Uri,
    private val vastXml: String,
    private val callback: ((Boolean, Exception?) -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // The location is saved before the success flag is checked, so it is saved even after a
        // failed download.
        manager.saveLocationToPreference(uri)
        val vastDataModel = VastContainer.Builder().vastXMLContentString(vastXml)
            .acceptInvalidPayload(true)
            .build()

        if (vastDataModel != null) {
            manager.handleVast(
                vastDataModel = vastDataModel,
                forOnDemand = true,
                advertService = DownloadCompleteCallback(callback, success)
            )
        } else {
            callback?.invoke(false, Exception("Could not parse VAST information"))
        }
    }
}
