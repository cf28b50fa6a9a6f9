/*
 * Converts player state and notification details into wearable payload objects, and maps a
 * received now-playing payload back into a notification detail.
 */
package com.renvolia.framework.base.wearable.player

import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController

fun PlayerController.createPlaybackStateWearablePayload(): PlaybackStatePayload {
    // currentSource is read once so the canPause check uses a single value; with no source,
    // canPause is reported as false.
    val source = currentSource
    return PlaybackStatePayload(
        playbackState,
        positionMs, playbackSpeed, hasNext(), hasPrevious(),
        source?.canPause() ?: false
    )
}

fun NotificationDetail.toNowPlayingWearablePayload(): NowPlayingWearablePayload =
    NowPlayingWearablePayload(messageTitle ?: "", messageText ?: "", largeImageUrl ?: "", largeImageErrorUrl ?: "")

fun NowPlayingWearablePayload.toPlayerNotificationDetail(): NotificationDetail =
    NotificationDetail(
        largeImageUrl = largeImageUrl,
        largeImageErrorUrl = largeImageErrorUrl,
        messageTitle = messageTitle,
        messageText = messageText
    )
