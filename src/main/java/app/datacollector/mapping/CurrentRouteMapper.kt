package app.datacollector.mapping

import com.obleno.datacollector.internal.model.AudioDeviceModel
import com.obleno.datacollector.internal.model.CurrentRouteModel
import com.obleno.datacollector.internal.proto.messages.Polling.CurrentRoute
import kotlin.jvm.internal.DefaultConstructorMarker

class CurrentRouteMapper(marker: DefaultConstructorMarker?) {
    /**
     * Outputs and inputs are mapped separately and each keeps its wire order.
     */
    fun instanceFromProtoStructure(currentRoute: CurrentRoute): CurrentRouteModel {
        val outputs = currentRoute.outputsList.map { AudioDeviceModel.Companion.instanceFromProtoStructure(it) }
        val inputs = currentRoute.inputsList.map { AudioDeviceModel.Companion.instanceFromProtoStructure(it) }
        // The argument order is outputs then inputs, so swapping the two lists would swap the
        // route directions.
        return CurrentRouteModel(outputs, inputs)
    }
}
