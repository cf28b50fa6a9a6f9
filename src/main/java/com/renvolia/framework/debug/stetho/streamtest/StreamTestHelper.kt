/*
 * Runs a timed playback check over a list of services and reports the outcome. startNewTest stops
 * the player, attaches an inner PlayerEventListener and plays the first service. A PLAYING event
 * starts a timer that later records whether the stream still plays, and a TERMINAL_ERROR records a
 * failure at once; both move to the next index through onStreamFinished and advanceTest, storing
 * outcomes in serviceResults. Past the last index, handleTestComplete detaches the listener and
 * writes overview and detailed CSV files off the main thread, whose URIs sendReport can share with
 * the app's log files.
 */
package com.renvolia.framework.debug.stetho.streamtest

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import app.logging2.AppLogger
import app.logging3.debug
import app.logging3.error
import app.logging3.info
import app.res.ids.DebugManager
import app.share.ShareIntentSender
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.SourceType
import java.io.BufferedWriter
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rk.MediaPositionKey
import rk.PlaybackService

class StreamTestHelper(val player: PlayerController) {

    interface TestCompleteListener {
        fun onTestComplete(results: HashMap<PlaybackService, TestResult>)
    }

    /**
     * Copy-on-write list, so listeners can be added or removed while another thread iterates;
     * listeners returns this same list typed as read-only, so callers see later changes.
     */
    private val listenerList = CopyOnWriteArrayList<TestCompleteListener>()
    val listeners: List<TestCompleteListener> get() = listenerList

    /**
     * Insertion-ordered outcomes per service, written by onStreamFinished and read when building
     * reports; a service recorded twice keeps its latest result in its first position.
     */
    internal val serviceResults: HashMap<PlaybackService, TestResult> = LinkedHashMap()

    /**
     * Each call builds a fresh listener whose index starts at zero; with an empty service list,
     * advanceTest completes the test at once.
     */
    fun startNewTest(testConfig: TestConfiguration) {
        val eventListener = PlayerEventListener(testConfig, player)
        CoroutineScope(Dispatchers.Main).launch {
            player.stop()
            player.addPlayerEventListener(eventListener)
            advanceTest(0, testConfig) {
                handleTestComplete(testConfig, eventListener, serviceResults)
            }
        }
    }

    // Returns true if a service is loaded, else false
    private fun playServiceAt(idx: Int, liveServices: List<PlaybackService>): Boolean {
        // An index past the end means every service has been tried.
        if (idx >= liveServices.size) return false
        liveServices[idx].play()
        return true
    }

    /**
     * Plays the service at idx, or runs onTestComplete when none is left; with three services, idx
     * 3 ends the test.
     */
    private fun advanceTest(
        idx: Int,
        testConfig: TestConfiguration,
        onTestComplete: () -> Unit
    ) {
        if (playServiceAt(idx, testConfig.services)) return
        onTestComplete()
    }

