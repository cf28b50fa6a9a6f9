/*
 * Keeps the station schedule in memory and exposes it through LiveData. init builds an hourly HTTP
 * feed and subscribes on the main thread. Each successful result replaces the day, series and
 * catch-up maps and the episode list, then restarts the episode-change ticker and recomputes what
 * is coming up. Two 30-second tickers drive episode-change checks on IO and progress percentages
 * on Main. Callers register observers with the start methods and must remove them with the
 * matching stop methods.
 */
package com.renvolia.templateapp.core.schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.comparison.isGreaterThan
import app.feed.http.AdvertRequest
import app.feed.http.HttpFeed
import app.feed3.FeedConfig
import app.feed3.HandlerResult
import app.logging3.error
import app.logging3.info
import app.logging3.warning
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.templateapp.core.applyDynamicParameters
import com.renvolia.templateapp.core.startup.Startup
import java.net.MalformedURLException
import java.net.URL
import java.text.ParseException
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Every field here lives on one singleton, so all callers share one feed, one set of LiveData
 * values and at most one ticker of each kind.
 */
@Suppress("unused")
object ScheduleFeedRepo {

    /* Feed */
    internal var feed: ScheduleFeed? = null

    /**
     * Day number to that day's episodes; null until the first successful feed result and again
     * after cleanUp.
     */
    internal val dayToEpisodesMap: MutableLiveData<Map<Int, List<Episode>>> = MutableLiveData()

    /**
     * Catch-up episodes grouped by series id, read by getCatchupForSeries.
     */
    internal val seriesToCatchupMap: MutableLiveData<Map<String, List<Episode>>?> = MutableLiveData()

    internal val catchup: MutableLiveData<List<Episode>> = MutableLiveData()

    /**
     * Plain copy of the latest feed episode list, not observable; replaced on each successful
     * refresh.
     */
    internal var episodes: List<Episode>? = null

    /* Episode Progression */
    // How often should the current episode change be checked
    private const val CURRENT_EPISODE__MONITOR_UPDATE_INTERVAL = 30 * 1000L
    /**
     * Held so the next start or stop can cancel the running ticker; null when none is active.
     */
    private var episodeChangeMonitorChannel: ReceiveChannel<Unit>? = null
    private var episodeProgressChannel: ReceiveChannel<Unit>? = null

    // How often should the progress of the current episode be updated
    private const val CURRENT_EPISODE_PROGRESS_UPDATE_INTERVAL = 30 * 1000L
    internal val currentEpisode: MutableLiveData<Episode> = MutableLiveData()
    /**
     * Rounded percentage of the current episode elapsed, written only by the progress ticker.
     */
    private var currentEpisodeProgress: MutableLiveData<Int> = MutableLiveData()

    private val comingUpEpisodes: MutableLiveData<List<Episode>> = MutableLiveData()

    fun getCatchupForSeries(seriesId: String): List<Episode> {
        return seriesToCatchupMap.value?.get(seriesId) ?: listOf()
    }

    fun getCurrentShow(): Episode? = currentEpisode.value

