/*
 * Creates the internal ad player by reflection. It finds InternalAdPlayer's constructor that takes
 * an InternalAdPlayerConfig and builds that config from the flags. Any exception becomes a
 * critical log entry plus an IllegalStateException.
 */
package app.player4

import com.obleno.common.AdPlayer
import com.obleno.player.InternalAdPlayer
import playerconfig.InternalAdPlayerConfig
import raltetor.AdLogger

fun tryToGetInternalAdPlayerInstance(
    cacheAssets: Boolean,
    halfDuplexAudio: Boolean,
    currentTime: Double?,
    bufferingWhilePaused: Boolean = false
): AdPlayer {
    try {
        val adPlayerClass = InternalAdPlayer::class.java.asSubclass(AdPlayer::class.java)

        val constructor = adPlayerClass.getConstructor(InternalAdPlayerConfig::class.java)
        // bufferingWhilePaused is false unless the caller passes it.
        val internalAdPlayerConfig = InternalAdPlayerConfig(
            cacheAdMedia = cacheAssets,
            isHalfDuplexAudioEnabled = halfDuplexAudio,
            currentTime = currentTime,
            isBufferingWhilePausedEnabled = bufferingWhilePaused
        )
        return constructor.newInstance(internalAdPlayerConfig)
    } catch (exception: Exception) {
        // Logs the cause when present, since reflective construction wraps constructor errors; the
        // rethrown exception keeps the original as its cause.
        AdLogger.logCritical("Couldn't create InternalAdPlayer instance: ${exception.cause ?: exception}. Add 'com.obleno:exoplayer' dependency if you want to use the internal AdPlayer.")
        throw IllegalStateException("Couldn't create InternalAdPlayer instance. Add 'com.obleno:exoplayer' dependency if you want to use the internal AdPlayer.", exception)
    }
}
