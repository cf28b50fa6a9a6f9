package app.datacollector.mapping

import com.obleno.datacollector.internal.model.AudioSessionModel
import com.obleno.datacollector.internal.model.BluetoothModel
import com.obleno.datacollector.internal.model.GpsModel
import com.obleno.datacollector.internal.model.PollingEndpointModel
import com.obleno.datacollector.internal.model.PollingRequestModel
import com.obleno.datacollector.internal.proto.messages.Common
import com.obleno.datacollector.internal.proto.messages.Polling
import com.obleno.datacollector.internal.proto.messages.Tracking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Messages of the data collector go over the wire and back into its models through the collector's mappers. */
class DataCollectorMappingTest {

    @Test
    fun gpsFixRoundTripKeepsUnsetFieldsApartFromEmptyOnes() {
        val placemark = Tracking.PlacemarksGeocode.newBuilder().setLocality("Lyon").setName("")
            .addFormattedAddressLines("1 rue A").addFormattedAddressLines("69001 Lyon").build()
        val sent = Tracking.Gps.newBuilder().setLat(45.76).setLong(4.83).setEpoch(1700000000000L)
            .setHAccuracy(12.0).addPlacemarksGeocode(placemark).build()

        val gps = GpsModel.instanceFromProtoStructure(Tracking.Gps.parseFrom(sent.toByteArray()))

        assertEquals(4.83, gps.long, 0.0)
        assertEquals(1700000000000L, gps.epoch)
        assertNull(gps.vAccuracy)
        assertNull(gps.provider)
        val mapped = gps.placemarksGeocode.single()
        assertEquals("Lyon", mapped.locality)
        assertEquals("", mapped.name)
        assertNull(mapped.country)
        assertEquals(listOf("1 rue A", "69001 Lyon"), mapped.formattedAddressLines)
    }

    @Test
    fun bluetoothDevicesKeepWireOrderAndUnsetFlagsBecomeNull() {
        val sent = Common.Bluetooth.newBuilder().setConnected(true)
            .addDevices(Common.BluetoothDevice.newBuilder().setName("B").setAddress("00:02").setConnected(false))
            .addDevices(Common.BluetoothDevice.newBuilder().setName("A").setAddress("00:01")).build()

        val bluetooth = BluetoothModel.instanceFromProtoStructure(Common.Bluetooth.parseFrom(sent.toByteArray()))

        assertEquals("", bluetooth.state)
        assertNull(bluetooth.deviceName)
        assertEquals(listOf("B", "A"), bluetooth.devices.map { it.name })
        assertEquals(false, bluetooth.devices[0].connected)
        assertNull(bluetooth.devices[1].connected)
    }

    @Test
    fun audioSessionWithoutAvailableRouteMapsOutputsAndInputsApart() {
        val route = Polling.CurrentRoute.newBuilder()
            .addOutputs(Polling.AudioDevice.newBuilder().setName("Speaker").setType("builtin"))
            .addInputs(Polling.AudioDevice.newBuilder().setName("Mic").setType("builtin").setVoiceCallIO(true))
        val sent = Polling.AudioSession.newBuilder().setCurrentRoute(route).build()

        val session = AudioSessionModel.instanceFromProtoStructure(Polling.AudioSession.parseFrom(sent.toByteArray()))

        assertEquals("Speaker", session.currentRoute.outputs.single().name)
        assertNull(session.currentRoute.outputs.single().voiceCallIO)
        assertEquals(true, session.currentRoute.inputs.single().voiceCallIO)
        assertNull(session.availableRoute)
    }

    @Test
    fun pollingRequestRoundTripTakesNotApplicableConsentAndOnlyTheSignalsSent() {
        val sent = Polling.PollingRequest.newBuilder().setListenerID("listener-1").setTimestamp(42L).setSchemaVersion(3)
            .setBattery(Common.Battery.newBuilder().setLevel(0.5).setCharging(true)).setMicStatus(0).build()

        val request = PollingRequestModel.instanceFromProtoStructure(Polling.PollingRequest.parseFrom(sent.toByteArray()))

        assertEquals("listener-1", request.listenerID)
        assertEquals(42L, request.timestamp)
        assertEquals("-1", request.privacyRegulations)
        assertEquals(true, request.battery?.charging)
        assertEquals(0, request.micStatus)
        assertNull(request.wifi)
        assertNull(request.brightness)
        assertNull(request.audioSession)
    }

    @Test
    fun pollingEndpointRoundTripMapsNoActivityToNullAndUnsetConsentToNull() {
        val header = Common.HeaderFields.newBuilder().setListenerID("listener-1")
            .setPrivacyRegulations(Common.PrivacyRegulations.newBuilder().setGPCConsentValue(true))
        val sent = Polling.PollingEndpoint.newBuilder().setHeaderFields(header).setUiMode(2).build()

        val poll = PollingEndpointModel.instanceFromProtoStructure(Polling.PollingEndpoint.parseFrom(sent.toByteArray()))

        assertEquals("listener-1", poll.headerFields.listenerID)
        assertEquals(true, poll.headerFields.privacyRegulations.gpcConsentValue)
        assertNull(poll.headerFields.privacyRegulations.gdprConsentValue)
        assertEquals(2, poll.uiMode)
        assertNull(poll.activityData)
        assertNull(poll.wifi)
    }
}
