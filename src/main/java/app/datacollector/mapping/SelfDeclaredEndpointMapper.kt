/*
 * Converts a SelfDeclared.SelfDeclaredEndpoint message into a SelfDeclaredEndpointModel made of
 * its mapped header fields and its selfDeclared payload.
 */
package app.datacollector.mapping

import com.obleno.datacollector.internal.model.HeaderFieldsModel
import com.obleno.datacollector.internal.model.SelfDeclaredEndpointModel
import com.obleno.datacollector.internal.proto.messages.SelfDeclared

object SelfDeclaredEndpointMapper {
    /**
     * Header fields go through HeaderFieldsModel's own mapper without a presence check, while
     * selfDeclared is copied unchanged.
     */
    fun instanceFromProtoStructure(selfDeclaredEndpoint: SelfDeclared.SelfDeclaredEndpoint): SelfDeclaredEndpointModel {
        return SelfDeclaredEndpointModel(
            HeaderFieldsModel.instanceFromProtoStructure(selfDeclaredEndpoint.headerFields),
            selfDeclaredEndpoint.selfDeclared
        )
    }
}
