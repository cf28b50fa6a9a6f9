/*
 * Playlist callback that moves playback on once a playlist finishes parsing. It plays the helper's
 * next item with the original source, or stops the player when no item is left.
 */
package com.renvolia.framework.player

import android.os.Bundle
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.ErrorCode
import com.renvolia.framework.player.common.playlist.PlaylistHelper
import rk.PlaySource
import rk.Playlist

class PlaylistCompletionHandler(
    private val playlistHelper: PlaylistHelper,
    private val source: PlaySource
) : PlaylistHelper.PlaylistCallback {

    override fun onComplete(playlist: Playlist?, error: Throwable?) {
        // A parse error is reported as a player ERROR event carrying the code and localized
        // message, but the code still goes on to the next item below.
        if (error != null) {
            val extras = Bundle().apply {
                putInt("error_code", ErrorCode.PLAYLIST_PARSE_ERROR.value)
                putString("error_message",
                    Player.context?.getString(StringResources.playlist_parse_error))
            }
            Player.playerEventReceived(
                AIMPlayerEvent(
                this,
                AIMPlayerEvent.PlayerEvent.ERROR,
                data = extras
                )
            )
        }
        val nextItem = playlistHelper.getNextItem()
        if (nextItem != null) {
            Player.playStream(nextItem, source)
        } else {
            Player.stop()
        }
    }
}
