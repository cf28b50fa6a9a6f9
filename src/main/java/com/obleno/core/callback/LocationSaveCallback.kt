/*
 * Runs when a download finishes: it saves the URI as a location through the manager, even when
 * success is false, then reports the flag with no exception.
 */
package com.obleno.core.callback

import android.net.Uri
import com.obleno.core.podcast.OblenoAdPodcastManager

internal class LocationSaveCallback(
    private val manager: OblenoAdPodcastManager,
    private val uri: Uri,
    private val callback: ((Boolean, Exception?) -> Unit)?
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        manager.saveLocationToPreference(uri)
        callback?.invoke(success, null)
    }
}
