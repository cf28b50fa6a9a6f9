package com.obleno.interactivead.internal.model

import com.obleno.interactivead.internal.detection.Detector

/**
 * The detection method of an interactive ad event: which detector, its params, and the notifications
 * and tracking URLs keyed by tracking key.
 */
data class MethodTypeData(
    val id: Detector.DetectionId,
    val params: Any? = null,
    val notifications: Map<String, NotificationData>? = null,
    val trackingEvents: Map<String, List<String>>? = null
)
