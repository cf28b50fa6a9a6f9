/*
 * Routes ad playback events into BackgroundActionsRegistry's two nested maps, keyed first by
 * manager and then by ad. One map holds interactive handlers and the other holds extended ads.
 * InitializedEvent fills both maps from the ad, and DidStartPlayingEvent notifies the handlers,
 * queues that ad's extended ads on the manager and then drops them. The other listed playback
 * states are only forwarded to the ad's handlers, and AllAdsCompletedEvent removes the manager's
 * entries from both maps. Events without a manager are ignored.
 */
package app.interactive

import com.ad.core.adBaseManager.AdEvent
import com.obleno.interactivead.InteractivityEvent
import app.ads.interactivity.BackgroundActionsRegistry
import z0.AdBaseManagerForModules
import z0.ModuleAd
import z0.ModuleEvent
import z0.ModuleListener

class InteractiveEventRouter : ModuleListener {
    override fun onEventReceived(event: ModuleEvent) {
        // Every branch uses the manager as the registry key, so an event without one is dropped.
        val adBaseManagerForModules = event.adBaseManagerForModules ?: return
        when (event.type) {
            AdEvent.AdEventType.PlaybackStateEvent.FirstAdWillInitializeEvent -> return

            AdEvent.AdEventType.PlaybackStateEvent.AllAdsCompletedEvent -> {
                // Drops everything stored for this manager, but calls no cleanup on the handlers
                // themselves.
                BackgroundActionsRegistry.extendedAdMatrix.remove(adBaseManagerForModules)
                BackgroundActionsRegistry.interactiveMatrix.remove(adBaseManagerForModules)
            }

            AdEvent.AdEventType.PlaybackStateEvent.InitializedEvent -> {
                val ad: ModuleAd? = event.ad
                if (ad == null) {
                    return
                }

                // Splits the ad into interactive handlers and extended ads, taken in that order
                // through destructuring.
                val (interactiveAd, extendedAd) = BackgroundActionsRegistry.extractInteractivesAndExtendedAds(adBaseManagerForModules, ad)
                if (interactiveAd.isNotEmpty()) {
                    // The per-manager map and per-ad list are created lazily so that addAll has a
                    // list to append to. A second InitializedEvent for the same ad appends again
                    // instead of replacing.
                    if (BackgroundActionsRegistry.interactiveMatrix[adBaseManagerForModules] == null) {
                        BackgroundActionsRegistry.interactiveMatrix[adBaseManagerForModules] = mutableMapOf()
                    }

                    if (BackgroundActionsRegistry.interactiveMatrix[adBaseManagerForModules]?.get(ad) == null) {
                        BackgroundActionsRegistry.interactiveMatrix[adBaseManagerForModules]?.put(ad, mutableListOf())
                    }

                    BackgroundActionsRegistry.interactiveMatrix[adBaseManagerForModules]?.get(ad)?.addAll(interactiveAd)

                    // When the macro context or its flag is missing, tracking counts as limited
                    // (true), and the advertising ID below is then null.
                    var limitAdTrackingEnable = adBaseManagerForModules.macroContext?.limitAdTracking ?: true
                    val advertisingId: String? = if (!limitAdTrackingEnable) {
                        adBaseManagerForModules.macroContext?.ifa
                    } else {
                        null
                    }

                    // Loops over a copy of interactiveAd, so changes to that list during the
                    // callbacks do not affect the loop.
                    val interactiveAdIterator = interactiveAd.toMutableList().iterator()
                    while (interactiveAdIterator.hasNext()) {
                        val interactive = interactiveAdIterator.next()

                        interactive.setAdvertisingID(advertisingId)
                        interactive.setLimitAdTrackingEnabled(limitAdTrackingEnable)
                        // The cast holds because this branch matches only InitializedEvent, which
                        // is a PlaybackStateEvent.
                        interactive.adBaseManagerStateChanged(event.type as AdEvent.AdEventType.PlaybackStateEvent)
                    }
                }

                if (extendedAd.isNotEmpty()) {
                    if (BackgroundActionsRegistry.extendedAdMatrix[adBaseManagerForModules] == null) {
                        BackgroundActionsRegistry.extendedAdMatrix[adBaseManagerForModules] = mutableMapOf()
                    }

                    if (BackgroundActionsRegistry.extendedAdMatrix[adBaseManagerForModules]?.get(ad) == null) {
                        BackgroundActionsRegistry.extendedAdMatrix[adBaseManagerForModules]?.put(ad, mutableListOf())
                    }

                    BackgroundActionsRegistry.extendedAdMatrix[adBaseManagerForModules]?.get(ad)?.addAll(extendedAd)
                }
            }

            AdEvent.AdEventType.PlaybackStateEvent.DidStartPlayingEvent -> {
                // A null ad or an unknown manager finds no list, so no handler is notified.
                // Copying the list lets removals from the stored list, such as the one in
                // InteractivityCallbacks.didFinish, happen without disturbing this loop.
                val interactivesIterator = BackgroundActionsRegistry.interactiveMatrix[adBaseManagerForModules]?.get(event.ad)?.toMutableList()?.iterator()
                if (interactivesIterator != null) {
                    while (interactivesIterator.hasNext()) {
                        val interactive = interactivesIterator.next()
                        interactive.adBaseManagerStateChanged(event.type as AdEvent.AdEventType.PlaybackStateEvent)
                    }
                }

                val ad = event.ad
                if (ad == null) {
                    return
                }

                // Extended ads are queued on the manager once their parent ad starts playing
                val extendedAdsIterator = BackgroundActionsRegistry.extendedAdMatrix[adBaseManagerForModules]?.get(ad)?.iterator()
                if (extendedAdsIterator != null) {
                    while (extendedAdsIterator.hasNext()) {
                        val extendedAd = extendedAdsIterator.next()
                        // Each extended ad is queued and then one EXTEND_AD event is sent for the
                        // parent ad, so three extended ads produce three events.
                        adBaseManagerForModules.addAd(extendedAd)

                        BackgroundActionsRegistry.notifyInteractivityEvent(adBaseManagerForModules, ad, InteractivityEvent.EXTEND_AD)
                    }
                }

                // Removing the ad's entry keeps a later DidStartPlayingEvent for the same ad from
                // queuing the extended ads again. The per-manager map remains until
                // AllAdsCompletedEvent.
                BackgroundActionsRegistry.extendedAdMatrix[adBaseManagerForModules]?.remove(ad)
            }

            is AdEvent.AdEventType.PositionEvent,
            is AdEvent.AdEventType.AdLifecycleEvent -> return

            AdEvent.AdEventType.PlaybackStateEvent.UnknownEvent,
            AdEvent.AdEventType.PlaybackStateEvent.PreparingForPlayEvent,
            AdEvent.AdEventType.PlaybackStateEvent.ReadyForPlayEvent,
            AdEvent.AdEventType.PlaybackStateEvent.WillStartBufferingEvent,
            AdEvent.AdEventType.PlaybackStateEvent.DidFinishBufferingEvent,
            AdEvent.AdEventType.PlaybackStateEvent.DidResumePlayingEvent,
            AdEvent.AdEventType.PlaybackStateEvent.DidPausePlayingEvent,
            AdEvent.AdEventType.PlaybackStateEvent.DidFinishPlayingEvent,
            AdEvent.AdEventType.PlaybackStateEvent.CompletedEvent,
            AdEvent.AdEventType.PlaybackStateEvent.DidSkipEvent,
            AdEvent.AdEventType.PlaybackStateEvent.NotUsedEvent -> {
                // Uses the same copy-then-notify pattern as DidStartPlayingEvent, without the
                // extended-ad step.
                val interactivesIterator = BackgroundActionsRegistry.interactiveMatrix[adBaseManagerForModules]?.get(event.ad)?.toMutableList()?.iterator()
                if (interactivesIterator != null) {
                    while (interactivesIterator.hasNext()) {
                        interactivesIterator.next().adBaseManagerStateChanged(event.type as AdEvent.AdEventType.PlaybackStateEvent)
                    }
                }
            }

            // Errors are neither forwarded to the handlers nor used to clear the registry.
            AdEvent.AdEventType.PlaybackStateEvent.PlaybackErrorEvent -> return

            else -> {
                return
            }
        }
    }

    /**
     * Left empty, because the router reads the manager from each event.
     */
    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {
    }

}
