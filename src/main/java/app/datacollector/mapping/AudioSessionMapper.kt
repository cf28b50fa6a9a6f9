/*
 * Turns a Polling.AudioSession message into an AudioSessionModel by mapping its current route, and
 * its available route when present, through CurrentRouteModel.
 */
package app.datacollector.mapping

import com.obleno.datacollector.internal.model.AudioSessionModel
import com.obleno.datacollector.internal.model.CurrentRouteModel
import com.obleno.datacollector.internal.proto.messages.Polling

object AudioSessionMapper {
    /**
     * The current route is mapped with no presence check; a missing available route yields null
     * rather than a mapped default message.
     */
    fun instanceFromProtoStructure(audioSession: Polling.AudioSession): AudioSessionModel {
        return AudioSessionModel(
            CurrentRouteModel.instanceFromProtoStructure(audioSession.currentRoute),
            if (audioSession.hasAvailableRoute()) CurrentRouteModel.instanceFromProtoStructure(audioSession.availableRoute) else null
        )
    }
}
