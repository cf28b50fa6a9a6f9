/*
 * Builds the Android Auto browse tree and playable items for stations, on-demand features and
 * feeds, suggestions and search, using TemplateAppCore and the startup, on-demand and schedule
 * repositories. Each playable entry gets a media ID made from a HashMap's toString, a "|" and a
 * music type. The same string keys the metadata maps kept here, so a later lookup by media ID
 * finds the matching metadata. Browsable entries instead use a MEDIA_ID_ON_DEMAND or
 * MEDIA_ID_STATIONS prefix, a "|", and a map of station, feature and feed ids. The on-demand
 * caches are filled only when a getODMediaItemsFor overload that takes an item list runs. The
 * station and suggestion maps are replaced whole each time they are built.
 */
package app.auto

import android.content.SharedPreferences
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat

import com.renvolia.framework.androidauto.AndroidAutoManager
import com.renvolia.framework.androidauto.MediaMetadataFactory
import com.renvolia.framework.base.player.SourceType
import com.renvolia.templateapp.autmotiveservicelib.service.AutoLibService
import com.renvolia.templateapp.core.BearerProvider
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.StartupFeedRepo

import app.core.ConfigReader
import app.feed3.AbstractFeedHandler

import rk.PlaybackService

import kotlin.math.min

/**
 * As a Kotlin object, every map and flag below is process-wide and shared by all callers.
 */
object AutoMediaCatalog {

    /**
     * Child IDs are built as one of these prefixes, a "|", and a map string; MEDIA_ID_STATIONS is
     * also the parent ID given to playable station items.
     */
    const val MEDIA_ID_ON_DEMAND = "MEDIA_ID_ON_DEMAND"
    const val MEDIA_ID_STATIONS = "MEDIA_ID_STATIONS"
    const val MEDIA_ID_SEARCH = "MEDIA_ID_SEARCH"

    /**
     * Reassigned, not cleared, by getStationsMediaItems and getStationDirectoryStationMediaItem;
     * after the latter it holds only the one station. Keys have the form "{stationId=<id>}|<music
     * type>".
     */
    var currentStationsMediaItemMap: HashMap<String, MediaMetadataCompat> = LinkedHashMap()
    /**
     * Rebuilt from the stations passed to getSuggestedMediaItems on each call.
     */
    var suggestedMediaItemsMap: HashMap<String, MediaMetadataCompat> = LinkedHashMap()

    /**
     * Keyed by feedId and written by the featureId-plus-feedId overload of getODMediaItemsFor;
     * each inner key equals the media ID of its metadata.
     */
    private val onDemandChannelMediaMetadataItemMap: HashMap<String, HashMap<String, MediaMetadataCompat>> = HashMap()
    /**
     * Keyed by featureId and written by the feature-only overload of getODMediaItemsFor.
     */
    private val onDemandFeatureMediaMetadataItemMap: HashMap<String, HashMap<String, MediaMetadataCompat>> = HashMap()
    var searchListById = LinkedHashMap<String, MediaMetadataCompat>()

    /**
     * Holds the capped lists of at most 100 items under the same ids as the metadata maps, so the
     * source items and their metadata stay in the same order.
     */
    private val onDemandChannelItems: HashMap<String, List<ODItem>> = HashMap()
    private val onDemandFeatureItems: HashMap<String, List<ODItem>> = HashMap()

    /**
     * Replaced by startSearch with the results of the latest query.
     */
    internal var searchResults: ArrayList<PlaybackService> = ArrayList()

    /**
     * clearDown resets both flags; no method in this object sets either one to true.
     */
    var isInitialised = false
    var isInitialising = false


    /**
     * Any other source type, or a missing source, gives null. The callers then concatenate that
     * null as the text "null" at the end of the key.
     */
    private fun getMusicType(item: PlaybackService): String? {
        return when (item.sourceForService?.sourceType) {
            SourceType.IP_OD -> MediaMetadataFactory.MUSIC_TYPE_OD
            SourceType.IP -> MediaMetadataFactory.MUSIC_TYPE_LIVE
            else -> null
        }
    }


    fun clearDown() {
        isInitialised = false
        isInitialising = false
    }

    /**
     * Each entry is keyed "{id=<service id>}|<music type>". For example, id 7 with an IP_OD source
     * gives "{id=7}|" followed by MUSIC_TYPE_OD. The LinkedHashMap keeps input order, and a
     * repeated key overwrites the value but keeps its first position.
     */
    fun createMediaMetaDataForSearchResults(items: List<PlaybackService>): LinkedHashMap<String, MediaMetadataCompat> {
        val mediaMetadataItemMap = LinkedHashMap<String, MediaMetadataCompat>()
        items.forEach {
            val hashMapId = hashMapOf("id" to it.id)
            val mediaMetaDataItem = createMediaMetaDataFromService(
                it,
                hashMapId
            )
            mediaMetadataItemMap[hashMapId.toString() + "|" + getMusicType(it)] = mediaMetaDataItem
        }
        return mediaMetadataItemMap
    }

