/*
 * Converts a Polling.ActivityData protobuf message into an ActivityData model, copying epoch and
 * activities as they are.
 */
package app.datacollector.mapping

import com.obleno.datacollector.internal.model.ActivityData
import com.obleno.datacollector.internal.proto.messages.Polling

object ActivityDataMapper {
    /**
     * transitionType is passed as null when the message lacks it, so an absent field is not read
     * as the protobuf default.
     */
    fun instanceFromProtoStructure(activityData: Polling.ActivityData): ActivityData {
        return ActivityData(
            activityData.epoch,
            activityData.activities,
            if (activityData.hasTransitionType()) activityData.transitionType else null
        )
    }
}
