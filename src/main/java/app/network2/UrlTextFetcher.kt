/*
 * Reads the whole body at a URL into one string with a GET, decoding with the platform default
 * charset, and disconnects whether reading succeeds or throws.
 */
package app.network2

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class UrlTextFetcher(val url: String) {
    fun fetch(): String {
        val connection: HttpURLConnection = URL(url).openConnection() as HttpURLConnection
        try {
            return BufferedReader(InputStreamReader(connection.inputStream)).use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
