package exo

import okhttp3.Interceptor
import okhttp3.Response
import rk.PlaybackBearer
import rk.PlaySource
import rk.PlaybackService

/**
 * Sees each HTTP request ExoPlayer makes for a stream, with the bearer, source and service being
 * played, so it can add what the station needs (headers, cookies...).
 */
interface ExoInterceptor {
    fun intercept(chain: Interceptor.Chain, bearer: PlaybackBearer, source: PlaySource, service: PlaybackService): Response
}
