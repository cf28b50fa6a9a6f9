/*
 * Sends a string body as a UTF-8 JSON POST and checks the reply status. post() sets up the
 * connection, writes and closes the body stream, then reads the response code. Any code other than
 * 200 disconnects and throws IOException.
 */
package app.network2

import java.io.IOException
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

class JsonPoster(val url: String, val body: String) {

    fun post(): HttpURLConnection {
        val connection: HttpURLConnection = (URL(url).openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            setRequestProperty("Content-Type", "application/json");
            doOutput = true;
        }
        OutputStreamWriter(connection.getOutputStream(), "UTF-8").use { writer ->
            writer.write(body)
            writer.flush()
        }

        val code = connection.getResponseCode()
        // The check is exact, so a 201 or 204 reply also throws.
        if (code != 200) {
            connection.disconnect()
            throw IOException("HTTP error code: " + code)
        }
        connection.disconnect()
        return connection
    }
}
