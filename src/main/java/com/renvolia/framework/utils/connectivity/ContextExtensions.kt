/*
 * Answers questions about the device's current network and audio output by querying Android system
 * services through a Context. Network checks read the capabilities of ConnectivityManager's active
 * network and test its transports. Combined checks OR these results together, and the connection
 * type takes the first match in a fixed order. The public address is fetched over HTTPS on the IO
 * dispatcher and awaited by a suspend wrapper. The Context extensions at the end each delegate to
 * one top-level function.
 */
package com.renvolia.framework.utils.connectivity

import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

fun isWifi(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork
    return if (network != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            // A null active network and null capabilities both yield false, so with no connection
            // every transport check reports false.
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        } else false
}

fun isCellular(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork
    return if (network != null) {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
    } else false
}

fun isEthernet(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork
    return if (network != null) {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ?: false
    } else false
}

fun isBluetoothInternet(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork

    if (network != null) {

        // Check if the network is Bluetooth
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        // The == true comparison turns null capabilities into false, and inside the block the
        // smart cast allows hasCapability without a safe call; a Bluetooth network lacking the
        // internet capability still returns false.
        if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) == true) {

            // Check if the network has internet capabilities
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
    }
    return false
}

@Suppress("DEPRECATION")
fun isBluetoothAudioConnected(context: Context): Boolean {
    val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    try {
        // The adapter reports whether any device is connected over the A2DP or HEADSET profile.
        val adapter = bluetoothManager.adapter

        // The adapter is null on devices without Bluetooth, so both comparisons fail and the
        // result falls through to false; any exception from these calls is printed and also
        // treated as not connected.
        if (adapter?.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED) {
            return true
        }
        if (adapter?.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED) {
            return true
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return false
}

fun isHeadphonesPluggedIn(context: Context): Boolean {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Only the wired headphone and wired headset device types count, so other outputs such as
        // Bluetooth ones never make this true.
        val audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL) ?: return false
        for (audioDeviceInfo in audioDevices) {
            // Check if there are any headphones connected to the device
            if (audioDeviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || audioDeviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                return true
            }
        }
    return false
}

fun isWifiOrEthernet(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork
    return if (network != null) {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false) || (networkCapabilities?.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
        ) ?: false)
    } else false
}

fun isDeviceConnected(context: Context): Boolean {
    // The checks short-circuit left to right, and each one queries ConnectivityManager again, so
    // evaluation stops at the first transport that matches.
    return isWifiOrEthernet(context) || isCellular(context) || isBluetoothInternet(context)
}

fun getIPAddressForDevice(context: Context): String? {

    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val linkProperties = connectivityManager?.getLinkProperties(connectivityManager.activeNetwork)
    val linkAddresses = linkProperties?.linkAddresses
    val linkAddress = linkAddresses?.find { it.address.hostAddress?.contains('.') == true }

    return linkAddress?.address?.hostAddress
}

fun getOperatorName(context: Context):String{
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    return telephonyManager.networkOperatorName
}

/**
 * Returns a Deferred<String?>, not the string itself; coroutineScope waits for the async child, so
 * the Deferred is already complete when it is returned.
 */
suspend fun getDevicePublicIPAddress() = coroutineScope {
    async(Dispatchers.IO) {
        try {
            val url = URL("https://api.ipify.org")
            val connection = url.openConnection()
            // Connect and read each time out after 5000 ms, and any failure, including a timeout,
            // makes the result null.
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.getInputStream().use { stream -> stream.run {
                val buffer = ByteArray(1024)
                // A single read of up to 1024 bytes is taken as the whole response body and
                // decoded with the platform default charset.
                val bytesRead = read(buffer)
                String(buffer, 0, bytesRead)
            } }
        } catch (e: Exception) {
            null
        }
    }
}

fun getConnectionType(context: Context): String {

    return when {
        // Cellular is tested first, so a network reporting both cellular and Wi-Fi transports
        // yields "Cell"; when nothing matches, the result is an empty string rather than null.
        isCellular(context) -> "Cell"

        isWifi(context) -> "WiFi"

        isEthernet(context) -> "Lan"

        else -> ""
    }

}

/**
 * Returns the first IPv4 address of the active network's link, or null if there is none.
 */
fun Context.getDeviceIPAddress(): String? = getIPAddressForDevice(this)
/**
 * Suspends until the lookup finishes and yields null on any failure.
 */
suspend fun getPublicIPAddress(): String? = getDevicePublicIPAddress().await()

fun Context.getNetworkConnectionType(): String = getConnectionType(this)
fun Context.getNetworkOperatorName(): String = getOperatorName(this)

fun Context.isNetworkWifi(): Boolean = isWifi(this)
fun Context.isNetworkEthernet(): Boolean = isEthernet(this)
fun Context.isNetworkWifiOrEthernet(): Boolean = isWifiOrEthernet(this)
fun Context.isNetworkCellular(): Boolean = isCellular(this)
fun Context.isNetworkBluetooth(): Boolean = isBluetoothInternet(this)
fun Context.isConnected(): Boolean = isDeviceConnected(this)

fun Context.isAudioRoutedThroughBluetooth(): Boolean = isBluetoothAudioConnected(this)
fun Context.isAudioRoutedThroughHeadphones(): Boolean = isHeadphonesPluggedIn(this)
