/*
 * Wraps the suspendable advertising-settings lookup so a caller can run it as a separate async
 * task.
 */
package com.obleno.core.requests

import com.ad.core.AdvertisementSettings

/**
 * Retrieves the advertising settings.
 */
class AdvertisingSettingsFetcher {
    suspend fun fetch(): AdvertisementSettings.Advertising =
        AdvertisementSettings.getAdvertisingSettingsSuspendable()
}
