/*
 * Reports a player error: without an instance id it sends the raw message; otherwise it maps the
 * error to a VAST code and reports it against the matching ad.
 */
package com.obleno.core.playback

import admanager.AdManager
import z0.ModuleAd
import com.obleno.common.macro.VASTErrorCode
import kotlinx.coroutines.CoroutineScope
import player2.PlayerStatus.PlayerError

class ReportErrorAction(
  private val manager: AdManager,
  private val instanceId: String?,
  private val error: PlayerError
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    val errorCode: VASTErrorCode
    if (!manager.listeningToAdPlayer) {
      return
    }
    if (instanceId == null || instanceId.isBlank()) {
      manager.notifyError(error.error.message, null)
      return
    }
    // There is no else branch, so a new PlayerError subtype needs a case here.
    errorCode = when (error) {
      is PlayerError.GeneralError -> VASTErrorCode.GENERAL_LINEAR_ERROR
      is PlayerError.FileNotFoundError -> VASTErrorCode.FILE_NOT_FOUND
      is PlayerError.MediaFileDisplayError -> VASTErrorCode.MEDIA_FILE_DISPLAY
      is PlayerError.MediaFileNotSupportedError -> VASTErrorCode.MEDIA_FILE_NOT_SUPPORTED
      is PlayerError.TimeoutError -> VASTErrorCode.TIMEOUT_OF_MEDIA_FILE
    }
    // This is the first ad with a matching instance id; it stays null if none matches.
    var ad: ModuleAd? = null
    val iterator = manager.ads.iterator()
    while (iterator.hasNext()) {
      val element = iterator.next()
      if (element.instanceId == instanceId) {
        ad = element
        break
      }
    }
    // A null message falls back to the code's description.
    manager.notifyErrorForAd(ad, error.error.message ?: errorCode.errorDescription(), errorCode)
  }

}