    /**
     * The media ID is built from the same map string and music type that callers use as the map
     * key, so every key equals its entry's media ID. A null description becomes an empty string,
     * and albumArtTitle is passed when given, otherwise item.title.
     */
    fun createMediaMetaDataFromService(
        item: PlaybackService,
        map: Map<String, String?>,
        albumArtTitle: String? = null
    ): MediaMetadataCompat {
        return MediaMetadataFactory.createMediaMetaData(
            map.toString() + "|" + getMusicType(item),
            (item.description ?: ""),
            0,
            item.imageUrl,
            albumArtTitle ?: item.title,
            false
        )
    }

    /**
     * With three keys, the order of odId, featureId and feedId inside the key follows HashMap
     * iteration, not the order written here. Any code that must match these keys should build them
     * through the same hashMapOf call.
     */
    fun createMediaMetaDataFromServices(
        items: List<PlaybackService>,
        featureId: String,
        feedId: String
    ): LinkedHashMap<String, MediaMetadataCompat> {
        val mediaMetadataItemMap = LinkedHashMap<String, MediaMetadataCompat>()
        items.forEach {
            val hashMapId = hashMapOf(
                "odId" to it.id,
                "featureId" to featureId,
                "feedId" to feedId
            )
            val mediaMetaDataItem = createMediaMetaDataFromService(
                it,
                hashMapId
            )
            mediaMetadataItemMap[hashMapId.toString() + "|" + getMusicType(it)] = mediaMetaDataItem
        }
        return mediaMetadataItemMap
    }

    /**
     * Feature-only variant without feedId, used by the feature-only getODMediaItemsFor.
     */
    fun createMediaMetaDataFromServices(
        items: List<PlaybackService>,
        featureId: String
    ): LinkedHashMap<String, MediaMetadataCompat> {
        val mediaMetadataItemMap = LinkedHashMap<String, MediaMetadataCompat>()
        items.forEach {
            val hashMapId = hashMapOf(
                "odId" to it.id,
                "featureId" to featureId
            )
            val mediaMetaDataItem = createMediaMetaDataFromService(
                it,
                hashMapId
            )
            mediaMetadataItemMap[hashMapId.toString() + "|" + getMusicType(it)] = mediaMetaDataItem
        }
        return mediaMetadataItemMap
    }

    /**
     * Returns a new LinkedHashMap in station order, keyed "{stationId=<id>}|<music type>"; callers
     * assign it to the shared station or suggestion map.
     */
    fun createMediaMetaDataFromStationServices(stations: List<PlaybackService>) =
        LinkedHashMap<String, MediaMetadataCompat>().apply {
            stations.forEach {
                val hashMap = hashMapOf("stationId" to it.id)
                val mediaMetaData = createMediaMetaDataFromService(
                    it,
                    hashMap
                )
                this[hashMap.toString() + "|" + getMusicType(it)] = mediaMetaData
            }
        }

    /**
     * FLAG_BROWSABLE alone makes the entry a folder that can be opened but not played.
     */
    fun generateBrowsableMediaItem(
        mediaId: String,
        title: String
    ): MediaBrowserCompat.MediaItem {
        return MediaBrowserCompat.MediaItem(
            MediaDescriptionCompat.Builder()
                .setMediaId(mediaId)
                .setTitle(title)
                .build(),
            MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
        )
    }

    /**
     * Same as above with an icon; the nullable arguments go straight to the builder.
     */
    fun generateBrowsableMediaItem(
        mediaId: String?,
        title: String?,
        imageURI: Uri?
    ): MediaBrowserCompat.MediaItem {
        return MediaBrowserCompat.MediaItem(
            MediaDescriptionCompat.Builder()
                .setMediaId(mediaId)
                .setTitle(title)
                .setIconUri(imageURI)
                .build(),
            MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
        )
    }

    /**
     * On-demand feeds for the station come first and the schedule feed is appended after them; a
     * null from either repository just leaves that part out.
     */
    fun getContentFeedsForStation(stationId: String): Pair<ArrayList<AbstractFeedHandler<*>>, ArrayList<AbstractFeedHandler<*>>> {
        val autoContentFeeds = ArrayList<AbstractFeedHandler<*>>()
        val autoContentFeedsDiff = ArrayList<AbstractFeedHandler<*>>()
        ODFeedRepo.getFeedsForStation(stationId)?.run {
            autoContentFeeds.addAll(this)
        }
        ScheduleFeedRepo.feed?.run {
            autoContentFeeds.add(this)
        }
        return Pair(autoContentFeeds, autoContentFeedsDiff)
    }

