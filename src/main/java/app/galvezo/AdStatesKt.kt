/*
 * Maps each ad playback state event to whether an ad is currently in an active playing session, so
 * callers can reduce a stream of events to one boolean.
 */
package app.galvezo

import com.ad.core.adBaseManager.AdEvent

fun AdEvent.AdEventType.PlaybackStateEvent.isActivePlaying(): Boolean {

    // The when has no else branch, so every PlaybackStateEvent case must be listed here; a new
    // case fails to compile until it is classified.
    return when(this) {

        AdEvent.AdEventType.PlaybackStateEvent.AdUpdatedEvent -> true
        AdEvent.AdEventType.PlaybackStateEvent.AllAdsCompletedEvent -> false
        AdEvent.AdEventType.PlaybackStateEvent.CompletedEvent -> false
        AdEvent.AdEventType.PlaybackStateEvent.DidFinishBufferingEvent -> true
        AdEvent.AdEventType.PlaybackStateEvent.DidFinishPlayingEvent -> false
        // A pause still counts as active because the ad is halted, not ended, unlike the finish,
        // skip and completion events below.
        AdEvent.AdEventType.PlaybackStateEvent.DidPausePlayingEvent -> true
        AdEvent.AdEventType.PlaybackStateEvent.DidResumePlayingEvent -> true
        AdEvent.AdEventType.PlaybackStateEvent.DidSkipEvent -> false
        AdEvent.AdEventType.PlaybackStateEvent.DidStartPlayingEvent -> true
        AdEvent.AdEventType.PlaybackStateEvent.FirstAdWillInitializeEvent -> false
        AdEvent.AdEventType.PlaybackStateEvent.InitializedEvent -> false
        AdEvent.AdEventType.PlaybackStateEvent.NotUsedEvent -> false
        AdEvent.AdEventType.PlaybackStateEvent.PlaybackErrorEvent -> false
        AdEvent.AdEventType.PlaybackStateEvent.PreparingForPlayEvent -> false
        AdEvent.AdEventType.PlaybackStateEvent.ReadyForPlayEvent -> false
        AdEvent.AdEventType.PlaybackStateEvent.UnknownEvent -> false
        // Buffering counts as active because playback is only stalled, just as
        // DidFinishBufferingEvent above is.
        AdEvent.AdEventType.PlaybackStateEvent.WillStartBufferingEvent -> true
    }
}
