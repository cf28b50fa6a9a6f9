package rk

import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType

interface PlaySource {

    val id: String

    val sourceType: SourceType

    /**
     * Pause and seek ability are stored flags that callers can change through the setters below.
     */
    fun canPause(): Boolean
    fun canSeek(): Boolean

    fun setCanPause(canPause: Boolean): Unit
    fun setCanSeek(canSeek: Boolean): Unit

    /**
     * Starts playback of this source on the given service and player; the notification detail is
     * optional and defaults to null.
     */
    fun play(
        service: PlaybackService,
        player: PlayerController,
        notificationDetail: NotificationDetail? = null)

    /*
    When implemented in a class, gets the bearers available for playing this source.
    */
    val bearers: List<PlaybackBearer2>

    /*
    Gets whether the source has failed or not.
     */
    fun hasFailed(): Boolean

    /*
    When implemented in a class, sets whether the source has failed or not.
     */
    fun setFailed(failed: Boolean): Unit
}
