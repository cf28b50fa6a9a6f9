package com.obleno.core.network

import android.net.NetworkCapabilities
import app.connectivity.NetworkState
import connectivity.NetworkMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkChangeHandlerTest {

    private val monitor = NetworkMonitor(RuntimeEnvironment.getApplication())

    private fun caps(transport: Int) =
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }

    /** A cellular network waits in None until the telephony signal gives its type; Wi-Fi then wins and stops telephony. */
    @Test
    fun cellularWaitsForSignalThenWifiTakesOver() {
        NetworkChangeHandler(monitor)(ShadowNetwork.newInstance(1), caps(NetworkCapabilities.TRANSPORT_CELLULAR))
        assertEquals(NetworkState.NetworkStateNone, monitor.getCurrentNetworkState())
        assertTrue(monitor.cellularTelemetryClient.telephonyCallbackRegistered.get())
        CellularSignalHandler(monitor)(13)
        assertEquals(NetworkState.CellularConnection(13), monitor.getCurrentNetworkState())

        NetworkChangeHandler(monitor)(ShadowNetwork.newInstance(2), caps(NetworkCapabilities.TRANSPORT_WIFI))
        assertFalse(monitor.cellularTelemetryClient.telephonyCallbackRegistered.get())
        CellularSignalHandler(monitor)(13)
        assertEquals(NetworkState.NetworkStateUnavailable, monitor.getCurrentNetworkState())
    }

    /** Losing a network other than the recorded one changes nothing; losing the recorded one clears the state. */
    @Test
    fun onlyLosingTheCurrentNetworkClearsTheState() {
        NetworkChangeHandler(monitor)(ShadowNetwork.newInstance(1), caps(NetworkCapabilities.TRANSPORT_ETHERNET))
        NetworkLostHandler(monitor)(ShadowNetwork.newInstance(2))
        assertEquals(NetworkState.NetworkStateUnavailable, monitor.getCurrentNetworkState())
        NetworkLostHandler(monitor)(ShadowNetwork.newInstance(1))
        assertNull(monitor.getCurrentNetworkState())
    }
}
