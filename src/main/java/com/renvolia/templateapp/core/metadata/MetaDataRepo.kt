/*
 * Combines whether a current track exists, whether a current episode exists, and the player's
 * source type into one MetaDataState, which is held in LiveData for UI observers. init stores the
 * player, seeds STATE_UNKNOWN and registers the feed observers and the source listener. clearDown
 * detaches them, and onSwitchStation attaches them again. Each callback only updates its flag and
 * calls refreshHeroState, which derives the state on the main dispatcher and publishes it only
 * when it changed.
 */
package com.renvolia.templateapp.core.metadata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.logging3.debug
import app.service.currentServiceIsCatchupOrPodcast
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import com.renvolia.templateapp.core.metadata.MetaDataState.STATE_FIVE
import com.renvolia.templateapp.core.metadata.MetaDataState.STATE_FOUR
import com.renvolia.templateapp.core.metadata.MetaDataState.STATE_ONE
import com.renvolia.templateapp.core.metadata.MetaDataState.STATE_SIX
import com.renvolia.templateapp.core.metadata.MetaDataState.STATE_THREE
import com.renvolia.templateapp.core.metadata.MetaDataState.STATE_TWO
import com.renvolia.templateapp.core.metadata.MetaDataState.STATE_UNKNOWN
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.tracks.NowPlaying
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rk.PlaySource
import rk.PlaybackService
import rk.ServiceSourceListener

object MetaDataRepo : ServiceSourceListener {

    /**
     * Written through setValue, which LiveData requires to run on the main thread.
     */
    private val heroState = MutableLiveData<MetaDataState>()

    private var hasNowPlaying = false

    private var hasEpisode = false

    private var podcastSelected = false

    private var ipSource = false

    private var player: PlayerController? = null

    /**
     * These are held as fields so that clearDown passes the same instances that init and
     * onSwitchStation registered, which removal needs.
     */
    private val nowPlayingObserver = Observer<NowPlaying> { onNowPlayingChanged(it) }
    private val episodeObserver = Observer<Episode> { onEpisodeChanged(it) }

    fun clearDown() {
        player?.removeServiceChangeListener(this)
        TracksFeedRepo.stopObservingCurrentNowPlaying(nowPlayingObserver)
        ScheduleFeedRepo.stopObservingCurrentEpisode(episodeObserver)
    }

    private fun onEpisodeChanged(episode: Episode?) {
        hasEpisode = episode != null
        refreshHeroState()
    }

    private fun onNowPlayingChanged(nowPlaying: NowPlaying?) {
        hasNowPlaying = nowPlaying != null
        refreshHeroState()
    }

    private fun refreshHeroState() {
        // Each call launches on Dispatchers.Main so the LiveData write runs on the main thread.
        // The flags are read when the coroutine runs, so several quick callbacks may all compute
        // the latest combination.
        CoroutineScope(Dispatchers.Main).launch {
            val state = MetaDataRepo.generateMetaDataState(
                hasNowPlaying, hasEpisode,
                ipSource,
                isNothingPlaying(), podcastSelected
            )

            // Skipping equal values keeps observers from being notified again when a callback
            // leaves the state unchanged.
            if (state != heroState.value) {
                debug(this, "MetaData state updated to : $state")
                heroState.value = state
            }
        }
    }

    /**
     * Branches are tested in order and the first match wins. For example, show on, podcast
     * selected, no track and isNothingPlaying false gives STATE_FIVE, because the podcast flag
     * rules out STATE_THREE. A track with a show but live false falls through to STATE_UNKNOWN.
     */
    fun generateMetaDataState(
        trackNowPlaying: Boolean,
        isShowOn: Boolean,
        live: Boolean,
        isNothingPlaying: Boolean,
        isPodcastSelected: Boolean
    ): MetaDataState {
        return if (trackNowPlaying && isShowOn && live) {
            STATE_ONE
        } else if (trackNowPlaying && !isShowOn && live) {
            STATE_TWO
        } else if (isShowOn && !trackNowPlaying && !isPodcastSelected) {
            STATE_THREE
        } else if (isNothingPlaying) {
            STATE_FOUR
        } else if (isPodcastSelected && isShowOn) {
            STATE_FIVE
        } else if (isPodcastSelected) {
            STATE_SIX
        } else {
            STATE_UNKNOWN
        }
    }

    /**
     * Falls back to STATE_UNKNOWN before init sets a value.
     */
    val currentMetaDataState: MetaDataState
        get() = heroState.value ?: STATE_UNKNOWN

    fun init(player: PlayerController) {
        this.player = player
        heroState.value = STATE_UNKNOWN
        TracksFeedRepo.startObservingCurrentNowPlaying(nowPlayingObserver)
        ScheduleFeedRepo.startObservingCurrentEpisode(episodeObserver)
        player.addServiceChangeListener(this)
    }

    /**
     * isShowOn, trackNowPlaying and isPodcastSelected match exactly the generateMetaDataState
     * branches that require that flag. isLive also counts STATE_THREE, whose branch does not check
     * live.
     */
    fun isLive(metaDataState: MetaDataState): Boolean {
        return metaDataState == STATE_ONE ||
                metaDataState == STATE_TWO ||
                metaDataState == STATE_THREE
    }

    fun isPodcastSelected(metaDataState: MetaDataState): Boolean {
        return metaDataState == STATE_FIVE || metaDataState == STATE_SIX
    }

    fun isShowOn(metaDataState: MetaDataState): Boolean {
        return metaDataState == STATE_ONE ||
                metaDataState == STATE_THREE ||
                metaDataState == STATE_FIVE
    }

    fun isThereNoMetadata(metaDataState: MetaDataState): Boolean {
        return metaDataState == STATE_FOUR
    }

    override fun onServiceChanged(service: PlaybackService?) {
    }

    override fun onSourceChanged(source: PlaySource?) {
        val sourceType = source?.sourceType

        // This needs both an on-demand IP source and a catchup or podcast service, so a null
        // source or player leaves it false.
        podcastSelected = (sourceType == SourceType.IP_OD)
                && player?.let { it.currentServiceIsCatchupOrPodcast() } == true

        ipSource = (sourceType == SourceType.IP)

        refreshHeroState()
    }

    /**
     * Re-attaches the feed observers and the service listener, then refreshes the hero state.
     */
    fun onSwitchStation() {
        TracksFeedRepo.startObservingCurrentNowPlaying(nowPlayingObserver)
        ScheduleFeedRepo.startObservingCurrentEpisode(episodeObserver)
        player?.addServiceChangeListener(this)
        refreshHeroState()
    }

    fun startObservingHeroState(observer: Observer<MetaDataState>) =
        heroState.observeForever(observer)

    fun stopObservingHeroState(observer: Observer<MetaDataState>) = heroState.removeObserver(observer)

    fun trackNowPlaying(metaDataState: MetaDataState): Boolean {
        return metaDataState == STATE_ONE || metaDataState == STATE_TWO
    }

    /**
     * A null player counts as not catchup or podcast, because null != true.
     */
    private fun isNothingPlaying() =
        !hasEpisode && !hasNowPlaying && player?.let { it.currentServiceIsCatchupOrPodcast() } != true

}
