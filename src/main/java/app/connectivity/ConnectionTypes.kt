/*
 * Maps a possibly null NetworkState to the ad library's InternetConnectionType. Cellular
 * connections resolve through their numeric type code, Wi-Fi yields WIFI, and null or unavailable
 * yields UNKNOWN.
 */
package app.connectivity

import com.ad.core.utils.phone.InternetConnectionType
import com.ad.core.utils.phone.InternetConnectionType.*

fun NetworkState?.toInternetConnectionType(): InternetConnectionType =
    when (this) {
        is NetworkState.CellularConnection -> when (networkTypeCode) {
            // Several codes share a result: 1, 7 and 11 all give CEL_2_5G. Codes not listed, such
            // as 9 or 19, fall to CELLULAR.
            1 -> CEL_2_5G
            2 -> CEL_2_75G
            3 -> CEL_3G
            4 -> CEL_2G
            5 -> CEL_3_5G
            6 -> CEL_3_55G
            7 -> CEL_2_5G
            8 -> CEL_3_5G
            10 -> CEL_3_5G
            11 -> CEL_2_5G
            12 -> CEL_3_6G
            13 -> CEL_4G
            14 -> CELLULAR
            15 -> CEL_3_75G
            16 -> CEL_2G
            17 -> CEL_3G
            18 -> CELLULAR
            20 -> InternetConnectionType.CEL_5G
            else -> CELLULAR
        }
        NetworkState.NetworkStateNone -> CELLULAR
        NetworkState.NetworkStateUnavailable -> UNKNOWN
        is NetworkState.WifiConnectionWithFullDetails -> WIFI
        NetworkState.NetworkStateCellular -> CELLULAR
        null -> UNKNOWN
    }
