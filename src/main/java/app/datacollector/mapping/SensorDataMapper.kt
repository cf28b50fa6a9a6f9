/*
 * Converts a Dynamic.SensorData message into a SensorDataModel, copying x, y, z, t and b directly.
 */
package app.datacollector.mapping

import com.obleno.datacollector.internal.model.SensorDataModel
import com.obleno.datacollector.internal.proto.messages.Dynamic

object SensorDataMapper {
    /**
     * Only a is optional: it becomes null when the message has no a, and every other field is
     * copied even if unset.
     */
    fun instanceFromProtoStructure(sensorData: Dynamic.SensorData): SensorDataModel {
        return SensorDataModel(
            sensorData.x,
            sensorData.y,
            sensorData.z,
            sensorData.t,
            sensorData.b,
            if (sensorData.hasA()) sensorData.a else null
        )
    }
}
