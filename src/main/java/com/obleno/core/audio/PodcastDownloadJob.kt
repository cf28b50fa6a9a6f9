/*
 * Downloads a podcast over HTTP into a local file and reports progress through a WorkManager
 * worker, returning the worker result. download opens the connection and streams the response body
 * in fixed-size chunks to filePath. Along the way it calls setProgress with Data built by
 * progressData, which holds total, fileLength and status. Reports go out at the start, about every
 * UPDATE_INTERVAL bytes, when the worker is stopped ("cancel") and at the end ("finish"). A
 * non-200 response or any exception gives failure, and the finally block disconnects the
 * connection on every path.
 */
package com.obleno.core.audio

import raltetor.AdLogger
import androidx.work.Data
import androidx.work.ListenableWorker
import com.ad.core.podcast.internal.DownloadWorker
import com.obleno.common.log.LogType
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

internal class PodcastDownloadJob(
    private val url: String,
    private val downloadWorker: DownloadWorker,
    private val filePath: String
) {

    suspend fun download(): ListenableWorker.Result {
        var connection: HttpURLConnection? = null
        try {
            // Creating HttpURLConnection
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connect()
            // contentLength is -1 when the server sends no length, and that value goes into every
            // progress report unchanged.
            val fileLength: Long = connection.contentLength.toLong()

            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                BufferedInputStream(connection.inputStream).use { input ->
                    FileOutputStream(filePath, false).use { fOut ->

                        var total: Long = 0
                        // Counts the bytes read since the last progress report.
                        var recent: Long = 0

                        val data = ByteArray(BUFFER_SIZE)
                        // The initial progress reports the total as an Int
                        downloadWorker.setProgress(
                            progressData(
                                0,
                                fileLength,
                                "success"
                            )
                        )

                        var count: Int
                        // read returns -1 at end of stream, and count may be smaller than
                        // BUFFER_SIZE, so only count bytes are written.
                        while (input.read(data, 0, data.size).also { count = it } != -1) {
                            total += count
                            recent += count
                            fOut.write(data, 0, count)
                            // The stop check runs after each chunk is written, so a stopped run
                            // leaves a partial file and reports the bytes written so far.
                            if (downloadWorker.isStopped) {
                                downloadWorker.setProgress(
                                    progressData(
                                        total,
                                        fileLength,
                                        "cancel"
                                    )
                                )
                                return ListenableWorker.Result.failure()
                            }
                            if (recent >= UPDATE_INTERVAL) {
                                // Subtracting instead of zeroing keeps any overshoot: with
                                // 4096-byte reads, recent reaches 102400 after 25 reads and drops
                                // back to 0.
                                recent -= UPDATE_INTERVAL
                                val dataProgress =
                                    progressData(total, fileLength, "success")
                                downloadWorker.setProgress(dataProgress)
                            }
                        }

                        fOut.flush()
                    }
                }

                // This final report uses fileLength as total, not the counted bytes.
                downloadWorker.setProgress(
                    progressData(
                        fileLength,
                        fileLength,
                        "finish"
                    )
                )

                connection.disconnect()
            } else {
                return ListenableWorker.Result.failure()
            }
        } catch (e: IOException) {
            AdLogger.log(LogType.e, LOGGING_TAG, "i/o exception downloading podcast $e")
            return ListenableWorker.Result.failure()
        } catch (e: Exception) {
            AdLogger.log(LogType.e, LOGGING_TAG, "exception downloading podcast $e")
            return ListenableWorker.Result.failure()
        } finally {
            connection?.disconnect()
        }
        return ListenableWorker.Result.success()
    }

    /**
     * total is typed Any so it can take both the Int 0 and the Long counts, and Data stores
     * whichever type is passed.
     */
    private fun progressData(total: Any, fileLength: Long, status: String): Data {
        return Data.Builder()
            .put("total", total)
            .put("fileLength", fileLength)
            .put("status", status)
            .build()
    }

    companion object {
        private const val BUFFER_SIZE = 4096
        private const val UPDATE_INTERVAL = 102400L
        private const val LOGGING_TAG = "DownloadWorker"
    }
}
