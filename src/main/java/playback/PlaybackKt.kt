/*
 * Hands a list of PlaybackService items to Player.play, starting at index 0 or at startIdx.
 */
package playback

import com.renvolia.framework.player.Player
import rk.PlaybackService

fun List<PlaybackService>.play() = Player.play(this, 0)

fun List<PlaybackService>.play(startIdx: Int) = Player.play(this, startIdx)
