package com.renvolia.templateapp.core.schedule

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

/*
    Used to check the passed [episodes] for a different current episode, based on the current date/time,
    each time the [channel] emits.
    If a new current episode is found:
        - current episode posted
        - coming up episodes generated
        - episode progress timer restarted
 */
internal class ScheduleFeedRepoStartMonitoringForEpisodeChangesClosure(
    private val channel: ReceiveChannel<Unit>,
    private val episodes: List<Episode>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs until the channel is closed; each Unit received triggers one recheck of the same
     * episode list.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        for (item in channel) {
            val currentEpisode = ScheduleFeedRepo.calculateCurrentEpisode(episodes)
            currentEpisode?.let {
                // Posting only on change keeps observers from being notified, and the timer from
                // being reset, on every tick while the same episode is still on air.
                if (it != ScheduleFeedRepo.currentEpisode.value) {
                    ScheduleFeedRepo.currentEpisode.postValue(it)
                    ScheduleFeedRepo.generateEpisodesComingUp(episodes)
                    // The progress timer is stopped before it is started, so it restarts for the
                    // new episode and only one timer runs.
                    ScheduleFeedRepo.stopEpisodeProgressTimer()
                    ScheduleFeedRepo.startEpisodeProgressTimer()
                }
            }
        }
    }
}
