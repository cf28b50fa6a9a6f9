/*
 * Player engine that also holds a settable config whose type extends RetryConfig.
 */
package rk

import com.renvolia.framework.base.player.PlayerEngine

abstract class BasePlayer<PConfig : RetryConfig, BearerType: PlaybackBearer2> : PlayerEngine<BearerType> {
    abstract var config: PConfig
}
