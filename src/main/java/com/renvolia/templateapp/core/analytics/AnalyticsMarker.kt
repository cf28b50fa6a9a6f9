package com.renvolia.templateapp.core.analytics

/**
 * Marker interface.
 */
interface AnalyticsMarker
