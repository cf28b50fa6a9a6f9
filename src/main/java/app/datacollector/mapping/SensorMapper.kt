/*
 * Maps a Profile.Sensor protobuf message into a SensorModel, copying the required description
 * fields and turning each missing optional field into null.
 */
package app.datacollector.mapping

import com.obleno.datacollector.internal.model.SensorModel
import com.obleno.datacollector.internal.proto.messages.Profile

object SensorMapper {
    /**
     * key, fifoMaxEventCount, fifoReservedEventCount, maxDelay and reportingMode are each checked
     * for presence; the other nine values pass through in constructor order, unset ones as
     * protobuf defaults.
     */
    fun instanceFromProtoStructure(sensor: Profile.Sensor): SensorModel {
        return SensorModel(
            sensor.type,
            if (sensor.hasKey()) sensor.key else null,
            sensor.isDefault,
            sensor.name,
            sensor.vendor,
            sensor.version,
            sensor.power,
            sensor.resolution,
            sensor.minDelay,
            sensor.maximumRange,
            if (sensor.hasFifoMaxEventCount()) sensor.fifoMaxEventCount else null,
            if (sensor.hasFifoReservedEventCount()) sensor.fifoReservedEventCount else null,
            if (sensor.hasMaxDelay()) sensor.maxDelay else null,
            if (sensor.hasReportingMode()) sensor.reportingMode else null
        )
    }
}