    inner class PlayerEventListener(
        val testConfig: TestConfiguration,
        val player: PlayerController
    ) : rk.PlayerEventListener {

        /**
         * Index of the service being played; it starts at zero to match advanceTest(0) in
         * startNewTest and is incremented once per finished service.
         */
        var idx = 0
        override fun playerEventReceived(evt: AIMPlayerEvent) {
            this@StreamTestHelper.debug("playerEventReceived :- $evt")
            when (evt.event) {
                AIMPlayerEvent.PlayerEvent.PLAYBACK -> {
                    if (evt.playbackState == AIMPlayerEvent.PlaybackState.PLAYING) {
                        // The index is captured so the delayed check can see whether a terminal
                        // error, or an earlier timer from a repeated PLAYING event, has already
                        // moved on; the stale timer then does nothing and the service is not
                        // counted twice.
                        val startIdx = idx
                        CoroutineScope(Dispatchers.IO).launch {
                            this@StreamTestHelper.info("Streaming has started for service, test in ${testConfig.minServicePlaybackDurationMs} ms " +
                                "to see if stream is still playing...")
                            // The wait runs on the IO dispatcher and the result is taken on the
                            // main dispatcher, where the player's state is read after the minimum
                            // duration: still PLAYING counts as success.
                            delay(testConfig.minServicePlaybackDurationMs)
                            CoroutineScope(Dispatchers.Main).launch {
                                if (idx != startIdx) return@launch
                                onStreamFinished(
                                    ++idx,
                                    testConfig,
                                    player.playbackState == AIMPlayerEvent.PlaybackState.PLAYING
                                ) {
                                    handleTestComplete(testConfig, this@PlayerEventListener, serviceResults)
                                }
                            }
                        }
                    }
                }

                // A terminal error ends the current service at once as a failure, with the message
                // from the event's data bundle when present.
                AIMPlayerEvent.PlayerEvent.TERMINAL_ERROR -> {
                    onStreamFinished(
                        ++idx,
                        testConfig,
                        false,
                        evt.data?.getString("error_message")) {
                        handleTestComplete(testConfig, this@PlayerEventListener, serviceResults)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Stores the outcome under player.currentService, not under the tested index, then moves to
     * nextIdx; with no current service nothing is stored, but the test still advances.
     */
    internal fun onStreamFinished(nextIdx: Int,
                                  testConfig: TestConfiguration,
                                  success: Boolean,
                                  errorMessage: String? = null,
                                  onTestComplete: () -> Unit) {
        info("Service finished streaming, success : $success")
        val svc = player.currentService
        if (svc != null)
            serviceResults[svc] = TestResult(success, errorMessage)

        advanceTest(
            nextIdx,
            testConfig,
            onTestComplete
        )
    }

    /**
     * Detaches the listener and stops playback before report work, so no further events advance
     * the finished test. CSV files are written on the IO dispatcher, and their URIs are passed
     * with the results to a block launched on the main dispatcher.
     */
    internal fun handleTestComplete(
        testConfig: TestConfiguration,
        eventListener: PlayerEventListener,
        results: HashMap<PlaybackService, TestResult>
    ) {
        info("Testing has completed for ${testConfig.testName}")
        player.removePlayerEventListener(eventListener)
        player.stop()

        CoroutineScope(Dispatchers.IO).launch {
            val reportUris = buildReportUris(results, "${testConfig.testName}_report")
            CoroutineScope(Dispatchers.Main).launch(
                block = StreamTestHelperHandleTestCompleteClosure1x1(
                    testConfig,
                    this@StreamTestHelper,
                    reportUris,
                    results
                )
            )
        }
    }

    internal fun sendReport(reportUris: List<Uri>) {
        info("Sending report...")
        // Without a context nothing is sent. The cache-dir file URIs become content URIs through
        // FileProvider under the package name plus the debug provider suffix, and the app's log
        // file URIs are attached after the reports.
        DebugManager.context?.let { ctx ->
            val contentUris = reportUris.map { FileProvider
                .getUriForFile(ctx, ctx.packageName + ".debug.InitProvider", it.toFile()) }
                .toMutableList()

            ShareIntentSender(DebugManager.config.debugEmailRecipients,
                "Stream Test Report ${ctx.packageName}",
                "",
                ArrayList(contentUris).apply { addAll(AppLogger.getLogFileUris()) }
            ).send(ctx)
        }
    }

    private fun buildReportUris(results: HashMap<PlaybackService,
                TestResult>, fileName: String): List<Uri> {
        // Without a context no files are written and the list is empty; each CSV is added only if
        // writing succeeded, so the list holds zero, one or two URIs.
        val ctx = DebugManager.context ?: return listOf()

        return mutableListOf<Uri>().apply {
            val overviewColumns = listOf("Service Name", "Success")
            // One row per recorded service: title, success flag and error message, with blanks for
            // missing values.
            val overviewRows = mutableListOf<List<String>>().also { rows ->
                for (r in results.entries) {
                    val row = mutableListOf<String>()
                    row.add(r.key.title ?: "")
                    row.add("${r.value.success}")
                    row.add(r.value.errorMessage ?: "")
                    rows.add(row)
                }
            }
            writeTableToCsv(ctx, "${fileName}_overview", overviewColumns, overviewRows)?.let {
                add(it)
            }

            val detailedColumns = listOf("Service Name",
                "HQ/LQ",
                "URL",
                "Mime-Type",
                "Error",
                "Error Message")
            // For each service and each of its IP source streams, three rows are added: one with
            // only the service name, then an HQ and an LQ row. A service with two IP streams gives
            // six rows; one without IP sources gives none.
            val detailedRows = mutableListOf<MutableList<String>>().also { rows ->
                for (r in results.entries) {
                    val svcName = r.key.title ?: ""
                    fun getStreams() = r.key.sources[SourceType.IP] ?: listOf()
                    getStreams().forEach { ps ->
                        // Service name row
                        rows.add(
                            mutableListOf(
                                svcName,
                                "",
                                "",
                                "",
                                "",
                                ""
                            )
                        )

                        // HQ Row
                        rows.add(
                            mutableListOf("", "HQ").also { row ->
                                if (ps is MediaPositionKey) {
                                    // Only MediaPositionKey sources carry HQ and LQ details; other
                                    // sources get four blank cells, so every row keeps six
                                    // columns. The error cell reads true only when the stream
                                    // reports failure, else stays blank.
                                    row.add(ps.hqStream?.mediaUrl ?: "")
                                    row.add(ps.hqStream?.mimeType ?: "")
                                    row.add("${if (ps.hqStream?.hasFailed() == true) "true" else ""}")
                                    row.add(ps.hqStream?.errorMessage ?: "")
                                } else {
                                    row.add("")
                                    row.add("")
                                    row.add("")
                                    row.add("")
                                }
                            })

                        // LQ Row
                        rows.add(
                            mutableListOf("", "LQ").also { row ->
                                if (ps is MediaPositionKey) {
                                    row.add(ps.lqStream?.mediaUrl ?: "")
                                    row.add(ps.lqStream?.mimeType ?: "")
                                    row.add("${if (ps.lqStream?.hasFailed() == true) "true" else ""}")
                                    row.add(ps.lqStream?.errorMessage ?: "")
                                } else {
                                    row.add("")
                                    row.add("")
                                    row.add("")
                                    row.add("")
                                }
                            })
                    }
                }
            }
            writeTableToCsv(ctx, "${fileName}_detailed", detailedColumns, detailedRows)?.let {
                add(it)
            }
        }
    }

    /**
     * Writes the header and rows as comma-space separated lines to the named .csv file in the
     * cache directory and returns its file URI, or null if there is no cache directory or any
     * exception is thrown and logged.
     */
    private fun writeTableToCsv(context: Context,
                                fileName: String,
                                columns: List<String>,
                                rows: List<List<String>>): Uri? {
        info("writeTableToCSV $fileName ...")
        return try {
            val fileUri = context.cacheDir?.let { Uri.fromFile(it) }
                ?.let { Uri.withAppendedPath(it, "$fileName.csv") } ?: return null
            val file = fileUri.toFile()
            // Removes an earlier report of the same name before writing.
            if (file.exists()) file.delete()
            context.contentResolver.openOutputStream(fileUri).also { os ->
                if (os == null) throw IOException("Output stream can't be null")
                BufferedWriter(OutputStreamWriter(os)).use { writer -> writer.run {
                    write(columns.joinToString(separator = ", "))
                    write("\n")
                    for (row in rows) {
                        write(row.joinToString(separator = ", "))
                        write("\n")
                    }
                    close()
                } }
                os.flush()
                os.close()
            }
            fileUri
        } catch (e: Exception) {
            error(e)
            null
        }
    }

    /**
     * A listener already registered is ignored, so each is held at most once.
     */
    fun addListener(listener: TestCompleteListener) {
        if (listenerList.contains(listener)) return
        listenerList.add(listener)
    }

    fun removeListener(listener: TestCompleteListener) {
        listenerList.remove(listener)
    }
}
