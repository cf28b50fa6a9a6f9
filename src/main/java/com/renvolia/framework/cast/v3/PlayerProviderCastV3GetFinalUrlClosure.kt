package com.renvolia.framework.cast.v3

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.logging3.error
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Follows the redirects of [initialUrl] on the IO dispatcher and yields the final URL,
 * or null when it can't be resolved.
 */
internal class PlayerProviderCastV3GetFinalUrlClosure(
    private val initialUrl: String,
    private val playerProvider: PlayerProviderCastV3,
) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? =
        scope.async(Dispatchers.IO) {
            // OkHttp follows redirects itself by default, so the loop usually runs once and the
            // final URL comes from the response's request.
            val client = OkHttpClient()
            var currentUrl = initialUrl
            var response: Response? = null

            try {
                while (true) {
                    val request = Request.Builder().url(currentUrl).build()
                    response = client.newCall(request).execute()

                    // Not a redirect: this is the final URL
                    if (response?.isRedirect != true) {
                        // Any non-redirect response ends the loop, including error statuses, so a
                        // 404 still yields its URL.
                        return@async response?.request?.url?.toString()
                    }

                    // Get redirect URL and continue loop
                    currentUrl = response?.header("Location") ?: break
                }
                // Reached only when a redirect has no Location header.
                null
            } catch (e: IOException) {
                playerProvider.error(e)
                null
            } finally {
                // Only the last response is closed; earlier redirect responses are overwritten
                // without closing.
                try {
                    response?.close()
                } catch (e: Exception) {
                    playerProvider.error(e)
                }
            }
        }.await()
}
