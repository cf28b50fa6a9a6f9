/*
 * Runs six searches for one query one after another in the caller's coroutine context. It then
 * switches to the main dispatcher to write each result and a combined found-anything flag into
 * SearchRepo, and finally recomputes search features. The class is itself a suspend function type
 * taking a CoroutineScope, so it can be passed straight to whatever launches it. The scope
 * argument it receives is not used.
 */
package com.renvolia.templateapp.model.search

import com.renvolia.templateapp.core.TemplateAppCore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs every search for the query, then publishes all results on the main thread.
internal class SearchAndPublishTask(private val query: String) : suspend (CoroutineScope) -> Unit {

    /**
     * Each search call returns before the next starts, so total time is the sum of all six.
     * SearchRepo.stationId is read here before searching and read again after publishing, so a
     * change made in between would give the two calls different ids.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val odSearchResult = TemplateAppCore.searchForODContent(query)
        val odPodcastsSearchResult = TemplateAppCore.searchForODTitle(query, SearchRepo.stationId)
        val stationSearchResult = TemplateAppCore.searchForStation(query)
        val trackSearchResult = TemplateAppCore.searchForTracks(query)
        val rssSearchResult = TemplateAppCore.searchForRssContent(query)
        val youtubeSearchResult = TemplateAppCore.searchForYoutubeContent(query)
        // Every SearchRepo holder is written only on the main dispatcher, while the searches above
        // stay on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            SearchRepo.odSearchResult.value = odSearchResult
            SearchRepo.odPodcastsSearchResult.value = odPodcastsSearchResult
            SearchRepo.stationSearchResult.value = stationSearchResult
            SearchRepo.trackSearchResult.value = trackSearchResult
            SearchRepo.rssSearchResult.value = rssSearchResult
            SearchRepo.youtubeSearchResult.value = youtubeSearchResult
            // True when at least one of the six results is non-empty. For example, if only tracks
            // are found the flag is true, and if all six are empty it is false.
            SearchRepo.didFindSearchResult.value = !odSearchResult.isEmpty() ||
                    !odPodcastsSearchResult.isEmpty() ||
                    !stationSearchResult.isEmpty() ||
                    !trackSearchResult.isEmpty() ||
                    !rssSearchResult.isEmpty() ||
                    !youtubeSearchResult.isEmpty()
            // This runs after every holder and the flag are set, so it sees this query's results.
            SearchRepo.computeSearchFeatures(SearchRepo.stationId)
        }
    }
}
