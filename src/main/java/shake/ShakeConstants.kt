package shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.shake.ShakeDetector
import app.shake.config.ShakeDetectorSettings
import java.lang.ref.WeakReference
import tap.contract.TapDetectContract
import tap.listener.TapListener

/**
 * Shake detection from the accelerometer: each sample is accelerating when its magnitude exceeds
 * the settings' threshold, the samples feed the shake queue, and a shake is reported to the
 * listener once the queue holds one. LIGHT, MEDIUM and HARD are thresholds in m/s².
 */
internal class ShakeConstants(private val settings: ShakeDetectorSettings, context: Context?) :
    TapDetectContract, SensorEventListener {

    override var listener: WeakReference<TapListener>? = null

    private val sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private var sensor: Sensor? = null
    private var running = false
    private val queue = ShakeDetector(settings)

    override fun start() {
        if (sensor != null) {
            return
        }
        val accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (accelerometer == null) {
            listener?.get()?.onError(this, "Accelerometer cannot be initialized")
            return
        }
        sensor = accelerometer
        sensorManager?.registerListener(this, accelerometer, (1000000 / settings.accelerometerFrequency).toInt())
        running = true
        listener?.get()?.onStart(this)
    }

    override fun stop() {
        sensor?.let { sensorManager?.unregisterListener(this, it) }
        sensor = null
        running = false
        queue.clear()
        listener?.get()?.onStop(this)
        listener?.get()?.onCleanup(this)
    }

    override fun pause() {
        running = false
        listener?.get()?.onPause(this)
    }

    override fun resume() {
        running = true
        listener?.get()?.onResume(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (!running) {
            return
        }
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        val threshold = settings.accelerationThreshold
        queue.add(event.timestamp, x * x + y * y + z * z > threshold * threshold)
        if (queue.isShaking) {
            queue.clear()
            listener?.get()?.onDetected(this, null)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    companion object {
        const val LIGHT = 11
        const val MEDIUM = 13
        const val HARD = 15
    }
}
