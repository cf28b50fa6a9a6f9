package com.ad.core.podcast

/** Extra conditions a podcast download waits for, beyond a connected network. */
enum class DownloadCondition {
    BatteryNotLow,
    OnlyWhenCharging,
    StorageNotLow,
    NotRoaming
}
