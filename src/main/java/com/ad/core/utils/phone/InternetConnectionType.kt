package com.ad.core.utils.phone

/**
 * Kind of the device's internet connection, with a nominal average download speed in kbit/s
 * (the unit of a VAST media file's bitrate), used to pick a media file the connection can carry.
 * The speeds are typical figures of each network generation; UNKNOWN counts as the slowest.
 */
enum class InternetConnectionType(val averageDownloadSpeed: Int) {
    UNKNOWN(0),
    WIFI(20_000),
    CELLULAR(1_000),
    CEL_2G(40),
    CEL_2_5G(100),
    CEL_2_75G(200),
    CEL_3G(400),
    CEL_3_5G(2_000),
    CEL_3_55G(3_000),
    CEL_3_6G(5_000),
    CEL_3_75G(8_000),
    CEL_4G(20_000),
    CEL_5G(100_000),
}
