package app.datacollector.sensing

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import com.obleno.datacollector.internal.model.BluetoothDeviceModel
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Marks the listed devices that this profile reports as connected, then releases the proxy and
 * signals the latch so a waiting caller can continue.
 */
internal class BluetoothDeviceConnectionListener(
    private val connectedDeviceModels: ArrayList<BluetoothDeviceModel>,
    private val bluetoothAdapter: BluetoothAdapter,
    private val countDownLatchRef: Ref.ObjectRef<CountDownLatch?>
) : BluetoothProfile.ServiceListener {
    override fun onServiceDisconnected(profileId: Int) {}
    override fun onServiceConnected(profileId: Int, proxy: BluetoothProfile) {
        for (pairedDeviceModel in connectedDeviceModels) {
            for (device in proxy.connectedDevices) {
                // A substring match on the address; each model is marked at most once thanks to
                // the break.
                if (device.address.contains(pairedDeviceModel.address)) {
                    pairedDeviceModel.connected = true
                    // A model connected on several profiles keeps whichever profile connected
                    // last.
                    pairedDeviceModel.profile = (DeviceInfoCollector.bluetoothProfileToString(profileId))
                    break;
                }
            }
        }
        // The proxy is closed and the latch counted down on every connection, even when no device
        // matched; a null latch is skipped.
        bluetoothAdapter.closeProfileProxy(profileId, proxy)
        countDownLatchRef.element?.countDown()
    }
}
