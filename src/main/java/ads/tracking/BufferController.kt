/*
 * Measures how long an ad has played without a seek or stall. It compares how far the player time
 * has advanced with the elapsed uptime minus time spent buffering. startRecordingContinuousPlay
 * marks a starting point, startBuffering and stopBuffering bracket stalls, and each checkNow
 * compares the two clocks. When they diverge beyond a tolerance, the run is discarded and, if the
 * player is playing, restarted from the current point. Both clocks are read in seconds.
 */
package ads.tracking

import com.obleno.common.Utils
import functions.Provider
import kotlin.math.abs
import kotlin.math.max

class BufferController(
        private val getPlayerTime: Provider<Double>,
        private val isPlayerStatusPlaying: Provider<Boolean>) {

    /**
     * Both start fields are set and cleared together. Null means no run is being recorded.
     */
    private var recordingStartPlayerTime : Double? = null
    private var recordingStartUptime : Double? = null
    private var bufferingStartUptime : Double? = null
    private var accumulatedPlayTime : Double = 0.0
    private var accumulatedBufferTime : Double = 0.0
    /**
     * Number of buffering episodes in the current run. Each one widens the tolerance by 0.05 s.
     */
    private var bufferCount = 0

    companion object {
        /**
         * Base gap in seconds allowed between player time and net wall-clock time.
         */
        private const val timeLimit = 0.7 // seconds
        private const val maxCountTimeFactor = 0.05
    }

    /**
     * Largest net play time seen on a check that passed the tolerance. Nothing in this class
     * resets it.
     */
    private var maxContinuousTime = 0.0


    val maxContinuousTimeStored: Double
            get() = maxContinuousTime

    /** The player time read by the last check, in seconds; null before the first check. */
    var lastPlayhead: Double? = null
        private set

    /**
     * Does nothing while a run is open. offset moves both starting points back, so the run counts
     * as having begun offset seconds earlier.
     */
    internal fun startRecordingContinuousPlay(offset: Double = 0.0) {
        if (recordingStartPlayerTime != null) return
        if (recordingStartUptime != null) return
        recordingStartPlayerTime = getPlayerTime.invoke() - offset
        recordingStartUptime = Utils.getUptimeMillis() / 1000.0 - offset
    }

    /** check if there is a standing continuous play begun and not forgotten
     * @returns currently accumulated/counted continuous play duration
     *  or null if the duration is bogus or we had no active duration standing
     *
     */
    internal fun checkNow(): Double? {
        // The player time is read once and stored in lastPlayhead before any other step, so
        // lastPlayhead updates even when the result is null.
        val currentRecordingStartPlayerTime = recordingStartPlayerTime
        val playerSystemTime = getPlayerTime.invoke()
        lastPlayhead = playerSystemTime
        val currentRecordingStartUptime = recordingStartUptime
        val currentBufferingStartUptime = bufferingStartUptime
        val nowAsUptime = Utils.getUptimeMillis() / 1000.0
        var totalBufferingTime = accumulatedBufferTime
        var totalPlayTime = accumulatedPlayTime
        // The wall-clock and buffering totals include any intervals that are still open.
        if (currentRecordingStartUptime != null) {
            totalPlayTime += nowAsUptime - currentRecordingStartUptime
            if(currentBufferingStartUptime != null) {
                totalBufferingTime += nowAsUptime -  currentBufferingStartUptime
            }
        }
        var returnValue: Double? = null
        // With no open run, all counters are cleared. Time kept by stopRecordingContinuousPlay
        // therefore survives only if startRecordingContinuousPlay is called before the next check.
        if (currentRecordingStartPlayerTime == null) {
            recordingStartPlayerTime = null
            recordingStartUptime = null
            bufferingStartUptime = null
            accumulatedPlayTime = 0.0
            accumulatedBufferTime = 0.0
            bufferCount = 0
            if (isPlayerStatusPlaying.invoke()) {
                startRecordingContinuousPlay()
            }
            return null
        } else {
            // Example: a run started at player time 10 and uptime 100. At player time 18 and
            // uptime 109, with one 1-second stall, continuous time is 8 and net time is 9 - 1 = 8.
            // The gap of 0 is within 0.75, so 8 is returned. A seek to 40 gives 30 against 8, and
            // the run resets.
            val continuousPlayTime = accumulatedPlayTime + playerSystemTime - currentRecordingStartPlayerTime
            val netPlayTime = totalPlayTime - totalBufferingTime
            val dif = abs(continuousPlayTime - netPlayTime)

            if (dif > timeLimit + (bufferCount * maxCountTimeFactor)) {

                recordingStartPlayerTime = null
                recordingStartUptime = null
                bufferingStartUptime = null
                accumulatedPlayTime = 0.0
                accumulatedBufferTime = 0.0
                bufferCount = 0
                if (isPlayerStatusPlaying.invoke()) {
                    startRecordingContinuousPlay()
                }
                return null
            } else {
                maxContinuousTime = max(maxContinuousTime, netPlayTime)
                returnValue = continuousPlayTime
            }
        }
        return returnValue
    }

    /**
     * Counts only while a run is open, and ignores repeated starts before stopBuffering.
     */
    internal fun startBuffering() {
        if (recordingStartPlayerTime != null || recordingStartUptime != null) {
            if (bufferingStartUptime == null) {
                bufferingStartUptime = Utils.getUptimeMillis() / 1000.0
                bufferCount++
            }
        }
    }

    /**
     * Adds the stall length to the run's buffering total. Does nothing if no stall is open.
     */
    internal fun stopBuffering() {
        if (recordingStartPlayerTime != null || recordingStartUptime != null) {
            bufferingStartUptime?.also {
                accumulatedBufferTime += Utils.getUptimeMillis() / 1000.0 -it
                bufferingStartUptime = null
            }
        }
    }

    /**
     * Adds the played player time to accumulatedPlayTime and closes the run. Buffering totals and
     * any open stall are kept.
     */
    internal fun stopRecordingContinuousPlay() {
        val currentRecordingStartPlayerTime = recordingStartPlayerTime ?: return
        if (recordingStartUptime == null) {
            return
        }
        accumulatedPlayTime += getPlayerTime.invoke() - currentRecordingStartPlayerTime
        recordingStartPlayerTime = null
        recordingStartUptime = null
        bufferCount = 0
    }
}
