/*
 * Loads the profile feed in the given scope and, for each result, either stores the profile's nuid
 * as the user id and reports true, or logs the failure and reports false. The callback sits in a
 * shared AtomicReference and is cleared after each report, so later results from the feed find no
 * callback to call.
 */
package com.renvolia.templateapp.ninessologin

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import app.logging3.error
import app.logging3.info
import app.auth.session.AuthConfig

internal class NineSSOLoginRefreshProfileClosure2(
    private val config: AuthConfig,
    private val callback: AtomicReference<((Boolean) -> Unit)?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val feed = NineSSOLogin.profileFeed ?: return
        val flow = feed.startFeedAsync(scope) ?: return
        flow.collect { result ->
            val profile = result.data
            // successful is nullable, so only an explicit true with non-null data counts as
            // success.
            if (result.successful == true && profile != null) {
                info(NineSSOLogin, "Nine login profile feed loaded successfully")
                NineSSOLogin.storeUserId(config.appSettings, profile.nuid)
                callback.get()?.invoke(true)
                callback.set(null)
            } else {
                result.exception?.let { ex -> error(NineSSOLogin, ex, "Problem loading nine profile feed") } ?: run { error(NineSSOLogin, "Problem loading nine profile feed") }
                callback.get()?.invoke(false)
                callback.set(null)
            }
        }
    }
}
