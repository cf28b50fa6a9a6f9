/*
 * Wraps raw streams for GZIP decompression or compression. When the wrapper's constructor throws
 * an IOException, it prints the trace and returns null instead of throwing.
 */
package util.gzip

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

object GzipHelper {

    fun getGzipInputStream(inputStream: InputStream?) : InputStream? {
        return try {
            // The constructor reads the GZIP header at once, so input that is not GZIP or ends
            // early fails here and yields null.
            GZIPInputStream(inputStream)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun getGzipOutputStream(outputStream: OutputStream?) : OutputStream? {
        return try {
            // The constructor writes the GZIP header immediately, so a failing target stream fails
            // here.
            GZIPOutputStream(outputStream)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
