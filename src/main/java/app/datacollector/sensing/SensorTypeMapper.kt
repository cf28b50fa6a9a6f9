package app.datacollector.sensing

import android.hardware.Sensor
import com.obleno.datacollector.payload.SensorTypeName

/**
 * Maps an Android sensor type integer to its payload name; any unmapped type yields null.
 */
internal object SensorTypeMapper {
    fun getSensorTypeName(sensorType: Int): SensorTypeName? {
        // Sensor types hidden from the public SDK are matched by their raw values
        return when(sensorType){
            Sensor.TYPE_ACCELEROMETER -> SensorTypeName.ACCELEROMETER
            Sensor.TYPE_ACCELEROMETER_UNCALIBRATED -> SensorTypeName.ACCELEROMETER_UNCALIBRATED
            Sensor.TYPE_MAGNETIC_FIELD -> SensorTypeName.MAGNETIC_FIELD
            Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED -> SensorTypeName.MAGNETIC_FIELD_UNCALIBRATED
            Sensor.TYPE_GYROSCOPE -> SensorTypeName.GYROSCOPE
            Sensor.TYPE_GYROSCOPE_UNCALIBRATED -> SensorTypeName.GYROSCOPE_UNCALIBRATED
            Sensor.TYPE_HEART_RATE -> SensorTypeName.HEART_RATE
            Sensor.TYPE_LIGHT -> SensorTypeName.LIGHT
            // Raw values 22 to 27 and 65536 to 65539 are matched directly; these types have no
            // public Sensor constant in the SDK.
            27 -> SensorTypeName.DEVICE_ORIENTATION
            65539 -> SensorTypeName.DOUBLE_TAP
            65538 -> SensorTypeName.DOUBLE_TWIST
            Sensor.TYPE_DYNAMIC_SENSOR_META -> SensorTypeName.DYNAMIC_SENSOR_META
            Sensor.TYPE_GAME_ROTATION_VECTOR -> SensorTypeName.GAME_ROTATION_VECTOR
            Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR -> SensorTypeName.GEOMAGNETIC_ROTATION_VECTOR
            24 -> SensorTypeName.GLANCE_GESTURE
            Sensor.TYPE_GRAVITY -> SensorTypeName.GRAVITY
            Sensor.TYPE_HEART_BEAT -> SensorTypeName.HEART_BEAT
            65536 -> SensorTypeName.INTERNAL_TEMPERATURE
            Sensor.TYPE_LINEAR_ACCELERATION -> SensorTypeName.LINEAR_ACCELEROMETER
            Sensor.TYPE_LOW_LATENCY_OFFBODY_DETECT -> SensorTypeName.LOW_LATENCY_OFFBODY_DETECT
            Sensor.TYPE_MOTION_DETECT -> SensorTypeName.MOTION_DETECT
            // Not an Android sensor type; used for the microphone
            -1000000 -> SensorTypeName.MICROPHONE
            Sensor.TYPE_ORIENTATION -> SensorTypeName.ORIENTATION
            25 -> SensorTypeName.PICK_UP_GESTURE
            Sensor.TYPE_POSE_6DOF -> SensorTypeName.POSE_6DOF
            Sensor.TYPE_PRESSURE -> SensorTypeName.PRESSURE
            Sensor.TYPE_PROXIMITY -> SensorTypeName.PROXIMITY
            Sensor.TYPE_RELATIVE_HUMIDITY -> SensorTypeName.RELATIVE_HUMIDITY
            Sensor.TYPE_ROTATION_VECTOR -> SensorTypeName.ROTATION_VECTOR
            65537 -> SensorTypeName.SENSOR_SYNC
            Sensor.TYPE_SIGNIFICANT_MOTION -> SensorTypeName.SIGNIFICANT_MOTION
            Sensor.TYPE_STATIONARY_DETECT -> SensorTypeName.STATIONARY_DETECT
            Sensor.TYPE_STEP_COUNTER -> SensorTypeName.STEP_COUNTER
            Sensor.TYPE_STEP_DETECTOR -> SensorTypeName.STEP_DETECTOR
            Sensor.TYPE_TEMPERATURE -> SensorTypeName.TEMPERATURE
            22 -> SensorTypeName.TILT_DETECTOR
            23 -> SensorTypeName.WAKE_GESTURE
            26 -> SensorTypeName.WRIST_TILT_GESTURE
            Sensor.TYPE_AMBIENT_TEMPERATURE -> SensorTypeName.AMBIENT_TEMPERATURE
            else -> {
                // Callers must handle null for types missing from this table.
                null
            }
        }
    }
}
