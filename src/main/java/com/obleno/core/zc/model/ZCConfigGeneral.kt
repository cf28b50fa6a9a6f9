package com.obleno.core.zc.model

/**
 * General ZC settings; a null sessionIdLifetime or userAgentType leaves the SDK's own default.
 */
data class ZCConfigGeneral(
    val location: ZCConfigLocation = ZCConfigLocation(),
    val motionActivity: ZCConfigMotionActivity = ZCConfigMotionActivity(),
    val sessionIdLifetime: Int? = null,
    val userAgentType: String? = null
)
