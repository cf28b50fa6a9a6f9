package com.renvolia.templateapp.core.analytics

import com.renvolia.framework.base.analytics.AIMAnalyticEvent

/**
 * Checks whether an event is a stop event
 * @receiver Event type to check
 * @return Whether the event is a stop event
 */
internal fun AIMAnalyticEvent.AnalyticEventType.isStopEvent(): Boolean =
    when (this) {
        // The trailing comma before the arrow is allowed; any event type not listed here counts as
        // not a stop event.
        AIMAnalyticEvent.Event.PODCAST_STOP,
        AIMAnalyticEvent.Event.STREAM_STOP,
        AnalyticsRepo.TemplateAppEventType.CATCHUP_STOP,
        AnalyticsRepo.TemplateAppEventType.TRACK_PREVIEW_STOP,
            -> true
        else -> false
    }
