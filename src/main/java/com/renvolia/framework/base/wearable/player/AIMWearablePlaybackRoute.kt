package com.renvolia.framework.base.wearable.player

/**
 * The route in which playback is taking place
 */
enum class AIMWearablePlaybackRoute {
    /**
     * LOCAL and REMOTE are the only two routes, so a when over this enum needs no else branch.
     */
    LOCAL, REMOTE
}
