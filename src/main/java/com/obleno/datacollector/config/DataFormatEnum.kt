package com.obleno.datacollector.config

/**
 * Body encoding of a data collector upload: JSON through Moshi, or the protobuf message.
 */
enum class DataFormatEnum {
    JSON,
    PROTOBUF
}
