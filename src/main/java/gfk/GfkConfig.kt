/*
 * Holds what GfkAnalytics reads: the player and YouTube position sources and the agent config
 * provider.
 */
package gfk

import com.renvolia.framework.base.analytics.BaseAnalyticsConfig
import com.renvolia.framework.base.player.PlayerController

class GfkConfig(
    val player: PlayerController?,
    val agentConfigProvider: AgentConfigProvider?,
    val youTubeProgressProvider: PositionProvider? = null
) : BaseAnalyticsConfig() {
    companion object {
        /**
         * With this all-null default no agents are built and both position callbacks read 0.
         */
        var defaultConfig: GfkConfig =
            GfkConfig(
                player = null,
                agentConfigProvider = null,
                youTubeProgressProvider = null
            )
    }
}
