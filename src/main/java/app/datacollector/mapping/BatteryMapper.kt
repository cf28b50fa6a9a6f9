/*
 * Copies level, status and the charging flag from a Common.Battery message into a BatteryModel;
 * with no presence checks, unset fields arrive as protobuf defaults.
 */
package app.datacollector.mapping

import com.obleno.datacollector.internal.model.BatteryModel
import com.obleno.datacollector.internal.proto.messages.Common

object BatteryMapper {
    fun instanceFromProtoStructure(battery: Common.Battery): BatteryModel {
        return BatteryModel(
            battery.level,
            battery.status,
            battery.charging
        )
    }
}
