/*
 * Switches RAD tracking on or off through one synchronized flag. Turning it on clamps config
 * limits and sets up the persistent store, the session expiry, the work scheduler and the polling
 * scheduler, in that order. Turning it off stops polling and cleans up the work scheduler and the
 * store. Setting the current value again does nothing.
 */
package app.rad

import lorveno.AdSdk
import raltetor.AdLogger
import app.rad2.RadEventStore as RadPersistentStore
import app.rad2.RadScheduler
import app.rad2.RadWorkScheduler
import app.rad2.SessionManager
import app.zc.ZcConfigManager
import java.util.concurrent.TimeUnit

object RadEnabledController {
    /**
     * Starts as true, so RAD stays off until disabled is set to false.
     */
    @get:Synchronized
    @set:Synchronized
    var disabled = true
        set(value) {
            if (value == field) {
                return
            }

            // Clearing disabled enables RAD; the later setup steps depend on the store being set
            // up first.
            if (!value) {
                // With no application context, none of the setup runs. A critical message is
                // logged, yet the field is still updated below.
                if (AdSdk.applicationContext?.let {context ->
                        // presetup config limit values into defined ranges
                        val maxQueueSize = ZcConfigManager.zcConfig.podcast.rad.maxQueueSize.coerceIn(
                            minimumValue = 10,
                            maximumValue = 900
                        )

                        // File age is in seconds, between 86400 (one day) and 2592000 (thirty
                        // days).
                        val maximumFilesAge = ZcConfigManager.zcConfig.podcast.rad.maximumFilesAge.toLong().coerceIn(
                            minimumValue = TimeUnit.DAYS.toSeconds(1),
                            maximumValue = TimeUnit.DAYS.toSeconds(30)
                        )

                        // The ping interval is held between 100 and 86400.
                        val pingTimestamp = ZcConfigManager.zcConfig.podcast.rad.pingInterval.toLong().coerceIn(
                            minimumValue = 100,
                            maximumValue = TimeUnit.DAYS.toSeconds(1)
                        )
                        RadPersistentStore.setup(
                            context,
                            maximumFilesAge
                        )
                        // Sessions expire after a fixed day, 86400 seconds, whatever the config
                        // says.
                        SessionManager.sessionExpirationTimeInterval = TimeUnit.DAYS.toSeconds(1)
                        RadWorkScheduler.setup(
                            context,
                            ZcConfigManager.zcConfig.podcast.rad.workerConfig
                        )
                        RadScheduler.INSTANCE.setup(
                            pingTimestamp,
                            maxQueueSize
                        )
                    } == null) {
                    AdLogger.logCritical("OblenoSDK context was not set and you try to set rad enabled property rad not initialized when setting rad value")
                }
            } else {
                // Removing the pending pollTask stops further polling before the stores are
                // cleared.
                RadScheduler.handler.removeCallbacks(RadScheduler.pollTask)
                RadWorkScheduler.cleanup()
                if (AdSdk.applicationContext?.let {
                        RadPersistentStore.cleanup(it)
                    } == null) {
                    AdLogger.logCritical("OblenoSDK context was not set and you try to set rad enabled property rad not initialized when setting rad value")
                }
            }
            // The new value is stored even when setup or cleanup was skipped for lack of a
            // context.
            field = value
        }
}
