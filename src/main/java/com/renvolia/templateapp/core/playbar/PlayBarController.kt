/*
 * Keeps a LiveData list of play-bar entries that mirrors the playlist around whatever the player
 * is playing, and answers next and previous lookups against that list. After init hands it a
 * PlayerController, it rebuilds the list on every service change and, while a download is playing,
 * on every downloaded-items emission; clearDown undoes both registrations. Each rebuild picks a
 * playlist by service type (stations, an on-demand feed, a series' catch-up episodes, or
 * downloads) and marks the current entry NOW_PLAYING. Next and previous lookups wrap around the
 * ends of the list.
 */
package com.renvolia.templateapp.core.playbar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import app.downloads.DownloadItem
import app.downloads.DownloadedItemsRepo
import rk.PlaySource
import rk.PlaybackService
import rk.ServiceSourceListener
import kotlin.math.abs

object PlayBarController : ServiceSourceListener {

    private var player: PlayerController? = null
    /**
     * Replaced with a new list on each rebuild rather than changed in place.
     */
    val playBarItems = MutableLiveData<List<PlayBarItem>>()

    /**
     * Held in a field so that clearDown can pass the same Observer instance back to
     * stopObservingDownloadedItems.
     */
    private val downloadedItemsObserver = Observer<List<ODItem>?> {
        onDownloadedItemsChanged(it)
    }

    fun init(player: PlayerController) {
        this.player = player
        val currentService = player.currentService
        player.addServiceChangeListener(this)
        // Fills the list straight away instead of waiting for the first service change.
        updatePlayBarItems(currentService)
        DownloadedItemsRepo.observeDownloadedItems(downloadedItemsObserver)
    }

    /**
     * The emitted list is not used, because the rebuild reads DownloadedItemsRepo.downloadedItems
     * itself. The rebuild runs only while the current service is a DownloadItem.
     */
    private fun onDownloadedItemsChanged(downloadedItems: List<ODItem?>?) {
        val service = player?.currentService
        if (service is DownloadItem) {
            updatePlayBarItems(service)
        }
    }

    /**
     * Reverses init; once the player is dropped, getNextItem and getPreviousItem return null.
     */
    fun clearDown() {
        DownloadedItemsRepo.stopObservingDownloadedItems(downloadedItemsObserver)
        player?.removeServiceChangeListener(this)
        player = null
    }

    override fun onServiceChanged(to: PlaybackService?) {
        updatePlayBarItems(to)
    }

    /**
     * Ignored, because the list depends only on which service is playing.
     */
    override fun onSourceChanged(to: PlaySource?) { }

    /**
     * Finds the current service by equality or, for downloads, by equal downloadFileUrl, and
     * returns the entry after it, wrapping to the start. With 3 entries and a match at index 2, (2
     * + 1) % 3 = 0 gives the first entry; with one entry the same entry comes back. Returns null
     * when there is no player, service, list or match.
     */
    fun getNextItem(): PlayBarItem? {
        player?.currentService?.let { currentService ->
            playBarItems.value?.let { plItems ->
                for ((itemIndex, item) in plItems.withIndex()) {
                    var nextItemIndex = itemIndex + 1
                    if (currentService == item.service ||
                        (currentService is DownloadItem && currentService.downloadFileUrl == (item.service as? DownloadItem)?.downloadFileUrl)
                    ) {
                        nextItemIndex = abs(nextItemIndex) % (playBarItems.value?.size ?: 0)
                        return playBarItems.value?.get(nextItemIndex)
                    }
                }
            }
        }
        return null
    }

    /**
     * Index form of getNextItem for the given service, but it matches by equality only, so a
     * download matched only by URL gives -1. Also returns -1 when the list is unset or the service
     * is absent.
     */
    fun getNextPosition(currentService: PlaybackService): Int {
        playBarItems.value?.let { plItems ->
            for ((itemIndex, item) in plItems.withIndex()) {
                var nextItemIndex = itemIndex + 1
                if (currentService == item.service) {
                    nextItemIndex = nextItemIndex % (playBarItems.value?.size ?: 0)
                    return nextItemIndex
                }
            }
        }
        return -1
    }

    fun getPreviousItem(): PlayBarItem? {
        val size = playBarItems.value?.size ?: 0
        // Unlike getNextItem, a list of fewer than two entries yields null rather than the current
        // entry.
        if (size <= 1) return null
        player?.currentService?.let { currentService ->
            playBarItems.value?.let { plItems ->
                for ((itemIndex, item) in plItems.withIndex()) {
                    if (currentService == item.service ||
                        (currentService is DownloadItem && currentService.downloadFileUrl == (item.service as? DownloadItem)?.downloadFileUrl)
                    ) {
                        val previousItemIndex = itemIndex - 1
                        // At index 0 the lookup wraps to the last entry: with 4 entries it returns
                        // index 3.
                        if (previousItemIndex < 0) {
                            return playBarItems.value?.get(size - 1)
                        }
                        return playBarItems.value?.get(previousItemIndex)
                    }
                }
            }
        }
        return null
    }

