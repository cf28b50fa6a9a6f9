package com.ad.core.utils.phone

/**
 * Kind of the device's internet connection, with a nominal average download speed in kbit/s
 * (the unit of a VAST media file's bitrate), used to pick a media file the connection can carry.
 * The speeds are typical figures of each network generation; UNKNOWN counts as the slowest.
 * preferredVideoResolution is the largest smaller side (in pixels: 144p ... 2160p) of a video the
 * connection is meant to carry; with UNKNOWN no resolution fits, so the bitrate alone decides.
 */
enum class InternetConnectionType(val averageDownloadSpeed: Int, val preferredVideoResolution: Int) {
    UNKNOWN(0, 0),
    WIFI(20_000, 1080),
    CELLULAR(1_000, 480),
    CEL_2G(40, 144),
    CEL_2_5G(100, 240),
    CEL_2_75G(200, 240),
    CEL_3G(400, 360),
    CEL_3_5G(2_000, 480),
    CEL_3_55G(3_000, 480),
    CEL_3_6G(5_000, 720),
    CEL_3_75G(8_000, 720),
    CEL_4G(20_000, 1080),
    CEL_5G(100_000, 2160),
}
