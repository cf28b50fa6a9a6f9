package com.ad.core.podcast

/** State of a podcast download. */
enum class DownloadState {
    downloading,
    ready,
    failed
}
