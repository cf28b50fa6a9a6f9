/*
 * Takes the VAST XML fetched for a download and saves it to localFile. It then starts downloading
 * downloadUri through tempUri into localFile, with a VastParsedCallback that continues once the
 * download finishes.
 */
package com.obleno.core.callback

import android.net.Uri
import com.obleno.core.podcast.OblenoAdPodcastManager

class VastFileFetchedCallback(
    private val localFile: Uri,
    private val downloadUri: Uri,
    private val tempUri: Uri,
    private val manager: OblenoAdPodcastManager,
    private val callback: ((Boolean, Exception?) -> Unit)?
) : (String?) -> Unit {
    override fun invoke(vastXml: String?) {
        vastXml?.let {
            manager.saveVastFile(it, localFile)
            // If the download manager is missing, or the XML is null, the optional callback gets
            // false and a "Could not fetch VAST information" exception. Even with no download
            // manager, the XML has already been saved.
            manager.adDownloadManager?.startDownloadFile(
                downloadUri, tempUri, localFile, VastParsedCallback(manager, localFile, it, callback)
            ) ?: callback?.invoke(false, Exception("Could not fetch VAST information"))
        } ?: callback?.invoke(false, Exception("Could not fetch VAST information"))
    }
}
