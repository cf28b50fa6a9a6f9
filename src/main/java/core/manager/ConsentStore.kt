/*
 * Process-wide singleton holding privacy consent values, integration strings and the player id,
 * plus the connectivity observer behind getCurrentNetworkState. initialize stores the player id,
 * subscribes a listener to ZcConfigManager and registers network callbacks; cleanup undoes these
 * and resets gdprConsent and playerId, leaving the other consent fields unchanged.
 */
package core.manager

import androidx.annotation.VisibleForTesting

import com.obleno.core.privacy.GDPRConsent

import lorveno.AdSdk
import raltetor.AdLogger
import app.network3.ConnectivityObserver
import app.connectivity.NetworkState
import app.zc.ZcConfigManager
import afr.AfrConfig
import ccpa.CcpaConfig
import listener.CoreListener

object ConsentStore {
  @VisibleForTesting
  internal var connectivityObserver: ConnectivityObserver? = null
  var gpcConsent = false
  var gdprConsent = GDPRConsent.NOT_APPLICABLE
  var apiFrameworks: String = "-1"
  var omidPartner: String = "unknown/0"

  var ccpaConfig: CcpaConfig = CcpaConfig()
  var afrConfig: AfrConfig? = null

  var gppConsent: String? = null

  var playerId: String? = null
    /**
     * Only initialize can set this; cleanup clears it.
     */
    private set

  private val coreListener: CoreListener = CoreListener()

  fun initialize(playerId: String) {
    this.playerId = playerId

    ZcConfigManager.addListener(coreListener)

    // Start observing connectivity when the SDK has an application context
    AdSdk.applicationContext?.let {
      // Reuses an existing observer so repeated initialize calls create no second instance.
      if (connectivityObserver == null) {
        connectivityObserver = ConnectivityObserver(it)
      }
      connectivityObserver?.oblenoNetworkCallback?.registerNetworkCallback()
    } ?: kotlin.run { AdLogger.logCritical("Context required when initializing OblenoCoreManager ! Have you initialized the SDK ?") }
  }

  fun cleanup() {
    gdprConsent = GDPRConsent.NOT_APPLICABLE

    playerId = null

    ZcConfigManager.removeListener(coreListener)
    ZcConfigManager.cleanup()

    connectivityObserver?.oblenoTelephonyCallback?.unregisterTelephonyCallback()
    connectivityObserver?.oblenoNetworkCallback?.unregisterNetworkCallback()
    // Dropping the observer makes the next initialize build a fresh one and getCurrentNetworkState
    // return null.
    connectivityObserver = null
  }

  fun getCurrentNetworkState(): NetworkState? = connectivityObserver?.getCurrentNetworkState()

}
