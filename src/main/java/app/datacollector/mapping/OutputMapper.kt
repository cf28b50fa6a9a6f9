package app.datacollector.mapping

import com.obleno.datacollector.internal.model.OutputModel
import com.obleno.datacollector.internal.proto.messages.Common.Output
import kotlin.jvm.internal.DefaultConstructorMarker

class OutputMapper(marker: DefaultConstructorMarker?) {
    fun instanceFromProtoStructure(output: Output): OutputModel {
        // Level and jackPlugged use protobuf defaults when unset.
        return OutputModel(output.level, output.jackPlugged)
    }
}
