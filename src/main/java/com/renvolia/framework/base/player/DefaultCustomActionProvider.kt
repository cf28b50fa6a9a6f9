/*
 * Builds the extra media-session buttons for the current playback moment. When the source reports
 * that it can seek, it returns a rewind action followed by a fast-forward action; otherwise it
 * returns an empty list. Only context and sourceType affect the result; the state, position, speed
 * and next or previous flags are accepted but unused, and the open class lets subclasses override
 * with logic that reads them.
 */
package com.renvolia.framework.base.player

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.CustomAction

import app.resources8.DrawableIds
import resources.R

import rk.PlaySource

open class DefaultCustomActionProvider : CustomActionProvider {
    override fun getCustomActions(
        context: Context,
        playbackState: AIMPlayerEvent.PlaybackState,
        positionMs: Long,
        playbackSpeed: Float,
        hasNext: Boolean,
        hasPrevious: Boolean,
        sourceType: PlaySource?
    ): List<PlaybackStateCompat.CustomAction> {
        val customActions = arrayListOf<PlaybackStateCompat.CustomAction>()
        // Rewind and fast forward are only offered for seekable sources
        if (sourceType?.canSeek() == true) {

            // Both actions share this one empty Bundle.
            val customActionExtras = Bundle()

            customActions.add(
                CustomAction.Builder(
                    PlayerMediaSession.AIM_ACTION_REWIND,
                    context.getString(R.string.media_session_custom_action_name_rewind),
                    DrawableIds.rewind
                )
                    .setExtras(customActionExtras)
                    .build()
            )
            customActions.add(
                CustomAction.Builder(
                    PlayerMediaSession.AIM_ACTION_FAST_FORWARD,
                    context.getString(R.string.media_session_custom_action_name_fast_forward),
                    DrawableIds.fast_forward
                )
                    .setExtras(customActionExtras)
                    .build()
            )
        }

        // Rewind always comes before fast forward in the returned list.
        return customActions
    }
}
