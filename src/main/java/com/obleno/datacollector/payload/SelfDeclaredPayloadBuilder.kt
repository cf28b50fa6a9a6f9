package com.obleno.datacollector.payload

import app.datacollector.sensing.DeviceInfoCollector
import app.datacollector.sensing.SelfDeclaredUploader
import com.obleno.datacollector.config.DataFormatEnum
import com.obleno.datacollector.internal.model.SelfDeclaredEndpointModel
import com.obleno.datacollector.internal.model.protoStructure

internal class SelfDeclaredPayloadBuilder(
    private val client: SelfDeclaredUploader,
    private val key: String?,
    private val declaredValue: String?,
    private val useCache: Boolean
) {
    /**
     * Same contract as the profile builder: failure returns (false, empty map, empty bytes).
     */
    suspend fun build(): Triple<Boolean, Map<String, String>, ByteArray> {
        try {
            val headerFields = DeviceInfoCollector.constructHeaderFieldsModel(key, useCache)
            val headerFieldsMap = DeviceInfoCollector.constructHttpHeadersMap(key, useCache)
            // A null declared value is kept and passed into the model unchanged.
            val selfDeclaredModel = SelfDeclaredEndpointModel(headerFields, declaredValue)
            val payloadJsonByteArray = when (client.zcConfigSelfDeclared.dataFormat) {
                DataFormatEnum.JSON -> {
                    client.selfDeclaredModelJsonAdapter.toJson(selfDeclaredModel).toByteArray()
                }
                DataFormatEnum.PROTOBUF -> {
                    // Missing proto structure gives an empty body but still reports success.
                    selfDeclaredModel.protoStructure?.toByteArray() ?: "".toByteArray()
                }
            }
            return Triple(true, headerFieldsMap, payloadJsonByteArray)
        } catch (e: Exception) {
            return Triple(false, emptyMap(), ByteArray(0))
        }
    }
}
