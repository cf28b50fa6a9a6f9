/*
 * After a successful update, posts the manager's radUpdate runnable, if one is set, to its
 * handler. A false result does nothing.
 */
package com.obleno.core.callback

import com.obleno.core.podcast.OblenoAdPodcastManager

class RadUpdateCallback(
    private val manager: OblenoAdPodcastManager
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            manager.radUpdate?.let { manager.handler.post(it) }
        }
    }
}
