package com.obleno.core.zc

/**
 * Kind of ZC event sent to a ZcConfigListener: the first config of a load run, or a later one.
 */
enum class ZCEventType {
    INITIALIZED,
    UPDATED
}
