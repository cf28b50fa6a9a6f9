package triton

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlin.math.min

/**
 * Reads content-provider media for ExoPlayer through a file descriptor. The DataSpec given to
 * open() supplies the uri, position and length, while getUri() reports the one passed to the
 * constructor.
 */
class ContentDataSource(private val context: Context, private val dataSpec: DataSpec) : DataSource {

    // opened flag
    private var opened = false

    // content input stream
    private var stream: InputStream? = null

    // the number of bytes remaining to be read from the source
    private var bytesRemaining: Long = 0

    override fun getUri(): Uri? = dataSpec.uri

    override fun getResponseHeaders(): Map<String, List<String>> = emptyMap()

    override fun addTransferListener(transferListener: TransferListener) {
    }

    override fun open(dataSpec: DataSpec): Long {
        try {
            // open content stream
            stream = openStream(context, dataSpec.uri)

            // skip any data up to the specified position
            val skipped = stream!!.skip(dataSpec.position)
            // A short skip means the requested position lies past the end of the content, so open
            // fails rather than reading from the wrong offset.
            if (skipped < dataSpec.position) {
                // skipped beyond EOF
                throw EOFException()
            }

            // the length of the content to read (or C.LENGTH_UNSET)
            val length = dataSpec.length
            // -1 is C.LENGTH_UNSET. A caller-given length is trusted as the exact count of bytes
            // to deliver.
            if (length != -1L) {
                // bytes remaining equals the length param
                bytesRemaining = length
            } else {

                // read the available bytes
                val ava = stream!!.available()
                bytesRemaining = ava.toLong()
                // An available() of Integer.MAX_VALUE does not give a real size, so the length is
                // treated as unknown (-1) and read until the stream ends.
                if (bytesRemaining == Integer.MAX_VALUE.toLong()) {
                    // set to -1 if int size
                    bytesRemaining = -1
                }
            }

        } catch (ex: IOException) {
            // thrown on failure to open/skip the content
            // for example file not found or position off the end
            throw IOException(ex)
        }

        opened = true
        return bytesRemaining
    }

    override fun close() {
        // close the stream
        try {
            stream?.close()
        } catch (ex: IOException) {
            // throw the exception
            throw IOException(ex)
        } finally {
            stream = null
            if (opened) {
                opened = false
            }
        }
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        // A zero-length request returns 0 before the end-of-input check, even when nothing
        // remains.
        if (readLength == 0) {
            return 0
        } else if (bytesRemaining == 0L) {
            // return if no more bytes to be read
            return C.RESULT_END_OF_INPUT
        } else {
            // the number of bytes read
            var bytesRead = 0

            try {
                // number of bytes to be read
                // if bytesRemaining is not unset read the number of bytes
                val bytesToRead = if (bytesRemaining == C.LENGTH_UNSET.toLong()) {
                    readLength
                } else {
                    min(bytesRemaining, readLength.toLong()).toInt()
                }

                //stream read
                bytesRead = stream?.read(buffer, offset, bytesToRead) ?: 0

            } catch (ex: IOException) {
                // throw the exception
                throw IOException(ex)
            }

            return when(bytesRead) {
                // if bytesRead is -1 (end of stream)
                C.RESULT_END_OF_INPUT -> {
                    // End of stream while a known count is still outstanding means the content was
                    // shorter than declared.
                    if (bytesRemaining != C.LENGTH_UNSET.toLong()) {
                        // we were expecting more bytes to read although the stream is finished
                        throw IOException(EOFException())
                    } else {
                        C.RESULT_END_OF_INPUT
                    }
                }
                else -> {
                    // With an unknown length, bytesRemaining stays -1 and never reaches 0, so only
                    // the stream's own end stops reading.
                    if (bytesRemaining != C.LENGTH_UNSET.toLong()) {
                        // track the bytes still to be read
                        bytesRemaining -= bytesRead.toLong()
                    }

                    bytesRead
                }
            }
        }
    }

    @Throws(FileNotFoundException::class)
    private fun openStream(context: Context, mediaUri: Uri): InputStream? {
        // Opened read-only. The stream built on the descriptor closes the descriptor with it.
        val pfd = context.contentResolver.openFileDescriptor(mediaUri, "r")
        // Falls back to the current stream when no descriptor can be opened, so the result may be
        // null or a previous stream.
        var inputStream = stream
        pfd?.let { pfDescriptor ->
            try {
                inputStream = ParcelFileDescriptor.AutoCloseInputStream(pfDescriptor)
            } catch (ex: FileNotFoundException) {
                ex.printStackTrace()
            }
        }
        return inputStream
    }

}
