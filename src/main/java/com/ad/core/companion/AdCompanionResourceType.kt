package com.ad.core.companion

/** Which resource of a companion ad to show. */
enum class AdCompanionResourceType {
    FIRST_RESOURCE_AVAILABLE,
    HTML,
    IMAGE,
    I_FRAME
}