    /**
     * An empty list returns without posting, so the previous coming-up list stays. The cut-off is
     * the current episode's end, or now when there is none. Example: current ends 10:30, so an
     * episode starting at 10:30 is kept and one at 10:00 is dropped. Episodes with no start time
     * are skipped.
     */
    internal fun generateEpisodesComingUp(episodes: List<Episode>) {
        if (episodes.isNotEmpty()) {
            val newComingUpList = arrayListOf<Episode>()
            var lastEpisodeEndTime = System.currentTimeMillis()

            currentEpisode.value?.let {
                try {
                    val endTime = it.endTimeMs ?: System.currentTimeMillis()
                    lastEpisodeEndTime = endTime
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            episodes.forEach { notYetCurrentEpisode ->
                try {
                    notYetCurrentEpisode.startTimeMs?.let {
                        if (it >= lastEpisodeEndTime) newComingUpList.add(notYetCurrentEpisode)
                    }
                } catch (e: ParseException) {
                    warning(this, "Could not parse schedule episode date")
                }
            }

            // postValue rather than setValue, so this can run off the main thread.
            comingUpEpisodes.postValue(newComingUpList)
        }
    }

    fun getEpisodesForDay(day: Int): List<Episode> {
        return dayToEpisodesMap.value?.get(day) ?: listOf()
    }

    fun getRecentCatchupEpisodes(): List<Episode> {
        // Iterates a snapshot while removing from the copy, so nothing is modified mid-iteration;
        // a null catch-up value gives an empty list.
        return catchup.value?.toMutableList()?.let { mutList ->
            mutList.toList().forEach { if (!it.isInPast) mutList.remove(it) }
            mutList
        } ?: listOf()
    }

    fun getShowsComingUp(): List<Episode> = comingUpEpisodes.value.orEmpty()

    /**
     * If the URL cannot be parsed, the raw string is used without dynamic parameters. The feed
     * refreshes every 3600000 ms, one hour, reading disk before network.
     */
    fun init(scheduleFeature: Startup.Station.Feature) {
        var url = scheduleFeature.url.orEmpty()
        try {
            url = URL(url).applyDynamicParameters()
        } catch (e: MalformedURLException) {
            warning(this, e, "Could not apply dynamic url parameters")
        }
        val scheduleRequest = AdvertRequest(
                "ScheduleFeed",
                url,
        )
        feed = ScheduleFeed(
                FeedConfig(
                        updateIntervalMs = 3600000L,
                        loadingStrategy = LoadingStrategy.DISK_THEN_NETWORK,
                        provider = HttpFeed(scheduleRequest)
                )
        )

        // Observe the feed
        CoroutineScope(Dispatchers.Main).launch {
            feed?.openSubscription(FlowCollector<HandlerResult<ScheduleResponse>> { result ->
                if (result.successful == true) {
                    info(this, "Schedule feed refreshed successfully")
                    // The old monitor is stopped before data is swapped so it never runs against a
                    // replaced list.
                    stopMonitoringForEpisodeChanges()
                    dayToEpisodesMap.value = result.data?.dayToEpisodesMap?.toMap()
                    seriesToCatchupMap.value = result.data?.seriesToCatchupMap?.toMap()
                    catchup.value = result.data?.catchup?.toList()
                    episodes = result.data?.episodes?.toList()
                    episodes?.toList()?.apply {
                        startMonitoringForEpisodeChanges(this)
                        generateEpisodesComingUp(this)
                    }
                } else result.exception?.let { e ->
                    error(e, e, "Problem loading schedule feed")
                } ?: error(this, "Problem loading schedule feed")
            })
        }
    }

    fun isFourteenDaySchedule() = dayToEpisodesMap.value?.size isGreaterThan 8

    /**
     * A null map counts as empty.
     */
    fun isScheduleEmpty() = dayToEpisodesMap.value?.isEmpty() ?: true

    /**
     * observeForever has no lifecycle, so each observer stays registered until the matching stop
     * method is called.
     */
    fun startObservingCatchupEpisodes(observer: Observer<List<Episode>>) {
        catchup.observeForever(observer)
    }

    fun startObservingComingUpEpisodes(observer: Observer<List<Episode>>) {
        comingUpEpisodes.observeForever(observer)
    }

    fun startObservingCurrentEpisode(observer: Observer<Episode>) {
        currentEpisode.observeForever(observer)
    }

    fun startObservingCurrentEpisodeProgress(observer: Observer<Int>) {
        currentEpisodeProgress.observeForever(observer)
    }

    fun startObservingDayToEpisodeMap(observer: Observer<Map<Int, List<Episode>>>) {
        dayToEpisodesMap.observeForever(observer)
    }

    /**
     * Clearing the reference lets init build a fresh feed later.
     */
    fun stopFeed() {
        feed?.stopFeed()
        feed = null
    }

    fun stopObservingCatchupEpisodes(observer: Observer<List<Episode>>) {
        catchup.removeObserver(observer)
    }

    fun stopObservingComingUpEpisodes(observer: Observer<List<Episode>>) {
        comingUpEpisodes.removeObserver(observer)
    }

    fun stopObservingCurrentEpisode(observer: Observer<Episode>) {
        currentEpisode.removeObserver(observer)
    }

    fun stopObservingCurrentEpisodeProgress(observer: Observer<Int>) {
        currentEpisodeProgress.removeObserver(observer)
    }

    fun stopObservingDayToEpisodeMap(observer: Observer<Map<Int, List<Episode>>>) {
        dayToEpisodesMap.removeObserver(observer)
    }

    /**
     * Returns the first episode whose half-open range start to end contains now. Example: 10:00 to
     * 11:00 matches at 10:59 but not at 11:00. Episodes missing either time are ignored.
     */
    internal fun calculateCurrentEpisode(episodes: List<Episode>): Episode? {
        val now = System.currentTimeMillis()
        episodes.forEach {
            val start = it.startTimeMs
            val end = it.endTimeMs
            if (start != null && end != null && now < end && start <= now) return it
        }
        return null
    }

    /**
     * Assigns values directly, so it must run on the main thread.
     */
    fun cleanUp() {
        stopFeed()
        stopMonitoringForEpisodeChanges()
        dayToEpisodesMap.value = null
        currentEpisode.value = null
        comingUpEpisodes.value = null
        seriesToCatchupMap.value = null
        episodes = null
    }

    internal fun startEpisodeProgressTimer() {
        // Starts only when there is no channel or the old one is closed, so repeated calls do not
        // stack tickers.
        if (episodeProgressChannel?.isClosedForReceive != false) {
            // Initial delay 0 makes the first tick fire at once.
            val progressChannel = ticker(
                    CURRENT_EPISODE_PROGRESS_UPDATE_INTERVAL,
                    0
            )
            episodeProgressChannel = progressChannel

            CoroutineScope(Dispatchers.Main).launch {
                for (progressEvent in progressChannel) {
                    val currentEpisode = getCurrentShow()
                    if (currentEpisode != null) {
                        // No end time gives a duration of 1 ms. No start time measures from now.
                        val duration: Long = currentEpisode.endTimeMs?.let { end ->
                            end - (currentEpisode.startTimeMs ?: System.currentTimeMillis())
                        } ?: 1L

                        val progress = System.currentTimeMillis() - (currentEpisode.startTimeMs
                                ?: System.currentTimeMillis())

                        // Example: start 10:00, end 11:00, now 10:15 gives 900000 / 3600000 * 100
                        // = 25.
                        currentEpisodeProgress.value = ((progress.toFloat() / duration.toFloat()) * 100).roundToInt()
                    } else currentEpisodeProgress.value = 0
                }
            }
        }
    }

    internal fun startMonitoringForEpisodeChanges(episodes: List<Episode>) {
        // Cancels any earlier monitor first, so only one episode-change ticker runs.
        stopMonitoringForEpisodeChanges()

        val monitorChannel = ticker(
                CURRENT_EPISODE__MONITOR_UPDATE_INTERVAL,
                0
        )
        episodeChangeMonitorChannel = monitorChannel

        // The closure gets this ticker and the given episode list, and runs on IO.
        CoroutineScope(Dispatchers.IO).launch(
                block = ScheduleFeedRepoStartMonitoringForEpisodeChangesClosure(monitorChannel, episodes)
        )
    }

    internal fun stopEpisodeProgressTimer() {
        // Close any streams
        episodeProgressChannel?.cancel()
        episodeProgressChannel = null
    }

    internal fun stopMonitoringForEpisodeChanges() {
        // Close any streams
        episodeChangeMonitorChannel?.cancel()
        episodeChangeMonitorChannel = null
    }

}
