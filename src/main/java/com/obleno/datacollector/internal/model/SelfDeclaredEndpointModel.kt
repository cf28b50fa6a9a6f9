package com.obleno.datacollector.internal.model

import app.datacollector.mapping.SelfDeclaredEndpointMapper
import com.obleno.datacollector.internal.proto.messages.SelfDeclared

/**
 * A self-declared upload's body: header fields and the declared value.
 */
data class SelfDeclaredEndpointModel(
    val headerFields: HeaderFieldsModel,
    val selfDeclared: String?
) {
    companion object {
        fun instanceFromProtoStructure(proto: SelfDeclared.SelfDeclaredEndpoint): SelfDeclaredEndpointModel = SelfDeclaredEndpointMapper.instanceFromProtoStructure(proto)
    }
}
