/*
 * Holds the player controller for companion adverts; the mutable default has no player.
 */
package com.renvolia.framework.adverts.obleno

import app.advert.AdvertProviderConfig
import com.renvolia.framework.base.player.PlayerController

class ObleNoConfig(
    val player: PlayerController?
) : AdvertProviderConfig() {
    companion object {
        var defaultConfig = ObleNoConfig(null)
    }
}
