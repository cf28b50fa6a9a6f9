/*
 * One-shot listener: when on-demand IP playback completes, it unregisters itself and plays the
 * current station again, if there is one.
 */
package com.renvolia.templateapp.core.tracks

import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.TemplateAppCore
import rk.PlayerEventListener
import playback.play

class TrackPreviewCompleteListener : PlayerEventListener {

    override fun playerEventReceived(evt: AIMPlayerEvent) {
        if (evt.sourceType == SourceType.IP_OD &&
            evt.event == AIMPlayerEvent.PlayerEvent.COMPLETE
        ) {
            // Removing the listener first means that later completions do not restart the station
            // again.
            Player.removePlayerEventListener(this)

            // Re-join the station
            TemplateAppCore.currentStation?.let { it.play() }
        }
    }
}
