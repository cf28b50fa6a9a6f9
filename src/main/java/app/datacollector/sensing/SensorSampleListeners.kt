package app.datacollector.sensing

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import com.obleno.common.Utils
import com.obleno.datacollector.internal.model.SensorDataModel
import lorveno.AdSdk

/** A sample of an event: its three axes, the wall-clock time, whether the app was in the background, and the accuracy. */
private fun SensorEvent.toSensorDataModel() =
    SensorDataModel(values[0].toDouble(), values[1].toDouble(), values[2].toDouble(),
        Utils.getCurrentTimeMillis(), !AdSdk.isInForeground, accuracy)

/** Adds each accelerometer sample to the buffer's accelerometer list. */
internal class AccelerometerDataListener(private val buffer: SensorDataBuffer) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        synchronized(buffer) { buffer.accDataList.add(event.toSensorDataModel()) }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}

/** Adds each gyroscope sample to the buffer's gyroscope list. */
internal class GyroscopeDataListener(private val buffer: SensorDataBuffer) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        synchronized(buffer) { buffer.gyroDataList.add(event.toSensorDataModel()) }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
