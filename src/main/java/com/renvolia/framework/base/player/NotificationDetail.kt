/*
 * Holds the mutable details shown for current playback, with defaults that mean unset: null text
 * and images, an UNKNOWN state, false flags and a duration of -1. Only id is read-only, and it
 * defaults to DEFAULT_NOTIFICATION_ID.
 */
package com.renvolia.framework.base.player

import android.graphics.Bitmap

class NotificationDetail(
    val id: Int? = DEFAULT_NOTIFICATION_ID,
    var icon: Int? = null,
    var largeImageUrl: String? = null,
    var largeImageErrorUrl: String? = null,
    var largeImageErrorRes: Int? = null,
    var largeImage: Bitmap? = null,
    var tickerText: String? = null,
    var subText: String? = null,
    var messageTitle: String? = null,
    var messageText: String? = null,
    var playbackState: AIMPlayerEvent.PlaybackState = AIMPlayerEvent.PlaybackState.UNKNOWN,
    var canPause: Boolean = false,
    var hasNext: Boolean = false,
    var hasPrevious: Boolean = false,
    var isRemoteConnection: Boolean = false,
    var duration: Long = -1
) {
    /**
     * Leaves out largeImageErrorUrl, largeImageErrorRes, subText, hasNext, hasPrevious and
     * isRemoteConnection. Text fields appear in quotes, so a null one prints as 'null'.
     */
    override fun toString(): String {
        return "id=$id, icon=$icon, largeImage=$largeImage, largeImageUrl=$largeImageUrl, tickerText='$tickerText', messageTitle='$messageTitle', messageText='$messageText', playbackState=$playbackState, canPause=$canPause, duration=$duration"
    }

    companion object {
        const val DEFAULT_NOTIFICATION_ID = 12345678
    }
}
