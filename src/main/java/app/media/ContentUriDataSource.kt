/*
 * Streams a content URI for ExoPlayer by opening a read-only file descriptor through the content
 * resolver and wrapping it in an auto-closing input stream. open skips to the requested position
 * and sets a byte budget, either from the spec length or from the stream's available count. read
 * caps each read to that budget and subtracts what it reads, and close releases the stream. Before
 * open the budget is 0, so read reports end of data.
 */
package app.media

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

/**
 * Data source that reads a content URI through the file descriptor
 * opened by the content resolver.
 */
class ContentUriDataSource(
    private val context: Context,
    private val dataSpec: DataSpec
) : DataSource {
    private var stream: InputStream? = null
    /**
     * Holds -1 when the length is unknown, which turns off the cap on each read and the early-end
     * check.
     */
    private var bytesRemaining: Long = 0
    private var opened: Boolean = false

    private fun openStream(context: Context, mediaUri: Uri): InputStream? {
        // If the resolver gives no descriptor, the current stream field is returned unchanged, so
        // open then works on whatever stream was there before.
        context.contentResolver.openFileDescriptor(mediaUri, "r")?.let {
            return try {
                ParcelFileDescriptor.AutoCloseInputStream(it)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                stream
            }
        }
        return stream
    }

    override fun addTransferListener(transferListener: TransferListener) {
        // NOOP
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        // nothing requested
        if (readLength == 0) return 0
        // data is over
        if (bytesRemaining == 0L) return -1
        var bytesToRead = readLength
        val bytesRead = try {
            if (bytesRemaining != -1L) {
                // With 100 bytes left and a readLength of 4096, at most 100 bytes are requested.
                bytesToRead = minOf(bytesRemaining, readLength.toLong()).toInt()
            }
            // A null stream counts as 0 bytes read rather than as end of data.
            stream?.read(buffer, offset, bytesToRead) ?: 0
        } catch (e: IOException) {
            throw IOException(e)
        }
        return when {
            bytesRead == -1 -> {
                // Hitting end of stream while a known length still expects bytes is an error; with
                // an unknown length it is a normal end.
                if (bytesRemaining != -1L) {
                    throw IOException(EOFException())
                }
                -1
            }
            else -> {
                if (bytesRemaining != -1L) {
                    bytesRemaining -= bytesRead.toLong()
                }
                bytesRead
            }
        }
    }

    @Throws(IOException::class)
    override fun open(dataSpec: DataSpec): Long {
        try {
            stream = openStream(context, dataSpec.uri)
            // A short skip means the requested position lies past the available data.
            val skipped = stream!!.skip(dataSpec.position)
            if (skipped < dataSpec.position) {
                throw EOFException()
            }
            if (dataSpec.length != -1L) {
                this.bytesRemaining = dataSpec.length
            } else {
                // available() stands in for the length when the spec gives none.
                this.bytesRemaining = stream!!.available().toLong()
                if (bytesRemaining == Integer.MAX_VALUE.toLong()) {
                    bytesRemaining = -1
                }
            }
        } catch (e: IOException) {
            throw IOException(e)
        }
        opened = true

        // Returns -1 when the length is unknown.
        return bytesRemaining
    }

    @Throws(IOException::class)
    override fun close() {
        try {
            stream?.run {
                close()
            }
        } catch (e: IOException) {
            throw IOException(e)
        } finally {
            // Runs even if close throws, so the stream is never kept after a close attempt.
            stream = null
            if (opened) {
                opened = false
            }
        }
    }

    override fun getUri(): Uri? {
        // Uses the URI of the constructor's spec, not the one passed to open.
        return dataSpec.uri
    }

    override fun getResponseHeaders(): Map<String, List<String>> {
        return emptyMap()
    }
}
