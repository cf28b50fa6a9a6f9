package app.datacollector.sensing

import android.hardware.Sensor
import com.obleno.datacollector.payload.SensorTypeName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The profile names device sensors by type; hidden types go by raw value, and the microphone by its own marker. */
class SensorTypeMapperTest {

    @Test
    fun namesPublicHiddenAndUnknownSensorTypes() {
        assertEquals(SensorTypeName.GYROSCOPE, SensorTypeMapper.getSensorTypeName(Sensor.TYPE_GYROSCOPE))
        assertEquals(SensorTypeName.LINEAR_ACCELEROMETER, SensorTypeMapper.getSensorTypeName(Sensor.TYPE_LINEAR_ACCELERATION))
        assertEquals(SensorTypeName.DOUBLE_TAP, SensorTypeMapper.getSensorTypeName(65539))
        assertEquals(SensorTypeName.TILT_DETECTOR, SensorTypeMapper.getSensorTypeName(22))
        assertEquals(SensorTypeName.MICROPHONE, SensorTypeMapper.getSensorTypeName(-1000000))
        assertNull(SensorTypeMapper.getSensorTypeName(9999))
    }
}
