package com.ad.core.cache

/** Quality of the media file picked for an ad; AUTO picks it from the connection. */
enum class AssetQuality {
    LOW,
    MEDIUM,
    HIGH,
    AUTO
}
