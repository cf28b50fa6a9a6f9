/*
 * Shared placeholder playback state with STATE_NONE, position 0 and speed 0.
 */
package rk

import android.support.v4.media.session.PlaybackStateCompat

val EMPTY_PLAYBACK_STATE : PlaybackStateCompat = PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_NONE, 0, 0.0f).build()
