package player2

import com.obleno.common.macro.PlayerCapabilities
import com.obleno.common.macro.PlayerState
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

/**
 * State of a media player that plays ads itself (instead of an AdPlayer): the ad SDK follows its
 * events and reads its position, duration, volume and states for tracking and macros.
 */
interface PlayerStatus {
    val playerEvents: Flow<PlayerEvent>
    val currentDuration: Duration?
    val currentPlayhead: Duration?
    val playerCapabilities: List<PlayerCapabilities>?
    val playerState: List<PlayerState>?
    val playerVolume: Float?

    /** Events of the media player. */
    sealed class PlayerEvent {
        object Playing : PlayerEvent()
        object Paused : PlayerEvent()
        object Resumed : PlayerEvent()

        /** Playback failed; [id] tells repeated failures apart. */
        data class Failed(val id: String?, val error: PlayerError) : PlayerEvent()
    }

    /** An error reported by the media player. */
    data class PlayerError(val error: Throwable)
}
