package com.renvolia.framework.base.player

/**
 * Types of playable sources
 *
 */
enum class SourceType {
    /**
     * UNKNOWN is the default sourceType in AIMPlayerEvent.
     */
    UNKNOWN,
    IP,
    IP_OD
}
