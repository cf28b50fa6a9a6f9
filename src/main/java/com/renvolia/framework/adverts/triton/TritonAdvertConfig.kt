/*
 * Carries the player controller that banner views attach to; `defaultConfig` has none, so banners
 * built under it are not bound to a player.
 */
package com.renvolia.framework.adverts.triton

import app.advert.AdvertProviderConfig
import com.renvolia.framework.base.player.PlayerController

class TritonAdvertConfig(val player: PlayerController?) : AdvertProviderConfig() {

    companion object {
        var defaultConfig = TritonAdvertConfig(null)
    }

}
