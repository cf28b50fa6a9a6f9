package playerconfig

/**
 * Settings handed to the internal ad player's constructor when it is built by reflection.
 */
data class InternalAdPlayerConfig(
    val cacheAdMedia: Boolean,
    val isHalfDuplexAudioEnabled: Boolean,
    val currentTime: Double?,
    val isBufferingWhilePausedEnabled: Boolean
)
