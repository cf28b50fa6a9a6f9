/*
 * Turns a DVR session response into a playable URI. The parsed session's query parameters are
 * appended to the DVR URI, the resulting URI is played, and the session is stored in dvrSessions
 * under the given id. A failed fetch or an unparseable body is only logged.
 */
package com.obleno.core.manager

import raltetor.AdLogger
import obleno.core.HttpRequest
import android.net.Uri
import com.ad.core.utils.phone.FetchResult
import com.obleno.common.log.LogType
import com.obleno.core.streaming.OblenoAdStreamManager
import com.obleno.core.streaming.internal.model.DvrSession

class DvrSessionCallback(
    private val streamManager: OblenoAdStreamManager,
    private val dvrUri: Uri,
    private val dvrSessionId: String
) : (HttpRequest, FetchResult<Pair<Any?, Map<String?, List<String>>>, Error>) -> Unit {
    override fun invoke(request: HttpRequest, result: FetchResult<Pair<Any?, Map<String?, List<String>>>, Error>) {
        if (result is FetchResult.Success) {
            // A Success with no payload returns silently, without logging.
            val success = result.success ?: return
            val session = DvrSession.fromJson(success.first as String?)

            if (session != null) {
                // add the session params to the uri
                val uriBuilder = dvrUri.buildUpon()
                for (qp in session.queryParameters) {
                    // appendQueryParameter adds parameters rather than replacing them, so a key
                    // already on dvrUri appears twice.
                    uriBuilder.appendQueryParameter(qp.key, qp.value)
                }
                val uriStr = uriBuilder.build().toString()
                streamManager.playDvrUri(uriStr)
                // The session is stored after playback is started, and a repeated id overwrites
                // the earlier session.
                streamManager.dvrSessions[dvrSessionId] = session
            } else {
                AdLogger.log(
                    LogType.e,
                    "OblenoAdStreamManager",
                    "Play generateResponseError=${result.failure?.message}"
                )
            }
        } else {
            AdLogger.log(
                LogType.e,
                "OblenoAdStreamManager",
                "Play generateResponseError=${result.failure?.message}"
            )
        }
    }
}