    /**
     * Index form of getPreviousItem, matching by equality only; returns -1 for fewer than two
     * entries or no match.
     */
    fun getPreviousPosition(currentService: PlaybackService): Int {
        val size = playBarItems.value?.size ?: 0
        if (size <= 1) return -1
        playBarItems.value?.let { plItems ->
            for ((itemIndex, item) in plItems.withIndex()) {
                if (currentService == item.service) {
                    val previousItemIndex = itemIndex - 1
                    if (previousItemIndex < 0) {
                        return size - 1
                    }
                    return previousItemIndex
                }
            }
        }
        return -1
    }

    /**
     * The branches are tried top down, so the specific types must stay ahead of the
     * PlaybackService catch-all. A null service matches no branch and skips the fallback, so an
     * empty list is published.
     */
    private fun updatePlayBarItems(currentService: PlaybackService?) {
        val items = ArrayList<PlayBarItem>()

        when (currentService) {

            is Startup.Station -> {
                // The NOW_PLAYING entry uses the core's current station rather than the service
                // passed in, and each station entry carries only itself as its playlist.
                val currentStation = TemplateAppCore.getCurrentStation()
                TemplateAppCore.getStations().forEach { service ->
                    if (service == currentStation) {
                        items.add(
                            PlayBarItem(
                                PlayBarItem.Type.NOW_PLAYING,
                                currentStation,
                                listOf(service)
                            )
                        )
                    } else {
                        items.add(PlayBarItem(PlayBarItem.Type.SERVICE, service, listOf(service)))
                    }
                }
            }

            is ODItem -> {
                // Looks the item up by feature and feed id, passing an empty string for a missing
                // id; a null result switches to the downloads list.
                val odItems = ODFeedRepo.getODItemsForId(
                    currentService.feature.id ?: "",
                    currentService.feed.id ?: ""
                )
                if (odItems != null) {
                    odItems.forEach { service ->
                        if (service == currentService) {
                            items.add(
                                PlayBarItem(
                                    PlayBarItem.Type.NOW_PLAYING,
                                    service,
                                    odItems
                                )
                            )
                        } else {
                            items.add(PlayBarItem(PlayBarItem.Type.SERVICE, service, odItems))
                        }
                    }

                } else {
                    val downloadedItems = DownloadedItemsRepo.downloadedItems.value
                    if (downloadedItems != null) {
                        downloadedItems.forEach { service ->
                            if (service.downloadFileUrl == currentService.downloadFileUrl) {
                                items.add(
                                    PlayBarItem(
                                        PlayBarItem.Type.NOW_PLAYING,
                                        service,
                                        downloadedItems
                                    )
                                )
                            } else {
                                items.add(
                                    PlayBarItem(
                                        PlayBarItem.Type.SERVICE,
                                        service,
                                        downloadedItems
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is Episode -> {
                // All catch-up episodes of the current episode's series, with an empty string when
                // seriesId is null.
                val catchupEpisodes = ScheduleFeedRepo.getCatchupForSeries(
                    currentService.seriesId ?: ""
                )
                catchupEpisodes.forEach { service ->
                    if (service == currentService) {
                        items.add(
                            PlayBarItem(
                                PlayBarItem.Type.NOW_PLAYING,
                                service,
                                catchupEpisodes
                            )
                        )
                    } else {
                        items.add(
                            PlayBarItem(
                                PlayBarItem.Type.SERVICE,
                                service,
                                catchupEpisodes
                            )
                        )
                    }
                }
            }

            is PlaybackService -> {
                // Any other service gets a one-entry list containing only itself.
                items.add(
                    PlayBarItem(
                        PlayBarItem.Type.NOW_PLAYING,
                        currentService,
                        listOf(currentService)
                    )
                )
            }

        }

        // For example, an ODItem whose feed lookup returns null while the downloads value is also
        // null reaches this point with no entries.
        if (items.isEmpty() && currentService != null) {
            // A fail safe in case no playlist is available
            items.add(
                PlayBarItem(
                    PlayBarItem.Type.NOW_PLAYING,
                    currentService,
                    listOf(currentService)
                )
            )
        }

        // Uses setValue, which LiveData requires on the main thread, so init and both listener
        // callbacks must run there.
        playBarItems.value = items
    }

}
