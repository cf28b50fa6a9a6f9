package tap.detect

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.obleno.interactivead.consent.model.InteractiveAdState
import java.lang.ref.WeakReference
import tap.contract.TapDetectContract
import tap.listener.TapListener

/**
 * TapDetector detects taps from the accelerometer signals.
 */

internal class TapDetector(appContext: Context?) : TapDetectContract, SensorEventListener {

    override var listener: WeakReference<TapListener>? = null

    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null

    private var running = false

    // sample buffers will hold values on one of the 3 axis
    // with initial capacity of 0 elements
    private val sampleBuffers: Array<DoubleArray> = arrayOf(
        doubleArrayOf(),
        doubleArrayOf(),
        doubleArrayOf()
    )

    // timestamps of the samples
    private var timestamps = LongArray(0)
    private var windowSize: Int = 0
    private var writeIndex = 0
    private var sensorMinDelay: Int = 0

    private var currentState = InteractiveAdState.INITIALIZED
    private var state = InteractiveAdState.INITIALIZED


    init {
        // With a null context sensorManager stays null, and start() then reports onError.
        val manager = appContext?.getSystemService(Context.SENSOR_SERVICE)
        sensorManager = manager as? SensorManager
    }


    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // do nothing
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (!running) {
            return
        }
        // window is already filled, process it and slide buffer
        if (writeIndex >= windowSize) {

            // both states confirmed a tap: report it and stop listening
            if(currentState == InteractiveAdState.DONE_TRUE &&
                state == InteractiveAdState.DONE_TRUE){
                listener?.get()?.onDetected(this, null)
                stop()
                return
            }
            // drop the oldest samples and keep the rest at the start of the buffers
            val skippedSamples = (windowSize * 0.45).toInt()
            // Drop the oldest 45% of the window and shift the rest to the front, so the next
            // window overlaps the last one. For example, windowSize 200 gives skippedSamples 90,
            // 110 samples kept and writing resumed at index 110.
            for (i in sampleBuffers.indices) {
                val buffer = sampleBuffers[i]
                System.arraycopy(
                    buffer,
                    skippedSamples,
                    buffer,
                    0,
                    timestamps.size - skippedSamples
                )
            }
            // Timestamps shift by the same amount as the samples, so index i still pairs a
            // timestamp with its three axis values.
            System.arraycopy(
                timestamps,
                skippedSamples,
                timestamps,
                0,
                timestamps.size - skippedSamples
            )
            writeIndex = timestamps.size - skippedSamples
        } else {
            for (i in sampleBuffers.indices) {
                // Events with fewer than three values store 0 for the missing axes.
                sampleBuffers[i][writeIndex] = event.values.getOrElse(i) {0f}.toDouble()
            }
            timestamps[writeIndex] = event.timestamp
            writeIndex += 1
        }
    }


    override fun pause() {
        running = false
        listener?.get()?.onPause(this)
    }

    override fun resume() {
        running = true
        listener?.get()?.onResume(this)
    }

    override fun start() {
        // Only acts when no sensor is held. A second start() does nothing until stop() clears the
        // sensor.
        if (sensor == null) {
            sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            sensor?.let {
                sensorMinDelay = it.minDelay

                // A minDelay of 0 means the sensor gives no streaming rate. Nothing is registered
                // and onError is reported.
                if (sensorMinDelay != 0) {
                    // minDelay is in microseconds and the listener is registered below at the game
                    // rate (one event every 20000 µs), so this is samples per second at the slower
                    // of the two, which is one second of data. For example, 9000 µs gives 50;
                    // 30000 µs gives 33, which is rounded up to 34.
                    windowSize = (1000000 / maxOf(sensorMinDelay, 20000))
                    // The window size is kept even.
                    if (windowSize % 2 == 1) {
                        windowSize += 1
                    }
                    writeIndex = 0
                    currentState = InteractiveAdState.INITIALIZED
                    state = InteractiveAdState.INITIALIZED

                    // Buffers are reallocated at the new size and the write position is reset, so
                    // no samples from an earlier run remain.
                    for (i in sampleBuffers.indices) {
                        sampleBuffers[i] = DoubleArray(windowSize)
                    }
                    timestamps = LongArray(windowSize)


                    // Registration is the last step, after the buffers exist, so onSensorChanged
                    // never sees a buffer smaller than windowSize.
                    sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
                    running = true
                    listener?.get()?.onStart(this)
                    return
                }

            }
            sensor = null
            listener?.get()?.onError(this, "Accelerometer cannot be initialized")
        }
    }

    override fun stop() {
        sensor?.let {
            sensorManager?.unregisterListener(this, it)
        }
        // Clearing the sensor lets a later start() look it up and register again.
        sensor = null
        running = false
        listener?.get()?.onStop(this)
        listener?.get()?.onCleanup(this)
    }

    companion object {
        const val MIN_INTERVAL_BETWEEN_TAPS = 115E6
        const val MAX_INTERVAL_BETWEEN_TAPS = 500E6
        const val TAP_FREQUENCY_MIN = 50
        const val TAP_FREQUENCY_MAX = 150
        const val DEVICE_FREQUENCY_MIN = 180
        init {
            try {
                // A failure to load the native library is swallowed, so class initialization still
                // succeeds.
                System.loadLibrary("kiss-fft-lib")
            } catch (error: Throwable) {

            }
        }
    }
}
