/*
 * Decides when playback should use the high-quality stream by overriding one hook of
 * DefaultStreamSelector; all other selection logic is inherited.
 */
package app.streams

import android.content.Context
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.player.common.DefaultStreamSelector
import com.renvolia.framework.utils.connectivity.isNetworkWifiOrEthernet
import com.renvolia.templateapp.core.TemplateAppCore
import rk.MediaPositionKey
import rk.PlaybackService

class HqStreamSelector : DefaultStreamSelector() {
  /**
   * True on Wi-Fi or Ethernet whatever the app setting; otherwise only when TemplateAppCore allows
   * high quality on mobile. The service, source and player arguments are ignored.
   */
  override fun shouldSelectHQStream(
    context: Context,
    service: PlaybackService,
    source: MediaPositionKey,
    player: PlayerController
  ): Boolean = context.isNetworkWifiOrEthernet() || TemplateAppCore.shouldUseHQStreamOnMobile()
}
