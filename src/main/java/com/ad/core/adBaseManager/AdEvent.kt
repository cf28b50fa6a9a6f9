/*
 * Defines the vocabulary of ad events. An AdEvent pairs an optional VastAd and extra data with an
 * AdEventType, drawn from a closed hierarchy of playback-state, lifecycle and position singletons.
 * Each type carries a string value, and the playback-state and position groups translate into
 * Tracking.EventType values. Position events also report the fraction of playback at which they
 * fire, and their companion lists the standard ones in firing order.
 */
package com.ad.core.adBaseManager

import com.ad.core.adFetcher.model.Tracking
import ads4.VastAd

/**
 * An object representing a generic `AdEvent`.
 */
interface AdEvent {
    /**
     * Reference to the relative `VastAd`
     */
    val ad: VastAd?

    /**
     * Extra data attached to the `AdEvent`
     */
    val extraAdData: Map<String, Any>?

    /**
     * The `AdEventType` of the `AdEvent`
     */
    val type: AdEventType

    /**
     * The extraAdData map is keyed by String, so entries are read and written with rawValue, not
     * with the enum constant itself.
     */
    enum class ExtraAdDataKeys(val rawValue: String) {
        EVENT_DELAY_KEY("event_delay"),
        EVENT_VOLUME_KEY("event_volume"),
        EVENT_NO_AD_URL_KEY("event_no_ad_url")
    }

    /**
     * Because the hierarchy is sealed, every subtype is known at compile time, which lets the when
     * expressions below be checked for exhaustiveness.
     */
    sealed class AdEventType(val value: String) {

        sealed class PlaybackStateEvent(value: String) : AdEventType(value) {
            object InitializedEvent : PlaybackStateEvent("initialized")
            object CompletedEvent : PlaybackStateEvent("completed")
            object UnknownEvent : PlaybackStateEvent("unknown")
            object ReadyForPlayEvent : PlaybackStateEvent("ready_for_play")
            object AdUpdatedEvent : PlaybackStateEvent("ad_updated")
            object PreparingForPlayEvent : PlaybackStateEvent("preparing_for_play")
            object PlaybackErrorEvent : PlaybackStateEvent("error")
            object DidSkipEvent : PlaybackStateEvent("did_skip")
            object NotUsedEvent : PlaybackStateEvent("not_used")
            object DidFinishPlayingEvent : PlaybackStateEvent("did_finish_playing")
            object AllAdsCompletedEvent : PlaybackStateEvent("all_ads_completed")
            object DidStartPlayingEvent : PlaybackStateEvent("did_start_playing")
            object DidResumePlayingEvent : PlaybackStateEvent("did_resume_playing")
            object DidPausePlayingEvent : PlaybackStateEvent("did_pause_playing")
            object DidFinishBufferingEvent : PlaybackStateEvent("did_finish_buffering")
            object WillStartBufferingEvent : PlaybackStateEvent("will_start_buffering")
            object FirstAdWillInitializeEvent : PlaybackStateEvent("first_ad_will_initialize")

            /**
             * Only skip, pause, resume and not-used have tracking counterparts. Every other state,
             * including any added later, falls into else and yields null, so callers must handle a
             * missing mapping.
             */
            fun toTrackingEvent(): Tracking.EventType? = when (this) {
                is DidSkipEvent -> Tracking.EventType.SKIP
                is DidPausePlayingEvent -> Tracking.EventType.PAUSE
                is DidResumePlayingEvent -> Tracking.EventType.RESUME
                is NotUsedEvent -> Tracking.EventType.NOT_USED
                else -> null
            }
        }

        sealed class AdLifecycleEvent(value: String) : AdEventType(value) {
            object AdAddedEvent : AdLifecycleEvent("ad_added")
            object AdRemovedEvent : AdLifecycleEvent("ad_removed")
            object NoAdEvent : AdLifecycleEvent("no_ad")
            /**
             * Shares the value "error" with PlaybackErrorEvent, so value alone cannot tell a
             * lifecycle error from a playback error; compare the types instead.
             */
            object AdErrorEvent : AdLifecycleEvent("error")
            object PrepareEvent : AdLifecycleEvent("prepare")
            object VolumeChangedEvent : AdLifecycleEvent("volume_changed")
        }

        sealed class PositionEvent(value: String) : AdEventType(value) {
            object LoadedEvent : PositionEvent("loaded")
            object StartEvent : PositionEvent("start")
            object FirstQuartileEvent : PositionEvent("first_quartile")
            object MidPointEvent : PositionEvent("mid_point")
            object ThirdQuartileEvent : PositionEvent("third_quartile")
            object CompleteEvent : PositionEvent("complete")
            /**
             * As a data class, two ProgressEvent instances are equal when their positions match,
             * unlike the singleton objects, which compare by identity.
             */
            data class ProgressEvent(val position: Double) : PositionEvent("progress") {
                override fun toString(): String {
                    return "Progress(position=$position)"
                }
            }

            /**
             * `true` when the event is part of the default Tracking Events list.
             */
            internal val isDefault: Boolean
                get() = this !is ProgressEvent

            /**
             *  Returns the associated `Tracking.EventType`
             */
            internal fun toTrackingEvent(): Tracking.EventType = when (this) {
                is LoadedEvent -> Tracking.EventType.LOADED
                is StartEvent -> Tracking.EventType.START
                is FirstQuartileEvent -> Tracking.EventType.FIRST_QUARTILE
                is MidPointEvent -> Tracking.EventType.MIDPOINT
                is ThirdQuartileEvent -> Tracking.EventType.THIRD_QUARTILE
                is CompleteEvent -> Tracking.EventType.COMPLETE
                is ProgressEvent -> Tracking.EventType.PROGRESS
            }

            /**
             * Returns when the Event should fire during regular play: quartile events as a fraction
             *  of the duration, `LoadedEvent` as -1, and `ProgressEvent` as its own position.
             */
            internal fun whenToFire(): Double = when (this) {
                // LoadedEvent's -1.0 is below StartEvent's 0.0, which places it ahead of playback.
                // Taking the fraction as the documentation describes, MidPointEvent's 0.5 in a
                // 40-second ad falls at 20 seconds.
                LoadedEvent -> -1.0
                StartEvent -> 0.0
                FirstQuartileEvent -> 0.25
                MidPointEvent -> 0.5
                ThirdQuartileEvent -> 0.75
                // No else branch is needed because PositionEvent is sealed, so adding a subtype
                // forces both this when and toTrackingEvent to be updated.
                CompleteEvent -> 1.0
                is ProgressEvent -> position
            }

            companion object {
                /**
                 * The default position events, in playback order.
                 */
                fun defaultPositions(): List<PositionEvent> {
                    // These are exactly the events whose isDefault is true, in ascending
                    // whenToFire order from -1.0 to 1.0; a new list is built on every call.
                    return listOf(
                        LoadedEvent,
                        StartEvent,
                        FirstQuartileEvent,
                        MidPointEvent,
                        ThirdQuartileEvent,
                        CompleteEvent
                    )
                }
            }
        }
    }
}
