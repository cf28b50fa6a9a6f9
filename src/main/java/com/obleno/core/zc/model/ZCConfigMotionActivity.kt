package com.obleno.core.zc.model

/**
 * Motion activity settings: how many activities are kept.
 */
data class ZCConfigMotionActivity(
    val maxNumberOfActivities: Int = 100
)
