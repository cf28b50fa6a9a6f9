package com.ad.core.cache

/** What the ad SDK may cache ahead of playback. */
enum class CachePolicy {
    ASSETS
}
