/*
 * Forwards a received URI to the stream manager's playUri, always with the flag set to false.
 */
package com.obleno.core.manager

import android.net.Uri
import com.obleno.core.streaming.OblenoAdStreamManager

class PlayUriCallback(private val streamManager: OblenoAdStreamManager) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        streamManager.playUri(uri, false)
    }
}
