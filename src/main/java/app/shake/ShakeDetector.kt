/*
 * Decides whether the device is shaking from a time-ordered linked queue of accelerometer samples,
 * with nodes reused through a SamplePool. Each add first purges samples older than maxWindowSize,
 * then appends the new one at the tail. The total and positive counts are updated step by step.
 * isShaking requires the queue to span at least minWindowSize and at least three quarters of the
 * samples to be positive.
 */
package app.shake

import app.shake.config.ShakeDetectorSettings
import com.ad.core.utils.common.extension.toNanoSecondsTimestamp

internal class ShakeDetector(private val settings: ShakeDetectorSettings) {

    private var head: ShakeSample? = null

    private var tail: ShakeSample? = null

    private var count = 0

    private var positiveCount = 0

    private val pool: SamplePool

    init {
        pool = SamplePool()
    }

    /**
     * timestamp is in nanoseconds, since the window sizes are converted to nanoseconds before
     * comparison.
     */
    fun add(timestamp: Long, positive: Boolean) {
        purge(timestamp - settings.maxWindowSize.toNanoSecondsTimestamp())

        val sample = pool.acquire()
        sample.timestamp = timestamp
        sample.accelerating = positive
        sample.next = null

        // Links the new sample after the current tail, which keeps the queue ordered by arrival.
        tail?.let {
            it.next = sample
        }

        tail = sample
        if (head == null) {
            head = sample
        }

        count = count + 1
        if (positive) {
            positiveCount = positiveCount + 1
        }
    }

    fun clear() {
        var sample = head
        while (sample != null) {
            val next = sample.next
            pool.release(sample)
            sample = next
        }
        // sample is null here, so the queue is left empty.
        head = sample
        tail = null
        positiveCount = 0
        count = 0
    }

    val isShaking: Boolean
        get() {
            val head = head
            val tail = tail
            // at least three quarters of the samples must be positive
            return head != null && tail != null && tail.timestamp - head.timestamp >= settings.minWindowSize.toNanoSecondsTimestamp() && positiveCount >= (count shr 1) + (count shr 2)
        }

    /**
     * Releases samples from the head that are older than min, but stops once count drops below
     * minQueueSize. Clearing tail when the last node goes keeps head and tail consistent.
     */
    private fun purge(min: Long) {
        var sample = head
        while (count >= settings.minQueueSize && sample != null && min - sample.timestamp > 0) {
            if (sample.accelerating) {
                positiveCount = positiveCount - 1
            }
            count = count - 1

            val next = sample.next
            if (next == null) {
                tail = null
            }
            pool.release(sample)
            sample = next
        }
        head = sample
    }

}
