package com.obleno.core.callback

import android.net.Uri
import com.obleno.core.podcast.OblenoAdPodcastManager
import ad.model.VastContainer

/**
 * Saves the fetched VAST, then downloads the file. The callback is left to LocationSaveCallback
 * when the download starts, or gets a failure here otherwise.
 */
internal class VastDownloadHandler(
    private val requestUri: Uri,
    private val smcUri: Uri,
    private val vastUri: Uri,
    private val manager: OblenoAdPodcastManager,
    private val callback: ((Boolean, Exception?) -> Unit)?
) : (VastContainer?) -> Unit {
    override fun invoke(vast: VastContainer?) {
        if (vast != null) {
            val vastStringXml = vast.xmlString
            // A VAST without an XML string is not saved, but the download still goes ahead.
            if (vastStringXml != null) {
                //Save the VAST xml
                manager.saveVastFile(vastStringXml, vastUri)
            }

            //Downloading the file.
            val adDownloadManager = manager.adDownloadManager
            if (adDownloadManager != null) {

                //Create the location callback
                val locationSaveCallback = LocationSaveCallback(manager, vastUri, callback)

                //Start the download; the location is saved once it finishes.
                adDownloadManager.startDownloadFile(
                    requestUri,
                    smcUri,
                    vastUri,
                    locationSaveCallback
                )
                // Returning here keeps the error below from also being reported after the download
                // has been handed off.
                return
            }
        }

        // Report an error if the VAST is missing or no download manager is available.
        callback?.invoke(false, Exception("Could not fetch VAST information"))
    }
}
