package config

import com.ad.core.podcast.DownloadCondition
import com.obleno.common.AdPlayer

/**
 * Options of a podcast player: the player to use (null loads the internal one), whether it manages
 * audio focus, the conditions ad downloads wait for and whether ad urls are moved to https.
 */
class PlayerSettings(
    val adPlayerInstance: AdPlayer?,
    val automaticallyManageAudioFocus: Boolean,
    val conditions: Set<DownloadCondition>?,
    val automaticallySecureConnectionForAdURL: Boolean
)
