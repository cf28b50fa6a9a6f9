package app.network2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.HttpURLConnection
import java.net.URL

class BitmapDownloader(val url: String) {
    fun download(): Bitmap? {
        // Returns null when the stream cannot be decoded; the stream is closed after decoding.
        val connection = URL(url).openConnection()
        try {
            return connection.getInputStream().use { BitmapFactory.decodeStream(it) }
        } finally {
            (connection as? HttpURLConnection)?.disconnect()
        }
    }
}
