package tap.detect

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import tap.contract.TapDetectContract
import tap.listener.TapListener

/** The tap detector listens to the accelerometer only when it streams samples, and reports an error otherwise. */
@RunWith(RobolectricTestRunner::class)
class TapDetectorTest {

    private val calls = mutableListOf<String>()

    private val listener = object : TapListener {
        override fun onStart(detectorAlgorithm: TapDetectContract) { calls += "start" }
        override fun onStop(detectorAlgorithm: TapDetectContract) { calls += "stop" }
        override fun onPause(detectorAlgorithm: TapDetectContract) { calls += "pause" }
        override fun onResume(detectorAlgorithm: TapDetectContract) { calls += "resume" }
        override fun onDetected(detectorAlgorithm: TapDetectContract, taps: List<String>?) { calls += "detected" }
        override fun onError(detectorAlgorithm: TapDetectContract, error: Any) { calls += "error:$error" }
        override fun onCleanup(detectorAlgorithm: TapDetectContract) { calls += "cleanup" }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private fun accelerometer(minDelay: Int) {
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensor).setMinDelay(minDelay)
        shadowOf(sensorManager).addSensor(sensor)
    }

    private fun detector() = TapDetector(context).also { it.listener = WeakReference(listener) }

    @Test
    fun anAccelerometerWithoutAStreamingRateIsAnError() {
        accelerometer(0)
        val detector = detector()
        detector.start()
        assertEquals(listOf("error:Accelerometer cannot be initialized"), calls)
        assertFalse(shadowOf(sensorManager).hasListener(detector))
    }

    @Test
    fun aStreamingAccelerometerIsListenedToUntilStop() {
        accelerometer(10000)
        val detector = detector()
        detector.start()
        assertTrue(shadowOf(sensorManager).hasListener(detector))
        detector.stop()
        assertFalse(shadowOf(sensorManager).hasListener(detector))
        assertEquals(listOf("start", "stop", "cleanup"), calls)
    }
}
