package app.shake2

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Class for handling device shaking detection
 */
class ShakeDetector(
        private val thresholdGravity: Float = 2.7f,
        private val slopTime: Long = 250,
        private val period: Long = 700
): SensorEventListener {
    companion object

    /**
     * Listener order is kept, and duplicates are blocked by addOnShakeListener.
     */
    private val listeners = ArrayList<OnShakeListener>()
    private var shakeCount = 0
    private var lastShakeTime: Long = 0

    /**
     * Add an [OnShakeListener] so long as it is not already added
     */
    fun addOnShakeListener(listener: OnShakeListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * The count passed is the number of shakes in the current run, starting at 1.
     */
    private fun notifyShake(count: Int) = listeners.forEach { it.onShake(count) }

    fun removeOnShakeListener(listener: OnShakeListener) {
        listeners.remove(listener)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // ignore
    }

    override fun onSensorChanged(ev: SensorEvent?) {
        // A null event reads as zero on every axis, giving a g-force of zero, so it never counts
        // as a shake.
        val gX = (ev?.values?.get(0) ?: 0.0f) / SensorManager.GRAVITY_EARTH
        val gY = (ev?.values?.get(1) ?: 0.0f) / SensorManager.GRAVITY_EARTH
        val gZ = (ev?.values?.get(2) ?: 0.0f) / SensorManager.GRAVITY_EARTH

        // gforce will be close to 1 when there is no movement.
        val gForce = sqrt((gX * gX + gY * gY + gZ * gZ).toDouble())

        // With the default threshold, a combined force above 2.7 g is needed; resting reads about
        // 1 g.
        if (gForce > thresholdGravity) {
            val now = System.currentTimeMillis()
            // ignore shake events closer together than slopTime
            if (lastShakeTime + slopTime > now) {
                // This early return leaves lastShakeTime unchanged, so a burst of readings counts
                // once.
                return
            }

            // reset the shake count after period ms of no shakes
            if (lastShakeTime + period < now) {
                // With the defaults, a shake more than 700 ms after the last one starts the count
                // again from 1.
                shakeCount = 0
            }

            // Updated only for accepted shakes, so both time windows measure from the last counted
            // shake.
            lastShakeTime = now
            shakeCount++

            notifyShake(shakeCount)
        }
    }

    // Listener notified on each detected shake
    interface OnShakeListener {
        fun onShake(count: Int)
    }

}
