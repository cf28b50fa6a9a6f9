/*
 * Maps a playback state to transport buttons. BUFFERING counts as playing. canPause picks pause or
 * stop for a playing state, so at most one of them shows, and UNKNOWN shows neither those nor
 * play.
 */
package com.renvolia.framework.base.player

fun AIMPlayerEvent.PlaybackState.isPlaying() =
    this == AIMPlayerEvent.PlaybackState.PLAYING || this == AIMPlayerEvent.PlaybackState.BUFFERING

fun AIMPlayerEvent.PlaybackState.shouldShowPauseAction(canPause: Boolean) =
    canPause && isPlaying()

fun AIMPlayerEvent.PlaybackState.shouldShowPlayAction() =
    this == AIMPlayerEvent.PlaybackState.STOPPED || this == AIMPlayerEvent.PlaybackState.PAUSED

fun AIMPlayerEvent.PlaybackState.shouldShowStopAction(canPause: Boolean) =
    !canPause && isPlaying()
