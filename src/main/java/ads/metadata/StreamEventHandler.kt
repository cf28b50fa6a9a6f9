/*
 * Reacts to module events only when they come from the stream manager's current ad base manager.
 * On skip or not-used events, on added ads whose media file does not play, and on
 * all-ads-completed while an extended ad plays, it resumes the stream by replaying the stored
 * latestUri with a skip parameter appended. Before each replay it clears latestUri and r, so a
 * later event finds them null and replays nothing. If either field is already null, the branch
 * does no replay.
 */
package ads.metadata

import android.net.Uri
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.utils.common.extension.addUriParameter
import com.obleno.core.A.c_2
import com.obleno.core.streaming.OblenoAdStreamManager
import z0.AdBaseManagerForModules
import z0.ModuleEvent
import z0.ModuleListener

/**
 * This class is in charge of listening to events thrown by the [OblenoAdStreamManager] when playing Ad metadata.
 * It handles cases where some specific events are thrown (skip, ad added, all ads completed ..) and manages if needed the playing of the content.
 *
 */
class StreamEventHandler(private val streamManager: OblenoAdStreamManager) : ModuleListener {

    override fun onEventReceived(event: ModuleEvent) {
        // Events from any other ad base manager are ignored, so only the manager currently in use
        // can change playback.
        if (streamManager.currentAdBaseManager == event.adBaseManagerForModules) {
            when (event.type) {
                // Skip and not-used events share one branch, which differs only by whether an
                // extended ad is playing.
                AdEvent.AdEventType.PlaybackStateEvent.DidSkipEvent,
                AdEvent.AdEventType.PlaybackStateEvent.NotUsedEvent -> {


                    if (streamManager.isPlayingExtendedAd()) {
                        streamManager.player.reset()
                        streamManager.adBreakFinished()
                        streamManager.latestUri?.let { latestUri ->
                            streamManager.r?.let {
                                // In the extended-ad case, the skip parameter takes the event's ad
                                // id, and latestUri is replayed unchanged when the ad has no id; r
                                // must still be non-null for any replay.
                                var uriToPlay: Uri = latestUri
                                // The skip parameter carries the id of the current ad, when it has one
                                event.ad?.id?.let { adId ->
                                    uriToPlay = latestUri.addUriParameter(c_2.SKIP_AD.a, adId)
                                }
                                // Both fields are cleared before playUri, so a repeated event
                                // cannot replay the same URI a second time.
                                streamManager.latestUri = null
                                streamManager.r = null
                                streamManager.playUri(uriToPlay, true)
                            }
                        }
                    } else {
                        // Outside an extended ad, the skip parameter value is r itself, and the
                        // manager is stopped instead of reset, with no adBreakFinished call.
                        streamManager.latestUri?.let { latestUri ->
                            streamManager.r?.let { r ->
                                val uriToPlay =
                                    latestUri.addUriParameter(c_2.SKIP_AD.a, r)
                                streamManager.stop()
                                streamManager.latestUri = null
                                streamManager.r = null
                                streamManager.playUri(uriToPlay, true)
                            }
                        }
                    }

                }
                AdEvent.AdEventType.AdLifecycleEvent.AdAddedEvent -> {
                    event.ad?.let { ad ->
                        if (!streamManager.playMediaFile(ad)) {
                            streamManager.player.reset()
                            streamManager.adBreakFinished()
                            streamManager.latestUri?.let { latestUri ->
                                streamManager.r?.let { r ->
                                    val uriToPlay =
                                        latestUri.addUriParameter(c_2.SKIP_AD.a, r)
                                    streamManager.latestUri = null
                                    streamManager.r = null
                                    streamManager.playUri(uriToPlay, true)
                                }
                            }
                        }
                    }
                }
                AdEvent.AdEventType.PlaybackStateEvent.AllAdsCompletedEvent -> {
                    // When no extended ad is playing, completion of all ads does nothing here.
                    // Unlike the skip branch, adBreakFinished is not called before the replay.
                    if (streamManager.isPlayingExtendedAd()) {
                        streamManager.player.reset()
                        streamManager.latestUri?.let { latestUri ->
                            streamManager.r?.let { r ->
                                val uriToPlay =
                                    latestUri.addUriParameter(c_2.SKIP_AD.a, r)
                                streamManager.latestUri = null
                                streamManager.r = null
                                streamManager.playUri(uriToPlay, true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing is done with the given manager; event filtering relies on
     * streamManager.currentAdBaseManager instead.
     */
    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {
    }


}
