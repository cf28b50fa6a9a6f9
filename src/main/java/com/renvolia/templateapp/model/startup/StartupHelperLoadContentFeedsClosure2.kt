/*
 * Subscribes to the given content feeds and waits until all of them are consumed while the app
 * instance is not initialised. It then disposes the wrapper and logs whether every feed loaded.
 * Unlike the app-level step, a failed feed only gets a log line: initialisation carries on anyway.
 * The final step, initAppForStation, is deferred until the CMP repo reports it has initialised.
 */
package com.renvolia.templateapp.model.startup

import app.resources4.AppManager
import com.renvolia.framework.feed.startFeedsAsync
import app.feed3.AbstractFeedHandler
import kotlinx.coroutines.CoroutineScope
import app.logging3.info

/**
 * Loads the content feeds and, once they have all been consumed, finishes initialising the app for the station.
 */
internal class StartupHelperLoadContentFeedsClosure2(
    private val feeds: ArrayList<AbstractFeedHandler<*>>,
    private val appInstance: AppManager.AppContextInfo,
    private val helper: StartupHelper,
    private val stationId: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val wrapper = startFeedsAsync(scope, feeds)

        wrapper.openSubscription {
            // The block can run on any update, so completion is checked here.
            if (wrapper.hasConsumedAllFeeds()) {

                // Ensure that we only do this once
                if (!appInstance.isInitialised()) {
                    wrapper.apply {
                        dispose()
                        info("Template app content Feeds finished loading")

                        // Both outcomes fall through to the CMP wait below.
                        if (!haveAllFeedsLoadedSuccessfully()) {
                            info("Not all template app content feeds were able to load")
                        } else {
                            info("Template app content feeds loaded successfully")
                        }

                        // The stationId is passed through as given, including null.
                        helper.cmpRepo.waitForCMPToInit {
                            // Finalise the application initialisation
                            helper.initAppForStation(appInstance, stationId)
                        }
                    }
                }
            }
        }
    }
}