    fun getCurrentStation() = TemplateAppCore.getCurrentStation()

    fun getFeatureById(stationId: String, id: String) =
        StartupFeedRepo.getFeatureById(stationId, id)

    /**
     * Feeds with a null id are skipped. Each remaining feed becomes a folder whose ID carries
     * station, feature and feed ids, and whose icon is the thumbnail passed through
     * AndroidAutoManager.getArtUri when one exists.
     */
    fun getODChannelsMediaItemsFor(
        feeds: List<Startup.Station.Feed>,
        stationId: String,
        featureId: String
    ): List<MediaBrowserCompat.MediaItem> {
        return mutableListOf<MediaBrowserCompat.MediaItem>().apply {
            feeds.forEach {
                it.id?.let { feedId ->
                    add(
                        generateBrowsableMediaItem(
                            MEDIA_ID_ON_DEMAND + "|" +
                                    hashMapOf(
                                        "stationId" to stationId,
                                        "featureId" to featureId,
                                        "feedId" to feedId
                                    ).toString(),
                            it.title,
                            it.thumbnailImageUrl?.let { uri ->
                                AndroidAutoManager.getArtUri(uri)
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Features with a null id are skipped. A feature with id f1 on station s1 gets
     * "MEDIA_ID_ON_DEMAND|" plus the two-entry map string, with its menu image as the icon.
     */
    fun getODFeatureMediaItems(stationId: String): MutableList<MediaBrowserCompat.MediaItem> {
        return mutableListOf<MediaBrowserCompat.MediaItem>().apply {
            ODFeedRepo.getFeaturesForStation(stationId)?.forEach {
                it.id?.let { featureId ->
                    add(
                        generateBrowsableMediaItem(
                            MEDIA_ID_ON_DEMAND + "|" +
                                    hashMapOf(
                                        "stationId" to stationId,
                                        "featureId" to featureId
                                    ).toString(),
                            it.title,
                            it.menuImageUrl?.let { uri ->
                                AndroidAutoManager.getArtUri(uri)
                            }
                        )
                    )
                }
            }
        }
    }

    // The stored search results are not handed out here.
    fun getSearchResults(): List<PlaybackService>? = null

    /**
     * Overwrites currentStationsMediaItemMap with a single entry for this station before building
     * the item, so a lookup by this station's media ID succeeds afterwards.
     */
    fun getStationDirectoryStationMediaItem(
        station: Startup.Station,
        albumArtTitle: String? = null
    ): MediaBrowserCompat.MediaItem? {
        val stations = ArrayList<Startup.Station>()
        stations.add(station)
        currentStationsMediaItemMap =
            createMediaMetaDataFromStationServices(
                stations
            )
        return getStationMediaItem(station, albumArtTitle)
    }

    fun getStationIdx(station: Startup.Station): Int {
        return TemplateAppCore.getStationIdx(station)
    }

    /**
     * Builds a playable item under MEDIA_ID_STATIONS whose media ID "{stationId=<id>}|<music
     * type>" matches the key used in the station maps.
     */
    fun getStationMediaItem(
        station: Startup.Station,
        albumArtTitle: String? = null
    ): MediaBrowserCompat.MediaItem? {
        val mediaMetaData = createMediaMetaDataFromService(
            station,
            hashMapOf("stationId" to station.id),
            albumArtTitle
        )
        return MediaMetadataFactory.createPlayableItem(
            mediaMetaData,
            MEDIA_ID_STATIONS
        )
    }

    val stations get() = TemplateAppCore.getStations()

    /**
     * Same as getODFeatureMediaItems, except that the IDs start with MEDIA_ID_STATIONS and each
     * title is the prefix, a space, then the feature title.
     */
    fun getStationsODFeatureMediaItems(stationId: String, prefix: String) =
        mutableListOf<MediaBrowserCompat.MediaItem>().apply {
            ODFeedRepo.getFeaturesForStation(stationId)?.forEach {
                it.id?.let { featureId ->
                    add(
                        generateBrowsableMediaItem(
                            MEDIA_ID_STATIONS + "|" +
                                    hashMapOf(
                                        "stationId" to stationId,
                                        "featureId" to featureId
                                    ).toString(),
                            "$prefix ${it.title}",
                            it.menuImageUrl?.let { uri ->
                                AndroidAutoManager.getArtUri(uri)
                            }
                        )
                    )
                }
            }
        }

    /**
     * Fills the station map for every station first. Stations with on-demand features then become
     * folders and the rest become playable items. A null stationId is looked up as an empty
     * string.
     */
    fun getStationsMediaItems(): MutableList<MediaBrowserCompat.MediaItem> {
        val stations = StartupFeedRepo.stations
        currentStationsMediaItemMap = createMediaMetaDataFromStationServices(stations)

        val list = mutableListOf<MediaBrowserCompat.MediaItem>()
        stations.forEach { station ->
            if (TemplateAppCore.getStationFeaturesByType(
                    station.stationId ?: "",
                    Startup.FeatureType.ON_DEMAND
                ).isNotEmpty()
            ) {
                list.add(
                    generateBrowsableMediaItem(
                        MEDIA_ID_STATIONS + "|" +
                                hashMapOf(
                                    "stationId" to station.stationId
                                ).toString(),
                        station.name,
                        station.lockScreenLogoUrl?.let { uri ->
                            AndroidAutoManager.getArtUri(uri)
                        }
                    )
                )
            } else {
                getStationMediaItem(station)?.let {
                    list.add(it)
                }
            }
        }

        return list
    }

    /**
     * Only stations whose on-demand feature list is neither null nor empty are listed; the others
     * are left out entirely.
     */
    fun getStationsOnDemandBrowsableMediaItems(): List<MediaBrowserCompat.MediaItem> {
        val list = mutableListOf<MediaBrowserCompat.MediaItem>()
        StartupFeedRepo.stations.forEach { station ->
            station.getFeatureByType(Startup.FeatureType.ON_DEMAND).run {
                if (!isNullOrEmpty()) {
                    list.add(
                        generateBrowsableMediaItem(
                            MEDIA_ID_ON_DEMAND + "|" +
                                    hashMapOf(
                                        "stationId" to station.stationId
                                    ).toString(),
                            station.name,
                            station.lockScreenLogoUrl?.let { uri ->
                                AndroidAutoManager.getArtUri(uri)
                            }
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * Refreshes suggestedMediaItemsMap, then returns playable items under the parent ID
     * "__SUGGESTED__", dropping any nulls.
     */
    fun getSuggestedMediaItems(stations: List<Startup.Station>, albumArt: String? = null): List<MediaBrowserCompat.MediaItem> {
        suggestedMediaItemsMap = createMediaMetaDataFromStationServices(stations)
        return stations.mapNotNull { getSuggestionMediaItem(it, null) }
    }

    fun getSuggestionMediaItem(
        station: Startup.Station,
        albumArtTitle: String? = null
    ): MediaBrowserCompat.MediaItem? {
        val mediaMetaData = createMediaMetaDataFromService(
            station,
            hashMapOf("stationId" to station.id),
            albumArtTitle
        )
        return MediaMetadataFactory.createPlayableItem(
            mediaMetaData,
            "__SUGGESTED__"
        )
    }

    /**
     * These four getters return null for an id until the matching getODMediaItemsFor overload has
     * run for it.
     */
    fun getOnDemandChannelItemsFor(feedId: String) = onDemandChannelItems[feedId]

    fun getOnDemandChannelMediaMetadataItemMapFor(feedId: String) =
        onDemandChannelMediaMetadataItemMap[feedId]

    fun getOnDemandFeatureItemsFor(featureId: String) = onDemandFeatureItems[featureId]

    fun getOnDemandFeatureMediaMetadataItemMapFor(featureId: String) =
        onDemandFeatureMediaMetadataItemMap[featureId]

    fun getODFeaturesForStation(stationId: String) = ODFeedRepo.getFeaturesForStation(stationId)

    /**
     * Returns an empty list when the repository gives null or no items; otherwise it delegates to
     * the list overload, which also refreshes the channel caches.
     */
    fun getODMediaItemsFor(featureId: String, feedId: String): List<MediaBrowserCompat.MediaItem> {
        ODFeedRepo.getODItemsForId(featureId, feedId)?.run {
            if (isNotEmpty()) {
                return getODMediaItemsFor(featureId, feedId, this)
            }
        }
        return mutableListOf()
    }

    /**
     * A null from the repository counts as false.
     */
    fun hasODMediaItemsFor(featureId: String, feedId: String) = ODFeedRepo.getODItemsForId(featureId, feedId)?.run {
        isNotEmpty()
    } ?: false



    /**
     * Passes every argument unchanged to TemplateAppCore.init.
     */
    fun init(
        config: ConfigReader,
        appPackageName: String,
        apps1Username: String,
        apps1Password: String,
        appSettings: SharedPreferences,
        isAndroidAutomotiveApp: Boolean = false,
        playerProviderResolver: BearerProvider,
        googleAdvertisingId: String? = null
    ) {
        TemplateAppCore.init(
            config,
            appPackageName,
            apps1Username,
            apps1Password,
            appSettings,
            isAndroidAutomotiveApp,
            playerProviderResolver,
            googleAdvertisingId
        )
    }


    fun isCurrentStation(stationId: String): Boolean {
        return TemplateAppCore.isCurrentStation(stationId)
    }

    /**
     * Returns true at the first station whose on-demand list, fetched again by id through
     * TemplateAppCore, is non-empty. Stations with a null id are skipped, and the result is false
     * when there are no stations.
     */
    fun isOdFeatureAvailable(): Boolean {
        StartupFeedRepo.stations.forEach { station ->
            station.stationId?.let { stationId ->
                if (TemplateAppCore.getStationWithId(stationId)?.getFeatureByType(
                        Startup.FeatureType.ON_DEMAND
                    )?.isNotEmpty() == true
                ) {
                    return true
                }
            }
        }
        return false
    }

    fun setPrivacyPolicyAccepted() {
        TemplateAppCore.setPrivacyPolicyAccepted()
    }

    /**
     * Flattens the two groups from TemplateAppCore.startSearch, first group then second, taking
     * the second value of each pair. The list is stored before it is handed to the service, so
     * searchResults matches what the service received.
     */
    fun startSearch(query: String, autoLibService: AutoLibService) {
        TemplateAppCore.startSearch(query).run {
            val searchResults = ArrayList<PlaybackService>()
            first.forEach {
                searchResults.add(it.second)
            }
            second.forEach {
                searchResults.add(it.second)
            }
            // The qualified this is needed because the local val of the same name shadows the
            // field.
            this@AutoMediaCatalog.searchResults = searchResults
            autoLibService.handleSearchResults(query, searchResults)
        }
    }

    fun switchStationTo(stationId: String) {
        TemplateAppCore.switchStationTo(stationId)
    }


/*==================================== ON DEMAND ====================================================== */

    /*= Feature = */
    fun hasODMediaItemsFor(featureId: String) = ODFeedRepo.getODItemsForFeed(featureId)?.value?.run {
        isNotEmpty()
    } ?: false

    /**
     * Reads the current value of the feature's item holder, returns an empty list when it is null
     * or empty, and otherwise fills the feature caches through the list overload.
     */
    fun getODMediaItemsFor(featureId: String): List<MediaBrowserCompat.MediaItem> {
        ODFeedRepo.getODItemsForFeed(featureId)?.value?.run {
            if (isNotEmpty()) {
                return getODMediaItemsFor(featureId, this)
            }
        }
        return mutableListOf()
    }

/*================== ON DEMAND ====================================================== */

    fun getODMediaItemsFor(
        featureId: String,
        feedId: String,
        odItems: List<ODItem>
    ): List<MediaBrowserCompat.MediaItem> {
        // At most the first 100 items are offered
        val items = odItems.subList(0, min(odItems.size, 100))
        val mediaMetaDataItems = createMediaMetaDataFromServices(items, featureId, feedId)

        // Cached under feedId alone, so two features with the same feed id overwrite each other's
        // entry.
        onDemandChannelMediaMetadataItemMap[feedId] = mediaMetaDataItems
        onDemandChannelItems[feedId] = items

        // The parent ID carries featureId and feedId but no stationId.
        return MediaMetadataFactory.createPlayableItemsList(
            mediaMetaDataItems,
            MEDIA_ID_ON_DEMAND + "|" +
                    hashMapOf(
                        "featureId" to featureId,
                        "feedId" to feedId
                    ).toString()
        )
    }

    fun getODMediaItemsFor(featureId: String, odItems: List<ODItem>): List<MediaBrowserCompat.MediaItem> {
        // With 250 items only the first 100 are kept, with 40 all 40 are kept, and an empty list
        // stores empty caches. subList returns a view of odItems rather than a copy.
        val items = odItems.subList(0, min(odItems.size, 100))
        val mediaMetaDataItems = createMediaMetaDataFromServices(items, featureId)

        // Overwrites any earlier cache for this featureId on every call.
        onDemandFeatureMediaMetadataItemMap[featureId] = mediaMetaDataItems
        onDemandFeatureItems[featureId] = items

        return MediaMetadataFactory.createPlayableItemsList(
            mediaMetaDataItems,
            MEDIA_ID_ON_DEMAND + "|" +
                    hashMapOf(
                        "featureId" to featureId
                    ).toString()
        )
    }

}
