/*
 * Maps ad playback-state events to one polling collector per ad manager, kept in the handler's
 * pollingCollectors map. A start creates an in-ad-break collector and activates it. Pause and
 * resume switch it off and on, and finish removes it and cleans it up. Each handled branch holds
 * the map's lock and then calls updateOutsidePollingCollectorState on the handler after changing
 * the map. All other event types are ignored.
 */
package app.datacollector.sensing

import com.ad.core.adBaseManager.AdEvent.AdEventType.PlaybackStateEvent
import sensing.IdpHandler
import com.obleno.datacollector.payload.CollectorType
import com.obleno.datacollector.payload.PollingDataProvider
import z0.AdBaseManagerForModules
import z0.ModuleEvent
import z0.ModuleListener

class AdEventListener(val collector: IdpHandler) : ModuleListener {

    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {
    }

    override fun onEventReceived(event: ModuleEvent) {
        when (event.type) {
            PlaybackStateEvent.DidStartPlayingEvent -> {
                // Locks the shared map, so the map change and the state update that follows happen
                // as one step for other code that locks the same map.
                synchronized(collector.pollingCollectors) {

                    // With no manager or macro context, tracking counts as limited, so null is
                    // passed instead of the advertising ID.
                    val limitAdTracking = event.adBaseManagerForModules?.macroContext?.limitAdTracking ?: true

                    // Built as INSIDE_AD_BREAK, so once active it schedules its poll after
                    // adBreakInterval seconds. The data provider built from the handler is passed
                    // as the activity-data callback.
                    val pollingCollector = PollingCollector(event.ad,
                            if (!limitAdTracking) event.adBaseManagerForModules?.macroContext?.ifa else null,
                            limitAdTracking,
                            CollectorType.INSIDE_AD_BREAK,
                            collector.zcConfigPolling,
                            collector.baseUrl,
                            PollingDataProvider(collector))
                    // The manager, which may be null, is the key, so later pause, resume and
                    // finish events from the same manager find this collector.
                    collector.pollingCollectors[event.adBaseManagerForModules] = pollingCollector
                    // A new collector starts inactive, so this call is what posts its first
                    // delayed poll.
                    pollingCollector.setActive(true)
                    collector.updateOutsidePollingCollectorState()
                }
            }

            PlaybackStateEvent.DidFinishPlayingEvent -> {
                synchronized(collector.pollingCollectors) {

                    // remove returns null for a manager with no collector, so a finish without an
                    // earlier start only triggers the state update.
                    collector.pollingCollectors.remove(event.adBaseManagerForModules)?.let {
                        it.cleanup()
                    }
                    collector.updateOutsidePollingCollectorState()
                }
            }

            PlaybackStateEvent.DidPausePlayingEvent -> {
                synchronized(collector.pollingCollectors) {

                    // Pausing cancels the pending poll but keeps the collector in the map, so a
                    // resume can restart it.
                    collector.pollingCollectors[event.adBaseManagerForModules]?.let {
                        it.setActive(false)
                    }
                    collector.updateOutsidePollingCollectorState()
                }
            }

            PlaybackStateEvent.DidResumePlayingEvent -> {
                synchronized(collector.pollingCollectors) {

                    // setActive(true) removes and reposts the runnable, so a resumed collector
                    // waits a full interval, not the time left when it was paused.
                    collector.pollingCollectors[event.adBaseManagerForModules]?.let {
                        it.setActive(true)
                    }
                    collector.updateOutsidePollingCollectorState()
                }
            }

            ////////////////////////////////////////////////////////////////////////////////////////////////////
            // Not used Events
            ////////////////////////////////////////////////////////////////////////////////////////////////////

            PlaybackStateEvent.InitializedEvent,
            PlaybackStateEvent.UnknownEvent,
            PlaybackStateEvent.PreparingForPlayEvent,
            PlaybackStateEvent.ReadyForPlayEvent,
            PlaybackStateEvent.WillStartBufferingEvent,
            PlaybackStateEvent.DidFinishBufferingEvent,
            PlaybackStateEvent.CompletedEvent,
            PlaybackStateEvent.DidSkipEvent -> {
            }

            PlaybackStateEvent.NotUsedEvent -> {
            }
            PlaybackStateEvent.AdUpdatedEvent -> {
            }
            else -> {
            }
        }
    }
}
