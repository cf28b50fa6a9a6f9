package sleeptimer

import com.renvolia.framework.base.player.PlayerController

/**
 * Configuration of a [BaseSleepTimer]: the player it pauses when the time is up.
 */
open class BaseSleepTimerConfig(open var player: PlayerController?)
