package ipstream

import com.renvolia.framework.base.util.connectivity.NetworkType
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.common.StreamSelector
import com.renvolia.framework.utils.connectivity.NetworkMonitor
import connectivity.ConnectivityCallback

/**
 * While a stream plays, passes network changes to the [StreamSelector] so it can switch
 * between the high and low quality streams.
 */
class IpStreamSelector(private val streamSelector: StreamSelector) : ConnectivityCallback {

    fun init() {
        NetworkMonitor.addConnectivityCallback(this)
    }

    fun clearDown() {
        NetworkMonitor.removeConnectivityCallback(this)
    }

    override fun onConnected(connectionType: NetworkType) {
        streamSelector.onNetworkAdapterChange(connectionType, Player)
    }

    override fun onDisconnected() {
    }
}
