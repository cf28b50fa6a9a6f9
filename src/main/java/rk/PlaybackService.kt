package rk

import app.advert.AdvertConfig
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import org.json.JSONObject

/**
 * A playable item (station, episode, track, advert...) as the player sees it: what it shows and
 * the sources it can be played from, grouped by [SourceType].
 */
interface PlaybackService {
    val id: String?
    val imageUrl: String?
    val imageErrorUrl: String?
    val imageErrorRes: Int?
    val title: String?
    val description: String?
    val duration: Long?
    val sources: HashMap<SourceType, MutableList<PlaySource>>
    var additionalMetaData: JSONObject
    val advertConfig: AdvertConfig?
    val player: PlayerController

    fun canSkipService(): Boolean

    /**
     * The source to play: the first one that has not failed, IP sources before on-demand ones.
     */
    val sourceForService: PlaySource?
        get() = SourceType.values().firstNotNullOfOrNull { sources[it]?.let { list -> getNextAvailableSource(list) } }

    fun addSource(source: PlaySource) {
        sources.getOrPut(source.sourceType) { mutableListOf() }.add(source)
    }

    /**
     * True when the service has sources and every one of them has failed.
     */
    fun hasFailed(): Boolean = sources.values.flatten().let { it.isNotEmpty() && it.all { source -> source.hasFailed() } }

    fun getNextAvailableSource(sources: List<PlaySource>?): PlaySource? =
        sources?.firstOrNull { !it.hasFailed() }

    fun setAllSourcesFailedSate(sources: List<PlaySource>, failedState: Boolean) {
        sources.forEach { it.setFailed(failedState) }
    }

    fun setAllSourcesFailedSate(failed: Boolean) {
        sources.values.forEach { setAllSourcesFailedSate(it, failed) }
    }

    /**
     * Hands this service and its [sourceForService] to [parent]; [detail], when given, becomes the
     * parent's default notification.
     */
    fun play(parent: PlayerController, detail: NotificationDetail? = null) {
        detail?.let { parent.setDefaultNotification(it) }
        sourceForService?.let { parent.play(this, it) }
    }

    fun play(detail: NotificationDetail? = null) = play(player, detail)
}
