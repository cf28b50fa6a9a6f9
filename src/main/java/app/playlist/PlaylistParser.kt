/*
 * Supplies two helpers for playback URLs. parseFromUrl turns the input straight into a single-item
 * DefaultPlaylist without making any request. openConnection, for subclasses, issues GET requests
 * and follows 301 and 302 redirects by hand. It counts visits per URL to stop loops and returns
 * either an open connection or null after logging.
 */
package app.playlist

import app.logging3.error
import app.logging3.info
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import rk.MediaUrlParser
import rk.Playlist

open class PlaylistParser : MediaUrlParser {

    /**
     * Builds the playlist directly from the arguments; this implementation never returns null.
     */
    override suspend fun parseFromUrl(
        isHQ: Boolean,
        input: String,
        defaultMimeType: String?,
        shouldPersistPlaybackPosition: Boolean,
        extras: HashMap<String, Serializable>,
        parentScope: CoroutineScope
    ): Playlist? = DefaultPlaylist(
        DefaultPlaylist.DefaultPlaylistItem(
            input,
            defaultMimeType,
            shouldPersistPlaybackPosition,
            extras
        )
    )

    /**
     * Returns an open connection whose status is below 400 and not 301 or 302. It returns null on
     * an error status or any IOException.
     */
    protected fun openConnection(input: String): HttpURLConnection? {
        var redirect: Boolean
        var status: Int

        var inputLocal = input
        // Keys are full URL strings, so the same address reached by different routes shares one
        // count.
        var loopCount = HashMap<String, Int>()
        var connection: HttpURLConnection? = null
        try {
            do {
                // count visits per url to detect redirect loops
                val currentCount: Int
                if (loopCount.containsKey(inputLocal)) {
                    currentCount = loopCount.getValue(inputLocal) + 1

                    loopCount[inputLocal] = currentCount
                } else {
                    currentCount = 1

                    loopCount[inputLocal] = currentCount
                }
                // A URL may be requested three times; the fourth visit throws. For A→B→A→B→A→B→A,
                // A's count reaches 4 and the loop stops.
                if (currentCount > 3) throw IOException("Stuck in redirect loop")
                redirect = false

                val url = URL(inputLocal)
                connection = url.openConnection() as HttpURLConnection

                // optional default is GET
                connection.requestMethod = "GET"

                connection.connectTimeout = 5000
                // Redirects are handled by this loop, so the visit limit and relative Location
                // resolution apply.
                connection.instanceFollowRedirects = false

                // Reading responseCode sends the request, so the method and timeout must be set
                // before this.
                status = connection.responseCode
                if (status >= 400) {
                    error(this, "response code : ${connection.responseCode}")
                    error(this, "response message : ${connection.responseMessage}")
                    connection.disconnect()
                    return null
                }

                info(this, "response code : ${connection.responseCode}")

                // Only 302 and 301 are followed; other 3xx codes are returned as they are.
                if (status == HttpURLConnection.HTTP_MOVED_TEMP
                    || status == HttpURLConnection.HTTP_MOVED_PERM
                ) {
                    info(this, "redirect...")
                    redirect = true
                }

                if (redirect) {

                    // get redirect url from "location" header field
                    val newUrl = connection.getHeaderField("Location")
                    connection.disconnect()

                    // The Location value is resolved against the current URL so
                    // relative targets work.
                    val rstring = newUrl

                    val baseUrl = URL(inputLocal)
                    inputLocal = URL(baseUrl, rstring).toExternalForm()

                }
            } while (redirect)
            // The caller owns the returned connection and must disconnect it.
            return connection
        } catch (ex: IOException) {
            // On an IOException the last connection opened is released and null is returned.
            error(this, ex, "connection error")
            // MalformedURLException is an IOException, so a bad URL string also ends here and
            // yields null.
            connection?.disconnect()
        }
        return null
    }

}
