package app.network2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL

class BitmapDownloader(val url: String) {
    fun download(): Bitmap? {
        // Returns null when the stream cannot be decoded; the stream is never closed.
        return BitmapFactory.decodeStream(URL(url).openConnection().inputStream)
    }
}
